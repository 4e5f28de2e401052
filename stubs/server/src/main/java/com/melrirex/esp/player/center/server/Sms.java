// Part of the stand-in for the app's backend (stubs/server): SMS codes, printed instead of texted.
package com.melrirex.esp.player.center.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The last code sent to each phone. Sending prints "SMS to <phone>: <code>" on the console; a test
 * reads it with {@link StubServer#smsCode(String)}. A code is good for ten minutes and is used up
 * by the first request it is accepted for.
 */
public final class Sms {
    static final long VALID_MS = 10 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();

    public synchronized String send(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        sentAt.put(phone, System.currentTimeMillis());
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The code last sent to phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Accepts and uses up the code, or refuses with the message the app toasts. */
    public synchronized void check(String phone, String code) {
        String expected = codes.get(phone);
        if (code == null || code.isBlank()) throw ApiError.of("请输入验证码");
        if (expected == null) throw ApiError.of("请先获取验证码");
        if (System.currentTimeMillis() - sentAt.get(phone) > VALID_MS) {
            codes.remove(phone);
            throw ApiError.of("验证码已过期，请重新获取");
        }
        if (!expected.equals(code.trim())) throw ApiError.of("验证码错误");
        codes.remove(phone);
    }
}
