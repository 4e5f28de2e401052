// Part of the stand-in for the app's backend (stubs/server): tickets, entrants, orders, ranking, competition.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ticket catalogue (stock goes down when a ticket is bought), home banners, entrants per user,
 * ticket orders and the tickets they issue (ticketsCode, cdkCode), refunds and resales, the ticket
 * pay config, the monthly ranking with the caller's own row and the offline competition info.
 *
 * A purchase: place/order checks the pay password, the entrant and the stock; when the event bonus
 * covers the price (payType "bouns") the order completes at once (payWait "1"), otherwise it waits
 * for payment (payWait "0") and prepay opens a bill at the provider ({@link Billing}); paying it
 * completes the order.
 */
public final class TicketApi implements Api {
    static final String P = AccountApi.P;
    /** Ticket user status: valid, offered for resale, refund requested, refunded. */
    public static final int VALID = 0, ON_SALE = 1, REFUNDING = 2, REFUNDED = 3;

    /** A ticket of the catalogue (TicketsListBean.TicketsBean). */
    public static final class Ticket {
        public int id;
        public String name;
        public String address;
        public double amount;
        public double marketPrice;
        /** The most event bonus one purchase of this ticket may use. */
        public int bonus;
        public long startTime;
        /** Sales end. */
        public long endTime;
        public long gmtCreate;
        public long gmtModified;
        /** Comma-separated picture addresses. */
        public String introduce;
        public String poster;
        /** 1 on sale, 0 withdrawn. */
        public int status = 1;
        public int saleNum;
        public int stock;
        public int isRecommend;
    }

    public static final class Entrant {
        public int id;
        public String userId;
        public String realName;
        public String idCardNo;
        public String mobile;
        public int isDefault;
        public long gmtCreate;
        public long gmtModified;
    }

    /** A ticket order; status 0 waiting for payment, 1 paid. */
    public static final class Order {
        public int id;
        public String userId;
        public int ticketId;
        public int contactsId;
        public double orderAmount;
        public double bonusUsed;
        public double payAmount;
        public String payType;
        public String payFrom;
        public int status;
        public long createdAt;
        public long paidAt;
        public String billId;
    }

    /** A ticket the user holds (the "ticketsuser" record). */
    public static final class Holding {
        public int id;
        public int orderId;
        public String userId;
        public int ticketId;
        public int status;
        public String cdkCode;
        public String ticketsCode;
        public String realName;
        public String idCardNo;
        public String payType;
        public double dummyPoint;
        public double actuaPoint;
        public double actuaAmount;
        public double orderAmount;
        public long gmtCreate;
    }

    /** A refund or resale request, kept for review. */
    public static final class Refund {
        public int id;
        public String userId;
        public int orderId;
        public int holdingId;
        public String kind;
        public String reason;
        public double amount;
        public double bonus;
        public String status = "pending";
        public long time;
    }

    /** One user's ticket data. */
    public static final class UserData {
        public final List<Entrant> entrants = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Holding> tickets = new ArrayList<>();
        public final List<Refund> refunds = new ArrayList<>();
    }

    /** A row of the monthly ranking. */
    public static final class Rank {
        public String userId;
        public String nikeName;
        public String headUri;
        public int score;
    }

    private final State state;
    public final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    public final List<JsonObject> banners = new ArrayList<>();
    /** Ranking rows by userId. */
    public final Map<String, Rank> ranking = new LinkedHashMap<>();

