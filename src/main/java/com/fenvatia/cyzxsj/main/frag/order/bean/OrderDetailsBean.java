/*
 * Models one order's detail record as Gson reads it from JSON: identity and number, booked time
 * and addresses, status and type codes, and a breakdown of charges held as doubles. The setters
 * for the booked time, both addresses and every money field store the value and then call
 * notifyPropertyChanged with the matching BR id, so data-bound views refresh, while the remaining
 * setters only store. The class is Serializable, so a whole record can travel as one object, as it
 * does nested inside OrderDetailsItemBean.
 */
package com.fenvatia.cyzxsj.main.frag.order.bean;

import com.fenvatia.cyzxsj.BR;
import com.google.gson.annotations.SerializedName;
import com.huage.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * Extends BaseBean for the notifyPropertyChanged used by the binding setters; the Gson key strings
 * on the fields below are the JSON contract, so a field may be renamed but its key must stay.
 */
public class OrderDetailsBean extends BaseBean implements Serializable {
    //订单id
    @SerializedName("id")
    private int id;
    //订单编号
    @SerializedName("no")
    private String no;
    //订单单双号
    @SerializedName("multiple_flag")
    private String multiple_flag;
    //订单预约的用车时间
    @SerializedName("setouttime")
    private String setouttime;
    //预约出发地址
    @SerializedName("reservation_address")
    private String reservation_address;
    //目的地地址
    @SerializedName("destination")
    private String destination;
    //订单状态
    @SerializedName("status")
    private int status;
    //订单价格
    @SerializedName("amount")
    private double amount;
    //订单状态刷新时间
    @SerializedName("update_time")
    private String update_time;
    //收费内容
    @SerializedName("service_type")
    private String service_type;
    //起步价
    @SerializedName("base_amount")
    private double base_amount;
    //里程费
    @SerializedName("distance_amount")
    private double distance_amount;
    //超时费
    @SerializedName("time_out_amount")
    private double time_out_amount;
    //等待费
    @SerializedName("wait_amount")
    private double wait_amount;
    //实际支付金额
    @SerializedName("real_pay")
    private double real_pay;
    //优惠金额
    @SerializedName("yh_amount")
    private double yh_amount;
    //其他费用
    @SerializedName("other_amount")
    private double other_amount;
    //道路费
    @SerializedName("road_toll")
    private double road_toll;
    //远程费
    @SerializedName("remote_fee")
    private double remote_fee;
    //订单的代驾类型
    @SerializedName("type")
    private int type;
    //散客或会员
    @SerializedName("member")
    private int member;

    //是否已寄送合同
    @SerializedName("is_send")
    private int is_send;


    /**
     * Maps the JSON key autcal_passenger_phone, spelled exactly as written here, onto a field
     * named just phone.
     */
    @SerializedName("autcal_passenger_phone")
    private String phone;

    /**
     * Gson can build through this no-arg constructor and then writes the fields by reflection, so
     * parsing runs no setter and sends no binding notice; keys absent from the JSON leave numbers
     * at 0 and strings null.
     */
    public OrderDetailsBean() {
    }

