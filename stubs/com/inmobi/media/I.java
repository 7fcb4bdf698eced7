/* Stand-in for InMobi's internal I (the InMobi SDK is not served): only the members this app calls. */
package com.inmobi.media;

public class I {
}
