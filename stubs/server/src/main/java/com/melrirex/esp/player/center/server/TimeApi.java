// Part of the stand-in for the app's backend (stubs/server): match-time packs and their payment.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The time-pack catalogue, its pay config, and the prepay whose body arrives RSA-encrypted with the
 * server's public key ({@link Rsa}); a paid pack adds its minutes to the user's match time.
 */
public final class TimeApi implements Api {
    static final String P = AccountApi.P;

    public static final class Pack {
        public int id;
        public String name;
        public double amount;
        /** Minutes. */
        public int matchTime;
        public int sort;
    }

    /** A time-pack order; paid once its bill is paid. */
    public static final class TimeOrder {
        public int id;
        public String userId;
        public int packId;
        public double amount;
        public int minutes;
        public String payType;
        public String billId;
        public boolean paid;
        public long createdAt;
    }

    private final State state;
    public final Map<Integer, Pack> packs = new LinkedHashMap<>();
    public final List<TimeOrder> orders = new ArrayList<>();
    private final Set<String> usedNonces = new HashSet<>();

    TimeApi(State state) {
        this.state = state;
        for (JsonElement e : Json.arr(state.seed, "timePacks")) {
            JsonObject o = e.getAsJsonObject();
            Pack p = new Pack();
            p.id = Json.integer(o, "id", packs.size() + 1);
            p.name = Json.str(o, "name", "");
            p.amount = Json.dbl(o, "amount", 0);
            p.matchTime = Json.integer(o, "matchTime", 0);
            p.sort = Json.integer(o, "sort", p.id);
            packs.put(p.id, p);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.get(P + "/usmp/config/online/matime/payconfig", true, r -> state.billing.payConfig("timePayConfig"));
        routes.get(P + "/player/user/consume/pack/match/time", true, r -> {
            List<Pack> list = new ArrayList<>(packs.values());
            list.sort((a, b) -> Integer.compare(a.sort, b.sort));
            List<JsonObject> out = new ArrayList<>();
            for (Pack p : list) {
                out.add(Json.obj("amount", p.amount, "id", p.id, "matchTime", p.matchTime, "name", p.name, "sort", p.sort));
            }
            return out;
        });
        routes.post(P + "/v2/usmp/matchtime/pay/prepay", true, this::prepay);
    }

    /** Decrypts {"param": ...} to the TimeRequest JSON and opens a bill for the pack it names. */
    private Object prepay(Req r) {
        User u = r.user();
        String param = r.param("param");
        if (param == null || param.isBlank()) throw ApiError.of("参数错误");
        JsonObject req;
        try {
            req = JsonParser.parseString(state.rsa.decrypt(param)).getAsJsonObject();
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw ApiError.of("参数解密失败");
        }
        if (!"recharge".equals(Json.str(req, "bizType", ""))) throw ApiError.of("业务类型错误");
        String nonce = Json.str(req, "nonceStr", "");
        if (nonce.isEmpty() || !usedNonces.add(nonce)) throw ApiError.of("重复的请求");
        Pack p = packs.get(Json.integer(req, "bizId", -1));
        if (p == null) throw ApiError.of("时长套餐不存在");
        String payType = Json.str(req, "payType", "");
        String payFrom = Json.str(req, "payFrom", "");
        if (!state.billing.offered("timePayConfig", payType, payFrom)) throw ApiError.of("该支付方式维护中");
        TimeOrder o = new TimeOrder();
        o.id = state.nextId("timeOrder");
        o.userId = u.userId;
        o.packId = p.id;
        o.amount = p.amount;
        o.minutes = p.matchTime;
        o.payType = payType;
        o.createdAt = System.currentTimeMillis();
        Billing.Bill b = state.billing.create(u, "recharge", String.valueOf(o.id), p.amount, payType, payFrom,
                Json.integer(req, "payBankId", 0), bill -> {
                    o.paid = true;
                    u.matchTime += o.minutes;
                });
        o.billId = b.orderId;
        orders.add(o);
        return state.billing.answer(b, r.baseUrl());
    }
}
