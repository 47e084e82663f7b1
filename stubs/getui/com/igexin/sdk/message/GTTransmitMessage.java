// Stand-in of the Getui push SDK (needs the vendor's push server): a transparent message, the payload the app's server pushed.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String clientId, String pkgName, String taskId, String messageId, byte[] payload) {
        super(clientId, pkgName);
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
