/*
 * Response body that provides its whole content at once as a byte array.
 */
package app.response;

public abstract class ByteSource extends ResponseBody2 {
    public abstract byte[] readBytes();
}
