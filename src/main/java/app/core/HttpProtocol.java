/*
 * Names each HTTP version by its ALPN token; toString returns that token, so HTTP_2 prints as h2.
 */
package app.core;

/**
 * HTTP protocol versions, each with the name it is advertised under in TLS ALPN.
 */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    public final String protocolName;

    HttpProtocol(String protocolName) {
        this.protocolName = protocolName;
    }

    @Override
    public String toString() {
        return protocolName;
    }
}
