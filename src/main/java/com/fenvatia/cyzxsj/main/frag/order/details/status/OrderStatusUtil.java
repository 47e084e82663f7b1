/*
 * Maps numeric order status codes to display labels and to 0 or 1 flags that decide which parts of
 * the order screen show. IsShowPayView works from the label that OrderStatus returns, while the
 * other flag methods switch on the raw code.
 */
package com.fenvatia.cyzxsj.main.frag.order.details.status;

public class OrderStatusUtil {

    // 订单状态码转换为状态文字
    public static String OrderStatus(int orderStatus) {
        // Codes without a case, such as 0 or 8, return the empty string. Several codes share a
        // label; for example 3, 4, 7, 9 and 10 all give 进行中.
        String status = "";
        switch (orderStatus) {
            case 1:
                status = "未开始";
                break;
            case 2:
                status = "未开始";
                break;
            case 3:
                status = "进行中";
                break;
            case 4:
                status = "进行中";
                break;
            case 5:
                status = "已支付";
                break;
            case 6:
                status = "已取消";
                break;
            case 7:
                status = "进行中";
                break;
            case 9:
                status = "进行中";
                break;
            case 10:
                status = "进行中";
                break;
            case 11:
                status = "未支付";
                break;
            case 12:
                status = "已完成";
                break;
            default:
                break;
        }
        return status;
    }


    public static int IsShowPayView(int orderStatus) {
        int status = 0;
        // Only the 未支付 label (code 11) returns 0 through its own case. An unlisted code gives an
        // empty label, which falls to default and also returns 0.
        switch (OrderStatus(orderStatus)) {
            case "未开始":
            case "进行中":
            case "已支付":
            case "已取消":
            case "已完成":
                status = 1;
                break;
            case "未支付":
                status = 0;
                break;
            default:
                break;
        }
        return status;
    }


    public static String getProgressText(int value) {
        // Returns a progress sentence only for in-trip codes; 1, 2, 5, 6, 11 and 12 give an empty
        // string.
        String status = "";
        switch (value) {
            case 3:
                status = "已接到乘客,正在前往目的地";
                break;
            case 10:
                status = "已出发去接乘客,未到达上车地点";
                break;
            case 9:
                status = "已到达起点,等待乘客上车";
                break;
            case 7:
                status = "等待中,等待乘客上车";
                break;
            case 4:
                status = "已到达目的地,请尽快确认费用";
                break;
            default:
                break;
        }
        return status;
    }


    public static int IsShowGoTripView(int value) {
        // Returns 1 for codes 5, 6, 11 and 12 (paid, cancelled, unpaid, completed); any other code
        // gives 0.
        int status = 0;
        switch (value) {
            case 5:
            case 6:
            case 11:
            case 12:
                status = 1;
                break;
        }
        return status;
    }

    //订单取消按钮是否显示
    public static int OrderCancelViewIsShow(int value){
        // Returns 1 only for codes 1, 4, 5 and 6; code 3, for example, returns 0.
        int orderCancelViewIsShow = 0;
        switch (value) {

            case 1:
            case 4:
            case 5:
            case 6:
                orderCancelViewIsShow = 1;
                break;
        }
        return orderCancelViewIsShow;
    }

    public static int OrderViewShow(int value) {
        // Returns 1 for codes 5 and 11, which OrderStatus labels 已支付 and 未支付, and 0 otherwise.
        int status = 0;
        switch (value) {
            case 5:
            case 11:
                status = 1;
                break;
        }
        return status;
    }
}
