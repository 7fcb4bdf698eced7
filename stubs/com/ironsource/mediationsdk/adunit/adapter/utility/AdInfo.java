/* Stand-in for ironSource's AdInfo (the ironSource SDK is not served): only its name is used. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
