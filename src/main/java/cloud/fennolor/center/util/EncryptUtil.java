/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package cloud.fennolor.center.util;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

  public static final String md5(final String s) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // getBytes uses the platform's default charset, so the hash of non-ASCII text depends on it.
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        // Masking with 0xFF turns negative bytes into 0–255. For example, 0x0A gives "a", which is
        // padded to "0a".
        String h = Integer.toHexString(0xFF & messageDigest[i]);
        while (h.length() < 2) {
          h = "0" + h;
        }
        hexString.append(h);
      }
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      Log.d("MD5", e.getMessage());
    }
    return "";
  }
}
