/* Stand-in for AnyThink (TopOn)'s ATSplashAdExtraInfo (the TopOn SDK is not served): carries nothing. */
package com.anythink.splashad.api;

public final class ATSplashAdExtraInfo {
}
