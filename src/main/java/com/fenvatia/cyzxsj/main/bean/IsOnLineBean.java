package com.fenvatia.cyzxsj.main.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of isOnlineInMain: the big type the driver is online with, -1 = offline.
 */
public class IsOnLineBean extends BaseBean {

    @SerializedName("bigType")
    private int bigType;

    public int getBigType() {
        return bigType;
    }
}
