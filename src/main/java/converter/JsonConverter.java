/*
 * Turns a response body into an object of the requested class by delegating to its own JsonHelper
 * instance.
 */
package converter;

import json.JsonHelper;

public class JsonConverter {
    private final JsonHelper json = new JsonHelper();

    public final <T> T read(String body, Class<T> type) {
        return json.fromJson(body, type);
    }
}
