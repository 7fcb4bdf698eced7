/* Stand-in for BidMachine's internal media3 CEA subtitle output buffer h_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor.text.cea;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

public class h_2 extends DecoderOutputBuffer {

    /** The stand-in buffer has no owner pool to return to, so releasing just clears it. */
    @Override
    public void release() {
        clear();
    }
}
