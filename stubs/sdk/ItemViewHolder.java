/* Stand-in for ThinkingData's property merge helper (this copy names it ItemViewHolder). */
package sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TimeZone;

public final class ItemViewHolder {
    private ItemViewHolder() {
    }

    /** Copies every entry of source into target; the time zone is not used by this stand-in. */
    public static void mergeJson(JSONObject source, JSONObject target, TimeZone timeZone) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
