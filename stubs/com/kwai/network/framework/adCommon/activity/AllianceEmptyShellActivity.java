/* Stand-in for Kwai's AllianceEmptyShellActivity (the Kwai ad SDK is not served): only the members this app calls. */
package com.kwai.network.framework.adCommon.activity;

import android.app.Activity;

public class AllianceEmptyShellActivity extends Activity {
    /** The activity class the shell is asked to host next. */
    public static Class<?> u;
}
