/*
 * Carries a rating summary: an average score, an order count, a star distribution, and lists of
 * label and appraisal entries, all filled by Gson from the keys named in @SerializedName. No
 * setter raises a change notification, so the class fits a one-time display of a parsed response
 * better than live binding. Absent keys leave the numbers at 0 and the object and list fields
 * null. Callers must null-check the lists before iterating.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

public class EvaluationBean extends BaseBean {
    @SerializedName("avg")
    private double avg;
    @SerializedName("orderTotalNumber")
    private int orderTotalNumber;
    @SerializedName("starDistribution")
    private EvaluationStarBean starDistribution;
    @SerializedName("labelList")
    private List<EvaluationLabelBean> labelList;
    /**
     * Filled from the JSON key tenMemberAppraises. Nothing here limits the list to ten entries; it
     * holds whatever count the response sends, including none.
     */
    @SerializedName("tenMemberAppraises")
    private List<EvaluationAppraisesBean> tenMemberAppraises;

    public EvaluationBean() {
    }

    public EvaluationBean(double avg, int orderTotalNumber,
                          EvaluationStarBean starDistribution, List<EvaluationLabelBean> labelList,
                          List<EvaluationAppraisesBean> tenMemberAppraises) {
        this.avg = avg;
        this.orderTotalNumber = orderTotalNumber;
        this.starDistribution = starDistribution;
        this.labelList = labelList;
        this.tenMemberAppraises = tenMemberAppraises;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public int getOrderTotalNumber() {
        return orderTotalNumber;
    }

    public void setOrderTotalNumber(int orderTotalNumber) {
        this.orderTotalNumber = orderTotalNumber;
    }

    public EvaluationStarBean getStarDistribution() {
        return starDistribution;
    }

    public void setStarDistribution(EvaluationStarBean starDistribution) {
        this.starDistribution = starDistribution;
    }

    public List<EvaluationLabelBean> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list are visible
     * through getLabelList.
     */
    public void setLabelList(List<EvaluationLabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<EvaluationAppraisesBean> getTenMemberAppraises() {
        return tenMemberAppraises;
    }

    public void setTenMemberAppraises(List<EvaluationAppraisesBean> tenMemberAppraises) {
        this.tenMemberAppraises = tenMemberAppraises;
    }

    @Override
    public String toString() {
        // The nested bean and lists print through their own toString, so the output depends on
        // those types' formatting.
        return "EvaluationBean{" +
                "avg=" + avg +
                ", orderTotalNumber=" + orderTotalNumber +
                ", starDistribution=" + starDistribution +
                ", labelList=" + labelList +
                ", tenMemberAppraises=" + tenMemberAppraises +
                '}';
    }
}
