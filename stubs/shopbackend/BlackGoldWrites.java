// Stand-in for the shop's backend, which can't be had here: the black gold writes that the app
// reads back later (freeze, thaw, transfer to a member, fragment synthesis, UCT withdrawal), each
// changing the account, records and statistics that ShopBackend's routes read; and the monthly
// statistics of fragments and coins, summed from the records of the month asked for.
package shopbackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.ShopBackend.text;
import static shopbackend.Writes.find;
import static shopbackend.Writes.need;

final class BlackGoldWrites {
    static final List<String> KEYS = Arrays.asList("POST Interest/blackgold/freeze", "POST Interest/blackgold/thaw",
            "POST Interest/transferBlackGold/verifyBizData", "POST Interest/transferBlackGold",
            "POST Interest/blackgold/applyForNewBlackGoldSynthesis", "POST uct/mentionBlack",
            "POST Interest/blackgold/getBlackGoldStatistics", "POST Interest/coin/getCoinRecordStatistics");
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Days a freeze lasts before it thaws without a fee, and the fee of an early thaw. */
    private static final int FREEZE_DAYS = 30;
    private static final BigDecimal EARLY_THAW_RATE = new BigDecimal("0.05");

    private final ShopBackend backend;
    private int nextId = 800001;

    BlackGoldWrites(ShopBackend backend) {
        this.backend = backend;
    }

