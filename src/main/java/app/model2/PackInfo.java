/*
 * Plain data holder for a pack: an id, a numeric type, a title, a url and a JSON extra object.
 */
package app.model2;

import org.json.JSONObject;

public final class PackInfo {
    public String id;
    public int type;
    public String title;
    public String url;
    public JSONObject extra;
}
