package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * One passenger's review: picture, text and stars (EvaluationBean.tenMemberAppraises).
 */
public class EvaluationAppraisesBean extends BaseBean {
    @JsonField("headPic")
    private String headPic;
    @JsonField("content")
    private String content;
    @JsonField("star")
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
