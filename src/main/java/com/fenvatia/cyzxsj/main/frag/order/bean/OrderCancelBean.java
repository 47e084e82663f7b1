/*
 * Holds one order-cancellation reason as an id and a title, mapped by Gson from the JSON keys "id"
 * and "title"; unlike the list bean that contains it, it does not extend BaseBean.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.google.gson.annotations.SerializedName;

public class OrderCancelBean {
    //ID
    @SerializedName("id")
    private int id;
    //原因
    @SerializedName("title")
    private String title;

    public OrderCancelBean() {
    }

    public OrderCancelBean(int id, String title) {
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
        return "OrderCancelBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
