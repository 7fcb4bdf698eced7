/* Stand-in for ThinkingData's event data types (this copy names them CallbackDispatch): only the type the app start task uses. */
package tracking;

public enum CallbackDispatch {
    TRACK
}
