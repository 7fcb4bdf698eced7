/*
 * Two helpers: one reads the "lpTelemetryControlInfo" extra as a t6_2 parcelable, the other builds
 * resolve flags limited to default-only matches.
 */
package app.telemetry;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.inmobi.media.t6_2;

public abstract class TelemetryIntents
{
	public static Object getTelemetryControlInfo(Intent inObj)
	{
		return inObj.getParcelableExtra("lpTelemetryControlInfo", t6_2.class);
	}

	public static PackageManager.ResolveInfoFlags getDefaultOnlyResolveFlags()
	{
		return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
	}
}
