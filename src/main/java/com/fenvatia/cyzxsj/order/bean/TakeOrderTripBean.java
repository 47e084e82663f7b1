package com.fenvatia.cyzxsj.order.bean;

import com.huage.ui.bean.BaseBean;

/**
 * 抢单   （订单 行程信息）
 */
public class TakeOrderTripBean extends BaseBean {
    // 出发 纬度
    private double startLatitude;
    // 到达 经度
    private double endLongitude;
    // 到达 纬度
    private double endLatitude;
    // 出发 经度
    private double startLongitude;

    /**
     * All four coordinates start at 0.0, and no constructor here takes them.
     */
    public TakeOrderTripBean() {
    }


}
