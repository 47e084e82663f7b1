/*
 * Carries one listen_model string and two long values, yy_start_time and yy_end_time, which Gson
 * maps to JSON keys of the same names. The setters only store the values, so no observer is told
 * of a change.
 */
package com.fenvatia.cyzxsj.main.model.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class ModelBean extends BaseBean {
    @SerializedName("listen_model")
    private String listen_model;
    @SerializedName("yy_start_time")
    private long yy_start_time;
    @SerializedName("yy_end_time")
    private long yy_end_time;

    /**
     * Assigns all three values as given, with no check or conversion.
     */
    public ModelBean(String listen_model, long yy_start_time, long yy_end_time) {
        this.listen_model = listen_model;
        this.yy_start_time = yy_start_time;
        this.yy_end_time = yy_end_time;
    }

    public String getListen_model() {
        return listen_model;
    }

    public void setListen_model(String listen_model) {
        this.listen_model = listen_model;
    }

    public long getYy_start_time() {
        return yy_start_time;
    }

    public void setYy_start_time(long yy_start_time) {
        this.yy_start_time = yy_start_time;
    }

    public long getYy_end_time() {
        return yy_end_time;
    }

    public void setYy_end_time(long yy_end_time) {
        this.yy_end_time = yy_end_time;
    }

    /**
     * Only listen_model is quoted, so a null one prints as 'null' in quotes. For example, ("a", 1,
     * 2) gives ModelBean{listen_model='a', yy_start_time=1, yy_end_time=2}.
     */
    @Override
    public String toString() {
        return "ModelBean{" +
                "listen_model='" + listen_model + '\'' +
                ", yy_start_time=" + yy_start_time +
                ", yy_end_time=" + yy_end_time +
                '}';
    }
}
