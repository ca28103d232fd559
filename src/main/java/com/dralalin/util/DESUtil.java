/*
 * Encrypts and decrypts whole 8-byte DES blocks in ECB mode. Both public methods share one helper
 * that differs only in cipher mode.
 */
package com.dralalin.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 链路报文的DES加解密(ECB, 不填充: 报文已由 MessageDataUtil.append 补齐为8的倍数)
 */
public class DESUtil {

    public static byte[] encrypt(byte[] data, byte[] key) {
        return crypt(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return crypt(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            // Any failure is rethrown as IllegalArgumentException, for example data whose length
            // is not a multiple of 8 or a key shorter than 8 bytes. A 16-byte input gives 16 bytes
            // out.
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
