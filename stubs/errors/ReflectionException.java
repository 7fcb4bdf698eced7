package errors;

/** Stand-in for the SDK's checked exception wrapping a failed reflective lookup. */
public class ReflectionException extends Exception {
    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
