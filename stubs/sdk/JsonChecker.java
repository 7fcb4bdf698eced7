/* Stand-in for ThinkingData's property checker: accepts any non-null object. */
package sdk;

import org.json.JSONObject;

public final class JsonChecker {
    private JsonChecker() {
    }

    public static boolean isValid(JSONObject json) {
        return json != null;
    }
}
