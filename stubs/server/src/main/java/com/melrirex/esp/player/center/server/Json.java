// Part of the stand-in for the app's backend (stubs/server): JSON helpers shared by the areas.
package com.melrirex.esp.player.center.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;

/** Gson set up for the answers (nulls kept, no HTML escaping) and small builders. */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from name/value pairs: obj("id", 1, "name", "x"). Values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    public static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    /** A paged answer in the shape the app's list beans share: list, pageSize, total, totalPage. */
    public static JsonObject page(java.util.List<?> all, int pageNo, int pageSize) {
        if (pageSize <= 0) pageSize = 20;
        if (pageNo <= 0) pageNo = 1;
        int total = all.size();
        int from = Math.min((pageNo - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        int totalPage = (total + pageSize - 1) / pageSize;
        return obj("list", array(all.subList(from, to)), "pageSize", pageSize, "total", total,
                "totalPage", totalPage, "pageNo", pageNo);
    }

    // Readers for seed objects, with defaults for absent or null members.
    public static String str(JsonObject o, String name, String def) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    public static int integer(JsonObject o, String name, int def) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    public static long lng(JsonObject o, String name, long def) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    public static double dbl(JsonObject o, String name, double def) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String name, boolean def) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    public static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonObject object(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
