// Stand-in for the mediation tracking, diagnostics and S2S servers: a plain HTTP endpoint on this
// machine (JDK com.sun.net.httpserver) that records each POST's path and body and answers every
// request with the status set by respondWith (200 by default). main(port) runs it on its own.
package com.unity3d.mediation.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class EventEndpoint {
    public static final class Post {
        public final String path;
        public final byte[] body;

        Post(String path, byte[] body) {
            this.path = path;
            this.body = body;
        }

        public boolean contains(String text) {
            return new String(body, java.nio.charset.StandardCharsets.ISO_8859_1).contains(text);
        }
    }

    public final HttpServer server;
    public final List<Post> posts = new ArrayList<>();
    public volatile int status = 200;

    public EventEndpoint(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            if ("POST".equals(exchange.getRequestMethod())) {
                synchronized (posts) {
                    posts.add(new Post(exchange.getRequestURI().getPath(), body));
                }
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    /** The base URL the configuration's host names should carry. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void respondWith(int status) {
        this.status = status;
    }

    public List<Post> posts(String path) {
        List<Post> matching = new ArrayList<>();
        synchronized (posts) {
            for (Post post : posts) {
                if (post.path.equals(path)) {
                    matching.add(post);
                }
            }
        }
        return matching;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        EventEndpoint endpoint = new EventEndpoint(args.length > 0 ? Integer.parseInt(args[0]) : 18123);
        System.out.println("Event endpoint at " + endpoint.url());
    }
}
