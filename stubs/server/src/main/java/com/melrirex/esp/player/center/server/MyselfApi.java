// Part of the stand-in for the app's backend (stubs/server): bank cards and the pay password.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal card (one, bound with an SMS code to the phone given), quick-pay cards (apply
 * sends an SMS code to the card's phone, confirm with it binds; one card at a time), and the pay
 * password (set once, changed with an SMS code to the account's phone).
 */
public final class MyselfApi implements Api {
    static final String P = AccountApi.P;
    private final State state;

    MyselfApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Routes routes) {
        routes.get(P + "/player/user/approve/info", true, r -> approveInfo(r.user()));
        routes.post(P + "/player/user/binding/bank", true, this::bindWithdrawCard);
        routes.post(P + "/usmp/user/paybank/bind/info", true, r -> payBankList(r.user()));
        routes.post(P + "/usmp/user/paybank/bind/apply", true, this::applyPayBank);
        routes.post(P + "/usmp/user/paybank/bind/confirm", true, this::confirmPayBank);
        routes.post(P + "/usmp/user/paybank/bind/remove", true, this::removePayBank);
        routes.get(P + "/app/user/check/pay/pwd", true, r -> r.user().payPassword != null);
        routes.post(P + "/app/user/set/pay/word", true, r -> setPayPassword(r, false));
        routes.post(P + "/app/user/forget/pay/word", true, r -> setPayPassword(r, true));
    }

    static void checkCardNo(String cardNo) {
        if (cardNo == null || cardNo.isBlank()) throw ApiError.of("请输入银行卡号");
        if (!cardNo.matches("\\d{16,19}")) throw ApiError.of("银行卡号格式不正确");
    }

    /** BankInfoBean: real-name data and the withdrawal card (bankList, null when none). */
    private JsonObject approveInfo(User u) {
        User.BankCard c = u.withdrawCard;
        JsonObject card = c == null ? null : Json.obj("bankName", c.bankName, "accountsBank", c.accountsBank,
                "bankType", c.bankType, "cardNo", c.cardNo, "id", c.id, "phone", c.phone, "userId", u.userId);
        return Json.obj("authStatus", u.authStatus, "bankList", card, "idCardNo", u.idCardNo, "realName", u.realName,
                "cardNoStr", c == null ? "" : c.cardNo);
    }

    private Object bindWithdrawCard(Req r) {
        User u = r.user();
        if (!u.realNameDone()) throw ApiError.of("请先完成实名认证");
        String cardNo = r.param("cardNo");
        checkCardNo(cardNo);
        String phone = r.param("phone");
        State.checkPhone(phone);
        state.sms.check(phone, r.param("code"));
        u.withdrawCard = new User.BankCard(state.nextId("bankCard"), cardNo, phone, state.bankName(cardNo));
        return null;
    }

    private JsonObject payBankList(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (User.BankCard c : u.payBanks) {
            list.add(Json.obj("bankName", c.bankName, "cardNo", c.cardNo, "cardNoShow", State.maskCard(c.cardNo), "id", c.id,
                    "phone", c.phone, "phoneShow", State.maskPhone(c.phone)));
        }
        JsonObject texts = Json.object(state.seed, "payBankTexts");
        return Json.obj("payBankList", Json.array(list), "bankRemark", Json.str(texts, "bankRemark", ""),
                "smsRemark", Json.str(texts, "smsRemark", ""));
    }

    private Object applyPayBank(Req r) {
        User u = r.user();
        if (!u.realNameDone()) throw ApiError.of("请先完成实名认证");
        String cardNo = r.param("cardNo");
        checkCardNo(cardNo);
        String phone = r.param("phone");
        State.checkPhone(phone);
        if (!u.payBanks.isEmpty()) throw ApiError.of("请先解绑当前银行卡");
        u.pendingPayBanks.put(cardNo, phone);
        state.sms.send(phone);
        return Json.obj("cardNo", State.maskCard(cardNo), "bankName", state.bankName(cardNo), "phone", State.maskPhone(phone));
    }

    private Object confirmPayBank(Req r) {
        User u = r.user();
        String cardNo = r.param("cardNo");
        checkCardNo(cardNo);
        String phone = u.pendingPayBanks.get(cardNo);
        if (phone == null) throw ApiError.of("请先获取验证码");
        if (!u.payBanks.isEmpty()) throw ApiError.of("请先解绑当前银行卡");
        state.sms.check(phone, r.param("smsCode"));
        u.pendingPayBanks.remove(cardNo);
        u.payBanks.add(new User.BankCard(state.nextId("bankCard"), cardNo, phone, state.bankName(cardNo)));
        return null;
    }

    private Object removePayBank(Req r) {
        User u = r.user();
        String cardNo = r.param("cardNo");
        if (cardNo == null || cardNo.isBlank()) throw ApiError.of("请选择银行卡");
        if (!u.payBanks.removeIf(c -> c.cardNo.equals(cardNo))) throw ApiError.of("银行卡不存在");
        return null;
    }

    /** Set (first time) or change (forget: with an SMS code to the account's phone). */
    private Object setPayPassword(Req r, boolean change) {
        User u = r.user();
        String pwd = r.param("newPwd");
        if (pwd == null || pwd.isEmpty()) throw ApiError.of("请输入支付密码");
        if (!pwd.matches("\\d{6}")) throw ApiError.of("支付密码须为6位数字");
        if (!change && u.payPassword != null) throw ApiError.of("支付密码已设置，请通过修改支付密码重置");
        state.sms.check(u.phone, r.param("code"));
        u.payPassword = pwd;
        return null;
    }
}
