/* Stand-in for BidMachine's repackaged protobuf well-known type DoubleValue (the SDK is not served): only the members this app calls. */
package com.explorestack.protobuf;

public final class DoubleValue {

    private final double value;

    private DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private double value;

        public Builder setValue(double value) {
            this.value = value;
            return this;
        }

        public DoubleValue build() {
            return new DoubleValue(value);
        }
    }
}
