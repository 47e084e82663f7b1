package com.fenvatia.cyzxsj.main.frag.my.help.bean;

import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * A help topic: its title and the page that explains it.
 */
public class HelpBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("title")
    private String title;
    @JsonField("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