    TicketApi(State state) {
        this.state = state;
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;
        for (JsonElement e : Json.arr(state.seed, "tickets")) {
            JsonObject o = e.getAsJsonObject();
            Ticket t = new Ticket();
            t.id = Json.integer(o, "id", tickets.size() + 1);
            t.name = Json.str(o, "name", "");
            t.address = Json.str(o, "address", "");
            t.amount = Json.dbl(o, "amount", 0);
            t.marketPrice = Json.dbl(o, "marketPrice", t.amount);
            t.bonus = Json.integer(o, "bonus", (int) t.amount);
            t.startTime = startOfHour(now + (long) (Json.dbl(o, "startInDays", 30) * day));
            t.endTime = startOfHour(now + (long) (Json.dbl(o, "endInDays", 28) * day));
            t.gmtCreate = now - 7 * day;
            t.gmtModified = t.gmtCreate;
            t.introduce = Json.str(o, "introduce", "");
            t.poster = Json.str(o, "poster", "");
            t.status = Json.integer(o, "status", 1);
            t.saleNum = Json.integer(o, "saleNum", 0);
            t.stock = Json.integer(o, "stock", 100);
            t.isRecommend = Json.integer(o, "isRecommend", 0);
            tickets.put(t.id, t);
        }
        for (JsonElement e : Json.arr(state.seed, "banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : Json.arr(state.seed, "ranking")) {
            JsonObject o = e.getAsJsonObject();
            Rank r = new Rank();
            User u = state.user(Json.str(o, "phone", null));
            r.userId = u != null ? u.userId : Json.str(o, "userId", "");
            r.nikeName = u != null ? u.nikeName : Json.str(o, "nikeName", "");
            r.headUri = u != null ? u.headUri : Json.str(o, "headUri", "");
            r.score = Json.integer(o, "score", 0);
            ranking.put(r.userId, r);
        }
    }

    private static long startOfHour(long t) {
        return t - t % (60L * 60 * 1000);
    }

    /** The user's ticket data; entrants start from the user's seed entry ("entrants"). */
    public UserData data(User u) {
        return u.data(UserData.class, () -> {
            UserData d = new UserData();
            long now = System.currentTimeMillis();
            for (JsonElement e : Json.arr(u.seed, "entrants")) {
                JsonObject o = e.getAsJsonObject();
                Entrant en = new Entrant();
                en.id = state.nextId("entrant");
                en.userId = u.userId;
                en.realName = Json.str(o, "realName", "");
                en.idCardNo = Json.str(o, "idCardNo", "");
                en.mobile = Json.str(o, "mobile", "");
                en.isDefault = Json.integer(o, "isDefault", 0);
                en.gmtCreate = now;
                en.gmtModified = now;
                d.entrants.add(en);
            }
            return d;
        });
    }

    @Override
    public void register(Routes routes) {
        routes.get(P + "/usmp/banner/all", true, r -> homeBanners());
        routes.get(P + "/usmp/tickets/page", true, r -> ticketPage(r.integer("pageNo", 1), r.integer("pageSize", 20)));
        routes.get(P + "/usmp/tickets/view", true, r -> ticketJson(ticket(r.integer("id", -1))));
        routes.get(P + "/usmp/tickets/price/view", true, r -> priceView(r.user(), ticket(r.integer("id", -1))));
        routes.get(P + "/usmp/config/online/usmp/payconfig", true, r -> state.billing.payConfig("ticketPayConfig"));

        routes.get(P + "/usmp/usercontacts/page", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Entrant e : data(r.user()).entrants) list.add(entrantJson(e));
            return list;
        });
        routes.get(P + "/usmp/usercontacts/view", true, r -> entrantJson(entrant(r.user(), r.integer("id", -1))));
        routes.post(P + "/usmp/usercontacts/store", true, this::storeEntrant);
        routes.get(P + "/usmp/usercontacts/remove", true, r -> {
            User u = r.user();
            Entrant e = entrant(u, r.integer("id", -1));
            data(u).entrants.remove(e);
            return null;
        });

        routes.post(P + "/usmp/tickets/order/place/order", true, this::placeOrder);
        routes.post(P + "/usmp/tickets/order/prepay", true, this::prepay);
        routes.get(P + "/usmp/ticketsuser/page", true, this::myTickets);
        routes.get(P + "/usmp/ticketsuser/view", true, r -> holdingInfo(holding(r.user(), r.integer("id", -1))));
        routes.post(P + "/usmp/tickets/order/refund", true, this::refund);
        routes.post(P + "/usmp/ticketsuser/sale", true, this::sale);

