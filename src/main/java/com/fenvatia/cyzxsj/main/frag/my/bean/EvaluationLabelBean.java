package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A rating label passengers chose for the driver, with how often (EvaluationBean.labelList).
 */
public class EvaluationLabelBean extends BaseBean {
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "EvaluationLabelBean{name='" + name + "', count=" + count + "}";
    }
}
