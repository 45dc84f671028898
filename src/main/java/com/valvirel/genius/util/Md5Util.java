/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.valvirel.genius.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5 Util.
 */
public final class Md5Util {
    public static String md5Hex(byte[] rawData) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.reset();
            md.update(rawData);
            byte[] digestData = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digestData) {
                // Masking with 0xFF reads the byte as unsigned, and single-digit results get a
                // leading zero: 0x0A gives 0a, and −1 gives ff.
                String hs = Integer.toHexString(b & 0xFF);
                if (hs.length() == 1) {
                    sb.append("0");
                }
                sb.append(hs).append("");
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            // Java platforms are required to provide MD5, so this unchecked rethrow is not
            // expected in practice.
            throw new RuntimeException(ex);
        }
    }
}
