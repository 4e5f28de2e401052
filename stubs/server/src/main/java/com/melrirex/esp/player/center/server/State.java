// Part of the stand-in for the app's backend (stubs/server): the in-memory state shared by the areas.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Everything the server remembers: the seed (seed.json on the class path), the users and their
 * sessions, SMS codes, the RSA key pair, bills of outside payment providers, and the switches a
 * test may flip (maintenance, payments succeed). Areas keep their own catalogues in their Api
 * classes and their per-user data in {@link User#data}.
 */
public final class State {
    public static final int MAX_PASSWORD_FAILURES = 5;
    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    public final JsonObject seed;
    public final Sms sms = new Sms();
    public final Rsa rsa;
    public final Billing billing;
    /** The config list's data (version info, maintenance texts); tests may change it. */
    public final JsonObject config;

    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> verifyTickets = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean maintenance;
    private volatile boolean paymentsSucceed;
    private volatile String host = "127.0.0.1";
    private int nextUserId;

    public State() {
        this(loadSeed());
    }

    public State(JsonObject seed) {
        this(seed, new Rsa());
    }

    /** A state over the seed that keeps an existing key pair (used by StubServer.reset()). */
    State(JsonObject seed, Rsa rsa) {
        this.seed = seed;
        this.rsa = rsa;
        this.config = Json.object(seed, "config") == null ? new JsonObject() : Json.object(seed, "config").deepCopy();
        this.maintenance = Json.bool(seed, "maintenance", false);
        this.nextUserId = Json.integer(seed, "firstUserId", 10000001);
        this.billing = new Billing(this);
        for (JsonElement e : Json.arr(seed, "users")) addSeedUser(e.getAsJsonObject());
    }

    static JsonObject loadSeed() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addSeedUser(JsonObject o) {
        User u = newUser(Json.str(o, "phone", null), Json.str(o, "password", null), o);
        u.nikeName = Json.str(o, "nikeName", u.nikeName);
        u.headUri = Json.str(o, "headUri", u.headUri);
        u.realName = Json.str(o, "realName", "");
        u.idCardNo = Json.str(o, "idCardNo", "");
        u.authStatus = Json.integer(o, "authStatus", 0);
        u.eventBonus = Json.dbl(o, "eventBonus", 0);
        u.matchTime = Json.lng(o, "matchTime", 0);
        u.voucher = Json.dbl(o, "voucher", 0);
        u.gold = new BigDecimal(Json.str(o, "gold", "0"));
        u.payPassword = Json.str(o, "payPassword", null);
        u.guideStatus = Json.integer(o, "guideStatus", 1);
        JsonObject w = Json.object(o, "withdrawCard");
        if (w != null) u.withdrawCard = seedCard(w, u);
        for (JsonElement e : Json.arr(o, "payBanks")) u.payBanks.add(seedCard(e.getAsJsonObject(), u));
    }

    /** A bank card of a seed user (the withdrawal card or a quick-pay card). */
    private User.BankCard seedCard(JsonObject c, User u) {
        String cardNo = Json.str(c, "cardNo", "");
        return new User.BankCard(nextId("bankCard"), cardNo, Json.str(c, "phone", u.phone), Json.str(c, "bankName", bankName(cardNo)));
    }

    // ---- switches -------------------------------------------------------------------------

    public boolean maintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public boolean paymentsSucceed() {
        return paymentsSucceed;
    }

    public void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /**
     * The Android entry of the config list (version, isShowWin, isForced, updateContent,
     * downloadUrl, isCheck); change it to make the app see an update or turn review off.
     */
    public JsonObject androidConfig() {
        JsonObject manage = Json.object(config, "gmuser_app_version_manage");
        if (manage == null) {
            manage = new JsonObject();
            config.add("gmuser_app_version_manage", manage);
        }
        JsonObject android = Json.object(manage, "android");
        if (android == null) {
            android = new JsonObject();
            manage.add("android", android);
        }
        return android;
    }

    /** The text 555 answers carry: the config's userMaintenance (ServiceActivity shows the same). */
    public String maintenanceText() {
        return Json.str(config, "userMaintenance", "系统维护中");
    }

    String host() {
        return host;
    }

    void setHost(String host) {
        this.host = host;
    }

    // ---- users and sessions ---------------------------------------------------------------

    public synchronized User user(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public synchronized User userById(String userId) {
        return userId == null ? null : usersById.get(userId);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    /** Creates an account (register). The caller has checked the phone and the SMS code. */
    public synchronized User newUser(String phone, String password, JsonObject seedEntry) {
        if (phone == null || usersByPhone.containsKey(phone)) throw ApiError.of("该手机号已注册");
        String id = String.valueOf(nextUserId++);
        User u = new User(id, phone, System.currentTimeMillis(), seedEntry);
        u.password = password;
        u.nikeName = "玩家" + phone.substring(Math.max(0, phone.length() - 4));
        u.headUri = "{base}/img/head_default.png";
        usersByPhone.put(phone, u);
        usersById.put(id, u);
        return u;
    }

    /** Starts a session for the user and returns its token (sent back in the token header). */
    public synchronized String login(User u) {
        String token = randomHex(16);
        sessions.put(token, u.userId);
        u.lastLoginTime = System.currentTimeMillis();
        return token;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return usersById.get(sessions.get(token));
    }

    /** Ends every session of the user (e.g. after a password change). */
    public synchronized void logoutAll(User u) {
        sessions.values().removeIf(id -> id.equals(u.userId));
    }

    /** A one-time ticket the h5 verify endpoint exchanges for a session (entry from another app). */
    public synchronized String issueVerifyTicket(User u) {
        String ticket = randomHex(12);
        verifyTickets.put(ticket, u.userId);
        return ticket;
    }

    /** Uses up the ticket and returns its user, or null for an unknown or used ticket. */
    public synchronized User takeVerifyTicket(String ticket) {
        if (ticket == null) return null;
        return usersById.get(verifyTickets.remove(ticket));
    }

    // ---- helpers --------------------------------------------------------------------------

    /** 1, 2, 3 ... per kind (e.g. "order", "entrant"), starting at the seed's "firstIds" or 1. */
    public synchronized int nextId(String kind) {
        int start = Json.integer(Json.object(seed, "firstIds"), kind, 1);
        int id = counters.getOrDefault(kind, start);
        counters.put(kind, id + 1);
        return id;
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Random upper-case letters and digits. */
    public synchronized String randomCode(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    public static boolean validPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static void checkPhone(String phone) {
        if (phone == null || phone.isBlank()) throw ApiError.of("请输入手机号");
        if (!validPhone(phone)) throw ApiError.of("手机号格式不正确");
    }

    /** 18 characters: 17 digits and a digit or X. */
    public static void checkIdCard(String idCardNo) {
        if (idCardNo == null || idCardNo.isBlank()) throw ApiError.of("请输入身份证号码");
        if (!idCardNo.matches("\\d{17}[\\dXx]")) throw ApiError.of("身份证号码格式不正确");
    }

    /** The bank's name from the card number's leading digits (the seed's "cardBins"), else "银行卡". */
    public String bankName(String cardNo) {
        JsonObject bins = Json.object(seed, "cardBins");
        if (bins != null && cardNo != null) {
            for (Map.Entry<String, JsonElement> e : bins.entrySet()) {
                if (cardNo.startsWith(e.getKey())) return e.getValue().getAsString();
            }
        }
        return "银行卡";
    }

    /** "1天1小时0分" from minutes, as the app formats match time. */
    public static String minutesText(long mi) {
        long day = mi / (60 * 24);
        long hour = mi % (60 * 24) / 60;
        long minute = mi % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) sb.append(day).append("天");
        if (hour > 0) sb.append(hour).append("小时");
        sb.append(minute).append("分");
        return sb.toString();
    }

    /** "138****0000". */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** "6222 **** **** 1234" style: first four and last four digits kept. */
    public static String maskCard(String cardNo) {
        if (cardNo == null || cardNo.length() <= 8) return cardNo;
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    public static String date(long millis, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(millis));
    }
}
