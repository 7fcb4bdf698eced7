/* Stand-in for BidMachine's internal repackaged media3 ExtractorsFactory (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor;

/** Thin sub-interface of the served androidx.media3.extractor.ExtractorsFactory. */
public interface ExtractorsFactory extends androidx.media3.extractor.ExtractorsFactory {
}
