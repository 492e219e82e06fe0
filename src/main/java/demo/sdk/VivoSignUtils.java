/*
 * Builds an MD5 signature for request parameters by hashing the fields, sorted by key and joined
 * as key=value&, followed by the hex MD5 of the app key.
 */
package demo.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts keys in String order, so map order never matters; {b=2, a=1} gives
        // "a=1&b=2&".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String key = e.getKey(), value = e.getValue();
            // The signature fields and null or empty values are left out, and the trailing & stays
            // before the key hash.
            if (!key.equals("signature") && !key.equals("signMethod") && value != null && !value.isEmpty()) {
                sb.append(key).append('=').append(value).append('&');
            }
        }
        return md5(sb + md5(appKey));
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros, so %032x pads the hash back to 32 lowercase hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
