// Stands in for the Moloco SDK internal CrashReporter (takes the crash event sender).
package com.moloco.sdk.internal.error.crash

class CrashReporter(val dispatcher: Any)
