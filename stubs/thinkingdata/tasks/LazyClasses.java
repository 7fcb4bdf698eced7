/* Stand-in for ThinkingData's activity lifecycle callbacks (this copy names it LazyClasses): only the instance the app start task reads. */
package thinkingdata.tasks;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

public class LazyClasses {
    public final ThinkingAnalyticsSDK sdk;

    public LazyClasses(ThinkingAnalyticsSDK sdk) {
        this.sdk = sdk;
    }
}
