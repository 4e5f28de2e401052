// Part of the stand-in for the app's backend (stubs/server): the key pair for encrypted bodies.
package com.melrirex.esp.player.center.server;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

/**
 * A 1024-bit RSA key pair made at start. The app (RSAUtil.multiEncryptByPublicKey) encrypts the
 * UTF-8 bytes of its JSON in blocks of at most 117 bytes with PKCS#1 v1.5 padding, joins the
 * 128-byte cipher blocks and sends them in Base64; this undoes that with the private key.
 */
public final class Rsa {
    static final int KEY_BITS = 1024;
    private final KeyPair pair;

    public Rsa() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(KEY_BITS);
            pair = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as Base64 of its X.509 encoding, the form of RSAUtil.key. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    }

    public String decrypt(String base64) {
        try {
            byte[] data = Base64.getDecoder().decode(base64.trim());
            int block = KEY_BITS / 8;
            if (data.length == 0 || data.length % block != 0) throw ApiError.of("参数解密失败");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                out.writeBytes(cipher.doFinal(data, off, block));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw ApiError.of("参数解密失败");
        }
    }
}
