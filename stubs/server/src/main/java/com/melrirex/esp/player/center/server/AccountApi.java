// Part of the stand-in for the app's backend (stubs/server): start-up and account endpoints.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonObject;

/**
 * Config list (version and update info, maintenance texts), silent login, SMS codes, register,
 * password and code login, forget password, real-name verification, user info, guide status and
 * the h5 ticket verify (entry from the companion app).
 */
public final class AccountApi implements Api {
    static final String P = "/gmallapi/gmall";
    private final State state;

    AccountApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Routes routes) {
        // Every route gets a boolean, and only the ones whose handlers call r.user() pass true.
        // The SMS-send and config paths sit outside the P prefix.
        routes.post(StubServer.CONFIG_LIST, false, r -> state.config);
        routes.post("/openapi/openapi/v1/sms/vefcode/send", false, r -> {
            String phone = r.param("phone");
            State.checkPhone(phone);
            state.sms.send(phone);
            return null;
        });
        routes.post(P + "/user/auth/android/silent/login", false, r -> silentLogin());
        routes.post(P + "/user/auth/register", false, this::register);
        routes.post(P + "/user/auth/pwd/login", false, this::passwordLogin);
        routes.post(P + "/user/auth/captcha/login", false, this::codeLogin);
        routes.post(P + "/user/auth/forget/password", false, this::forget);
        routes.post(P + "/usmp/user/idcard/auth", true, this::realName);
        routes.get(P + "/player/user/info", true, r -> userInfo(r.user()));
        routes.get(P + "/usmp/user/guide/status", true, r -> guideStatus(r.user()));
        routes.post(P + "/app/h5/ticket/verify", false, r -> {
            // An unknown ticket gives a null user, which is refused with code "500" before any
            // login or token is made.
            User u = state.takeVerifyTicket(r.param("ticket"));
            if (u == null) throw ApiError.of("登录凭证无效或已使用");
            return loginAnswer(u);
        });
    }

    /** The version under review and whether review is on ("isCheck" "1" or "true" in the config). */
    private JsonObject silentLogin() {
        JsonObject android = state.androidConfig();
        // isCheck is read as a string that defaults to "0". For example, "1", "true" or "TRUE"
        // turn review on, while "0", "yes" or an absent member leave it off.
        String check = Json.str(android, "isCheck", "0");
        return Json.obj("version", Json.str(android, "version", ""),
                "isCheck", "1".equals(check) || "true".equalsIgnoreCase(check));
    }

    private static void checkPassword(String password) {
        // The null or empty check comes first, then the bounds, which are inclusive. For example,
        // 5 characters are refused, 6 and 20 pass, and 21 are refused.
        if (password == null || password.isEmpty()) throw ApiError.of("请输入密码");
        if (password.length() < 6) throw ApiError.of("密码长度不能少于6位");
        if (password.length() > 20) throw ApiError.of("密码长度不能超过20位");
    }

    private Object register(Req r) {
        String phone = r.param("phone");
        State.checkPhone(phone);
        String password = r.param("password");
        checkPassword(password);
        // An already registered phone is refused before the SMS code is checked, so the code is
        // never tested for it.
        if (state.user(phone) != null) throw ApiError.of("该手机号已注册，请直接登录");
        state.sms.check(phone, r.param("smsCode"));
        User u = state.newUser(phone, password, null);
        return registerAnswer(u);
    }

    private JsonObject registerAnswer(User u) {
        // groupid is always 1. last_login_time is "" while lastLoginTime is 0, and a formatted
        // date otherwise.
        return Json.obj("uid", u.userId, "username", u.phone, "name", u.nikeName, "groupid", 1,
                "reg_time", State.date(u.regTime, "yyyy-MM-dd HH:mm:ss"),
                "last_login_time", u.lastLoginTime == 0 ? "" : State.date(u.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject loginAnswer(User u) {
        String token = state.login(u);
        return Json.obj("token", token, "userId", u.userId, "phone", u.phone);
    }

    /**
     * Wrong passwords count up; after MAX_PASSWORD_FAILURES in a row the answer is code "10035",
     * which turns the app to code login, until a code login or a password reset clears the count.
     */
    private Object passwordLogin(Req r) {
        String phone = r.param("phone");
        State.checkPhone(phone);
        String password = r.param("password");
        if (password == null || password.isEmpty()) throw ApiError.of("请输入密码");
        User u = state.user(phone);
        if (u == null) throw ApiError.of("该手机号未注册");
        // Once the count has reached the limit, the password is no longer compared, so even the
        // right one gets "10035". With a limit of 5, the fifth wrong try raises the count to 5 and
        // answers "10035" at once, and every later try does the same.
        if (u.passwordFailures < State.MAX_PASSWORD_FAILURES) {
            if (password.equals(u.password)) {
                u.passwordFailures = 0;
                return loginAnswer(u);
            }
            u.passwordFailures++;
        }
        if (u.passwordFailures >= State.MAX_PASSWORD_FAILURES) {
            throw new ApiError("10035", "密码错误次数过多，请使用验证码登录");
        }
        // The remaining tries are the limit minus the count. With a limit of 5 and two wrong
        // tries, the message offers 3 more.
        throw ApiError.of("密码错误，还可尝试" + (State.MAX_PASSWORD_FAILURES - u.passwordFailures) + "次");
    }

    private Object codeLogin(Req r) {
        String phone = r.param("phone");
        State.checkPhone(phone);
        User u = state.user(phone);
        if (u == null) throw ApiError.of("该手机号未注册");
        // The user is looked up before the code check, so an unregistered phone never reaches it.
        // Clearing passwordFailures is what lets password login work again after a "10035"
        // lockout.
        state.sms.check(phone, r.param("smsCode"));
        u.passwordFailures = 0;
        return loginAnswer(u);
    }

    private Object forget(Req r) {
        String phone = r.param("phone");
        State.checkPhone(phone);
        String password = r.param("password");
        // The new password must meet the same 6 to 20 character rule as registration.
        checkPassword(password);
        User u = state.user(phone);
        if (u == null) throw ApiError.of("该手机号未注册");
        state.sms.check(phone, r.param("smsCode"));
        u.password = password;
        u.passwordFailures = 0;
        state.logoutAll(u);
        // The answer has the register shape and carries no token, so the app has to log in again
        // with the new password.
        return registerAnswer(u);
    }

    private Object realName(Req r) {
        User u = r.user();
        String name = r.required("realName", "请输入姓名");
        String idCardNo = r.param("idCardNo");
        State.checkIdCard(idCardNo);
        // Upper-casing happens before the duplicate scan, so the same number written with a
        // lowercase x matches one stored with X.
        idCardNo = idCardNo.toUpperCase();
        if (u.realNameDone()) throw ApiError.of("您已完成实名认证");
        // Only other users whose real-name check is done block the number. An unfinished attempt
        // on another account does not.
        for (User other : state.users()) {
            if (other != u && other.realNameDone() && idCardNo.equals(other.idCardNo)) {
                throw ApiError.of("该身份证号已被其他账号认证");
            }
        }
        u.realName = name;
        u.idCardNo = idCardNo;
        u.authStatus = 3;
        return null;
    }

    /** The user-info answer (UserInfoBean). */
    public JsonObject userInfo(User u) {
        return Json.obj("authStatus", u.authStatus, "bluedmd", u.bluedmd, "eventBonus", u.eventBonus,
                "gameDownloadUrl", Json.str(state.seed, "gameDownloadUrl", "{base}/download/game") + "?inviter=" + u.userId,
                "gold", u.gold, "headUri", u.headUri, "matchTime", u.matchTime, "nikeName", u.nikeName,
                "phone", u.phone, "reddmd", u.reddmd, "status", u.status, "taxesBlackFlag", "0",
                "userId", u.userId, "voucher", u.voucher, "matchTimeStr", State.minutesText(u.matchTime),
                "realName", u.realName);
    }

    /**
     * 1 the first time (the first-run guide; it then moves on to 2), 2 while the guided first
     * purchase is due (a refund ends it, see TicketApi), 0 after.
     */
    private int guideStatus(User u) {
        int status = u.guideStatus;
        // The status is read before it is changed. The first call answers 1 and leaves 2, so the
        // next call answers 2.
        if (status == 1) u.guideStatus = 2;
        return status;
    }
}
