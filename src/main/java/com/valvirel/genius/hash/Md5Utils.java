/*
 * Hashes a byte array with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.valvirel.genius.hash;

import java.security.MessageDigest;

/**
 * Core Crypto utils
 */
public final class Md5Utils {

  /**
   * 生成消息摘要
   *
   * @param message 需要加密的消息
   * @return 摘要后的16进制字符窜
   */
  public static String md5(byte[] message) {
    try {
      MessageDigest md = java.security.MessageDigest.getInstance("MD5");
      md.reset();
      md.update(message);
      byte[] digestBytes = md.digest();
      StringBuilder buf = new StringBuilder();
      for (byte aByte : digestBytes) {
        // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than "ffffffff".
        // Single digits are zero-padded, so byte 10 gives "0a".
        String hex = Integer.toHexString(0xFF & aByte);
        if (hex.length() == 1) {
          buf.append("0");
        }
        buf.append(hex).append("");
      }
      return buf.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
