/*
 * Holds one booked passenger. Gson fills it from JSON by the SerializedName keys, or the Parcel
 * constructor fills it when the object is carried between screens. Only getters are offered, so
 * the values stay as read.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * A passenger booked at a ZX way point (WayPointBean.passengers): the passenger's own order, name,
 * phone and seats, with the names ZXLineBean uses.
 */
public class Passenger extends BaseBean implements Parcelable {
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("number")
    private int number;

    public Passenger() {
    }

    /** Reads in the order writeToParcel writes. */
    protected Passenger(Parcel in) {
        orderId = in.readInt();
        name = in.readString();
        phone = in.readString();
        number = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a Passenger from a
     * parcel; newArray serves for arrays of them.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "Passenger{orderId=" + orderId + ", name='" + name + "', phone='" + phone + "', number=" + number + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor field for field. The parcel
        // stores no names, so swapping name and phone on one side only would read them swapped
        // without any error, since both are strings.
        dest.writeInt(orderId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(number);
    }
}
