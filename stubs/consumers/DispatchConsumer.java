/* Stand-in for a shrunk Smaato consumer lambda (the Smaato SDK is not served): kind 7 is given a VAST player's
   event listener after a viewable impression; the stand-in SDK keeps nothing of it. */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;

public class DispatchConsumer implements Consumer<Object> {
    private final int kind;

    public DispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
