/*
 * Holds one city's name and code. Gson fills it from JSON through the serialized names, data
 * binding observes it through its setters, and it can be passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the two strings in the same
 * order.
 */
package com.fenvatia.cyzxsj.citylocation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Des:切换城市
 */
public class SelectLimitedCityBean extends BaseBean implements Parcelable{

    /**
     * Parcelable requires this to rebuild instances. newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Creator<SelectLimitedCityBean> CREATOR = new Creator<SelectLimitedCityBean>() {
        @Override
        public SelectLimitedCityBean createFromParcel(Parcel in) {
            return new SelectLimitedCityBean(in);
        }

        @Override
        public SelectLimitedCityBean[] newArray(int size) {
            return new SelectLimitedCityBean[size];
        }
    };

    @SerializedName("cityname")
    private String cityname;
    @SerializedName("citycode")
    private String citycode;

    public SelectLimitedCityBean() {
    }

    public SelectLimitedCityBean(String cityname, String citycode) {
        this.cityname = cityname;
        this.citycode = citycode;
    }

    /**
     * Reads cityname and then citycode, matching writeToParcel; swapping the order on either side
     * would swap the two values.
     */
    protected SelectLimitedCityBean(Parcel in) {
        cityname = in.readString();
        citycode = in.readString();
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
        // Signals data-binding observers through the generated BR id, so bound views refresh.
        notifyPropertyChanged(BR.cityname);
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
        notifyPropertyChanged(BR.citycode);
    }

    @Override
    public String toString() {
        return "SelectLimitedCityBean{" +
                "cityname='" + cityname + '\'' +
                ", citycode='" + citycode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityname);
        dest.writeString(citycode);
    }
}
