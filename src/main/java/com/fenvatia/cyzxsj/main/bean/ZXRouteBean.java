package com.fenvatia.cyzxsj.main.bean;

import android.databinding.Bindable;

import com.fenvatia.cyzxsj.BR;
import com.huage.http.JsonField;
import com.huage.ui.bean.BaseBean;

/**
 * An intercity route (专线) of the driver; check is the list's selection, not sent by the server.
 */
public class ZXRouteBean extends BaseBean {

    @JsonField("id")
    private int id;
    @JsonField("startAddressDetail")
    private String startAddressDetail;
    @JsonField("endAddressDetail")
    private String endAddressDetail;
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
        notifyPropertyChanged(BR.check);
    }
}
