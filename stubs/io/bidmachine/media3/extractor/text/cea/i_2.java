/* Stand-in for BidMachine's internal media3 CEA decoder i_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor.text.cea;

public class i_2 {

    /** Takes a used buffer back; the stand-in keeps no buffer pool, so it is just cleared. */
    public void releaseOutputBuffer(h_2 outputBuffer) {
        outputBuffer.clear();
    }
}
