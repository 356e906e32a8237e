/*
 * Mutable holder of the request method. The method starts null, so setMethod must run before the
 * request is posted.
 */
package http;

public class HttpRequest {
    private HttpMethod method;

    public final HttpMethod getMethod() {
        return method;
    }

    public final void setMethod(HttpMethod method) {
        this.method = method;
    }
}
