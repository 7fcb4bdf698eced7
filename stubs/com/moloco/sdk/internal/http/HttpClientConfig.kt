// Stands in for the Moloco SDK internal HttpClientConfig (app info, device info, and an Int setting).
package com.moloco.sdk.internal.http

class HttpClientConfig(val appInfo: Any?, val deviceInfo: Any?, val value: Int)