        routes.get(P + "/usmp/ticketsuser/ranking", true, r -> ranking(r.user(), r.integer("pageNo", 1), r.integer("pageSize", 100)));
        routes.get(P + "/usmp/information/offline/competition", true, r -> competition(r.user()));
    }

    // ---- catalogue ------------------------------------------------------------------------

    public Ticket ticket(int id) {
        Ticket t = tickets.get(id);
        if (t == null || t.status != 1) throw ApiError.of("门票不存在");
        return t;
    }

    private List<JsonObject> homeBanners() {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject b : banners) {
            if (Json.integer(b, "status", 1) != 1) continue;
            list.add(Json.obj("desc", Json.str(b, "desc", ""), "gmtCreate", now, "gmtCreateYdmstr", State.date(now, "yyyy-MM-dd"),
                    "gmtModified", now, "id", Json.integer(b, "id", 0), "image", Json.str(b, "image", ""),
                    "islink", Json.integer(b, "islink", 0), "name", Json.str(b, "name", ""), "status", 1,
                    "url", Json.str(b, "url", null), "weigh", Json.integer(b, "weigh", 0)));
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("weigh").getAsInt()).reversed());
        return list;
    }

    public JsonObject ticketJson(Ticket t) {
        return Json.obj("isRecommend", t.isRecommend, "address", t.address, "amount", t.amount, "marketPrice", t.marketPrice,
                "bonus", t.bonus, "endTime", t.endTime, "gmtCreate", t.gmtCreate,
                "gmtCreateYdmstr", State.date(t.gmtCreate, "yyyy-MM-dd"), "gmtModified", t.gmtModified, "id", t.id,
                "introduce", t.introduce, "name", t.name, "poster", t.poster, "startTime", t.startTime,
                "status", t.status, "saleNum", t.saleNum, "stock", t.stock);
    }

    /** Tickets on sale, soonest first; the recommended one (in stock) goes apart, after its sales end too. */
    private JsonObject ticketPage(int pageNo, int pageSize) {
        long now = System.currentTimeMillis();
        Ticket recommend = null;
        for (Ticket t : tickets.values()) {
            if (t.status == 1 && t.isRecommend == 1 && t.stock > 0) {
                recommend = t;
                break;
            }
        }
        List<Ticket> rest = new ArrayList<>();
        for (Ticket t : tickets.values()) if (t.status == 1 && t != recommend) rest.add(t);
        rest.sort(Comparator.comparing((Ticket t) -> t.endTime <= now).thenComparingLong(t -> t.startTime));
        List<JsonObject> list = new ArrayList<>();
        for (Ticket t : rest) list.add(ticketJson(t));
        JsonObject page = Json.page(list, pageNo, pageSize);
        page.add("recommend", recommend == null ? null : ticketJson(recommend));
        return page;
    }

    /** How much of the user's event bonus a purchase of t may use. */
    public double usableBonus(User u, Ticket t) {
        return Math.max(0, Math.min(Math.min(u.eventBonus, t.bonus), t.amount));
    }

    private JsonObject priceView(User u, Ticket t) {
        double bonus = usableBonus(u, t);
        return Json.obj("actualAmount", round(t.amount - bonus), "amount", t.amount, "eventBonus", bonus);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- entrants -------------------------------------------------------------------------

    public Entrant entrant(User u, int id) {
        for (Entrant e : data(u).entrants) if (e.id == id) return e;
        throw ApiError.of("参赛人不存在");
    }

    /** 1 when the name and ID number are those of a verified account. */
    private int authStatus(Entrant e) {
        for (User u : state.users()) {
            if (u.realNameDone() && u.idCardNo.equalsIgnoreCase(e.idCardNo) && u.realName.equals(e.realName)) return 1;
        }
        return 0;
    }

    private JsonObject entrantJson(Entrant e) {
        return Json.obj("gmtCreate", e.gmtCreate, "gmtModified", e.gmtModified, "id", e.id, "idCardNo", e.idCardNo,
                "isAuthStatus", authStatus(e), "isDefault", e.isDefault, "mobile", e.mobile, "realName", e.realName,
                "userId", e.userId);
    }

    private Object storeEntrant(Req r) {
        User u = r.user();
        UserData d = data(u);
        String name = r.required("realName", "请输入姓名");
        String idCardNo = r.param("idCardNo");
        State.checkIdCard(idCardNo);
        String mobile = r.param("mobile");
        if (mobile == null || mobile.isBlank()) throw ApiError.of("请输入手机号码");
        if (!State.validPhone(mobile)) throw ApiError.of("手机号码格式不正确");
        int isDefault = r.integer("isDefault", 0) == 1 ? 1 : 0;
        String idParam = r.param("id");
        Entrant e;
        if (idParam == null || idParam.isBlank()) {
            for (Entrant other : d.entrants) {
                if (other.idCardNo.equalsIgnoreCase(idCardNo)) throw ApiError.of("该参赛人已存在");
            }
            e = new Entrant();
            e.id = state.nextId("entrant");
            e.userId = u.userId;
            e.gmtCreate = System.currentTimeMillis();
            d.entrants.add(e);
        } else {
            e = entrant(u, r.integer("id", -1));
        }
        e.realName = name;
        e.idCardNo = idCardNo.toUpperCase();
        e.mobile = mobile;
        e.isDefault = isDefault;
        e.gmtModified = System.currentTimeMillis();
        if (isDefault == 1) {
            for (Entrant other : d.entrants) if (other != e) other.isDefault = 0;
        }
        return null;
    }

    // ---- orders ---------------------------------------------------------------------------

    private Order order(User u, int id) {
        for (Order o : data(u).orders) if (o.id == id) return o;
        throw ApiError.of("订单不存在");
    }

    private static JsonObject placeAnswer(String payWait, int orderId) {
        return Json.obj("payWait", payWait, "orderId", String.valueOf(orderId), "payUrl", "", "extras", null,
                "wxPayInfo", null, "extrasInfo", null, "jump", 0);
    }

    private Object placeOrder(Req r) {
        User u = r.user();
        if (!u.realNameDone()) throw ApiError.of("请先完成实名认证");
        if (!"pay_usmp".equals(r.str("bizType", ""))) throw ApiError.of("业务类型错误");
        Ticket t = ticket(r.integer("bizId", -1));
        long now = System.currentTimeMillis();
        if (now > t.endTime) throw ApiError.of("该门票已停止售卖");
        if (t.stock <= 0) throw ApiError.of("门票库存不足");
        int contactsId = r.integer("contactsId", -1);
        if (contactsId <= 0) throw ApiError.of("请选择参赛人");
        entrant(u, contactsId);
        checkPayPassword(u, r.param("payPwd"));
        boolean useBonus = r.integer("isBonus", 0) == 1;
        double bonus = useBonus ? usableBonus(u, t) : 0;
        double pay = round(t.amount - bonus);
        String payType = r.str("payType", "");
        String payFrom = r.str("payFrom", "");
        if (pay <= 0 && !useBonus) throw ApiError.of("订单金额错误");
        if (pay > 0 && "bouns".equals(payType)) throw ApiError.of("决赛点不足，请选择支付方式");
        if (pay > 0 && !state.billing.offered("ticketPayConfig", payType, payFrom)) throw ApiError.of("该支付方式维护中");

        Order o = new Order();
        o.id = state.nextId("order");
        o.userId = u.userId;
        o.ticketId = t.id;
        o.contactsId = contactsId;
        o.orderAmount = t.amount;
        o.bonusUsed = bonus;
        o.payAmount = pay;
        o.payType = payType;
        o.payFrom = payFrom;
        o.createdAt = now;
        data(u).orders.add(o);
        if (pay <= 0) {
            o.payType = "bouns";
            complete(u, o);
            return placeAnswer("1", o.id);
        }
        return placeAnswer("0", o.id);
    }

    /** Refuses a missing or wrong pay password (shared with other areas' payments). */
    public static void checkPayPassword(User u, String payPwd) {
        if (u.payPassword == null) throw ApiError.of("请先设置支付密码");
        if (payPwd == null || payPwd.isEmpty()) throw ApiError.of("请输入支付密码");
        if (!u.payPassword.equals(payPwd)) throw ApiError.of("支付密码错误");
    }

    private Object prepay(Req r) {
        User u = r.user();
        int orderId;
        try {
            orderId = Integer.parseInt(r.required("orderId", "订单不存在"));
        } catch (NumberFormatException e) {
            throw ApiError.of("订单不存在");
        }
        Order o = order(u, orderId);
        if (o.status != 0) throw ApiError.of("订单已支付");
        Ticket t = tickets.get(o.ticketId);
        if (t.stock <= 0) throw ApiError.of("门票库存不足");
        if (u.eventBonus < o.bonusUsed) throw ApiError.of("决赛点余额不足，请重新下单");
        Billing.Bill b = state.billing.create(u, "pay_usmp", String.valueOf(o.id), o.payAmount, o.payType, o.payFrom,
                r.integer("payBankId", 0), bill -> complete(u, o));
        o.billId = b.orderId;
        JsonObject answer = state.billing.answer(b, r.baseUrl());
        answer.addProperty("payWait", "0");
        return answer;
    }

    /** Pays the order: takes the bonus, lowers the stock and issues the ticket to the entrant. */
    public Holding complete(User u, Order o) {
        if (o.status == 1) return null;
        Ticket t = tickets.get(o.ticketId);
        o.status = 1;
        o.paidAt = System.currentTimeMillis();
        u.eventBonus = round(Math.max(0, u.eventBonus - o.bonusUsed));
        t.stock = Math.max(0, t.stock - 1);
        t.saleNum++;
        t.gmtModified = o.paidAt;
        Entrant e = null;
        for (Entrant x : data(u).entrants) if (x.id == o.contactsId) e = x;
        Holding h = new Holding();
        h.id = state.nextId("ticketUser");
        h.orderId = o.id;
        h.userId = u.userId;
        h.ticketId = t.id;
        h.status = VALID;
        h.cdkCode = state.randomCode(12);
        h.ticketsCode = "ESP" + State.date(o.paidAt, "yyMMdd") + String.format("%04d", h.id);
        h.realName = e != null ? e.realName : u.realName;
        h.idCardNo = e != null ? e.idCardNo : u.idCardNo;
        h.payType = o.payType;
        h.dummyPoint = o.bonusUsed;
        h.actuaPoint = o.bonusUsed;
        h.actuaAmount = o.payAmount;
        h.orderAmount = o.orderAmount;
        h.gmtCreate = o.paidAt;
        data(u).tickets.add(h);
        return h;
    }

    // ---- the user's tickets ---------------------------------------------------------------

    public Holding holding(User u, int id) {
        for (Holding h : data(u).tickets) if (h.id == id) return h;
        throw ApiError.of("门票不存在");
    }

    private Object myTickets(Req r) {
        User u = r.user();
        int status = r.integer("status", VALID);
        List<JsonObject> list = new ArrayList<>();
        List<Holding> held = new ArrayList<>(data(u).tickets);
        held.sort(Comparator.comparingLong((Holding h) -> h.gmtCreate).reversed());
        for (Holding h : held) {
            if (h.status != status) continue;
            Ticket t = tickets.get(h.ticketId);
            JsonObject item = Json.obj("ticketsId", t.id, "address", t.address, "amount", t.amount, "marketPrice", t.marketPrice,
                    "bonus", t.bonus, "endTime", t.endTime, "id", t.id, "introduce", t.introduce, "name", t.name,
                    "startTime", t.startTime);
            list.add(Json.obj("id", h.id, "itemList", Json.array(List.of(item)), "status", h.status, "cdkCode", h.cdkCode,
                    "userId", h.userId, "actuaPoint", h.actuaPoint, "dummyPoint", h.dummyPoint, "actuaAmount", h.actuaAmount,
                    "orderAmount", h.orderAmount, "orderId", h.orderId, "ticketsCode", h.ticketsCode, "payType", h.payType));
        }
        return Json.page(list, r.integer("pageNo", 1), r.integer("pageSize", 20));
    }

    private JsonObject holdingInfo(Holding h) {
        Ticket t = tickets.get(h.ticketId);
        JsonObject item = Json.obj("address", t.address, "amount", t.amount, "marketPrice", t.marketPrice, "endTime", t.endTime,
                "gmtCreate", t.gmtCreate, "gmtCreateYdmstr", State.date(t.gmtCreate, "yyyy-MM-dd"), "gmtModified", t.gmtModified,
                "id", t.id, "introduce", t.introduce, "name", t.name, "poster", t.poster, "saleNum", t.saleNum,
                "startTime", t.startTime, "status", t.status, "stock", t.stock);
        return Json.obj("cdkCode", h.cdkCode, "id", h.id, "itemList", Json.array(List.of(item)), "status", h.status,
                "userId", h.userId, "actuaPoint", h.actuaPoint, "dummyPoint", h.dummyPoint, "orderAmount", h.orderAmount,
                "actuaAmount", h.actuaAmount, "orderId", h.orderId, "ticketsCode", h.ticketsCode, "payType", h.payType,
                "realName", h.realName, "idCardNo", h.idCardNo);
    }

    /**
     * Takes a valid ticket off the valid list (status REFUNDING or ON_SALE), keeps the request for
     * review and ends the guided purchase.
     */
    private void withdraw(User u, Holding h, int status, String kind, String reason) {
        if (h.status != VALID) throw ApiError.of("该门票已申请退票或转售");
        h.status = status;
        Refund f = new Refund();
        f.id = state.nextId("refund");
        f.userId = u.userId;
        f.orderId = h.orderId;
        f.holdingId = h.id;
        f.kind = kind;
        f.reason = reason;
        f.amount = h.actuaAmount;
        f.bonus = h.dummyPoint;
        f.time = System.currentTimeMillis();
        data(u).refunds.add(f);
        if (u.guideStatus == 2) u.guideStatus = 0;
    }

    /** A refund request: the ticket leaves the valid list and waits for review; ends the guided purchase. */
    private Object refund(Req r) {
        User u = r.user();
        int orderId = r.integer("orderId", -1);
        String reason = r.param("reason");
        if (reason == null || reason.isBlank()) throw ApiError.of("请选择退票原因");
        Holding h = null;
        for (Holding x : data(u).tickets) if (x.orderId == orderId) h = x;
        if (h == null) throw ApiError.of("订单不存在");
        withdraw(u, h, REFUNDING, "refund", reason);
        return null;
    }

    /** Offers the ticket to other players; it leaves the valid list. */
    private Object sale(Req r) {
        User u = r.user();
        Holding h = holding(u, r.integer("id", -1));
        String reason = r.param("reason");
        if (reason == null || reason.isBlank()) throw ApiError.of("请选择转售原因");
        withdraw(u, h, ON_SALE, "sale", reason);
        return null;
    }

    // ---- ranking and competition ----------------------------------------------------------

    private JsonObject rankJson(Rank r, int ranking) {
        return Json.obj("headUri", r.headUri, "id", ranking, "userId", r.userId, "nikeName", r.nikeName,
                "ranking", ranking, "score", r.score);
    }

    /** This month's ranking by score; meRanking is the caller's row (ranking 0 when unranked). */
    private JsonObject ranking(User u, int pageNo, int pageSize) {
        List<Rank> rows = new ArrayList<>(ranking.values());
        rows.removeIf(x -> x.score <= 0);
        rows.sort(Comparator.comparingInt((Rank x) -> x.score).reversed());
        List<JsonObject> list = new ArrayList<>();
        JsonObject me = null;
        for (int i = 0; i < rows.size(); i++) {
            Rank x = rows.get(i);
            User holder = state.userById(x.userId);
            if (holder != null) {
                x.nikeName = holder.nikeName;
                x.headUri = holder.headUri;
            }
            list.add(rankJson(x, i + 1));
            if (x.userId.equals(u.userId)) me = rankJson(x, i + 1);
        }
        if (me == null) {
            Rank x = new Rank();
            x.userId = u.userId;
            x.nikeName = u.nikeName;
            x.headUri = u.headUri;
            me = rankJson(x, 0);
        }
        JsonObject page = Json.page(list, pageNo, pageSize);
        page.addProperty("batchNum", State.date(System.currentTimeMillis(), "yyyy-MM"));
        page.add("meRanking", me);
        return page;
    }

    private JsonObject competition(User u) {
        String player = u.realNameDone() ? u.realName : u.nikeName;
        for (Entrant e : data(u).entrants) if (e.isDefault == 1) player = e.realName;
        JsonObject c = Json.object(state.seed, "competition");
        return Json.obj("matchTime", u.matchTime, "matchTimeStr", State.minutesText(u.matchTime),
                "offlineCompetition", c, "player", player);
    }
}
