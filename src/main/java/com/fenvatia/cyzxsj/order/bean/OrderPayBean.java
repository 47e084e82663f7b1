/*
 * Holds the payment details of one order as a data-binding bean that Gson fills by its
 * @SerializedName keys and that Android components can pass to each other as a Parcelable. Every
 * setter stores its value and then signals the matching BR field so bound views refresh. The
 * Parcel constructor and writeToParcel must handle the seven fields in the same order and with the
 * same types: int id, int serviceType, int payChannel, double realPay, String no, int couponId,
 * double couponAmount.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

/**
 * Description:
 * 支付数据
 */
public class OrderPayBean extends BaseBean implements Parcelable {
    //订单id
    @SerializedName("id")
    private int id;
    //订单类型
    @SerializedName("serviceType")
    private int serviceType;
    //支付方式
    @SerializedName("payChannel")
    private int payChannel;
    //   支付金额
    @SerializedName("realPay")
    private double realPay;
    //    交易流水号
    @SerializedName("no")
    private String no;
    // 用户优惠券ID
    @SerializedName("couponId")
    private int couponId;
    // 使用优惠券金额
    @SerializedName("couponAmount")
    private double couponAmount;

    /**
     * The no-argument constructor leaves the numbers at 0 and no at null until they are set.
     */
    public OrderPayBean() {

    }

    public OrderPayBean(int id, int serviceType, int payChannel, double realPay, String no, int couponId, double couponAmount) {
        this.id = id;
        this.serviceType = serviceType;
        this.payChannel = payChannel;
        this.realPay = realPay;
        this.no = no;
        this.couponId = couponId;
        this.couponAmount = couponAmount;
    }

    /**
     * Reads in writeToParcel's exact order. Swapping two reads, say serviceType and payChannel,
     * would silently exchange their values because both are ints.
     */
    protected OrderPayBean(Parcel in) {
        id = in.readInt();
        serviceType = in.readInt();
        payChannel = in.readInt();
        realPay = in.readDouble();
        // readString returns null when writeToParcel wrote a null no.
        no = in.readString();
        couponId = in.readInt();
        couponAmount = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
        @Override
        public OrderPayBean createFromParcel(Parcel in) {
            return new OrderPayBean(in);
        }

        @Override
        public OrderPayBean[] newArray(int size) {
            return new OrderPayBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Notifies data-binding observers of BR.id after the field changes, so the view reads the
        // new value.
        notifyPropertyChanged(BR.id);
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
        notifyPropertyChanged(BR.serviceType);
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
        notifyPropertyChanged(BR.payChannel);
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(BR.realPay);
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
        notifyPropertyChanged(BR.no);
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
        notifyPropertyChanged(BR.couponId);
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        notifyPropertyChanged(BR.couponAmount);
    }


    @Override
    public String toString() {
        // Concatenates all seven fields for logging; a null no prints as no='null'.
        return "OrderPayBean{" +
                "id=" + id +
                ",serviceType=" + serviceType +
                ", payChannel=" + payChannel +
                ", realPay=" + realPay +
                ", no='" + no + '\'' +
                ", couponId=" + couponId +
                ", couponAmount=" + couponAmount +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serviceType);
        dest.writeInt(payChannel);
        dest.writeDouble(realPay);
        dest.writeString(no);
        dest.writeInt(couponId);
        // Writing couponAmount last keeps the layout in step with the constructor's final
        // readDouble.
        dest.writeDouble(couponAmount);
    }
}
