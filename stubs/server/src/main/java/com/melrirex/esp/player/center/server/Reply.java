// Part of the stand-in for the app's backend (stubs/server): answers outside the usual envelope.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** An answer written as is: a bare JSON document, an HTML page or bytes such as an image. */
public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** JSON without the {code, msg, data} envelope (e.g. the area list's {ok, value}). */
    public static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", Json.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
