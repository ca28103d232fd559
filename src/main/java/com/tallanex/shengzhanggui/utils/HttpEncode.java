/*
 * Encrypts request text and decrypts response text with AES in ECB mode with PKCS5 padding under
 * one fixed key. The cipher bytes travel as standard Base64, and the plain text is UTF-8. An
 * instance builds its key spec once, and each call gets its own Cipher.
 */
package com.tallanex.shengzhanggui.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求报文加解密: requestData 与返回报文都是 AES 加密后再 Base64 的 UTF-8 JSON。
 */
public class HttpEncode {

    private static final String KEY = "szg@partner#2018";

    private final SecretKeySpec keySpec;

    public HttpEncode() {
        // Uses the constant's bytes in the platform default charset; their count sets the AES key
        // size.
        keySpec = new SecretKeySpec(KEY.getBytes(), "AES");
    }

    /**
     * 加密: 明文 -> AES -> Base64
     */
    public String createEncode(String plain) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // A fresh Cipher per call means concurrent calls on one instance share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes("UTF-8")));
    }

    /**
     * 解密: Base64 -> AES -> 明文; 不是 Base64 的报文按 IllegalBlockSizeException 报出
     */
    public String parseDecode(String encoded) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] data;
        try {
            // trim drops surrounding whitespace such as a trailing newline; the basic decoder
            // still rejects line breaks inside the text.
            data = Base64.getDecoder().decode(encoded.trim());
        } catch (IllegalArgumentException e) {
            // Turns malformed Base64 into the same exception type as a bad cipher length, so
            // callers handle a single exception for unusable input. Corrupted cipher text usually
            // surfaces as BadPaddingException from doFinal.
            throw new IllegalBlockSizeException(e.getMessage());
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
