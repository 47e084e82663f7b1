/*
 * Gson fills the title, url and read_flag fields from the JSON keys named in the SerializedName
 * annotations; the class exposes them only through getters.
 */
package com.fenvatia.cyzxsj.main.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A notice of the main screen's marquee; read_flag 0 = unread.
 */
public class NoticeBean extends BaseBean {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("read_flag")
    private int read_flag;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getRead_flag() {
        return read_flag;
    }
}
