// Part of the stand-in for the app's backend (stubs/server): announcements and articles.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Announcements by type (state 1 makes the app block the action they belong to, e.g. app_recharge
 * and app_withdraw) and articles by category (1 notice, 2 daily news, 3 bookings) with paging.
 */
public final class NewsApi implements Api {
    static final String P = AccountApi.P;

    public static final class Article {
        public int id;
        public int categoryId;
        public String title;
        public String desc;
        public String content;
        public String image;
        public String address;
        public String mobile;
        public int status = 1;
        public int weigh;
        public long gmtCreate;
        public long gmtModified;
    }

    private final State state;
    /** Announcements by type: {title, article, state}; tests may change them. */
    public final Map<String, JsonObject> announcements = new LinkedHashMap<>();
    public final List<Article> articles = new ArrayList<>();

    NewsApi(State state) {
        this.state = state;
        JsonObject a = Json.object(state.seed, "announcements");
        if (a != null) for (Map.Entry<String, JsonElement> e : a.entrySet()) announcements.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        long now = System.currentTimeMillis();
        long hour = 60L * 60 * 1000;
        int id = 1;
        for (JsonElement e : Json.arr(state.seed, "articles")) {
            JsonObject o = e.getAsJsonObject();
            // An entry with "count" stands for that many numbered articles ("{n}" in its texts).
            int count = Json.integer(o, "count", 1);
            for (int n = 1; n <= count; n++) {
                Article x = new Article();
                x.id = id++;
                x.categoryId = Json.integer(o, "categoryId", 1);
                x.title = Json.str(o, "title", "").replace("{n}", String.valueOf(n));
                x.desc = Json.str(o, "desc", "").replace("{n}", String.valueOf(n));
                x.content = Json.str(o, "content", "").replace("{n}", String.valueOf(n));
                x.image = Json.str(o, "image", "").replace("{n}", String.valueOf(n));
                x.address = Json.str(o, "address", "");
                x.mobile = Json.str(o, "mobile", "");
                x.weigh = Json.integer(o, "weigh", 0);
                x.gmtCreate = now - (long) (Json.dbl(o, "hoursAgo", 1) * hour) - n * hour;
                x.gmtModified = x.gmtCreate;
                articles.add(x);
            }
        }
    }

    @Override
    public void register(Routes routes) {
        routes.get(P + "/app/announcement/info", true, r -> {
            JsonObject a = announcements.get(r.str("type", ""));
            if (a == null) return Json.obj("article", "", "state", 0, "title", "");
            return Json.obj("article", Json.str(a, "article", ""), "state", Json.integer(a, "state", 0),
                    "title", Json.str(a, "title", ""));
        });
        routes.get(P + "/usmp/information/list", true, r -> {
            int category = r.integer("categoryId", 1);
            List<JsonObject> list = new ArrayList<>();
            List<Article> matching = new ArrayList<>();
            for (Article x : articles) if (x.categoryId == category && x.status == 1) matching.add(x);
            matching.sort(Comparator.comparingInt((Article x) -> x.weigh).reversed()
                    .thenComparing(Comparator.comparingLong((Article x) -> x.gmtCreate).reversed()));
            for (Article x : matching) list.add(json(x));
            return Json.page(list, r.integer("pageNo", 1), r.integer("pageSize", 20));
        });
        routes.get(P + "/usmp/information/view", true, r -> {
            int id = r.integer("id", -1);
            for (Article x : articles) if (x.id == id && x.status == 1) return json(x);
            throw ApiError.of("文章不存在");
        });
    }

    private JsonObject json(Article x) {
        return Json.obj("address", x.address, "categoryId", x.categoryId, "content", x.content, "desc", x.desc,
                "gmtCreate", x.gmtCreate, "gmtCreateYdmstr", State.date(x.gmtCreate, "yyyy-MM-dd HH:mm"),
                "gmtModified", x.gmtModified, "id", x.id, "image", x.image, "mobile", x.mobile, "status", x.status,
                "title", x.title, "weigh", x.weigh);
    }
}