    Object handle(String key, ShopBackend.Call call) {
        Map<String, Object> p = call.params;
        JSONObject account = store("blackGoldAccount");
        switch (key) {
            case "POST Interest/blackgold/freeze": {
                BigDecimal amount = amount(p.get("amount"));
                if (amount.compareTo(new BigDecimal(account.getString("minFreezeBalance"))) < 0) {
                    throw new ShopBackend.Failure(400, "冻结的黑金数不能小于" + account.getString("minFreezeBalance") + "g");
                }
                spend(account, amount);
                add(account, "frozenBalance", amount);
                add(store("freezing"), "frozenBalance", amount);
                long now = System.currentTimeMillis();
                BigDecimal fee = amount.multiply(EARLY_THAW_RATE).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
                JSONObject advance = new JSONObject(true);
                advance.put("freezingDate", day(now));
                advance.put("thawingDate", day(now + FREEZE_DAYS * DAY));
                advance.put("thawingRemainingDays", FREEZE_DAYS + "天");
                advance.put("thawingRate", "5%");
                advance.put("thawingFee", fee.toPlainString());
                JSONObject record = new JSONObject(true);
                record.put("id", nextId++);
                record.put("type", 1);
                record.put("amount", amount.toPlainString());
                record.put("freezingTime", now);
                record.put("thawingTime", now + FREEZE_DAYS * DAY);
                record.put("thawingRate", "5%");
                record.put("thawingFee", fee.toPlainString());
                record.put("isReachedThawingTime", false);
                record.put("thawingBlackGoldInAdvance", advance);
                list("freezingRecords").add(0, record);
                ledger(2, "-" + amount.toPlainString(), "冻结黑金", 4, "冻结");
                Writes.step(backend, 3);
                return null;
            }
            case "POST Interest/blackgold/thaw": {
                JSONObject record = need(find(list("freezingRecords"), "id", p.get("id")), "冻结记录不存在");
                BigDecimal amount = new BigDecimal(record.getString("amount"));
                BigDecimal fee = record.getBooleanValue("isReachedThawingTime") ? BigDecimal.ZERO : new BigDecimal(record.getString("thawingFee"));
                list("freezingRecords").remove(record);
                add(account, "frozenBalance", amount.negate());
                add(store("freezing"), "frozenBalance", amount.negate());
                add(account, "availableBalance", amount.subtract(fee));
                add(account, "totalBalance", fee.negate());
                ledger(1, "+" + amount.subtract(fee).toPlainString(), "解冻黑金", 5, "解冻");
                return null;
            }
            case "POST Interest/transferBlackGold/verifyBizData":
                member(p.get("memberId"));
                affordable(account, amount(p.get("amt")));
                return null;
            case "POST Interest/transferBlackGold": {
                JSONObject receiver = member(p.get("receiverMemberId"));
                if (text(p.get("phoneVerifyCode")).isEmpty()) {
                    throw new ShopBackend.Failure(400, "请输入验证码");
                }
                BigDecimal amount = amount(p.get("blackGoldAmt"));
                spend(account, amount);
                add(account, "totalBalance", amount.negate());
                ledger(2, "-" + amount.toPlainString(), "转赠给" + receiver.getString("nickname"), 50, "转赠");
                return null;
            }
            case "POST Interest/blackgold/applyForNewBlackGoldSynthesis": {
                JSONObject stats = store("blackGoldStats");
                BigDecimal amount = amount(p.get("amt"));
                BigDecimal usable = new BigDecimal(stats.getString("balance")).subtract(new BigDecimal(stats.getString("pendingBalance")));
                if (amount.compareTo(new BigDecimal(stats.getString("minDebris"))) < 0) {
                    throw new ShopBackend.Failure(400, "合成黑金碎片最小值不小于" + stats.getString("minDebris"));
                }
                if (amount.compareTo(usable) > 0) {
                    throw new ShopBackend.Failure(400, "可合成的黑金碎片不足");
                }
                add(stats, "balance", amount.negate());
                long now = System.currentTimeMillis();
                JSONObject record = new JSONObject(true);
                record.put("type", 0);
                record.put("applyAmount", amount.toPlainString());
                record.put("applyTime", now);
                record.put("statusDesc", "合成中");
                record.put("synthesisAmount", amount.multiply(new BigDecimal(stats.getString("blackgold")))
                        .divide(new BigDecimal(stats.getString("debris")), 6, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                record.put("synthesisTime", now + DAY);
                list("synthesisRecords").add(0, record);
                Writes.step(backend, 1);
                return null;
            }
            case "POST uct/mentionBlack": {
                JSONObject page = store("uctWithdraw");
                BigDecimal amount = amount(p.get("mentionBlack"));
                if (text(p.get("address")).isEmpty() || text(p.get("code")).isEmpty()) {
                    throw new ShopBackend.Failure(400, "地址和验证码不能为空");
                }
                if (amount.compareTo(new BigDecimal(page.getString("mentionNum"))) < 0) {
                    throw new ShopBackend.Failure(400, "最小提币数量为" + page.getString("mentionNum") + "UCT");
                }
                if (amount.compareTo(new BigDecimal(page.getString("black"))) > 0) {
                    throw new ShopBackend.Failure(400, "可提币数量不足");
                }
                add(page, "black", amount.negate());
                return null;
            }
            case "POST Interest/blackgold/getBlackGoldStatistics":
                return statistics(store("blackGoldStats"), list("debrisRecords"), text(p.get("date")));
            case "POST Interest/coin/getCoinRecordStatistics":
                return statistics(store("coinStats"), list("coinRecords"), text(p.get("date")));
            default:
                throw new ShopBackend.Failure(404, "接口不存在: " + key);
        }
    }

    /** The account's figures with the month's (yyyy-MM) records summed: in all and by kind. */
    private static JSONObject statistics(JSONObject account, JSONArray records, String month) {
        JSONObject stats = new JSONObject(new LinkedHashMap<>(account));
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object kind : (JSONArray) stats.remove("kinds")) {
            BigDecimal sum = null;
            for (Object r : records) {
                JSONObject record = (JSONObject) r;
                if (record.getString("createTime").startsWith(month)
                        && ShopBackend.same(((JSONObject) kind).get("type"), record.get("type"))) {
                    sum = (sum == null ? BigDecimal.ZERO : sum).add(new BigDecimal(record.getString("amount")));
                }
            }
            if (sum != null) {
                JSONObject item = new JSONObject(new LinkedHashMap<>((JSONObject) kind));
                item.put("amt", sum.toPlainString());
                items.add(item);
                total = total.add(sum);
            }
        }
        stats.put("totalAmt", total.toPlainString());
        stats.put("itemList", items);
        return stats;
    }

    /** The member whose invite code (memberId) this is. */
    private JSONObject member(Object memberId) {
        return need(find(list("members"), "memberId", memberId), "用户不存在");
    }

    private static void affordable(JSONObject account, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal(account.getString("minTransferBalance"))) < 0) {
            throw new ShopBackend.Failure(400, "转赠黑金数不能小于" + account.getString("minTransferBalance") + "g");
        }
        if (amount.compareTo(new BigDecimal(account.getString("availableBalance"))) > 0) {
            throw new ShopBackend.Failure(400, "可用黑金不足");
        }
    }

    private static void spend(JSONObject account, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal(account.getString("availableBalance"))) > 0) {
            throw new ShopBackend.Failure(400, "可用黑金不足");
        }
        add(account, "availableBalance", amount.negate());
    }

    /** A new row at the top of the income (tab 1) or outcome (tab 2) ledger. */
    private void ledger(int tab, String amount, String details, int reason, String reasonDesc) {
        JSONObject row = new JSONObject(true);
        row.put("tab", tab);
        row.put("amount", amount);
        row.put("createTime", System.currentTimeMillis());
        row.put("details", details);
        row.put("reason", reason);
        row.put("reasonDesc", reasonDesc);
        list("blackGoldRecords").add(0, row);
    }

    private static BigDecimal amount(Object value) {
        try {
            BigDecimal amount = new BigDecimal(text(value));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // not a number: refused below
        }
        throw new ShopBackend.Failure(400, "请输入正确的数量");
    }

    private static void add(JSONObject row, String field, BigDecimal delta) {
        row.put(field, new BigDecimal(row.getString(field)).add(delta).stripTrailingZeros().toPlainString());
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private JSONObject store(String name) {
        return (JSONObject) backend.store.get(name);
    }

    private JSONArray list(String name) {
        return (JSONArray) backend.store.get(name);
    }
}
