/*
 * Sends a form request through the factory's transport and converts the JSON reply with the first
 * registered converter.
 */
package rest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import client.ClientFactory;
import converter.JsonConverter;
import http.FormRequest;

public class RestClient {
    /**
     * Public and initially empty: at least one JsonConverter must be added before post, or get(0)
     * throws IndexOutOfBoundsException. Only the first converter is ever used.
     */
    public final List<JsonConverter> converters = new ArrayList<>();
    private final ClientFactory factory;

    public RestClient(ClientFactory factory) {
        this.factory = factory;
    }

    public final <T> T post(String url, FormRequest request, Class<T> type) throws IOException {
        // The body is the UTF-8 bytes of the encoded form, sent with the matching content type.
        // Encoding and transport failures propagate as IOException.
        String answer = factory.transport.exchange(request.request.getMethod(), url,
                "application/x-www-form-urlencoded; charset=UTF-8",
                request.params.encode().getBytes(StandardCharsets.UTF_8));
        return converters.get(0).read(answer, type);
    }
}
