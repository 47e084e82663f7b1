// Stand-in of the Getui push SDK (needs the vendor's push server): the result of a command sent to the push server (action code).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private final int action;

    public GTCmdMessage(String clientId, String pkgName, int action) {
        super(clientId, pkgName);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
