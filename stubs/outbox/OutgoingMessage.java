package outbox;

import java.util.Map;

/**
 * Stand-in for the OT pub-sub analytics SDK's queued message (one row of table othbpubsub):
 * id, project id, topic, data, attributes, gzip-and-encrypt flag and timestamp, in that
 * constructor order. The upload code reads the project id as {@code topic} and the topic as
 * {@code attributeKey} (it groups by the first for the project and by the second for the topic
 * of the publish URL), and the gzip-and-encrypt flag as {@code status}.
 */
public class OutgoingMessage {
    public final long id;
    public final String topic;
    public final String attributeKey;
    public final String data;
    public final Map<String, String> attributes;
    public final int status;
    public final long timestamp;

    @SuppressWarnings("unchecked")
    public OutgoingMessage(long id, String projectId, String topic, String data,
                           Map<String, ?> attributes, int status, long timestamp) {
        this.id = id;
        this.topic = projectId;
        this.attributeKey = topic;
        this.data = data;
        this.attributes = (Map<String, String>) attributes;
        this.status = status;
        this.timestamp = timestamp;
    }
}
