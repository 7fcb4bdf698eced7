package ads.util;

/** Text checks used by the wallpaper code. */
public final class AdAnalyticsLogger {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
