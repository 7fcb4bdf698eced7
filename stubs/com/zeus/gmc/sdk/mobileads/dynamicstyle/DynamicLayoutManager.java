/* Stand-in for the Zeus dynamic-style SDK's DynamicLayoutManager (the SDK is not served): only the members this app's code uses. */
package com.zeus.gmc.sdk.mobileads.dynamicstyle;

public interface DynamicLayoutManager {
}
