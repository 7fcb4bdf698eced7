package pubsub;

import org.json.JSONObject;

/** Stand-in for the OT pub-sub analytics SDK's loaded configuration (as JSON). */
public final class PubSubConfig {
    public static JSONObject json = new JSONObject();

    private PubSubConfig() {
    }
}
