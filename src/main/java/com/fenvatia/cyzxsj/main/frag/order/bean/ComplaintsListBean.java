/*
 * Carries the list of complaint options that Gson reads from the JSON key "complaintsList", each
 * element becoming a ComplaintBean, as a BaseBean subclass.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

public class ComplaintsListBean extends BaseBean {


    @SerializedName("complaintsList")
    private List<ComplaintBean> complaintsList;

    public ComplaintsListBean(){}

    public ComplaintsListBean(List<ComplaintBean> complaintsList) {
        this.complaintsList = complaintsList;
    }

    /**
     * Hands back the stored list itself, or null when the key was missing from the JSON.
     */
    public List<ComplaintBean> getComplaintsList() {
        return complaintsList;
    }

    public void setComplaintsList(List<ComplaintBean> complaintsList) {
        this.complaintsList = complaintsList;
    }


    @Override
    public String toString() {
        return "ComplaintsListBean{" +
                "complaintsList=" + complaintsList +
                '}';
    }
}
