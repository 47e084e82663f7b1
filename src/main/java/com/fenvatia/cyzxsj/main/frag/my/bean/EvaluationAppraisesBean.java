/*
 * Gson fills headPic, content and star, and nothing sets them afterwards. EvaluationViewModel
 * loads headPic as a round picture with a default image, and draws star as that many ★ in front of
 * content.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One passenger's review: picture, text and stars (EvaluationBean.tenMemberAppraises).
 */
public class EvaluationAppraisesBean extends BaseBean {
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("content")
    private String content;
    @SerializedName("star")
    private int star;

    public String getHeadPic() {
        return headPic;
    }

    public String getContent() {
        return content;
    }

    public int getStar() {
        return star;
    }

    @Override
    public String toString() {
        return "EvaluationAppraisesBean{headPic='" + headPic + "', content='" + content + "', star=" + star + "}";
    }
}
