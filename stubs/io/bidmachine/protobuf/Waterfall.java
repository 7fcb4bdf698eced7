/* Stand-in for BidMachine's internal protobuf message Waterfall (the SDK is not served): only the members this app calls. */
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Collections;
import java.util.Map;

public final class Waterfall {

    private Waterfall() {
    }

    public static final class Configuration {

        private Configuration() {
        }

        /** One ad unit of the configured waterfall; the stand-in has no request agent and no targeting. */
        public static final class AdUnit {

            /**
             * A fixed value in this stub, unlike a generated protobuf getter, which returns the
             * parsed field.
             */
            public String getRequestAgent() {
                return "";
            }

            public Map<String, String> getCustomTargetingMap() {
                return Collections.emptyMap();
            }
        }
    }

    public static final class Result {

        private Result() {
        }

        public static final class AdUnit {

            private AdUnit() {
            }

            public enum Status {
                STATUS_SUCCESS,
                STATUS_ERROR
            }
        }

        public static final class EstimatedPrice {

            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                this.value = builder.value;
                this.currency = builder.currency;
                this.precision = builder.precision;
            }

            /**
             * Unset fields give null in this stub, unlike generated protobuf getters, which return
             * the default instance; the setters here also accept null, where protobuf ones throw.
             */
            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
