// Stand-in for the shop's backend, which can't be had here: the writes that the app reads back
// later (cart, orders, refunds, reviews, sign-in, coupons, inviter, today's tasks, newbie task steps
// and rewards, pending black gold, uploads; the black gold account's in BlackGoldWrites), each
// changing the store that ShopBackend's routes read; and the token refresh.
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopBackend.text;

final class Writes {
    private static final List<String> KEYS = Arrays.asList("POST Cart", "PUT Cart", "POST Cart/checked",
            "POST Cart/delete", "POST Order/check", "POST Order/createMember77Order", "POST fulu/goods/order",
            "POST Order/cancel", "POST Order/delete", "POST Order/complete", "POST Order/refund",
            "POST Evaluation/saveEvaluation", "POST signIn/sign", "POST coupon/receive", "POST Membership/superior",
            "POST todayTask/complete", "GET bonus/getBlackGold", "POST upload/imgUpload", "GET token/refresh", "GET task/addCoin",
            "GET task/createActiveBonus");

    private final ShopBackend backend;
    private final BlackGoldWrites blackGold;
    private int nextId = 900001;

    Writes(ShopBackend backend) {
        this.backend = backend;
        blackGold = new BlackGoldWrites(backend);
    }

    boolean handles(String key) {
        return KEYS.contains(key) || BlackGoldWrites.KEYS.contains(key) || key.matches("GET Order/\\d+");
    }

