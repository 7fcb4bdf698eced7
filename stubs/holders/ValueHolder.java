/* Stand-in for Smaato's remote-config button-sizes builder (the SDK is not served): two loose slots built with a kind and a flag. */
package holders;

public final class ValueHolder {
    public Object primary;
    public Object secondary;

    public ValueHolder(int kind, boolean flag) {
    }
}
