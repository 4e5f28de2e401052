// Part of the stand-in for the app's backend (stubs/server): bills of outside payment providers.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Payments through outside providers (WeChat, Alipay, bank quick pay, their web pages). The server
 * can't reach them here, so every bill stays unpaid unless a test's own call sets payments to
 * succeed ({@link StubServer#setPaymentsSucceed}): then a quick-pay confirm with the right SMS code,
 * or opening the provider's web page, pays it and runs the area's completion. An Alipay SDK bill is
 * paid by the provider's notice to its order string's notify_url, which the SDK stand-in posts only
 * when a test has set it to answer paid.
 *
 * The jump the app follows comes from the channel's payType (the seed's "payJumps"): 1 Alipay SDK,
 * 2 Alipay web page, 3 web form, 4 bank quick pay with an SMS code, 5 WeChat SDK, 6 WeChat mini
 * program, 7 WeChat web page.
 */
public final class Billing {
    public static final int JUMP_ALIPAY_SDK = 1, JUMP_ALIPAY_H5 = 2, JUMP_FORM = 3, JUMP_SMS = 4,
            JUMP_WX_SDK = 5, JUMP_WX_MINI = 6, JUMP_WX_H5 = 7;

    /** One payment at a provider. */
    public static final class Bill {
        /** The id the app gets back (PayInfo.orderId / PlaceOderBean.orderId) and confirms with. */
        public final String orderId;
        public final String userId;
        public final String bizType;
        public final String bizId;
        public final double amount;
        public final String payType;
        public final String payFrom;
        public final int jump;
        public final long createdAt = System.currentTimeMillis();
        /** Quick pay: the card paid with (its phone gets the SMS code). */
        public User.BankCard card;
        public JsonObject extras;
        public boolean paid;
        public long paidAt;
        final Consumer<Bill> onPaid;

        Bill(String orderId, User u, String bizType, String bizId, double amount, String payType, String payFrom,
             int jump, Consumer<Bill> onPaid) {
            this.orderId = orderId;
            this.userId = u.userId;
            this.bizType = bizType;
            this.bizId = bizId;
            this.amount = amount;
            this.payType = payType;
            this.payFrom = payFrom;
            this.jump = jump;
            this.onPaid = onPaid;
        }
    }

    private final State state;
    private final Map<String, Bill> bills = new LinkedHashMap<>();

    Billing(State state) {
        this.state = state;
    }

    /** The jump for a payType, or 0 when the seed names none. */
    public int jumpFor(String payType) {
        return Json.integer(Json.object(state.seed, "payJumps"), payType == null ? "" : payType, 0);
    }

    /** A pay config of the seed (e.g. "ticketPayConfig": channels with payType and payFrom); empty when absent. */
    public JsonObject payConfig(String key) {
        JsonObject c = Json.object(state.seed, key);
        return c == null ? new JsonObject() : c;
    }

    /** Whether payType/payFrom is one of the channels the pay config offers. */
    public boolean offered(String configKey, String payType, String payFrom) {
        for (Map.Entry<String, JsonElement> e : payConfig(configKey).entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject c = e.getValue().getAsJsonObject();
            if (Json.str(c, "payType", "").equals(payType) && Json.str(c, "payFrom", "").equals(payFrom)) return true;
        }
        return false;
    }

    /**
     * Opens a bill. For quick pay (jump 4) the card must be one of the user's quick-pay cards
     * (payBankId; 0 takes the first) and its phone gets an SMS code. onPaid runs once when paid.
     */
    public synchronized Bill create(User u, String bizType, String bizId, double amount, String payType, String payFrom,
                                    int payBankId, Consumer<Bill> onPaid) {
        int jump = jumpFor(payType);
        if (jump == 0) throw ApiError.of("不支持的支付方式");
        String id = "P" + State.date(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", state.nextId("bill"));
        Bill b = new Bill(id, u, bizType, bizId, amount, payType, payFrom, jump, onPaid);
        if (jump == JUMP_SMS) {
            User.BankCard card = null;
            for (User.BankCard c : u.payBanks) {
                if (payBankId == 0 || c.id == payBankId) {
                    card = c;
                    break;
                }
            }
            if (card == null) throw ApiError.of("请先绑定快捷支付银行卡");
            b.card = card;
            b.extras = Json.obj("payBankId", card.id, "cardNo", State.maskCard(card.cardNo), "smsSeq", state.randomHex(6));
            state.sms.send(card.phone);
        }
        bills.put(id, b);
        return b;
    }

    public synchronized Bill bill(String orderId) {
        return bills.get(orderId);
    }

    /**
     * The provider part of a prepay answer: orderId, payUrl, extras, wxPayInfo, extrasInfo, jump
     * (the fields PayInfo and PlaceOderBean share).
     */
    public JsonObject answer(Bill b, String baseUrl) {
        String page = baseUrl + "/pay/h5?orderId=" + b.orderId;
        String payUrl = "";
        JsonElement wx = null;
        JsonElement mini = null;
        switch (b.jump) {
            case JUMP_ALIPAY_SDK:
                payUrl = "app_id=" + Json.str(state.seed, "alipayAppId", "stand-in") + "&method=alipay.trade.app.pay"
                        + "&out_trade_no=" + b.orderId + "&total_amount=" + String.format("%.2f", b.amount)
                        + "&subject=" + b.bizType + "&notify_url=" + baseUrl + "/pay/notify&sign=" + state.randomHex(16);
                break;
            case JUMP_ALIPAY_H5:
            case JUMP_WX_H5:
                payUrl = page;
                break;
            case JUMP_FORM:
                payUrl = "<form name=\"payFrom\" action=\"" + baseUrl + "/pay/h5\" method=\"post\">"
                        + "<input type=\"hidden\" name=\"orderId\" value=\"" + b.orderId + "\"/></form>";
                break;
            case JUMP_WX_SDK:
                wx = Json.obj("appid", Json.str(state.seed, "wxAppId", "YOUR_WX_APP_ID"),
                        "partnerId", Json.str(state.seed, "wxPartnerId", "1900000109"),
                        "prepayId", "wx" + b.orderId,
                        "packageVal", "Sign=WXPay",
                        "nonceStr", state.randomHex(8),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", state.randomHex(16).toUpperCase());
                break;
            case JUMP_WX_MINI:
                mini = Json.obj("gh_id", Json.str(state.seed, "wxMiniGhId", "gh_000000000000"),
                        "path", "pages/pay/index?orderId=" + b.orderId);
                break;
            default:
                break;
        }
        return Json.obj("orderId", b.orderId, "payUrl", payUrl, "extras", b.extras, "wxPayInfo", wx,
                "extrasInfo", mini, "jump", b.jump);
    }

    /** Quick-pay confirm: the SMS code must match; the bank then pays only while payments succeed. */
    public synchronized void confirm(User u, String orderId, String smsCode) {
        Bill b = bills.get(orderId);
        if (b == null || !b.userId.equals(u.userId)) throw ApiError.of("订单不存在");
        if (b.paid) throw ApiError.of("订单已支付");
        if (b.jump != JUMP_SMS) throw ApiError.of("该订单无需短信验证");
        state.sms.check(b.card.phone, smsCode);
        if (!state.paymentsSucceed()) throw ApiError.of("银行未确认扣款，支付未完成");
        pay(b);
    }

    /** Marks the bill paid and runs its completion (once). */
    public synchronized void pay(Bill b) {
        if (b.paid) return;
        b.paid = true;
        b.paidAt = System.currentTimeMillis();
        if (b.onPaid != null) b.onPaid.accept(b);
    }
}
