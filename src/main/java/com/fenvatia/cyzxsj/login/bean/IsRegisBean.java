package com.fenvatia.cyzxsj.login.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Reply of isRegister: count 1 = the phone has an account, 0 = not.
 */
public class IsRegisBean extends BaseBean {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
