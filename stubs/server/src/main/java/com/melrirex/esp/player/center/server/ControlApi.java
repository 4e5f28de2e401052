// Part of the stand-in for the app's backend (stubs/server): test hooks and static files.
package com.melrirex.esp.player.center.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Not part of the app's API: hooks a standalone run or a script can call (SMS code of a phone,
 * maintenance and payment switches, a verify ticket), plus the pictures and download pages the
 * seed's addresses point at ("{base}/img/NAME.png" is a generated picture, one colour per NAME).
 */
final class ControlApi implements Api {
    private final State state;
    private final Map<String, byte[]> pictures = new HashMap<>();

    ControlApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Routes routes) {
        routes.get("/stub/sms", false, r -> state.sms.code(r.required("phone", "phone is required")));
        routes.post("/stub/maintenance", false, r -> {
            state.setMaintenance(Boolean.parseBoolean(r.str("on", "true")));
            return state.maintenance();
        });
        routes.post("/stub/payments", false, r -> {
            state.setPaymentsSucceed(Boolean.parseBoolean(r.str("succeed", "true")));
            return state.paymentsSucceed();
        });
        routes.post("/stub/ticket", false, r -> {
            User u = state.user(r.required("phone", "phone is required"));
            if (u == null) throw ApiError.of("no user with that phone");
            return state.issueVerifyTicket(u);
        });
        routes.get("/stub/publicKey", false, r -> Reply.text(state.rsa.publicKey()));
        routes.get("/stub/routes", false, r -> Reply.text(String.join("\n", routes.keys()) + "\n"));
        routes.get("/img/*", false, r -> new Reply(200, "image/png", picture(r.path.substring("/img/".length()))));
        routes.get("/download/*", false, r -> Reply.html("<html><body><h3>下载</h3><p>" + r.path + "</p></body></html>"));
    }

    private synchronized byte[] picture(String name) throws IOException {
        byte[] cached = pictures.get(name);
        if (cached != null) return cached;
        int w = 480, h = 270;
        if (name.startsWith("head")) {
            w = 160;
            h = 160;
        }
        int hash = name.hashCode();
        Color a = Color.getHSBColor(((hash >>> 8) & 0xff) / 255f, 0.55f, 0.9f);
        Color b = Color.getHSBColor(((hash >>> 16) & 0xff) / 255f, 0.6f, 0.6f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 90));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        byte[] bytes = out.toByteArray();
        pictures.put(name, bytes);
        return bytes;
    }
}
