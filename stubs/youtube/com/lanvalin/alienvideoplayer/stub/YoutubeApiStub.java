// Stand-in for the YouTube Data API v3, which can't be reached from here: a small HTTP server on
// 127.0.0.1 that computes the playlistItems and videos answers from a data file (playlists and
// their videos) and serves the thumbnail images that the file names from thumbs/ beside it.
package com.lanvalin.alienvideoplayer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class YoutubeApiStub {

    private final HttpServer server;
    private final JsonObject data;
    private final Path thumbs;

    /** Starts the server on a free port of 127.0.0.1. */
    public YoutubeApiStub(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        thumbs = dataFile.resolveSibling("thumbs");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address that SettingsAlien.YOUTUBE_API takes. */
    public String baseUrl() {
        return root() + "youtube/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/thumbs/")) {
                Path file = thumbs.resolve(path.substring("/thumbs/".length()));
                if (file.getParent().equals(thumbs) && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    error(exchange, 404, "No such image");
                }
            } else if (query.getOrDefault("key", "").isEmpty()) {
                // Any non-empty key passes here, whereas the real API checks that the key is
                // valid.
                error(exchange, 400, "The request is missing a valid API key.");
            } else if (path.equals("/youtube/v3/playlistItems")) {
                playlistItems(exchange, query);
            } else if (path.equals("/youtube/v3/videos")) {
                videos(exchange, query);
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e.getMessage());
        }
    }

    private void playlistItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        // The part parameter is ignored here; the real API requires it and shapes the answer by
        // it.
        JsonArray ids = data.getAsJsonObject("playlists").getAsJsonArray(query.getOrDefault("playlistId", ""));
        if (ids == null) {
            error(exchange, 404, "The playlist identified with the request's playlistId parameter cannot be found.");
            return;
        }
        // Not capped here, whereas the real API accepts maxResults only from 0 to 50.
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        JsonArray items = new JsonArray();
        // Only the first max items are returned, with no nextPageToken or pageInfo as the real API
        // gives.
        for (int i = 0; i < ids.size() && i < max; i++) {
            String id = ids.get(i).getAsString();
            JsonObject video = data.getAsJsonObject("videos").getAsJsonObject(id);
            JsonObject thumbnails = new JsonObject();
            for (Map.Entry<String, JsonElement> t : video.getAsJsonObject("thumbnails").entrySet()) {
                JsonObject image = new JsonObject();
                // Each size carries only a url, while the real API also gives width and height.
                image.addProperty("url", root() + "thumbs/" + t.getValue().getAsString());
                thumbnails.add(t.getKey(), image);
            }
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.addProperty("videoId", id);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video.get("title").getAsString());
            snippet.addProperty("description", video.get("description").getAsString());
            snippet.add("thumbnails", thumbnails);
            snippet.addProperty("position", i);
            snippet.add("resourceId", resourceId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.add("snippet", snippet);
            items.add(item);
        }
        json(exchange, "youtube#playlistItemListResponse", items);
    }

    private void videos(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonArray items = new JsonArray();
        for (String id : query.getOrDefault("id", "").split(",")) {
            JsonObject video = data.getAsJsonObject("videos").getAsJsonObject(id);
            if (video == null) {
                continue;
            }
            JsonObject statistics = new JsonObject();
            // Only views and likes are given, while the real statistics also hold favoriteCount
            // and commentCount.
            statistics.addProperty("viewCount", video.get("viewCount").getAsString());
            statistics.addProperty("likeCount", video.get("likeCount").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", id);
            item.add("statistics", statistics);
            items.add(item);
        }
        json(exchange, "youtube#videoListResponse", items);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, String kind, JsonArray items) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("kind", kind);
        body.add("items", items);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