    Object handle(String key, ShopBackend.Call call) {
        if (BlackGoldWrites.KEYS.contains(key)) {
            return blackGold.handle(key, call);
        }
        if (key.matches("GET Order/\\d+")) {
            return detail(key.substring("GET Order/".length()));
        }
        Map<String, Object> p = call.params;
        switch (key) {
            case "POST Cart": {
                JSONObject[] found = sku(text(p.get("skuId")));
                JSONObject row = find(list("cart"), "skuId", p.get("skuId"));
                if (row != null) {
                    row.put("quantity", row.getIntValue("quantity") + number(p.get("quantity"), 1));
                } else {
                    row = new JSONObject(true);
                    row.put("goodsId", text(found[0].get("id")));
                    row.put("skuId", Long.parseLong(text(found[1].get("id"))));
                    row.put("goodsName", found[0].get("name"));
                    row.put("image", found[0].get("image"));
                    row.put("salesPrice", found[1].get("salesPrice"));
                    row.put("marketPrice", found[1].get("marketPrice"));
                    row.put("quantity", number(p.get("quantity"), 1));
                    row.put("salesProperties", skuNames(found));
                    row.put("status", 0);
                    row.put("checked", true);
                    list("cart").add(0, row);
                }
                return new JSONObject();
            }
            case "PUT Cart":
                need(find(list("cart"), "skuId", p.get("skuId")), "购物车里没有这件商品").put("quantity", number(p.get("quantity"), 1));
                return new JSONObject();
            case "POST Cart/checked":
                for (Object row : list("cart")) {
                    if (ShopBackend.same(p.get("skuIdList"), ((JSONObject) row).get("skuId"))) {
                        ((JSONObject) row).put("checked", Boolean.parseBoolean(text(p.get("checked"))));
                    }
                }
                return new JSONObject();
            case "POST Cart/delete":
                list("cart").removeIf(row -> ShopBackend.same(p.get("skuIds"), ((JSONObject) row).get("skuId")));
                return new JSONObject();
            case "POST Order/check":
                return check((JSONObject) p.get("skuQuantityMap"));
            case "POST Order/createMember77Order": {
                List<JSONObject> lines = new ArrayList<>();
                int amount = 0;
                for (Object s : (List<?>) need(p.get("skus"), "请选择商品")) {
                    JSONObject[] found = sku(text(((JSONObject) s).get("id")));
                    int quantity = number(((JSONObject) s).get("quantity"), 1);
                    lines.add(line(found, quantity));
                    amount += found[1].getIntValue("salesPrice") * quantity;
                }
                return text(order(0, lines, amount).get("id"));
            }
            case "POST fulu/goods/order": {
                JSONObject goods = need(find(list("fuluGoods"), "skuId", p.get("skuId")), "商品不存在");
                JSONObject line = new JSONObject(true);
                line.put("skuId", goods.get("skuId"));
                line.put("goodsName", goods.get("skuName"));
                line.put("image", goods.get("goodsIcon"));
                line.put("salesPrice", new BigDecimal(goods.getString("price")).movePointRight(2).intValue());
                line.put("quantity", 1);
                line.put("salesProperties", new JSONArray());
                JSONObject order = order(11, new ArrayList<>(Arrays.asList(line)), line.getIntValue("salesPrice"));
                JSONObject ordered = new JSONObject(true);
                ordered.put("goodsIcon", goods.get("goodsIcon"));
                ordered.put("goodsName", goods.get("skuName"));
                ordered.put("goodsAmt", goods.get("price"));
                order.put("heiJieGoodsOrders", new JSONArray(new ArrayList<>(Arrays.asList(ordered))));
                JSONObject answer = new JSONObject(true);
                answer.put("orderId", order.get("id"));
                answer.put("amount", goods.get("price"));
                return answer;
            }
            case "POST Order/cancel":
                status(order(p, 0), 4, "已取消");
                return new JSONObject();
            case "POST Order/complete":
                status(order(p, 2), 5, "待评价");
                return new JSONObject();
            case "POST Order/refund":
                return refund(p);
            case "POST Order/delete": {
                JSONObject order = need(find(list("orders"), "id", p.get("orderId")), "订单不存在");
                if (order.getIntValue("status") != 3 && order.getIntValue("status") != 4) {
                    throw new ShopBackend.Failure(400, "订单当前状态不能删除");
                }
                list("orders").remove(order);
                return new JSONObject();
            }
            case "POST Evaluation/saveEvaluation":
                return review(call.json);
            case "POST signIn/sign": {
                JSONObject signIn = (JSONObject) backend.store.get("signIn");
                if (signIn.getIntValue("status") == 1) {
                    throw new ShopBackend.Failure(400, "今天已经签到过了");
                }
                signIn.put("status", 1);
                signIn.getJSONObject("signedInfo").put("receivedDebris", signIn.getJSONObject("unsignedInfo").get("unreceivedDebris"));
                step(backend, 2);
                return null;
            }
            case "POST coupon/receive": {
                JSONObject template = need(find(list("couponTemplates"), "couponTemplateId", p.get("couponTemplateId")), "优惠券不存在");
                if (!template.getBooleanValue("receive")) {
                    throw new ShopBackend.Failure(400, "已经领取过了");
                }
                template.put("receive", false);
                JSONObject coupon = new JSONObject(true);
                coupon.put("couponId", "C" + nextId++);
                for (String field : new String[]{"name", "sceneName", "showDiscountAmount", "useTips", "useExplain", "validTimeTips", "target"}) {
                    coupon.put(field, template.get(field));
                }
                coupon.put("status", 1);
                list("coupons").add(0, coupon);
                return coupon;
            }
            case "POST Membership/superior": {
                if (backend.store.get("inviter") != null) {
                    throw new ShopBackend.Failure(400, "已经绑定过邀请人了");
                }
                JSONObject inviter = need(find(list("members"), "id", p.get("superviorId")), "邀请人不存在");
                backend.store.put("inviter", inviter);
                ((JSONObject) backend.store.get("personalCenter")).put("bindSuperiorFlag", true);
                return null;
            }
            case "POST todayTask/complete": {
                JSONObject task = need(find(list("todayTasks"), "taskId", p.get("taskId")), "任务不存在");
                if (task.getIntValue("type") == 3 && task.getIntValue("completeCount") < task.getIntValue("totalCount")) {
                    task.put("completeCount", task.getIntValue("completeCount") + 1);
                    if (task.getIntValue("completeCount") == task.getIntValue("totalCount")) {
                        task.put("status", 3);
                        task.put("tip", "已完成");
                    }
                } else if (task.getIntValue("status") == 2) {
                    task.put("status", 3);
                    task.put("tip", "已领取");
                } else {
                    throw new ShopBackend.Failure(400, "任务还不能领取");
                }
                step(backend, 2);
                return null;
            }
            case "GET task/addCoin": {
                // a newbie step's reward: the step is done, its reward counts and the next step opens
                JSONObject ladder = (JSONObject) backend.store.get("newbieTasks");
                JSONArray steps = ladder.getJSONArray("taskDTOList");
                JSONObject step = need(find(steps, "location", p.get("location")), "任务不存在");
                if (step.getIntValue("status") != 1) {
                    throw new ShopBackend.Failure(400, "奖励还不能领取");
                }
                step.put("status", 2);
                ladder.put("withdrawalReward", new BigDecimal(ladder.getString("withdrawalReward")).add(new BigDecimal(step.getString("reward"))).toPlainString());
                JSONObject next = find(steps, "location", number(p.get("location"), 0) + 1);
                if (next != null) {
                    next.put("activation", 1);
                }
                return null;
            }
            case "GET task/createActiveBonus":
                // the newbie step that makes an active bonus is done by making it
                need(step(backend, number(p.get("location"), 0)), "任务不存在");
                return null;
            case "GET bonus/getBlackGold": {
                JSONObject pending = need(find(list("pendingBlackGold"), "id", p.get("id")), "没有这笔待领取的黑金");
                list("pendingBlackGold").remove(pending);
                JSONObject blackGold = ((JSONObject) backend.store.get("blackGoldOre")).getJSONObject("blackGold");
                blackGold.put("blackGoldAmt", new BigDecimal(blackGold.getString("blackGoldAmt")).add(new BigDecimal(pending.getString("amt"))).toPlainString());
                return null;
            }
            case "POST upload/imgUpload": {
                JSONObject uploaded = new JSONObject(true);
                uploaded.put("url", backend.keepUpload(need(call.fileBytes, "没有收到文件"), call.fileType));
                return uploaded;
            }
            case "GET token/refresh": {
                String token = text(call.authorization).replaceFirst("^Bearer ?", "");
                if (token.isEmpty()) {
                    throw new ShopBackend.Failure(401, "未登录");
                }
                return token;
            }
            default:
                throw new ShopBackend.Failure(404, "接口不存在: " + key);
        }
    }

