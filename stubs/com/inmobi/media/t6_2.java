/* Stand-in for InMobi's internal telemetry control info t6_2 (the InMobi SDK is not served): only its name is used. */
package com.inmobi.media;

public class t6_2 {
}
