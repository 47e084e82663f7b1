package com.fenvatia.cyzxsj.main.frag.my.system.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * A system message; createTime in epoch ms as text.
 */
public class SystemBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("url")
    private String url;
    @JsonField("createTime")
    private String createTime;
    @JsonField("content")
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
