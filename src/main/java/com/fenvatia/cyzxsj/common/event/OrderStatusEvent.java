package com.fenvatia.cyzxsj.common.event;

/**
 * Posted on the event bus when the status of the current orders changed, so the main screen
 * reloads and opens the current order.
 */
public class OrderStatusEvent {
}
