/*
 * A data-binding row model with an int type and three texts: title, an optional titleEnd and
 * detail. Each setter stores its value and signals the matching BR field.
 */
package com.fenvatia.cyzxsj.order.bean;

import com.fenvatia.cyzxsj.BR;
import com.huage.ui.bean.BaseBean;

public class TakeOrderDetailBean extends BaseBean {
    private int type;
    private String title;
    private String titleEnd;
    private String detail;

    /**
     * The three-argument form leaves titleEnd null, which toString prints as 'null'.
     */
    public TakeOrderDetailBean(int type, String title, String detail) {
        this.type = type;
        this.title = title;
        this.detail = detail;
    }

    /**
     * Sets all four fields; titleEnd comes before detail in the argument list.
     */
    public TakeOrderDetailBean(int type, String title, String titleEnd,String detail) {
        this.type = type;
        this.title = title;
        this.titleEnd = titleEnd;
        this.detail = detail;
    }

    /**
     * Leaves type at 0 and all three texts null.
     */
    public TakeOrderDetailBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getTitleEnd() {
        return titleEnd;
    }

    public void setTitleEnd(String titleEnd) {
        this.titleEnd = titleEnd;
        notifyPropertyChanged(BR.titleEnd);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(BR.detail);
    }

    @Override
    public String toString() {
        // Quotes each text field so empty strings stay visible in logs; an empty title shows as
        // title=''.
        return "TakeOrderDetailBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", titleEnd='" + titleEnd + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
