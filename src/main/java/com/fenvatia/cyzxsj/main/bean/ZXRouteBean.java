/*
 * Holds one route as parsed from JSON, plus an observable selection flag that list items can bind
 * to.
 */
package com.fenvatia.cyzxsj.main.bean;

import android.databinding.Bindable;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * An intercity route (专线) of the driver; check is the list's selection, not sent by the server.
 */
public class ZXRouteBean extends BaseBean {

    @SerializedName("id")
    private int id;
    @SerializedName("startAddressDetail")
    private String startAddressDetail;
    @SerializedName("endAddressDetail")
    private String endAddressDetail;
    /**
     * transient makes Gson skip the flag when parsing and serializing, so a parsed route always
     * starts unchecked.
     */
    private transient boolean check;

    public int getId() {
        return id;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Fires the BR.check change generated from the @Bindable getter, so bound views redraw the
        // selection.
        notifyPropertyChanged(BR.check);
    }
}
