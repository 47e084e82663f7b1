/*
 * Gson model of one system message, filled from the keys named in each SerializedName. It has only
 * getters, so its values come only from parsing.
 */
package com.fenvatia.cyzxsj.main.frag.my.system.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A system message; createTime in epoch ms as text.
 */
public class SystemBean extends BaseBean {

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    /**
     * Kept as a String, so turning the epoch ms into a date is left to whoever reads it.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("content")
    private String content;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
