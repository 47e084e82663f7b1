/*
 * Models a booking leg with a pickup point and a drop-off point, each an address plus latitude and
 * longitude, together with contact, booking time, type and status codes, distance, ids, a sequence
 * number and two selection flags. Gson maps every field by its @SerializedName key, check and
 * checkVisible included, and the Parcelable layout follows the declaration order exactly.
 * pointTime is a primitive long, so no null marker is parceled, and a time absent from the JSON
 * stays 0. Only the two flag setters raise data-binding notifications; the other setters only
 * store.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

public class ZXLineBean extends BaseBean implements Parcelable {
    // 上车点地址
    @SerializedName("pointAddress")
    private String pointAddress;
    //    上车点纬度
    @SerializedName("pointLatitude")
    private double pointLatitude;
    //    上车点经度
    @SerializedName("pointLongitude")
    private double pointLongitude;
    // 下车点地址
    @SerializedName("pointAddressEnd")
    private String pointAddressEnd;
    //    下车点纬度
    @SerializedName("pointLatitudeEnd")
    private double pointLatitudeEnd;
    //    下车点经度
    @SerializedName("pointLongitudeEnd")
    private double pointLongitudeEnd;
    //    电话
    @SerializedName("phone")
    private String phone;
    //    姓名
    @SerializedName("name")
    private String name;
    //  预约时间
    @SerializedName("pointTime")
    private long pointTime;
    //  类型
    @SerializedName("pointType")
    private int pointType;
    @SerializedName("pass")
    private int pass;
    //  距离
    @SerializedName("distance")
    private double distance;
    //  数据库数据ID
    @SerializedName("id")
    private int id;
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("status")
    private int status;
    //    序号
    @SerializedName("number")
    private int number;
    @SerializedName("check")
    private boolean check;//默认false未选中，true选中
    // true 选择  false 不可选
    @SerializedName("checkVisible")
    private boolean checkVisible;


    /**
     * Gson can use this constructor; the fields keep their defaults of 0, false and null.
     */
    public ZXLineBean() {

    }

    /**
     * Parameters follow the field declaration order from pointAddress through checkVisible.
     * Neighbouring doubles such as the start and end coordinates can be swapped without any
     * compile error.
     */
    public ZXLineBean(String pointAddress, double pointLatitude, double pointLongitude, String pointAddressEnd, double pointLatitudeEnd, double pointLongitudeEnd, String phone, String name, long pointTime, int pointType, int pass, double distance, int id, int orderId, int status, int number, boolean check, boolean checkVisible) {
        this.pointAddress = pointAddress;
        this.pointLatitude = pointLatitude;
        this.pointLongitude = pointLongitude;
        this.pointAddressEnd = pointAddressEnd;
        this.pointLatitudeEnd = pointLatitudeEnd;
        this.pointLongitudeEnd = pointLongitudeEnd;
        this.phone = phone;
        this.name = name;
        this.pointTime = pointTime;
        this.pointType = pointType;
        this.pass = pass;
        this.distance = distance;
        this.id = id;
        this.orderId = orderId;
        this.status = status;
        this.number = number;
        this.check = check;
        this.checkVisible = checkVisible;
    }

    /**
     * Reads eighteen values in the order writeToParcel writes them: String, two doubles, String,
     * two doubles, two Strings, long, two ints, double, four ints, two bytes.
     */
    protected ZXLineBean(Parcel in) {
        pointAddress = in.readString();
        pointLatitude = in.readDouble();
        pointLongitude = in.readDouble();
        pointAddressEnd = in.readString();
        pointLatitudeEnd = in.readDouble();
        pointLongitudeEnd = in.readDouble();
        phone = in.readString();
        name = in.readString();
        // Read directly as a long with no marker byte, since pointTime cannot be null.
        pointTime = in.readLong();
        pointType = in.readInt();
        pass = in.readInt();
        distance = in.readDouble();
        id = in.readInt();
        orderId = in.readInt();
        status = in.readInt();
        number = in.readInt();
        // A byte of 1 becomes true and 0 becomes false; any other nonzero byte would also read as
        // true.
        check = in.readByte() != 0;
        checkVisible = in.readByte() != 0;
    }

    /**
     * The static CREATOR Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ZXLineBean> CREATOR = new Creator<ZXLineBean>() {
        @Override
        public ZXLineBean createFromParcel(Parcel in) {
            return new ZXLineBean(in);
        }

        @Override
        public ZXLineBean[] newArray(int size) {
            return new ZXLineBean[size];
        }
    };

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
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

    public String getPointAddressEnd() {
        return pointAddressEnd;
    }

    public void setPointAddressEnd(String pointAddressEnd) {
        this.pointAddressEnd = pointAddressEnd;
    }

    public double getPointLatitudeEnd() {
        return pointLatitudeEnd;
    }

    public void setPointLatitudeEnd(double pointLatitudeEnd) {
        this.pointLatitudeEnd = pointLatitudeEnd;
    }

    public double getPointLongitudeEnd() {
        return pointLongitudeEnd;
    }

    public void setPointLongitudeEnd(double pointLongitudeEnd) {
        this.pointLongitudeEnd = pointLongitudeEnd;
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

    public long getPointTime() {
        return pointTime;
    }

    public void setPointTime(long pointTime) {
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

    public double getDistance() {
        return distance;
    }

    /**
     * Stored as given; this class never computes the distance from the coordinates.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Signals BR.check so views bound to check refresh.
        notifyPropertyChanged(BR.check);
    }

    public boolean isCheckVisible() {
        return checkVisible;
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
        // Signals BR.checkVisible in the same way; setting it false does not clear check.
        notifyPropertyChanged(BR.checkVisible);
    }

    @Override
    public String toString() {
        // Lists all eighteen fields for logging. String fields are quoted, so a null name prints
        // as name='null'.
        return "ZXLineBean{" +
                "pointAddress='" + pointAddress + '\'' +
                ", pointLatitude=" + pointLatitude +
                ", pointLongitude=" + pointLongitude +
                ", pointAddressEnd='" + pointAddressEnd + '\'' +
                ", pointLatitudeEnd=" + pointLatitudeEnd +
                ", pointLongitudeEnd=" + pointLongitudeEnd +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", pointTime=" + pointTime +
                ", pointType=" + pointType +
                ", pass=" + pass +
                ", distance=" + distance +
                ", id=" + id +
                ", orderId=" + orderId +
                ", status=" + status +
                ", number=" + number +
                ", check=" + check +
                ", checkVisible=" + checkVisible +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or every later value is misread.
        dest.writeString(pointAddress);
        dest.writeDouble(pointLatitude);
        dest.writeDouble(pointLongitude);
        dest.writeString(pointAddressEnd);
        dest.writeDouble(pointLatitudeEnd);
        dest.writeDouble(pointLongitudeEnd);
        dest.writeString(phone);
        dest.writeString(name);
        // Written as a plain long; a time of 0 is written and read back as 0, not as null.
        dest.writeLong(pointTime);
        dest.writeInt(pointType);
        dest.writeInt(pass);
        dest.writeDouble(distance);
        dest.writeInt(id);
        dest.writeInt(orderId);
        dest.writeInt(status);
        dest.writeInt(number);
        // Each boolean travels as one byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeByte((byte) (checkVisible ? 1 : 0));
    }
}
