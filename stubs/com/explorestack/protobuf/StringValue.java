/* Stand-in for BidMachine's repackaged protobuf well-known type StringValue (the SDK is not served): only the members this app calls. */
package com.explorestack.protobuf;

public final class StringValue {

    private final String value;

    private StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String value;

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public StringValue build() {
            return new StringValue(value);
        }
    }
}
