// Stands in for the Moloco SDK internal DefaultCrashFilter.
package com.moloco.sdk.internal.error.crash.filters

class DefaultCrashFilter
