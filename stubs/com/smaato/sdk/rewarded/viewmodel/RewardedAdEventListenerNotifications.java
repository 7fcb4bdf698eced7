/* Stand-in for Smaato's RewardedAdEventListenerNotifications (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    /** The failed-to-load lambda; the stand-in has no listener to tell. */
    public static void e(EventListener listener, RewardedRequestError error) {
    }

    /** The notify-listeners lambda; the stand-in holds no listeners. */
    public static void g(RewardedAdEventListenerNotifications notifications, Consumer<EventListener> consumer) {
    }

    /** The per-event notify lambdas; the stand-in holds no listeners to tell. */
    public static void a(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void c(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void d(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void h(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void i(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void j(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void k(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }

    public static void l(RewardedAdEventListenerNotifications notifications, EventListener listener) {
    }
}
