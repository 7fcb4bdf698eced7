/* Stand-in for BidMachine's internal protobuf message ContextualData (the SDK is not served): only the members this app calls. */
package io.bidmachine.protobuf.sdk;

public final class ContextualData {

    private ContextualData() {
    }

    public static final class Builder {
    }
}
