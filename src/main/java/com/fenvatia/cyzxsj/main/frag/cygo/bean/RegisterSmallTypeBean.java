/*
 * Id and name of one registration sub-type or, through CarBrandBean's models, one car model. Gson
 * fills it from JSON, and Parcelable lets a list of it travel in a Bundle, as CarModelFrag does
 * with putParcelableArrayList. The name is what a ChoiceAdapter row shows, and
 * RegisterCarViewModel appends it to the brand name for KEY_NAME.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * One sub-type (业务) of a service type, an element of RegisterTypeBean's "item" list.
 */
public class RegisterSmallTypeBean extends BaseBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    /**
     * No-argument constructor, so Gson can create instances before setting the fields.
     */
    public RegisterSmallTypeBean() {
    }

    public RegisterSmallTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the order writeToParcel writes them; changing one side alone would
     * misread the parcel.
     */
    protected RegisterSmallTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<RegisterSmallTypeBean> CREATOR = new Creator<RegisterSmallTypeBean>() {
        @Override
        public RegisterSmallTypeBean createFromParcel(Parcel in) {
            return new RegisterSmallTypeBean(in);
        }

        @Override
        public RegisterSmallTypeBean[] newArray(int size) {
            return new RegisterSmallTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RegisterSmallTypeBean{id=" + id + ", name='" + name + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
