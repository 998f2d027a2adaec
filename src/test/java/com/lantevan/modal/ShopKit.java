package com.lantevan.modal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * For the cart, order and coupon tests: asks the shop backend directly, as another of the user's
 * devices would, and waits for the app's requests.
 */
public final class ShopKit {
    private static final String ROOT = "https://api-prod.shop.example/api/v1/android/";

    private ShopKit() {
    }

    /** The whole envelope of a call; json (a body) may be null. */
    public static JSONObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ROOT + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer token-of-the-sample-user");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
    }


    /** The data of a GET that must succeed. */
    public static Object get(String path) throws Exception {
        JSONObject envelope = call("GET", path, null);
        if (envelope.getIntValue("code") != 200) {
            throw new AssertionError(path + ": " + envelope);
        }
        return envelope.get("data");
    }
}
