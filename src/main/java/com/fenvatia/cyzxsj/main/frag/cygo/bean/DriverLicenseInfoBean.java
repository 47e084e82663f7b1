package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * The review of the driver's registration; status is one of {@link Status}, createTime the
 * submission time in epoch ms as text.
 */
public class DriverLicenseInfoBean extends BaseBean {

    @SerializedName("status")
    private int status;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("phone")
    private String phone;
    @SerializedName("realName")
    private String realName;

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public static final class Status {
        public static final int IN_REVIEW = 0;
        public static final int PASSED = 1;
        public static final int NOT_PASSED = 2;
    }
}
