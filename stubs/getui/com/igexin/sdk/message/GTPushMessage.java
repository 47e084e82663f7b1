// Stand-in of the Getui push SDK (needs the vendor's push server): what every push message says about its receiver.
package com.igexin.sdk.message;

public class GTPushMessage {
    private final String clientId;
    private final String pkgName;

    public GTPushMessage(String clientId, String pkgName) {
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
