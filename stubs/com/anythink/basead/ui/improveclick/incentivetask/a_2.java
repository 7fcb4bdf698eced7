/* Stand-in for AnyThink's internal a_2 (the AnyThink SDK is not served): its one-entry Bundle helper. */
package com.anythink.basead.ui.improveclick.incentivetask;

import android.os.Bundle;

public final class a_2 {
    public static Bundle h(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
