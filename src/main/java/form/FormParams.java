/*
 * Collects form fields in insertion order and encodes them as an application/x-www-form-urlencoded
 * body for RestClient.post.
 */
package form;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormParams {
    /**
     * LinkedHashMap keeps first-insertion order, and adding an existing name again replaces its
     * value in place rather than adding a second pair.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public final void add(String name, String value) {
        values.put(name, value);
    }

    public final String encode() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Key and value are each UTF-8 percent-encoded, and & goes only between pairs. For
            // example, a=1 then b=x y gives a=1&b=x+y, and an empty map gives an empty body.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
