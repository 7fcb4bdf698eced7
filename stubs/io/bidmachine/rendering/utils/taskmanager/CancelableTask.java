/* Stand-in for BidMachine rendering's utils.taskmanager.CancelableTask (the SDK is not served): the same task as util.taskmanager's. */
package io.bidmachine.rendering.utils.taskmanager;

public abstract class CancelableTask extends io.bidmachine.util.taskmanager.CancelableTask {
}
