/*
 * Reads a JSON string value; a null object or a missing key gives an empty string.
 */
package demo.sdk;

import org.json.JSONObject;

public class JsonParser {
    public static String getString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }
}
