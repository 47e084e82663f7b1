package com.fenvatia.cyzxsj.main.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * A notice of the main screen's marquee; read_flag 0 = unread.
 */
public class NoticeBean extends BaseBean {

    @JsonField("title")
    private String title;
    @JsonField("url")
    private String url;
    @JsonField("read_flag")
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
