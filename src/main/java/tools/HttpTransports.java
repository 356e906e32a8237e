/*
 * Provides one shared HttpTransport, created at class load and returned on every call.
 */
package tools;

import transport.HttpTransport;

public class HttpTransports {
    private static final HttpTransport DEFAULT = new HttpTransport();

    public static HttpTransport getDefault() {
        return DEFAULT;
    }
}
