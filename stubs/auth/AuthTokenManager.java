package auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the OT pub-sub analytics SDK's access-token cache, one token per project id.
 * The SDK's token service is not part of this stand-in: a project has a token only once one is
 * put in, and without one nothing is uploaded.
 */
public class AuthTokenManager {
    private static final AuthTokenManager INSTANCE = new AuthTokenManager();
    private final Map<String, String> tokens = new HashMap<>();

    public static AuthTokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String projectId) {
        return tokens.get(projectId);
    }

    public synchronized void putToken(String projectId, String token) {
        tokens.put(projectId, token);
    }

    /** Drops the cached token so the next upload has to get a new one. */
    public synchronized void invalidate(String projectId) {
        tokens.remove(projectId);
    }
}
