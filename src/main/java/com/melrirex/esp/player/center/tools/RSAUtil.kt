/*
 * Encrypts text with an RSA public key supplied as Base64 X.509 bytes, using PKCS#1 padding and
 * returning Base64 without line breaks, and also builds random codes. singleEncryptByPublicKey
 * passes all of the input's bytes to one cipher call. multiEncryptByPublicKey cuts them into
 * 117-byte chunks, encrypts each with the same initialised cipher and concatenates the ciphertext
 * blocks. getRandomCode draws 31 distinct characters from digits and uppercase letters.
 */
package com.melrirex.esp.player.center.tools

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {

    // MAX_ENCRYPT_BLOCK小于等于RSA密钥长度-11
    // 默认采用了PKCS1Padding, 密钥长度1024的话, 支持最大的加密原文大小为128-11=117
    private const val MAX_ENCRYPT_BLOCK = 117

    const val key =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwoXrlgCD7+NBKAeoBglk2z68nt+P5YJn1IlV7Deb26D6njGvgq8jtPirvRqwSD1soVDab18TynoSg6nauhEdhNIITjwDiY2YS+s+rNHmTWxVIRBiEYbVNxwhKdVZwlsRzJJ8r+631/wya/tnXcL+GIvt43NRxhfd/LsfDH101nQIDAQAB"

    @Throws(Exception::class)
    fun singleEncryptByPublicKey(data: String, publicKeyString: String): String {

        val keyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)

        val keyFactory = KeyFactory.getInstance("RSA")
        // 取公钥匙对象
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Input longer than one block makes doFinal throw, which the multi-block version avoids.
        val encryptByte: ByteArray = cipher.doFinal(data.toByteArray())
        return Base64.encodeToString(encryptByte, Base64.NO_WRAP)
    }

    @Throws(Exception::class)
    fun multiEncryptByPublicKey(data: String, publicKeyString: String): String {
        val keyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)

        val keyFactory = KeyFactory.getInstance("RSA")
        // 取公钥匙对象
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val dataBytes = data.toByteArray()
        val inputLen = dataBytes.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var i = 0
        var cache: ByteArray
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            // offSet is derived from the chunk count, so it stays a multiple of 117.
            i++
            offSet = i * MAX_ENCRYPT_BLOCK
        }
        val encryptedData = out.toByteArray()
        out.close()

        return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    }

    fun getRandomCode(): String {

        var retCode = ""
        // 数字和大写字母
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        val random = SecureRandom()
        // 生成位数
        val codeLength = 31
        var i = 0
        while (i < codeLength) {
            val c = chars[random.nextInt(36)].toString()
            // A repeated character leaves i unchanged and is redrawn, so no character appears
            // twice and 5 of the 36 are left out.
            if (retCode.contains(c)) {
                //重复了
                continue
            } else {
                //没有重复,则拼接
                retCode += c
                i++
            }
        }
        return retCode
    }
}
