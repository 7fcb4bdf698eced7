/* Stand-in for BidMachine's internal protobuf message Session (the SDK is not served): only the members this app calls. */
package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Session {

    private Session() {
    }

    public static final class Context {

        private Context() {
        }

        public static final class Builder {
            private final List<ContextualData.Builder> data = new ArrayList<>();

            public Builder addData(ContextualData.Builder value) {
                data.add(value);
                return this;
            }
        }
    }
}
