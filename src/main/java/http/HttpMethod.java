/*
 * Lists the request methods; HttpTransport sends the constant's name, so POST is the only method
 * possible.
 */
package http;

public enum HttpMethod {
    POST
}
