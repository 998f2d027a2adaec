// Stand-in for Taobao's sign-in (authorization) page, which can't be had here, served under the
// host of the oauthUrl that getOauthUrlByUserId gives: one link to agree, which issues a code and
// sends the browser on to the oauthUrl's redirect_uri with it, and one to refuse, which sends it
// there with error=access_denied. And the shop server's own part, that redirect address: a code
// that the page issued binds the caller's Taobao account (getOauthUrlByUserId answers isBindRid
// true from then on); an error or an unknown code binds nothing.
package shopbackend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static shopbackend.ShopBackend.text;

final class TaobaoSignIn {
    private final ShopBackend backend;
    private final Set<String> codes = new HashSet<>();

    TaobaoSignIn(ShopBackend backend) {
        this.backend = backend;
    }

    /** Serves the call when it is the sign-in page, its agreement or the redirect address. */
    boolean serve(HttpExchange exchange, ShopBackend.Call call) throws IOException {
        String at = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "") + call.path;
        String state = enc(text(call.params.get("state")));
        synchronized (backend) {
            JSONObject auth = (JSONObject) backend.store.get("taobaoAuth");
            URI page = URI.create(auth.getString("oauthUrl"));
            URI back = URI.create(param(page.getRawQuery(), "redirect_uri"));
            String redirect = text(call.params.get("redirect_uri"));
            if (at.equals(page.getHost() + page.getPath())) {
                String query = "?redirect_uri=" + enc(redirect) + "&amp;state=" + state;
                send(exchange, 200, null, "<p>应用申请使用你的淘宝账号登录并获取淘宝客推广权限</p>"
                        + "<a href=\"" + page.getPath() + "/agree" + query + "\">同意授权</a> "
                        + "<a href=\"" + redirect + "?error=access_denied&amp;state=" + state + "\">取消</a>");
            } else if (at.equals(page.getHost() + page.getPath() + "/agree")) {
                String code = UUID.randomUUID().toString();
                codes.add(code);
                send(exchange, 302, redirect + "?code=" + code + "&state=" + state, "");
            } else if (at.equals(back.getHost() + back.getPath())) {
                boolean bound = codes.remove(text(call.params.get("code")));
                if (bound) {
                    auth.put("isBindRid", true);
                }
                send(exchange, 200, null, bound ? "<p>淘宝授权成功</p>" : "<p>淘宝授权未完成</p>");
            } else {
                return false;
            }
        }
        return true;
    }

    private static String param(String query, String name) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    private static String enc(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String location, String html) throws IOException {
        byte[] body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>淘宝授权</title></head><body>"
                + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        if (location != null) {
            exchange.getResponseHeaders().set("Location", location);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ShopBackend.send(exchange, status, body);
    }
}
