/* Stand-in for Google Mobile Ads' internal b_2 (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.internal.ads;

import android.app.role.RoleManager;
import android.content.Intent;

public final class b_2 {
    private b_2() {
    }

    /** The system intent asking the user to make this app the home app. */
    public static Intent f(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }
}
