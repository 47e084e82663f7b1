/*
 * Holds one complaint option, an id and a title that Gson fills from the JSON keys "id" and
 * "title", read and written through plain getters and setters.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;

public class ComplaintBean {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public ComplaintBean() {
    }

    public ComplaintBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The printed label is ComplaintsBean, which differs from the class name.
        return "ComplaintsBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
