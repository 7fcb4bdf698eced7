/* Stand-in for the OT pub-sub analytics SDK's value holder (the SDK is not served): only the members this app calls. */
package common;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
