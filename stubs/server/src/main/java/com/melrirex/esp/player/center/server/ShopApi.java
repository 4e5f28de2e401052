// Part of the stand-in for the app's backend (stubs/server): shop, orders, addresses, gift cards.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods banners, categories, goods with specs (the id the app sends is the goods' commoditySn),
 * orders paid with the voucher balance (coupon) or with an exchangeable item (prop), the user's
 * delivery addresses (one default), the three-level area tree (answered bare as {ok, value}) and
 * the pool of card codes handed out for card goods.
 *
 * Order status: 0 unpaid (cancelled, 99, after UNPAID_MINUTES), 1 to ship, 2 shipped, 3 done.
 * Goods types 1 and 7 need an address; 4 are card codes (done once the code is taken); 5 and 6 are
 * recharges to an account the user names (done at payment). {@link #ship} sends an order.
 */
public final class ShopApi implements Api {
    static final String P = AccountApi.P;
    public static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, DONE = 3, CANCELLED = 99;
    static final long UNPAID_MINUTES = 30;
    /** The carrier shipped orders go with, and its code (the tracking numbers' prefix). */
    static final String CARRIER = "顺丰速运", CARRIER_CODE = "SF";

    public static final class Spec {
        public int id;
        public String specName;
        public String specCode;
        public double salePrice;
        public double costPrice;
        public int stockNow;
        public int stockTotal;
        public int seq;
        public int sales;
    }

    public static final class Goods {
        public int id;
        public String commoditySn;
        public String commodityName;
        public String commodityTitle;
        public int categoryId;
        public int type;
        public double marketPrice;
        public String thumbnailUrl;
        public List<String> images = new ArrayList<>();
        /** Comma-separated detail pictures. */
        public String description;
        /** What the item is and how to use it (shown on orders paid with the item). */
        public String usage;
        public List<Spec> specs = new ArrayList<>();
        public JsonObject attributes = new JsonObject();
        public int status = 1;
        public int pageView;
        public int weight;
        public long gmtCreate;
        public long upperTime;
    }

    public static final class Address {
        public int id;
        public String userId;
        public String receiver;
        public String phone;
        public String areaCode;
        public String mergerName;
        public String address;
        public int isDefault;
        public long gmtCreate;
        public long gmtModified;
    }

    public static final class Order {
        public int orderId;
        public String orderSn;
        public String userId;
        public int goodsId;
        public int specId;
        public int num;
        public double price;
        public double orderAmount;
        /** 1 voucher (coupon), 2 exchangeable item (prop). */
        public int payType;
        public int orderStatus;
        public int isDelete;
        public long gmtCreate;
        public long payTime;
        public String payNo;
        public String contactsName = "";
        public String contactsPhone = "";
        public String contactsAddress = "";
        public String contactsFullAddress = "";
        public String rechargeAccount = "";
        public String cdkey = "";
        public String logisticsName = "";
        public String logisticsNo = "";
        public String logisticsCode = "";
        public long logisticsDeliveryTime;
    }

    /** One user's shop data: addresses, orders, exchangeable items (commoditySn → count). */
    public static final class UserData {
        public final List<Address> addresses = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final Map<String, Integer> exchange = new LinkedHashMap<>();
    }

    public static final class Area {
        public int id;
        public String name;
        public int parentId;
        public int adClass;
    }

    private final State state;
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();
    /** Goods by commoditySn. */
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, Area> areas = new LinkedHashMap<>();
    /** Unused card codes by commoditySn. */
    public final Map<String, Deque<String>> cardCodes = new LinkedHashMap<>();

    ShopApi(State state) {
        this.state = state;
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.arr(state.seed, "categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : Json.arr(state.seed, "goodsBanners")) banners.add(e.getAsJsonObject());
        int goodsId = 1;
        int specId = 1;
        for (JsonElement e : Json.arr(state.seed, "goods")) {
            JsonObject o = e.getAsJsonObject();
            // An entry with "count" stands for that many numbered goods ("{n}" in its texts).
            int count = Json.integer(o, "count", 1);
            for (int n = 1; n <= count; n++) {
                String num = String.valueOf(n);
                Goods g = new Goods();
                g.id = goodsId++;
                g.commoditySn = Json.str(o, "commoditySn", String.valueOf(100000 + g.id)).replace("{n}", String.format("%02d", n));
                g.commodityName = Json.str(o, "commodityName", "").replace("{n}", num);
                g.commodityTitle = Json.str(o, "commodityTitle", "").replace("{n}", num);
                g.categoryId = Json.integer(o, "categoryId", 1);
                g.type = Json.integer(o, "type", 1);
                g.marketPrice = Json.dbl(o, "marketPrice", 0) + (n - 1) * Json.dbl(o, "priceStep", 0);
                g.thumbnailUrl = Json.str(o, "thumbnailUrl", "").replace("{n}", num);
                for (JsonElement i : Json.arr(o, "images")) g.images.add(i.getAsString().replace("{n}", num));
                if (g.images.isEmpty()) g.images.add(g.thumbnailUrl);
                g.description = Json.str(o, "description", "").replace("{n}", num);
                g.usage = Json.str(o, "usage", "");
                g.weight = Json.integer(o, "weight", 0);
                g.gmtCreate = now - 30L * 24 * 60 * 60 * 1000;
                g.upperTime = g.gmtCreate;
                JsonObject attrs = Json.object(o, "attributes");
                if (attrs != null) g.attributes = attrs;
                // Goods without specs get one default spec ("默认", the market price, 100 in stock).
                JsonArray specs = Json.arr(o, "specs");
                if (specs.size() == 0) specs = Json.array(List.of(new JsonObject()));
                int seq = 1;
                for (JsonElement s : specs) {
                    JsonObject so = s.getAsJsonObject();
                    Spec sp = new Spec();
                    sp.id = specId++;
                    sp.specName = Json.str(so, "specName", "默认");
                    sp.specCode = Json.str(so, "specCode", "S" + sp.id);
                    sp.salePrice = Json.dbl(so, "salePrice", Json.dbl(o, "marketPrice", 0)) + (n - 1) * Json.dbl(o, "priceStep", 0);
                    sp.costPrice = Json.dbl(so, "costPrice", sp.salePrice);
                    sp.stockTotal = Json.integer(so, "stock", 100);
                    sp.stockNow = sp.stockTotal;
                    sp.seq = seq++;
                    g.specs.add(sp);
                }
                goods.put(g.commoditySn, g);
            }
        }
        for (JsonElement e : Json.arr(state.seed, "areas")) addArea(e.getAsJsonObject(), 0, 1);
        JsonObject codes = Json.object(state.seed, "cardCodes");
        if (codes != null) {
            for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
                Deque<String> pool = new ArrayDeque<>();
                for (JsonElement c : e.getValue().getAsJsonArray()) pool.add(c.getAsString());
                cardCodes.put(e.getKey(), pool);
            }
        }
    }

    private void addArea(JsonObject o, int parentId, int level) {
        Area a = new Area();
        a.id = Json.integer(o, "id", 0);
        a.name = Json.str(o, "name", "");
        a.parentId = parentId;
        a.adClass = level;
        areas.put(a.id, a);
        for (JsonElement c : Json.arr(o, "children")) addArea(c.getAsJsonObject(), a.id, level + 1);
    }

    /** The user's shop data; addresses, exchangeable items and past orders start from the user's seed. */
    public UserData data(User u) {
        return u.data(UserData.class, () -> {
            UserData d = new UserData();
            long now = System.currentTimeMillis();
            for (JsonElement e : Json.arr(u.seed, "addresses")) {
                JsonObject o = e.getAsJsonObject();
                Address a = new Address();
                a.id = state.nextId("address");
                a.userId = u.userId;
                a.receiver = Json.str(o, "receiver", u.realName);
                a.phone = Json.str(o, "phone", u.phone);
                a.areaCode = Json.str(o, "areaCode", "");
                a.mergerName = mergerName(a.areaCode);
                a.address = Json.str(o, "address", "");
                a.isDefault = Json.integer(o, "isDefault", 0);
                a.gmtCreate = now;
                a.gmtModified = now;
                d.addresses.add(a);
            }
            for (JsonElement e : Json.arr(u.seed, "exchange")) {
                JsonObject o = e.getAsJsonObject();
                d.exchange.put(Json.str(o, "commoditySn", ""), Json.integer(o, "num", 1));
            }
            for (JsonElement e : Json.arr(u.seed, "shopOrders")) {
                JsonObject o = e.getAsJsonObject();
                Goods g = goods.get(Json.str(o, "commoditySn", ""));
                if (g == null) continue;
                Order order = newOrder(u, g, g.specs.get(0), 1, Json.integer(o, "payType", 1));
                long daysAgo = Json.lng(o, "daysAgo", 3);
                order.gmtCreate = now - daysAgo * 24 * 60 * 60 * 1000;
                order.payTime = order.gmtCreate + 60_000;
                order.payNo = "V" + order.orderSn;
                order.orderStatus = Json.integer(o, "orderStatus", DONE);
                if (!d.addresses.isEmpty()) setAddress(order, d.addresses.get(0));
                if (order.orderStatus >= SHIPPED && order.orderStatus != CANCELLED && needsAddress(g)) {
                    dispatch(order, Json.str(o, "logisticsName", CARRIER), Json.str(o, "logisticsNo", trackingNo(order)),
                            order.payTime + 24 * 60 * 60 * 1000);
                }
                d.orders.add(order);
            }
            return d;
        });
    }

    @Override
    public void register(Routes routes) {
        routes.get(P + "/app/banner/page", true, r -> goodsBanners());
        routes.get(P + "/app/category/all", true, r -> categories(r.integer("parentId", 0)));
        routes.get(P + "/app/goods/home", true, r -> goodsPage(r.integer("type", 0), r.integer("pageNo", 1), r.integer("pageSize", 20)));
        routes.get(P + "/app/goods/info", true, r -> goodsDetails(goodsBySn(r.str("goodsId", ""))));

        routes.post(P + "/app/place/order/coupon/create", true, r -> create(r, 1));
        routes.post(P + "/app/place/order/prop/create", true, r -> create(r, 2));
        routes.post(P + "/app/order/coupon/pay", true, r -> pay(r, 1));
        routes.post(P + "/app/order/prop/pay", true, r -> pay(r, 2));
        routes.get(P + "/app/order/success/view", true, r -> orderDetails(order(r.user(), r.integer("orderId", -1))));
        routes.get(P + "/app/order/page", true, this::orderPage);
        routes.post(P + "/app/order/complete", true, this::complete);
        routes.post(P + "/app/order/delete", true, this::delete);
        routes.post(P + "/app/order/update/address", true, this::updateOrderAddress);
        routes.post(P + "/app/order/get/card/pwd", true, this::cardCode);
        routes.get(P + "/admin/goods/my/exchange", true, this::myExchange);

        routes.get(P + "/app/receiving/address/all", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Address a : sortedAddresses(r.user())) list.add(addressJson(a));
            return list;
        });
        routes.get(P + "/app/receiving/address/view", true, r -> addressJson(address(r.user(), r.integer("id", -1))));
        routes.get(P + "/app/receiving/address/default", true, r -> {
            for (Address a : data(r.user()).addresses) if (a.isDefault == 1) return addressJson(a);
            return null;
        });
        routes.post(P + "/app/receiving/address/delete", true, r -> {
            User u = r.user();
            data(u).addresses.remove(address(u, r.integer("id", -1)));
            return null;
        });
        routes.post(P + "/app/receiving/address/save", true, this::saveAddress);
        routes.get(P + "/app/area/jd/list", false, r -> Reply.json(areaList(r.integer("parentId", 0))));

        routes.post("/stub/ship", false, r -> {
            User u = state.user(r.required("phone", "phone is required"));
            if (u == null) throw ApiError.of("no user with that phone");
            ship(u, r.integer("orderId", -1));
            return null;
        });
    }

    // ---- catalogue ------------------------------------------------------------------------

    public Goods goodsBySn(String sn) {
        Goods g = goods.get(sn);
        if (g == null || g.status != 1) throw ApiError.of("商品不存在或已下架");
        return g;
    }

    private List<JsonObject> goodsBanners() {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject b : banners) {
            if (Json.integer(b, "status", 1) != 1) continue;
            list.add(Json.obj("bannerDescribe", Json.str(b, "bannerDescribe", ""), "bannerName", Json.str(b, "bannerName", ""),
                    "commodityId", Json.integer(b, "commodityId", 0), "commodityStatus", 1, "contentImgUrl", Json.str(b, "contentImgUrl", ""),
                    "event", Json.integer(b, "event", 0), "eventView", Json.str(b, "eventView", ""),
                    "gmtCreate", State.date(now, "yyyy-MM-dd HH:mm:ss"), "id", Json.integer(b, "id", 0),
                    "imgUrl", Json.str(b, "imgUrl", ""), "status", 1));
        }
        return list;
    }

    private List<JsonObject> categories(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : categories) {
            if (Json.integer(c, "parentId", 0) != parentId || Json.integer(c, "categoryStatus", 1) != 1) continue;
            list.add(Json.obj("categoryLevel", Json.integer(c, "categoryLevel", 1), "categoryName", Json.str(c, "categoryName", ""),
                    "categoryStatus", 1, "description", Json.str(c, "description", ""), "gmtCreate", now, "gmtModified", now,
                    "id", Json.integer(c, "id", 0), "parentId", parentId, "seq", Json.integer(c, "seq", 0)));
        }
        list.sort(Comparator.comparingInt(o -> o.get("seq").getAsInt()));
        return list;
    }

    private String categoryName(int id) {
        for (JsonObject c : categories) if (Json.integer(c, "id", 0) == id) return Json.str(c, "categoryName", "");
        return "";
    }

    private JsonObject goodsPage(int categoryId, int pageNo, int pageSize) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) if (g.status == 1 && g.categoryId == categoryId) list.add(g);
        list.sort(Comparator.comparingInt((Goods g) -> g.weight).reversed().thenComparingInt(g -> g.id));
        List<JsonObject> out = new ArrayList<>();
        for (Goods g : list) {
            out.add(Json.obj("commoditySn", g.commoditySn, "commodityName", g.commodityName, "commodityStatus", g.status,
                    "id", g.id, "marketPrice", g.marketPrice, "thumbnailUrl", g.thumbnailUrl, "type", g.type));
        }
        return Json.page(out, pageNo, pageSize);
    }

    private JsonObject goodsDetails(Goods g) {
        g.pageView++;
        List<JsonObject> attrs = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, JsonElement> e : g.attributes.entrySet()) {
            attrs.add(Json.obj("attributeName", e.getKey(), "attributeValue", e.getValue().getAsString(), "commodityId", g.id, "id", i++));
        }
        List<JsonObject> specs = new ArrayList<>();
        for (Spec s : g.specs) {
            specs.add(Json.obj("commodityId", g.id, "costPrice", s.costPrice, "id", s.id, "salePrice", s.salePrice, "sales", s.sales,
                    "seq", s.seq, "specCode", s.specCode, "specName", s.specName, "status", 1, "stockNow", s.stockNow,
                    "stockTotal", s.stockTotal));
        }
        List<JsonObject> imgs = new ArrayList<>();
        for (int k = 0; k < g.images.size(); k++) {
            imgs.add(Json.obj("commodityId", g.id, "id", g.id * 100 + k, "imageUrl", g.images.get(k), "seq", k + 1));
        }
        JsonObject commodity = Json.obj("activityEndTime", null, "activityStartTime", null, "auditStatus", 1,
                "categoryId", g.categoryId, "commodityName", g.commodityName, "commoditySn", g.commoditySn,
                "commodityStatus", g.status, "commodityTitle", g.commodityTitle, "exchangeType", 0, "gmtCreate", g.gmtCreate,
                "gmtModified", g.gmtCreate, "id", g.id, "isDelete", 0, "limitNum", null, "lowerTime", null,
                "marketPrice", g.marketPrice, "pageView", g.pageView, "thumbnailUrl", g.thumbnailUrl, "type", g.type,
                "upperTime", g.upperTime, "weight", g.weight);
        return Json.obj("attributes", Json.array(attrs), "categoryName", categoryName(g.categoryId), "commodity", commodity,
                "commodityDetail", Json.obj("commodityId", g.id, "description", g.description, "id", g.id),
                "commoditySpecs", Json.array(specs), "imgUrls", Json.array(imgs));
    }

    private Goods goodsById(int id) {
        for (Goods g : goods.values()) if (g.id == id) return g;
        return null;
    }

    /** The goods' spec with this id, or null. */
    private static Spec spec(Goods g, int specId) {
        for (Spec s : g.specs) if (s.id == specId) return s;
        return null;
    }

    /** Types 1 and 7 are sent to an address. */
    private static boolean needsAddress(Goods g) {
        return g.type == 1 || g.type == 7;
    }

    /** Types 5 and 6 are recharged to an account the user names. */
    private static boolean isRecharge(Goods g) {
        return g.type == 5 || g.type == 6;
    }

    // ---- orders ---------------------------------------------------------------------------

    private Order newOrder(User u, Goods g, Spec s, int num, int payType) {
        Order o = new Order();
        o.orderId = state.nextId("shopOrder");
        o.orderSn = "SO" + State.date(System.currentTimeMillis(), "yyyyMMdd") + String.format("%06d", o.orderId);
        o.userId = u.userId;
        o.goodsId = g.id;
        o.specId = s.id;
        o.num = num;
        o.price = s.salePrice;
        o.orderAmount = payType == 2 ? 0 : TicketApi.round(s.salePrice * num);
        o.payType = payType;
        o.orderStatus = UNPAID;
        o.gmtCreate = System.currentTimeMillis();
        return o;
    }

    private static void setAddress(Order o, Address a) {
        o.contactsName = a.receiver;
        o.contactsPhone = a.phone;
        o.contactsAddress = a.mergerName + "/" + a.address;
        o.contactsFullAddress = a.mergerName.replace("/", "") + a.address;
    }

    /** Unpaid orders past UNPAID_MINUTES are cancelled (99). */
    private void expire(UserData d) {
        long limit = System.currentTimeMillis() - UNPAID_MINUTES * 60 * 1000;
        for (Order o : d.orders) if (o.orderStatus == UNPAID && o.gmtCreate < limit) o.orderStatus = CANCELLED;
    }

    public Order order(User u, int orderId) {
        UserData d = data(u);
        expire(d);
        for (Order o : d.orders) if (o.orderId == orderId && o.isDelete == 0) return o;
        throw ApiError.of("订单不存在");
    }

    private Object create(Req r, int payType) {
        User u = r.user();
        UserData d = data(u);
        Goods g = goodsBySn(r.str("commodityId", ""));
        Spec spec = spec(g, r.integer("specId", -1));
        if (spec == null) throw ApiError.of("请选择规格");
        int num = r.integer("goodsNum", 1);
        if (num <= 0) throw ApiError.of("购买数量错误");
        if (spec.stockNow < num) throw ApiError.of("商品库存不足");
        if (payType == 2) {
            if (d.exchange.getOrDefault(g.commoditySn, 0) < num) throw ApiError.of("您没有可兑换的该物品");
        }
        Address address = null;
        if (needsAddress(g)) {
            String addressId = r.param("addressId");
            if (addressId == null || addressId.isBlank()) throw ApiError.of("请选择收货地址");
            address = address(u, r.integer("addressId", -1));
        }
        Order o = newOrder(u, g, spec, num, payType);
        if (address != null) setAddress(o, address);
        d.orders.add(o);
        return Json.obj("orderId", o.orderId);
    }

    private Object pay(Req r, int payType) {
        User u = r.user();
        UserData d = data(u);
        Order o = order(u, r.integer("orderId", -1));
        if (o.orderStatus == CANCELLED) throw ApiError.of("订单已超时取消");
        if (o.orderStatus != UNPAID) throw ApiError.of("订单已支付");
        if (o.payType != payType) throw ApiError.of("支付方式错误");
        Goods g = goodsById(o.goodsId);
        Spec spec = spec(g, o.specId);
        if (isRecharge(g)) {
            String account = r.param("phone");
            if (account == null || account.isBlank()) throw ApiError.of("请输入充值账号");
            o.rechargeAccount = account.trim();
        }
        TicketApi.checkPayPassword(u, r.param("payPassword"));
        if (spec == null || spec.stockNow < o.num) throw ApiError.of("商品库存不足");
        if (payType == 1) {
            if (u.voucher < o.orderAmount) throw ApiError.of("礼品券余额不足");
            u.voucher = TicketApi.round(u.voucher - o.orderAmount);
        } else {
            int have = d.exchange.getOrDefault(g.commoditySn, 0);
            if (have < o.num) throw ApiError.of("您没有可兑换的该物品");
            d.exchange.put(g.commoditySn, have - o.num);
        }
        spec.stockNow -= o.num;
        spec.sales += o.num;
        o.payTime = System.currentTimeMillis();
        o.payNo = (payType == 1 ? "V" : "G") + o.orderSn;
        o.orderStatus = isRecharge(g) ? DONE : TO_SHIP;
        return null;
    }

    private JsonObject orderDetails(Order o) {
        Goods g = goodsById(o.goodsId);
        Spec spec = spec(g, o.specId);
        List<JsonObject> attrs = new ArrayList<>();
        attrs.add(Json.obj("attributeName", "规格", "attributeValue", spec == null ? "" : spec.specName, "commodityId", g.id, "id", o.specId));
        return Json.obj("commoditySn", g.commoditySn, "attribute", Json.array(attrs), "cdkey", o.cdkey, "commodityId", g.id,
                "commodityName", g.commodityName, "commodityNum", o.num, "commodityTitle", g.commodityTitle,
                "contactsAddress", o.contactsAddress, "contactsFullAddress", o.contactsFullAddress, "contactsName", o.contactsName,
                "contactsPhone", o.contactsPhone, "description", o.payType == 2 ? g.usage : "", "gmtCreate", o.gmtCreate,
                "gmtCreateYdm", State.date(o.gmtCreate, "yyyy-MM-dd"), "gmtModified", o.gmtCreate, "isDelete", o.isDelete,
                "logisticsCode", o.logisticsCode, "logisticsDeliveryTime", o.logisticsDeliveryTime, "logisticsName", o.logisticsName,
                "logisticsNo", o.logisticsNo, "orderAmount", o.orderAmount, "orderId", o.orderId, "orderRemarks", "",
                "orderSn", o.orderSn, "orderStatus", o.orderStatus, "orderType", o.payType, "payNo", o.payNo,
                "payTime", o.payTime, "payTimeYdm", o.payTime == 0 ? "" : State.date(o.payTime, "yyyy-MM-dd"),
                "payType", o.payType, "price", o.price, "rechargeAccount", o.rechargeAccount, "thumbnailUrl", g.thumbnailUrl,
                "type", g.type, "userId", o.userId, "virtualCode", o.cdkey);
    }

    private Object orderPage(Req r) {
        User u = r.user();
        UserData d = data(u);
        expire(d);
        String statusParam = r.param("orderStatus");
        int status = statusParam == null || statusParam.isBlank() ? -1 : r.integer("orderStatus", -1);
        List<Order> list = new ArrayList<>();
        for (Order o : d.orders) {
            if (o.isDelete == 1) continue;
            if (status != -1 && o.orderStatus != status) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong((Order o) -> o.gmtCreate).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Order o : list) {
            Goods g = goodsById(o.goodsId);
            JsonObject item = Json.obj("commoditySn", g.commoditySn, "amount", o.orderAmount, "commodityId", g.id,
                    "commodityName", g.commodityName, "commodityNum", o.num, "commodityTitle", g.commodityTitle,
                    "itemId", o.orderId, "orderId", o.orderId, "price", o.price, "specId", o.specId, "thumbnailUrl", g.thumbnailUrl);
            out.add(Json.obj("gmtCreate", o.gmtCreate, "gmtCreateYdm", State.date(o.gmtCreate, "yyyy-MM-dd"),
                    "gmtModified", o.gmtCreate, "isDelete", o.isDelete, "itemList", Json.array(List.of(item)),
                    "orderAmount", o.orderAmount, "orderId", o.orderId, "orderRemarks", "", "orderSn", o.orderSn,
                    "orderStatus", o.orderStatus, "orderType", o.payType, "payNo", o.payNo, "payTime", o.payTime,
                    "payTimeYdm", o.payTime == 0 ? "" : State.date(o.payTime, "yyyy-MM-dd"), "payType", o.payType,
                    "userId", o.userId));
        }
        return Json.page(out, r.integer("pageNo", 1), r.integer("pageSize", 20));
    }

    private Object complete(Req r) {
        Order o = order(r.user(), r.integer("orderId", -1));
        if (o.orderStatus != SHIPPED) throw ApiError.of("该订单当前不能确认收货");
        o.orderStatus = DONE;
        return null;
    }

    private Object delete(Req r) {
        Order o = order(r.user(), r.integer("orderId", -1));
        if (o.orderStatus != DONE && o.orderStatus != CANCELLED) throw ApiError.of("该订单当前不能删除");
        o.isDelete = 1;
        return null;
    }

    private Object updateOrderAddress(Req r) {
        User u = r.user();
        Order o = order(u, r.integer("orderId", -1));
        if (o.orderStatus != UNPAID && o.orderStatus != TO_SHIP) throw ApiError.of("订单已发货，不能修改地址");
        setAddress(o, address(u, r.integer("addressId", -1)));
        return null;
    }

    /** Hands out a code from the goods' pool to a paid card order (the same code on later calls). */
    private Object cardCode(Req r) {
        User u = r.user();
        String sn = r.required("sn", "订单不存在");
        Order o = null;
        for (Order x : data(u).orders) if (x.orderSn.equals(sn) && x.isDelete == 0) o = x;
        if (o == null) throw ApiError.of("订单不存在");
        Goods g = goodsById(o.goodsId);
        if (g.type != 4) throw ApiError.of("该商品没有兑换码");
        if (o.orderStatus == UNPAID || o.orderStatus == CANCELLED) throw ApiError.of("订单未支付");
        if (o.cdkey.isEmpty()) {
            Deque<String> pool = cardCodes.get(g.commoditySn);
            if (pool == null || pool.isEmpty()) throw ApiError.of("兑换码库存不足，请联系客服");
            o.cdkey = pool.poll();
            o.orderStatus = DONE;
        }
        return o.cdkey;
    }

    /** Sends a paid order of physical goods (status 1 → 2) with a tracking number. */
    public void ship(User u, int orderId) {
        Order o = order(u, orderId);
        if (o.orderStatus != TO_SHIP) throw ApiError.of("订单不是待发货状态");
        o.orderStatus = SHIPPED;
        dispatch(o, CARRIER, trackingNo(o), System.currentTimeMillis());
    }

    private static String trackingNo(Order o) {
        return CARRIER_CODE + (1000000000L + o.orderId);
    }

    private static void dispatch(Order o, String carrier, String trackingNo, long time) {
        o.logisticsName = carrier;
        o.logisticsCode = CARRIER_CODE;
        o.logisticsNo = trackingNo;
        o.logisticsDeliveryTime = time;
    }

    private Object myExchange(Req r) {
        User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : data(u).exchange.entrySet()) {
            Goods g = goods.get(e.getKey());
            if (g == null || e.getValue() <= 0) continue;
            out.add(Json.obj("commodityName", g.commodityName, "commoditySn", g.commoditySn, "commodityStatus", g.status,
                    "id", g.id, "num", e.getValue(), "thumbnailUrl", g.thumbnailUrl, "type", g.type));
        }
        return Json.page(out, r.integer("pageNo", 1), r.integer("pageSize", 20));
    }

    // ---- addresses ------------------------------------------------------------------------

    public Address address(User u, int id) {
        for (Address a : data(u).addresses) if (a.id == id) return a;
        throw ApiError.of("收货地址不存在");
    }

    private List<Address> sortedAddresses(User u) {
        List<Address> list = new ArrayList<>(data(u).addresses);
        list.sort(Comparator.comparingInt((Address a) -> -a.isDefault).thenComparingLong(a -> -a.gmtModified));
        return list;
    }

    private JsonObject addressJson(Address a) {
        return Json.obj("address", a.address, "areaCode", a.areaCode, "cordPassword", null,
                "gmtCreate", State.date(a.gmtCreate, "yyyy-MM-dd HH:mm:ss"), "gmtModified", State.date(a.gmtModified, "yyyy-MM-dd HH:mm:ss"),
                "id", a.id, "isDefault", a.isDefault, "mergerName", a.mergerName, "phone", a.phone, "phoneNum", null,
                "receiver", a.receiver, "userId", a.userId);
    }

    /** "province/city/district" for "id,id,id"; refuses codes that aren't a path of the tree. */
    private String mergerName(String areaCode) {
        String[] ids = areaCode == null ? new String[0] : areaCode.split(",");
        if (ids.length != 3) throw ApiError.of("请选择完整的省市区");
        StringBuilder sb = new StringBuilder();
        int parent = 0;
        for (String s : ids) {
            Area a;
            try {
                a = areas.get(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                a = null;
            }
            if (a == null || a.parentId != parent) throw ApiError.of("省市区选择有误");
            if (sb.length() > 0) sb.append('/');
            sb.append(a.name);
            parent = a.id;
        }
        return sb.toString();
    }

    private Object saveAddress(Req r) {
        User u = r.user();
        UserData d = data(u);
        String receiver = r.param("receiver");
        if (receiver == null || receiver.isBlank()) throw ApiError.of("请输入收货人");
        String phone = r.param("phone");
        State.checkPhone(phone);
        String mergerName = mergerName(r.param("areaCode"));
        String detail = r.param("address");
        if (detail == null || detail.isBlank()) throw ApiError.of("请输入详细地址");
        String idParam = r.param("id");
        Address a;
        long now = System.currentTimeMillis();
        if (idParam == null || idParam.isBlank()) {
            a = new Address();
            a.id = state.nextId("address");
            a.userId = u.userId;
            a.gmtCreate = now;
            d.addresses.add(a);
        } else {
            a = address(u, r.integer("id", -1));
        }
        a.receiver = receiver.trim();
        a.phone = phone;
        a.areaCode = r.param("areaCode").replace(" ", "");
        a.mergerName = mergerName;
        a.address = detail.trim();
        a.isDefault = r.integer("isDefault", 0) == 1 ? 1 : 0;
        a.gmtModified = now;
        boolean anyDefault = false;
        for (Address x : d.addresses) anyDefault |= x.isDefault == 1;
        if (!anyDefault) a.isDefault = 1;
        if (a.isDefault == 1) for (Address x : d.addresses) if (x != a) x.isDefault = 0;
        return null;
    }

    /** The bare {ok, value} answer of the area list: the children of parentId. */
    private JsonObject areaList(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (Area a : areas.values()) {
            if (a.parentId == parentId) {
                list.add(Json.obj("adClass", a.adClass, "id", a.id, "name", a.name, "parentId", a.parentId, "portal", 0));
            }
        }
        return Json.obj("ok", true, "value", Json.array(list));
    }
}
