// Part of the stand-in for the app's backend (stubs/server): a refused request.
package com.melrirex.esp.player.center.server;

/** Thrown by a handler to answer {"code": code, "msg": msg, "data": null}. */
public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A business refusal: code "500" with a message the app shows as a toast. */
    public static ApiError of(String msg) {
        return new ApiError("500", msg);
    }

    public static ApiError unauthorized() {
        return new ApiError("401", "登录已失效，请重新登录");
    }
}