    /**
     * Takes twenty-three values in an order unlike the fields: real_pay, yh_amount and
     * other_amount come before base_amount, update_time follows remote_fee, and type comes before
     * service_type. Many neighbouring parameters are doubles, so a swapped argument still
     * compiles; check callers against this signature name by name. Fields are assigned directly,
     * so no notice fires, and none is needed because no listener can be attached before
     * construction ends.
     */
    public OrderDetailsBean(int id, String no, String multiple_flag, String setouttime, String reservation_address, String destination,
                            int status, double amount, double real_pay, double yh_amount, double other_amount,
                            double base_amount, double distance_amount, double time_out_amount, double wait_amount,
                            double road_toll, double remote_fee, String update_time, int type, String service_type,
                            int member, int is_send, String phone) {
        this.id = id;
        this.no = no;
        this.multiple_flag = multiple_flag;
        this.setouttime = setouttime;
        this.reservation_address = reservation_address;
        this.destination = destination;
        this.status = status;
        this.amount = amount;
        this.update_time = update_time;
        this.service_type = service_type;
        this.base_amount = base_amount;
        this.distance_amount = distance_amount;
        this.time_out_amount = time_out_amount;
        this.wait_amount = wait_amount;
        this.real_pay = real_pay;
        this.yh_amount = yh_amount;
        this.other_amount = other_amount;
        this.road_toll = road_toll;
        this.remote_fee = remote_fee;
        this.type = type;
        this.member = member;
        this.is_send = is_send;
        this.phone = phone;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNo() {
        return no;
    }

    /**
     * multiple_flag is a String, not a number, so comparisons against it must use equals.
     */
    public String getMultiple_flag() {
        return multiple_flag;
    }

    public void setMultiple_flag(String multiple_flag) {
        this.multiple_flag = multiple_flag;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_type() {
        return service_type;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public void setSetouttime(String setouttime) {
        this.setouttime = setouttime;
        // Notify only after the assignment: a bound view reacting to this notice reads the getter
        // and must see the new value.
        notifyPropertyChanged(BR.setouttime);
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public void setReservation_address(String reservation_address) {
        this.reservation_address = reservation_address;
        notifyPropertyChanged(BR.reservation_address);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
        notifyPropertyChanged(BR.destination);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores without a binding notice, like the id, type and member setters, so anything showing
     * status has to re-read it itself.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        // Every money setter repeats this store-then-notify step; a new fee field needs its own BR
        // id, generated by the data binding library, before its setter can compile.
        notifyPropertyChanged(BR.amount);
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public double getBase_amount() {
        return base_amount;
    }

    public void setBase_amount(double base_amount) {
        this.base_amount = base_amount;
        notifyPropertyChanged(BR.base_amount);
    }

    public double getDistance_amount() {
        return distance_amount;
    }

    public void setDistance_amount(double distance_amount) {
        this.distance_amount = distance_amount;
        notifyPropertyChanged(BR.distance_amount);
    }

    public double getTime_out_amount() {
        return time_out_amount;
    }

    public void setTime_out_amount(double time_out_amount) {
        this.time_out_amount = time_out_amount;
        notifyPropertyChanged(BR.time_out_amount);
    }

    public double getWait_amount() {
        return wait_amount;
    }

    public void setWait_amount(double wait_amount) {
        this.wait_amount = wait_amount;
        notifyPropertyChanged(BR.wait_amount);
    }

    public void setOther_amount(double other_amount) {
        this.other_amount = other_amount;
        notifyPropertyChanged(BR.other_amount);
    }

    public double getOther_amount() {
        return other_amount;
    }

    /**
     * real_pay and yh_amount are kept as separate figures; nothing here derives one amount from
     * the others, so whoever sets them keeps them consistent.
     */
    public void setReal_pay(double real_pay) {
        this.real_pay = real_pay;
        notifyPropertyChanged(BR.real_pay);
    }

    public double getReal_pay() {
        return real_pay;
    }

    public double getYh_amount() {
        return yh_amount;
    }

    public void setYh_amount(double yh_amount) {
        this.yh_amount = yh_amount;
        notifyPropertyChanged(BR.yh_amount);
    }

    public void setRemote_fee(double remote_fee) {
        this.remote_fee = remote_fee;
        notifyPropertyChanged(BR.remote_fee);
    }

    public double getRemote_fee() {
        return remote_fee;
    }

    public void setRoad_toll(double road_toll) {
        this.road_toll = road_toll;
        notifyPropertyChanged(BR.road_toll);
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getMember() {
        return member;
    }

    public double getRoad_toll() {
        return road_toll;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        // Prints all twenty-three fields, including the passenger phone, in an order that differs
        // from both the declarations and the constructor.
        return "OrderDetailsBean{" +
                "id=" + id +
                ", no='" + no + '\'' +
                ", multiple_flag='" + multiple_flag + '\'' +
                ", setouttime='" + setouttime + '\'' +
                ", reservation_address='" + reservation_address + '\'' +
                ", destination='" + destination + '\'' +
                ", status=" + status +
                ", amount=" + amount +
                ", update_time='" + update_time + '\'' +
                ", type=" + type +
                ", member=" + member +
                ", phone='" + phone + '\'' +
                ", service_type='" + service_type + '\'' +
                ", real_pay=" + real_pay +
                ", yh_amount=" + yh_amount +
                ", base_amount=" + base_amount +
                ", distance_amount=" + distance_amount +
                ", time_out_amount=" + time_out_amount +
                ", wait_amount=" + wait_amount +
                ", other_amount=" + other_amount +
                ", road_toll=" + road_toll +
                ", remote_fee=" + remote_fee +
                ", is_send=" + is_send +
                '}';
    }
}
