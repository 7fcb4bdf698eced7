/* Stand-in for AnyThink (TopOn)'s ATAdStatusInfo (the TopOn SDK is not served): only the members this app calls. */
package com.anythink.core.api;

public final class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The ad that would be shown next, or null when none is loaded. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
