/*
 * Performs one request and returns the whole response body as UTF-8 text. It writes the given
 * body, rejects any status outside 200 to 299 with an IOException, and reads the reply in 8 KB
 * chunks. The connection is disconnected on both success and failure.
 */
package transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import http.HttpMethod;

// One HTTP exchange through HttpURLConnection, so the standard proxy setting applies
public class HttpTransport {
    public final String exchange(HttpMethod method, String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting may take up to 15 s, and each read may wait up to 60 s before a
            // SocketTimeoutException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", "application/json");
            // Output is always enabled, so even an empty body array is sent as a request body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // For example, 200 returns the body, while 404 or 500 throws with the status and URL
            // in the message.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, and the loop also stops on a 0-byte read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new String(answer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
