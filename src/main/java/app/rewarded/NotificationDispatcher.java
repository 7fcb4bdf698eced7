/*
 * Adapts the SDK's Consumer callback so that each accept call passes the bound notifications
 * instance and the given listener to one of eight static handlers of
 * RewardedAdEventListenerNotifications. The kind is fixed at construction, so each instance always
 * runs the same handler.
 */
package app.rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

/** Routes a listener to one of the notification handlers; {@code kind} selects the handler. */
public final class NotificationDispatcher implements Consumer {
    /**
     * Values 0 to 6 each pick their own handler. Any other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;
    public final RewardedAdEventListenerNotifications notifications;

    public NotificationDispatcher(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, int kind) {
        this.kind = kind;
        this.notifications = rewardedAdEventListenerNotifications;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch casts the argument to EventListener, so passing any other type throws
        // ClassCastException before a handler runs.
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.l(this.notifications, (EventListener) obj);
                return;
            case 1:
                RewardedAdEventListenerNotifications.a(this.notifications, (EventListener) obj);
                return;
            case 2:
                RewardedAdEventListenerNotifications.k(this.notifications, (EventListener) obj);
                return;
            case 3:
                RewardedAdEventListenerNotifications.d(this.notifications, (EventListener) obj);
                return;
            case 4:
                RewardedAdEventListenerNotifications.i(this.notifications, (EventListener) obj);
                return;
            case 5:
                RewardedAdEventListenerNotifications.j(this.notifications, (EventListener) obj);
                return;
            case 6:
                RewardedAdEventListenerNotifications.c(this.notifications, (EventListener) obj);
                return;
            // Kind 7 and any other out-of-range value land here. For example, kind 9 runs the same
            // handler as kind 7.
            default:
                RewardedAdEventListenerNotifications.h(this.notifications, (EventListener) obj);
                return;
        }
    }
}
