/*
 * Holds one order in three forms. Gson fills it from the server's JSON by the SerializedName keys.
 * The Parcelable methods carry it between screens inside Intent bundles. The static and instance
 * DB methods read and write it through TakeOrderBeanDao in the app's session. The fields are
 * package-private so TakeOrderBeanDao can read and write them directly. dbId travels only through
 * the table, and zxLineBeen only through JSON and parcels.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBeanDao.Properties;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.util.List;

/**
 * An order the driver runs, as the server sends it (unfinished order, order to go, cancel push).
 * The running order is also kept in table TAKE_ORDER_BEAN, one row per id and service type;
 * the ZX passenger lines are not stored.
 */
public class TakeOrderBean extends BaseBean implements Parcelable {
    /** Row id of the local table; neither in the server's JSON nor in the parcel. */
    transient Long dbId;
    /**
     * Together with serviceType this keys the stored row through a unique index. The same id under
     * service types 2 and 6 gives two separate rows.
     */
    @SerializedName("id")
    int id;
    // 大类型: 2 代驾, 6 专线
    @SerializedName("serviceType")
    int serviceType;
    @SerializedName("type")
    int type;
    @SerializedName("status")
    int status;
    @SerializedName("no")
    String no;
    // 乘客电话(加密)
    @SerializedName("phone")
    String phone;
    @SerializedName("headPic")
    String headPic;
    @SerializedName("reservationAddress")
    String reservationAddress;
    @SerializedName("destination")
    String destination;
    @SerializedName("endAddressDetail")
    String endAddressDetail;
    @SerializedName("startLatitude")
    double startLatitude;
    @SerializedName("startLongitude")
    double startLongitude;
    @SerializedName("endLatitude")
    double endLatitude;
    @SerializedName("endLongitude")
    double endLongitude;
    // 等待时间(毫秒)
    @SerializedName("waitTime")
    long waitTime;
    // 实际里程(千米)
    @SerializedName("realDistance")
    double realDistance;
    // 已等待时间(毫秒)
    @SerializedName("waitTimeBefore")
    long waitTimeBefore;
    // 免费等待时间(分钟)
    @SerializedName("maxWaitTime")
    int maxWaitTime;
    @SerializedName("amount")
    double amount;
    @SerializedName("zxLineId")
    int zxLineId;
    /**
     * Not a table column. A row read back by getByOrderIdAndType has this null, while a parcelled
     * copy keeps the list.
     */
    @SerializedName("zxLineBeen")
    List<ZXLineBean> zxLineBeen;

    public TakeOrderBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected TakeOrderBean(Parcel in) {
        // Each read must match the type and position of the write in writeToParcel. The parcel has
        // no field names, so a read added or dropped here shifts every later value.
        id = in.readInt();
        serviceType = in.readInt();
        type = in.readInt();
        status = in.readInt();
        no = in.readString();
        phone = in.readString();
        headPic = in.readString();
        reservationAddress = in.readString();
        destination = in.readString();
        endAddressDetail = in.readString();
        startLatitude = in.readDouble();
        startLongitude = in.readDouble();
        endLatitude = in.readDouble();
        endLongitude = in.readDouble();
        waitTime = in.readLong();
        realDistance = in.readDouble();
        waitTimeBefore = in.readLong();
        maxWaitTime = in.readInt();
        amount = in.readDouble();
        zxLineId = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers of getZxLineBeen must allow null.
        zxLineBeen = in.createTypedArrayList(ZXLineBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serviceType);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(no);
        dest.writeString(phone);
        dest.writeString(headPic);
        dest.writeString(reservationAddress);
        dest.writeString(destination);
        dest.writeString(endAddressDetail);
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        dest.writeLong(waitTime);
        dest.writeDouble(realDistance);
        dest.writeLong(waitTimeBefore);
        dest.writeInt(maxWaitTime);
        dest.writeDouble(amount);
        dest.writeInt(zxLineId);
        dest.writeTypedList(zxLineBeen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TakeOrderBean> CREATOR = new Creator<TakeOrderBean>() {
        @Override
        public TakeOrderBean createFromParcel(Parcel in) {
            return new TakeOrderBean(in);
        }

        @Override
        public TakeOrderBean[] newArray(int size) {
            return new TakeOrderBean[size];
        }
    };

    /** The stored order with this id and service type, or null. */
    public static TakeOrderBean getByOrderIdAndType(int orderId, int serviceType) {
        // unique() returns null when no row matches. The unique index on (ID, SERVICE_TYPE) keeps
        // the match to one row at most for rows written through this DAO.
        return dao().queryBuilder()
                .where(Properties.Id.eq(orderId), Properties.ServiceType.eq(serviceType))
                .unique();
    }

    /**
     * Removes every stored order of every service type, not only the current one.
     */
    public static void deleteAll() {
        dao().deleteAll();
    }

    /** Stores this order, replacing the row of the same id and service type. */
    public void insertOrReplace() {
        // With dbId null, SQLite assigns a new _id and the DAO writes it back into dbId, so a
        // later call on the same object targets that row.
        dao().insertOrReplace(this);
    }

    /**
     * The DAO is fetched from the application's session on each call; no instance is cached here.
     */
    private static TakeOrderBeanDao dao() {
        return DrApp.getInstance().getDaoSession().getTakeOrderBeanDao();
    }

    public int getId() {
        return id;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNo() {
        return no;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPic() {
        return headPic;
    }

    @Bindable
    public String getReservationAddress() {
        return reservationAddress;
    }

    @Bindable
    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        // Refreshes views bound to getDestination. setEndAddressDetail and the end coordinate
        // setters change their fields without any notification.
        notifyPropertyChanged(BR.destination);
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public double getRealDistance() {
        return realDistance;
    }

    public long getWaitTimeBefore() {
        return waitTimeBefore;
    }

    /**
     * This changes only the object in memory; the table keeps the old value until insertOrReplace
     * runs again.
     */
    public void setWaitTimeBefore(long waitTimeBefore) {
        this.waitTimeBefore = waitTimeBefore;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    public double getAmount() {
        return amount;
    }

    public int getZxLineId() {
        return zxLineId;
    }

    public List<ZXLineBean> getZxLineBeen() {
        return zxLineBeen;
    }

    @Override
    public String toString() {
        // phone, headPic and the start point are left out of this text; the ZX lines are printed
        // through their own toString.
        return "TakeOrderBean{id=" + id + ", serviceType=" + serviceType + ", type=" + type + ", status=" + status
                + ", no='" + no + "', reservationAddress='" + reservationAddress + "', destination='" + destination
                + "', endAddressDetail='" + endAddressDetail + "', end=" + endLatitude + "," + endLongitude
                + ", waitTime=" + waitTime + ", realDistance=" + realDistance + ", waitTimeBefore=" + waitTimeBefore
                + ", maxWaitTime=" + maxWaitTime + ", amount=" + amount + ", zxLineId=" + zxLineId
                + ", zxLineBeen=" + zxLineBeen + "}";
    }
}
