/* Stand-in for BidMachine rendering's internal ad controller a_2 (the SDK is not served): only its name is used. */
package io.bidmachine.rendering.internal.controller;

public class a_2 {
}
