/*
 * Signs request parameters. The parameters are joined as key=value pairs in sorted key order with
 * "&", spaces are removed from the values, and the secret is appended as a final v__s_k_ pair. The
 * result is the upper-case hex MD5 of that text. The three-argument overload also puts an nversion
 * entry at the front and feeds the secret into the digest a second time.
 */
package com.zh.androidtweak.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MD5Utils {
    /**
     * 请求参数签名（md5）
     *
     * @param requestParams
     * @param sekey
     * @throws UnsupportedEncodingException
     */
    public static String createSign(Map<String, Object> requestParams, String sekey) throws UnsupportedEncodingException {
        if (requestParams == null)
            requestParams = new HashMap<String, Object>();
        Object[] key_arr = requestParams.keySet().toArray();
        // Sorting the keys makes the signature independent of HashMap iteration order. String
        // order is by UTF-16 code, so "Zone" sorts before "age".
        Arrays.sort(key_arr);

        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        for (Object key : key_arr) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append("&");
            }
            sb.append(key).append("=");
            Object val = requestParams.get(key);
            // A null value signs as an empty value, and every space is removed. Example: {b=2,
            // a="x y"} with secret k signs "a=xy&b=2&v__s_k_=k".
            String value = val != null ? String.valueOf(val).replaceAll(" ", "") : "";
            sb.append(value);
        }
        sb.append("&v__s_k_=" + sekey);

        String sign = md5(sb.toString());
        return sign.toUpperCase();
    }


    public static String createSign(HashMap<String, Object> requestParams, String version, String sekey) throws UnsupportedEncodingException {
        if (requestParams == null)
            requestParams = new HashMap<String, Object>();
        Object[] key_arr = requestParams.keySet().toArray();
        Arrays.sort(key_arr);

        StringBuffer sb = new StringBuffer();
        // When version is non-empty, the text starts with nversion= followed by the version.
        if (!StringUtils.isEmpty(version)) {
            sb.append("nversion=" + version);
        }
        boolean isFirst = true;

        for (Object key : key_arr) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append("&");
            }
            sb.append(key).append("=");
            Object val = requestParams.get(key);
            String value = val != null ? String.valueOf(val).replaceAll(" ", "") : "";
            sb.append(value);
        }
        sb.append("&v__s_k_=" + sekey);

        // The secret goes into the digest twice: once as the v__s_k_ value, and once raw at the
        // end of the digested text.
        String sign = md5(sb.toString(), sekey);
        return sign.toUpperCase();
    }


    /**
     * Hashes the string's default-charset bytes and writes each digest byte as two lower-case hex
     * digits, giving 32 characters. Null or empty input returns "".
     */
    private static String md5(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] results = md.digest(plainText.getBytes());
            String str = "";
            for (byte result : results) {
                // 将一个字节做位运算，获取16进制表示
                int i = result & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                str = str + s;
            }
            return str;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Uses the same hex encoding as md5(String), applied to plainText followed by sekey. A null
     * sekey is appended as the text "null".
     */
    private static String md5(String plainText, String sekey) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            String plainTex = plainText + sekey;
            byte[] results = md.digest(plainTex.getBytes());
            String str = "";
            for (byte result : results) {
                // 将一个字节做位运算，获取16进制表示
                int i = result & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                str = str + s;
            }
            return str;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}
