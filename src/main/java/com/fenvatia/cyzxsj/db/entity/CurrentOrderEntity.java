/*
 * Holds one saved current order as an order id and a service type. id stays null until the DAO's
 * insert writes the new row id into it.
 */
package com.fenvatia.cyzxsj.db.entity;

/**
 * The driver's current order: its id and service type.
 */
public class CurrentOrderEntity {
    Long id;
    int orderId;
    int serviceType;

    public CurrentOrderEntity() {
    }

    public CurrentOrderEntity(int orderId, int serviceType) {
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getServiceType() {
        return serviceType;
    }
}
