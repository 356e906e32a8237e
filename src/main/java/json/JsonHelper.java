package json;

import com.google.gson.Gson;

/**
 * Thin wrapper over Gson; JsonConverter reads every response through fromJson.
 */
public class JsonHelper {
    private final Gson gson = new Gson();

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    // Gson gives null for an empty string
    public final <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
