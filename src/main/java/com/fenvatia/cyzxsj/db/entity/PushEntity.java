package com.fenvatia.cyzxsj.db.entity;

/**
 * A received push message: its id (unique, so a repeated message is seen as such) and the time
 * it came.
 */
public class PushEntity {
    Long id;
    String msgId;
    long receiveTime;

    public PushEntity() {
    }

    public PushEntity(String msgId, long receiveTime) {
        this.msgId = msgId;
        this.receiveTime = receiveTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getReceiveTime() {
        return receiveTime;
    }
}
