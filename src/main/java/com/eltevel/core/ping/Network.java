package com.eltevel.core.ping;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Network {
    /**
     * Times a TCP connect to the address ("host" or "host:port", port 80 by default) and returns
     * the milliseconds as text, e.g. "12.3"; throws when the host can't be reached within 2 s.
     */
    public static String ping(String address) throws IOException {
        String host = address;
        int port = 80;
        int colon = address.lastIndexOf(':');
        // A colon at index 0 is ignored, and the whole string is taken as the host.
        if (colon > 0) {
            host = address.substring(0, colon);
            port = Integer.parseInt(address.substring(colon + 1));
        }
        // The time includes resolving the host, since InetSocketAddress looks it up here.
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 2000);
        }
        // E.g. 12,345,678 ns / 100,000 is 123.46, which rounds to 123 and gives "12.3".
        return String.valueOf(Math.round((System.nanoTime() - start) / 100_000.0) / 10.0);
    }
}
