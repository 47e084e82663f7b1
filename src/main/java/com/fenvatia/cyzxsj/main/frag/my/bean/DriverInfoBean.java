/*
 * Holds a driver's profile: avatar, nick name, real name, a gender code, company and a job type
 * code, all deserialized by Gson under the annotated keys. If a key is missing, the no-arg
 * constructor's defaults stay in place. gender and job_type stay 0, and the strings stay null. Of
 * the setters, only setRealName signals a data-binding change, so views bound to the other fields
 * are not told when those change after parsing.
 */
package com.fenvatia.cyzxsj.main.frag.my.bean;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class DriverInfoBean extends BaseBean {

    @SerializedName("headPortrait")
    private String headPortrait;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("realName")
    private String realName;
    /**
     * Kept as a raw int code, and this class gives no meaning to any number. A JSON value with a
     * fraction, such as 1.5, makes Gson parsing fail, because an int field only accepts whole
     * numbers.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("company")
    private String company;
    @SerializedName("job_type")
    private int job_type;


    public DriverInfoBean() {
    }

    public DriverInfoBean(String headPortrait, String nickName, String realName,
                          int gender, String company, int job_type) {
        this.headPortrait = headPortrait;
        this.nickName = nickName;
        this.realName = realName;
        this.gender = gender;
        this.company = company;
        this.job_type = job_type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        // Stores the name before notifying BR.realName, so a listener reading getRealName during
        // the callback gets the new value, not the old one.
        this.realName = realName;
        notifyPropertyChanged(BR.realName);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    @Override
    public String toString() {
        return "DriverInfoBean{" +
                "headPortrait='" + headPortrait + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", gender=" + gender +
                ", company='" + company + '\'' +
                ", job_type=" + job_type +
                '}';
    }
}
