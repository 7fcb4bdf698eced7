package app.response;

import io.ktor.utils.io.r_2;

/**
 * Response body whose content is read through the channel returned by openChannel.
 */
public abstract class ChannelSource extends ResponseBody2 {
    public abstract r_2 openChannel();
}
