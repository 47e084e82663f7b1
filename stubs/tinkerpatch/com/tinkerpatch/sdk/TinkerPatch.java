// Stand-in of the TinkerPatch SDK (needs the vendor's patch server): a patch check finds none, so the installed code stays as it is.
package com.tinkerpatch.sdk;

public class TinkerPatch {
    private static final TinkerPatch INSTANCE = new TinkerPatch();

    /** Works without init. */
    public static TinkerPatch with() {
        return INSTANCE;
    }

    /** Asks for a newer patch; no patch is ever served. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
