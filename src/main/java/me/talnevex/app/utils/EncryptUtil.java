/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes as 40 lowercase hex characters, or an empty
 * string if hashing fails.
 */
package me.talnevex.app.utils;

import android.support.annotation.NonNull;

import java.security.MessageDigest;

public class EncryptUtil {

  @NonNull
  public static String getSha1Hex(String clearString) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
      messageDigest.update(clearString.getBytes("UTF-8"));
      byte[] bytes = messageDigest.digest();
      StringBuilder buffer = new StringBuilder();
      for (byte b : bytes) {
        // Adding 0x100 and dropping the first digit keeps a leading zero: 0x0a becomes "10a", then
        // "0a".
        buffer.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
      }
      return buffer.toString();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
