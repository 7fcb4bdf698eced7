// Stands in for the Moloco SDK internal button type c (the SDK is not served): only what callers name.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class c
