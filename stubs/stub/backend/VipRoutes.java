package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The backend's vip requests: the solar-term check-in calendar with each user's check-ins, the VIP
 * service contacts, the daily reward and the knapsack that the rewards go into. Data under "vip":
 * "terms" (name, month, day, img), "checkInRewards" and "dailyRewards" (giftId, msg, num, icon),
 * "services", and per user "checkIns" (term ids), "dailyClaims" (the day of the last claim) and
 * "knapsacks" (giftId to count).
 */
class VipRoutes {

    static void register(StubBackend backend) {
        backend.route("V10", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            JsonArray items = new JsonArray();
            JsonArray terms = terms(backend);
            int current = currentIndex(terms);
            for (int i = 0; i < terms.size(); i++) {
                JsonObject term = terms.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("a", term.get("id").getAsInt());
                item.addProperty("b", term.get("name").getAsString());
                item.addProperty("c", term.get("date").getAsLong());
                item.addProperty("d", i == current ? 1 : 0);
                item.addProperty("e", checkIns(backend, user).contains(term.get("id")) ? 1 : 0);
                item.addProperty("f", StubBackend.string(term, "img"));
                items.add(item);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("signItems", items);
            return reply;
        });

        // a check-in on the current term: recorded once, its rewards go into the knapsack
        backend.route("V11", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            JsonArray terms = terms(backend);
            int current = currentIndex(terms);
            JsonObject term = terms.get(current).getAsJsonObject();
            if (!term.get("id").getAsString().equals(StubBackend.string(request, "termId"))) {
                return StubBackend.fail("当前不在该节气的签到时间");
            }
            JsonArray checkIns = checkIns(backend, user);
            if (checkIns.contains(term.get("id"))) {
                return StubBackend.fail("本节气已签到，请勿重复签到");
            }
            checkIns.add(term.get("id"));
            JsonArray rewards = vip(backend).getAsJsonArray("checkInRewards");
            addToKnapsack(backend, user, rewards);
            JsonArray awards = new JsonArray();
            for (JsonElement element : rewards) {
                JsonObject reward = element.getAsJsonObject();
                JsonObject award = new JsonObject();
                award.addProperty("a", reward.get("msg").getAsString());
                award.addProperty("b", reward.get("num").getAsInt());
                award.addProperty("c", StubBackend.string(reward, "icon"));
                awards.add(award);
            }
            JsonObject reply = StubBackend.ok();
            reply.addProperty("id", checkIns.size());
            reply.addProperty("signTitle", term.get("name").getAsString() + "签到成功");
            reply.add("awardList", awards);
            return reply;
        });

        backend.route("V12", request -> {
            if (backend.userOf(request) == null) {
                return StubBackend.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : vip(backend).getAsJsonArray("services")) {
                JsonObject service = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("a", service.get("nickName").getAsString());
                item.addProperty("b", StubBackend.string(service, "img"));
                item.addProperty("c", service.get("type").getAsInt());
                item.addProperty("d", StubBackend.string(service, "miniProgramId"));
                item.addProperty("e", StubBackend.string(service, "miniProgramPath"));
                item.addProperty("f", service.has("openType") ? service.get("openType").getAsInt() : 0);
                item.addProperty("g", StubBackend.string(service, "contactInfo"));
                item.addProperty("h", service.get("sort").getAsInt());
                list.add(item);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("list", list);
            return reply;
        });

        // today's reward: once a day per user, into the knapsack
        backend.route("V13", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            JsonObject claims = child(vip(backend), "dailyClaims");
            String today = LocalDate.now(ZONE).toString();
            if (today.equals(StubBackend.string(claims, user))) {
                return StubBackend.fail("今日奖励已领取，明天再来吧");
            }
            claims.addProperty(user, today);
            JsonArray rewards = vip(backend).getAsJsonArray("dailyRewards");
            addToKnapsack(backend, user, rewards);
            JsonArray awards = new JsonArray();
            for (JsonElement element : rewards) {
                JsonObject reward = element.getAsJsonObject();
                JsonObject award = new JsonObject();
                award.addProperty("a", StubBackend.string(reward, "icon"));
                award.addProperty("b", reward.get("msg").getAsString() + "×" + reward.get("num").getAsInt());
                awards.add(award);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("awardList", awards);
            return reply;
        });

        // the user's knapsack: each gift with its count
        backend.route("V14", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            JsonArray gifts = new JsonArray();
            for (String giftId : child(child(vip(backend), "knapsacks"), user).keySet()) {
                JsonObject gift = new JsonObject();
                gift.addProperty("giftId", giftId);
                gift.addProperty("num", child(child(vip(backend), "knapsacks"), user).get(giftId).getAsInt());
                gifts.add(gift);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("giftList", gifts);
            return reply;
        });
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();

    private static JsonObject vip(StubBackend backend) {
        return backend.data.getAsJsonObject("vip");
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static JsonArray checkIns(StubBackend backend, String user) {
        JsonObject all = child(vip(backend), "checkIns");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    private static void addToKnapsack(StubBackend backend, String user, JsonArray rewards) {
        JsonObject knapsack = child(child(vip(backend), "knapsacks"), user);
        for (JsonElement element : rewards) {
            JsonObject reward = element.getAsJsonObject();
            String giftId = reward.get("giftId").getAsString();
            int had = knapsack.has(giftId) ? knapsack.get(giftId).getAsInt() : 0;
            knapsack.addProperty(giftId, had + reward.get("num").getAsInt());
        }
    }

    /**
     * This year's terms in calendar order, each with its id (year * 100 + its number, so a check-in
     * counts for its term of its year only) and its date in ms. Before the year's first term, the
     * last one is last year's and is dated and numbered so.
     */
    private static JsonArray terms(StubBackend backend) {
        LocalDate today = LocalDate.now(ZONE);
        JsonArray source = vip(backend).getAsJsonArray("terms");
        JsonArray terms = new JsonArray();
        for (int i = 0; i < source.size(); i++) {
            JsonObject term = source.get(i).getAsJsonObject().deepCopy();
            LocalDate date = LocalDate.of(today.getYear(), term.get("month").getAsInt(), term.get("day").getAsInt());
            int year = today.getYear();
            if (i == source.size() - 1 && today.isBefore(LocalDate.of(year, source.get(0).getAsJsonObject().get("month").getAsInt(),
                    source.get(0).getAsJsonObject().get("day").getAsInt()))) {
                year--;
                date = date.minusYears(1);
            }
            term.addProperty("id", year * 100 + i + 1);
            term.addProperty("date", date.atStartOfDay(ZONE).toInstant().toEpochMilli());
            terms.add(term);
        }
        return terms;
    }

    /**
     * The term whose time it is: the last one begun by now.
     */
    private static int currentIndex(JsonArray terms) {
        long now = System.currentTimeMillis();
        int current = terms.size() - 1;
        for (int i = 0; i < terms.size(); i++) {
            if (terms.get(i).getAsJsonObject().get("date").getAsLong() <= now) {
                current = i;
            }
        }
        return current;
    }
}
