// Part of the stand-in for the app's backend (stubs/server): one player account and its profile.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A registered player. The profile fields the user-info answer and the shared checks (pay
 * password, bank cards, balances) read live here; each area keeps its own per-user data in
 * {@link #data(Class, Supplier)} so areas don't share one class.
 */
public final class User {
    public final String userId;
    public String phone;
    /** Login password; null for none. */
    public String password;
    public String nikeName;
    public String headUri;
    /** 3 once real-name verification succeeded, 0 before. */
    public int authStatus;
    public String realName = "";
    public String idCardNo = "";
    /** 1 normal. */
    public int status = 1;
    /** Event bonus (决赛点), usable at ticket checkout. */
    public double eventBonus;
    /** Match time in minutes. */
    public long matchTime;
    /** Gift voucher balance (礼品券) for the shop. */
    public double voucher;
    public BigDecimal gold = BigDecimal.ZERO;
    public double bluedmd;
    public double reddmd;
    /** Six-digit pay password; null until set. */
    public String payPassword;
    /** 1 first-run guide due, 2 guided first purchase due, 0 nothing. */
    public int guideStatus = 1;
    /** Wrong passwords in a row; at State.MAX_PASSWORD_FAILURES password login is refused. */
    public int passwordFailures;
    public final long regTime;
    public long lastLoginTime;

    /** The withdrawal card (one), or null. */
    public BankCard withdrawCard;
    /** Quick-pay cards bound for payments. */
    public final List<BankCard> payBanks = new ArrayList<>();
    /** Quick-pay bind applications waiting for their SMS code: card number → phone. */
    public final Map<String, String> pendingPayBanks = new LinkedHashMap<>();

    /** The seed entry this user came from (areas read their per-user seed members from it). */
    public final JsonObject seed;

    private final Map<Class<?>, Object> areaData = new HashMap<>();

    public User(String userId, String phone, long regTime, JsonObject seed) {
        this.userId = userId;
        this.phone = phone;
        this.regTime = regTime;
        this.seed = seed == null ? new JsonObject() : seed;
    }

    /** Per-user data of one area, created on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T data(Class<T> type, Supplier<T> create) {
        return (T) areaData.computeIfAbsent(type, k -> create.get());
    }

    public boolean realNameDone() {
        return authStatus == 3;
    }

    /** A bank card: the withdrawal card or a quick-pay card. */
    public static final class BankCard {
        public int id;
        public String cardNo;
        public String phone;
        public String bankName;
        public String accountsBank;
        public int bankType;

        public BankCard(int id, String cardNo, String phone, String bankName) {
            this.id = id;
            this.cardNo = cardNo;
            this.phone = phone;
            this.bankName = bankName;
            this.accountsBank = bankName;
            this.bankType = 1;
        }
    }
}
