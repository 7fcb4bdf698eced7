/* Stand-in for Adjust's LogLevel (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
