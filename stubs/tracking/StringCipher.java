/* Stand-in for ThinkingData's event time (this copy names it StringCipher): callers only pass it on. */
package tracking;

public class StringCipher {
}
