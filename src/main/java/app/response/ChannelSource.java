/*
 * Response body that provides its content as a ktor ByteReadChannel.
 */
package app.response;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelSource extends ResponseBody2 {
    public abstract ByteReadChannel openChannel();
}
