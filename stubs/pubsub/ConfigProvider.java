package pubsub;

/**
 * Stand-in for the OT pub-sub analytics SDK's key provider: keys()[0] is the Base64 encryption
 * key and keys()[1] the sender id of packed uploads. Both are empty until set, and then nothing
 * is packed.
 */
public class ConfigProvider {
    public static ConfigProvider config = new ConfigProvider();

    private String encryptionKey = "";
    private String senderId = "";

    public String[] keys() {
        return new String[]{encryptionKey, senderId};
    }

    public void setKeys(String encryptionKey, String senderId) {
        this.encryptionKey = encryptionKey;
        this.senderId = senderId;
    }
}
