/*
 * Holds the HttpTransport that RestClient.post sends every request through.
 */
package client;

import transport.HttpTransport;

public class ClientFactory {
    public final HttpTransport transport;

    public ClientFactory(HttpTransport transport) {
        this.transport = transport;
    }
}
