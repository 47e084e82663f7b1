package com.fenvatia.cyzxsj.common.event;

/**
 * Posted on the event bus when a push message arrives; its type tells the main screen what to
 * do (11 new order: announce and open it, 8 open the current order).
 */
public class MessageEvent {
    private final int msgType;

    public MessageEvent(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }
}
