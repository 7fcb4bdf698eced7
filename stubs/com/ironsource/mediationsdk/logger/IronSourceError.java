/* Stand-in for ironSource's IronSourceError (the ironSource SDK is not served): only the members this app calls. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
