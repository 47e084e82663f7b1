/*
 * Models one stop of a trip: address, coordinates, contact, an optional time, type codes and the
 * passengers attached to the stop, plus two selection flags for the UI. Gson fills it by the
 * @SerializedName keys, and it is Parcelable so stops can be passed between screens. The parcel
 * layout writes the fields in a fixed order that ends with check, checkVisible and passengers,
 * which differs from the declaration order, and the Parcel constructor reads them back in that
 * same order. Only setCheck and setCheckVisible raise data-binding notifications; the other
 * setters only store.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

public class WayPointBean extends BaseBean implements Parcelable {
    //    地址序号
    @SerializedName("id")
    private int id;
    //    上车点地址
    @SerializedName("pointAddress")
    private String pointAddress;
    //    上车点地址详情
    @SerializedName("pointAddressDetail")
    private String pointAddressDetail;
    //    上车点纬度
    @SerializedName("pointLatitude")
    private double pointLatitude;
    //    上车点经度
    @SerializedName("pointLongitude")
    private double pointLongitude;
    //    上车点电话
    @SerializedName("phone")
    private String phone;
    //    上车点姓名
    @SerializedName("name")
    private String name;
    //    上车点时间
    @SerializedName("pointTime")
    private Long pointTime;
    //    类型
    @SerializedName("pointType")
    private int pointType;
    @SerializedName("pass")
    private int pass;
    // 乘客
    @SerializedName("passengers")
    private List<Passenger> passengers;

    private boolean check;//默认false未选中，true选中
    // 是否是上车点选择。 true 选择，false不可选
    private boolean checkVisible;

    /**
     * Mirrors writeToParcel read for read. Any change on one side must be made on the other, or
     * every later field shifts.
     */
    protected WayPointBean(Parcel in) {
        id = in.readInt();
        pointAddress = in.readString();
        pointAddressDetail = in.readString();
        pointLatitude = in.readDouble();
        pointLongitude = in.readDouble();
        phone = in.readString();
        name = in.readString();
        // pointTime is a nullable Long, so a marker byte comes before it: 0 means null with no
        // long following, and 1 means a long follows. For example, a null time writes only the
        // byte 0, and the reader sets null without consuming eight more bytes.
        if (in.readByte() == 0) {
            pointTime = null;
        } else {
            pointTime = in.readLong();
        }
        pointType = in.readInt();
        pass = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        check = in.readByte() != 0;
        checkVisible = in.readByte() != 0;
        // Builds an ArrayList using Passenger.CREATOR for each element, to match writeTypedList; a
        // list written as null comes back as null.
        passengers = in.createTypedArrayList(Passenger.CREATOR);
    }

    public static final Creator<WayPointBean> CREATOR = new Creator<WayPointBean>() {
        @Override
        public WayPointBean createFromParcel(Parcel in) {
            return new WayPointBean(in);
        }

        @Override
        public WayPointBean[] newArray(int size) {
            return new WayPointBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pointAddress);
        dest.writeString(pointAddressDetail);
        dest.writeDouble(pointLatitude);
        dest.writeDouble(pointLongitude);
        dest.writeString(phone);
        dest.writeString(name);
        // The marker byte must be written even for null so that the reader stays in step.
        if (pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pointTime);
        }
        dest.writeInt(pointType);
        dest.writeInt(pass);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeByte((byte) (checkVisible ? 1 : 0));
        // Writes the list size and then each Passenger through its own writeToParcel.
        dest.writeTypedList(passengers);
    }

    /**
     * Fields keep their defaults: numbers 0, flags false, and the strings, pointTime and
     * passengers null.
     */
    public WayPointBean() {
    }

    public WayPointBean(int id, String pointAddress, String pointAddressDetail, double pointLatitude, double pointLongitude, String phone, String name, Long pointTime, int pointType, int pass, boolean check, boolean checkVisible, List<Passenger> passengers) {
        this.id = id;
        this.pointAddress = pointAddress;
        this.pointAddressDetail = pointAddressDetail;
        this.pointLatitude = pointLatitude;
        this.pointLongitude = pointLongitude;
        this.phone = phone;
        this.name = name;
        this.pointTime = pointTime;
        this.pointType = pointType;
        this.pass = pass;
        this.check = check;
        this.checkVisible = checkVisible;
        // Stores the caller's list reference as given, so later changes to that list show up here.
        this.passengers = passengers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
    }

    public String getPointAddressDetail() {
        return pointAddressDetail;
    }

    public void setPointAddressDetail(String pointAddressDetail) {
        this.pointAddressDetail = pointAddressDetail;
    }

    public double getPointLatitude() {
        return pointLatitude;
    }

    public void setPointLatitude(double pointLatitude) {
        this.pointLatitude = pointLatitude;
    }

    public double getPointLongitude() {
        return pointLongitude;
    }

    public void setPointLongitude(double pointLongitude) {
        this.pointLongitude = pointLongitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPointTime() {
        return pointTime;
    }

    public void setPointTime(Long pointTime) {
        this.pointTime = pointTime;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Notifies bound views through BR.check so a selection mark can update without rebinding
        // the item.
        notifyPropertyChanged(BR.check);
    }

    public boolean isCheckVisible() {
        return checkVisible;
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
        notifyPropertyChanged(BR.checkVisible);
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        // Stores the reference without copying it and without a binding notification.
        this.passengers = passengers;
    }

    @Override
    public String toString() {
        // passengers prints through List.toString, which calls each Passenger's toString.
        return "WayPointBean{" +
                "id=" + id +
                ", pointAddress='" + pointAddress + '\'' +
                ", pointAddressDetail='" + pointAddressDetail + '\'' +
                ", pointLatitude=" + pointLatitude +
                ", pointLongitude=" + pointLongitude +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", pointTime=" + pointTime +
                ", pointType=" + pointType +
                ", pass=" + pass +
                ", check=" + check +
                ", checkVisible=" + checkVisible +
                ", passengers=" + passengers +
                '}';
    }
}