    /** OrderConfirm: the SKUs grouped by seller, with their prices and the total. */
    private JSONObject check(JSONObject quantities) {
        if (quantities == null || quantities.isEmpty()) {
            throw new ShopBackend.Failure(400, "请选择商品");
        }
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        int total = 0;
        for (Map.Entry<String, Object> e : quantities.entrySet()) {
            JSONObject[] found = sku(e.getKey());
            JSONObject line = new JSONObject(true);
            line.put("skuId", e.getKey());
            line.put("goodsId", text(found[0].get("id")));
            line.put("salesPrice", found[1].getIntValue("salesPrice"));
            line.put("amount", number(e.getValue(), 1));
            line.put("limit", 99);
            groups.computeIfAbsent(text(found[0].get("sellerId")), k -> new JSONArray()).add(line);
            total += line.getIntValue("salesPrice") * line.getIntValue("amount");
        }
        JSONArray grouped = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("sellerId", e.getKey());
            group.put("skus", e.getValue());
            grouped.add(group);
        }
        JSONObject interests = new JSONObject(true);
        interests.put("coin", 0);
        interests.put("stamp", 0);
        interests.put("blockGold", 0);
        interests.put("vipCard", 0);
        JSONObject confirm = new JSONObject(true);
        confirm.put("totalPrice", total);
        confirm.put("interests", interests);
        confirm.put("groupedSKUs", grouped);
        return confirm;
    }

    /** Saves each review on its goods; the order is then completed. */
    private Object review(Object body) {
        if (!(body instanceof JSONArray) || ((JSONArray) body).isEmpty()) {
            throw new ShopBackend.Failure(400, "评价内容为空");
        }
        JSONObject user = (JSONObject) backend.store.get("user");
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : (JSONArray) body) {
            JSONObject entry = (JSONObject) o;
            JSONObject order = find(list("orders"), "id", entry.get("orderId"));
            if (order == null || order.getIntValue("status") != 5) {
                throw new ShopBackend.Failure(200209, "该订单没有待评价的商品");
            }
            JSONObject[] found = sku(text(entry.get("skuId")));
            JSONObject review = new JSONObject(true);
            review.put("goodsId", found[0].get("id"));
            review.put("avatar", user.get("avatar"));
            review.put("anonymous", entry.getBooleanValue("anonymous"));
            review.put("userName", entry.getBooleanValue("anonymous") ? "匿名用户" : user.get("name"));
            review.put("userLevel", user.get("mLevel"));
            review.put("goodsGrade", entry.getIntValue("goodsGrade"));
            review.put("evaluation", entry.get("evaluation"));
            review.put("evaluateAt", System.currentTimeMillis());
            review.put("description", String.join("/", skuNames(found)));
            review.put("picList", entry.get("pics") == null ? new JSONArray() : entry.get("pics"));
            list("reviews").add(0, review);
            orders.add(order);
        }
        for (JSONObject order : orders) {
            status(order, 3, "已完成");
        }
        return new JSONObject();
    }

    private JSONObject order(int type, List<JSONObject> lines, int amountFen) {
        JSONObject order = new JSONObject(true);
        order.put("id", String.valueOf(nextId++));
        order.put("number", "NO" + order.get("id"));
        order.put("type", type);
        order.put("status", 0);
        order.put("statusName", "待付款");
        order.put("createTime", System.currentTimeMillis() / 1000);
        order.put("paymentAmt", new BigDecimal(amountFen).movePointLeft(2).toPlainString());
        order.put("skus", new JSONArray(new ArrayList<>(lines)));
        list("orders").add(0, order);
        return order;
    }

    private JSONObject line(JSONObject[] found, int quantity) {
        JSONObject line = new JSONObject(true);
        line.put("skuId", text(found[1].get("id")));
        line.put("goodsName", found[0].get("name"));
        line.put("image", found[0].get("image"));
        line.put("salesPrice", found[1].getIntValue("salesPrice"));
        line.put("quantity", quantity);
        line.put("salesProperties", skuNames(found));
        return line;
    }

    /** OrderDetailBean: the order with its creation time as text. */
    private JSONObject detail(String id) {
        JSONObject order = need(find(list("orders"), "id", id), "订单不存在");
        JSONObject detail = new JSONObject(new LinkedHashMap<>(order));
        detail.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.getLongValue("createTime") * 1000)));
        return detail;
    }

    /** A refund request for one line of a paid order, kept in the order's "refunds". */
    private Object refund(Map<String, Object> p) {
        JSONObject order = need(find(list("orders"), "id", p.get("orderId")), "订单不存在");
        if (order.getIntValue("status") == 0 || order.getIntValue("status") == 4) {
            throw new ShopBackend.Failure(400, "订单当前状态不能申请退款");
        }
        need(find(order.getJSONArray("skus"), "skuId", p.get("skuId")), "订单里没有这件商品");
        JSONObject refund = new JSONObject(true);
        for (String field : new String[]{"skuId", "quantity", "type", "reason", "refundAmount", "refundDescription"}) {
            refund.put(field, p.get(field));
        }
        refund.put("images", JSONArray.parseArray(text(p.get("images")).isEmpty() ? "[]" : text(p.get("images"))));
        if (order.getJSONArray("refunds") == null) {
            order.put("refunds", new JSONArray());
        }
        order.getJSONArray("refunds").add(refund);
        return "true";
    }

    /** The order of the request's orderId, which must have the given status. */
    private JSONObject order(Map<String, Object> p, int status) {
        JSONObject order = need(find(list("orders"), "id", p.get("orderId")), "订单不存在");
        if (order.getIntValue("status") != status) {
            throw new ShopBackend.Failure(400, "订单当前状态不能这样操作");
        }
        return order;
    }

    private static void status(JSONObject order, int status, String name) {
        order.put("status", status);
        order.put("statusName", name);
    }

    /** The shop goods and its SKU of a SKU id. */
    private JSONObject[] sku(String skuId) {
        for (Object g : list("shopGoods")) {
            JSONObject goods = (JSONObject) g;
            JSONObject sku = find(goods.getJSONArray("skus"), "id", skuId);
            if (sku != null) {
                return new JSONObject[]{goods, sku};
            }
        }
        throw new ShopBackend.Failure(404, "商品规格不存在: " + skuId);
    }

    /** The names of a SKU's property items, e.g. ["红色", "XL"]. */
    private static List<String> skuNames(JSONObject[] found) {
        List<String> names = new ArrayList<>();
        for (Object v : found[1].getJSONArray("values")) {
            for (Object property : found[0].getJSONArray("salesProperties")) {
                JSONObject item = find(((JSONObject) property).getJSONArray("items"), "id", ((JSONObject) v).get("propertyItemId"));
                if (item != null) {
                    names.add(item.getString("value"));
                }
            }
        }
        return names;
    }

    private JSONArray list(String name) {
        return (JSONArray) backend.store.get(name);
    }

    /** The newbie step at this location is done (its reward can be claimed) if it was still to do. */
    static JSONObject step(ShopBackend backend, int location) {
        JSONObject step = find(((JSONObject) backend.store.get("newbieTasks")).getJSONArray("taskDTOList"), "location", location);
        if (step != null && step.getIntValue("status") == 0) {
            step.put("status", 1);
        }
        return step;
    }

    static JSONObject find(List<Object> rows, String key, Object value) {
        for (Object row : rows) {
            if (text(value).equals(text(((JSONObject) row).get(key)))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    static <T> T need(T value, String message) {
        if (value == null) {
            throw new ShopBackend.Failure(404, message);
        }
        return value;
    }

    private static int number(Object value, int otherwise) {
        try {
            return Integer.parseInt(text(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
