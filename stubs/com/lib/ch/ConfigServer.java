package com.lib.ch;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server: serves one version/ad config JSON on 127.0.0.1 at every
 * path. Usage: java stubs/com/lib/ch/ConfigServer.java CONFIG.json [PORT]
 */
public final class ConfigServer {
    /** Starts serving body; port 0 takes a free port. */
    public static HttpServer start(byte[] body, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Files.readAllBytes(Paths.get(args[0])),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
