package ads.util;

/** Text checks used by the wallpaper code. */
public final class AdAnalyticsLogger {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * DT Ignite's service version reply as (resolved, version); the "version" key is this
     * copy's reading of the reply, which no caller names.
     */
    public static app.http.ContextHolder parseVersion(org.json.JSONObject json) {
        return new app.http.ContextHolder(true, json.optString("version", ""));
    }
}
