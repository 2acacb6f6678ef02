package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The backend's follow requests: a user's follow list (paged; anchors and users), the comments
 * left on a user's dynamics (paged, counted read once sent) and a team's members, helped anchors
 * and contribution stars. Its data is under "follow": "users" (users besides the shared ones),
 * "follows" (user id → the ids that user follows, added at start to the one follow set, the feed's
 * "feed"/"follows", which following and unfollowing change), "comments" (user id → the comments on
 * that user's dynamics) and "teams" (team id → "members", "sponsorers", "reliefers").
 */
class FollowRoutes {

    static void register(StubBackend backend) {
        JsonObject follow = backend.data.getAsJsonObject("follow");
        JsonObject seed = follow.getAsJsonObject("follows");
        for (String user : seed.keySet()) {
            JsonArray follows = follows(backend, user);
            for (JsonElement id : seed.getAsJsonArray(user)) {
                if (!follows.contains(id)) {
                    follows.add(id);
                }
            }
        }

        // the users that userId follows, the latest first; with withUsers the users that are no
        // anchors too, with onlyLive only the anchors that are live
        backend.route("U1010", request -> {
            String owner = StubBackend.string(request, "userId");
            if (owner.isEmpty()) {
                return StubBackend.fail("用户不存在");
            }
            boolean withUsers = !"false".equals(StubBackend.string(request, "withUsers"));
            boolean onlyLive = "true".equals(StubBackend.string(request, "onlyLive"));
            JsonArray follows = follows(backend, owner);
            JsonArray list = new JsonArray();
            for (int i = follows.size() - 1; i >= 0; i--) {
                String id = follows.get(i).getAsString();
                JsonObject user = user(backend, id);
                boolean anchor = number(user, "isAnchor") == 1;
                boolean live = user.has("live") && user.get("live").getAsBoolean();
                if ((anchor || withUsers) && (!onlyLive || anchor && live)) {
                    JsonObject anchorinfo = anchorinfo(id, user);
                    anchorinfo.addProperty("i", anchor && live ? 1 : 0);
                    anchorinfo.addProperty("j", 1);
                    list.add(anchorinfo);
                }
            }
            return StubBackend.page(request, list, "data");
        });

        // the comments on the signed-in user's dynamics, the latest first; the ones sent are read
        backend.route("C40", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            if (!user.equals(StubBackend.string(request, "userId"))) {
                return StubBackend.fail("只能查看自己的评论消息");
            }
            JsonObject all = follow.getAsJsonObject("comments");
            List<JsonObject> comments = new ArrayList<>();
            if (all.has(user)) {
                for (JsonElement element : all.getAsJsonArray(user)) {
                    comments.add(element.getAsJsonObject());
                }
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject comment : comments) {
                list.add(commentMsg(backend, user, comment));
            }
            JsonObject reply = StubBackend.page(request, list, "comments");
            for (JsonElement sent : reply.getAsJsonArray("comments")) {
                for (JsonObject comment : comments) {
                    if (comment.get("id").equals(sent.getAsJsonObject().get("id"))) {
                        comment.addProperty("read", true);
                    }
                }
            }
            return reply;
        });

        // the team's members: leaders first, then by contribution
        backend.route("T20", request -> {
            JsonObject team = team(follow, request);
            if (team == null) {
                return StubBackend.fail("麦粉团不存在");
            }
            List<JsonObject> members = sorted(team.getAsJsonArray("members"), "role", "exp");
            JsonArray list = new JsonArray();
            for (JsonObject member : members) {
                String id = member.get("userId").getAsString();
                JsonObject user = user(backend, id);
                JsonObject vo = new JsonObject();
                vo.addProperty("userId", id);
                vo.addProperty("nickName", text(user, "nickName"));
                vo.addProperty("icon", text(user, "avatar"));
                vo.addProperty("userLevel", level(text(user, "userLevel")));
                vo.add("exp", member.get("exp"));
                vo.add("role", member.get("role"));
                list.add(vo);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("members", list);
            return reply;
        });

        // the anchors the team helps, by the team's contribution to them
        backend.route("T21", request -> {
            JsonObject team = team(follow, request);
            if (team == null) {
                return StubBackend.fail("麦粉团不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject sponsor : sorted(team.getAsJsonArray("sponsorers"), "exp", "exp")) {
                JsonObject user = user(backend, sponsor.get("userId").getAsString());
                JsonObject vo = new JsonObject();
                vo.addProperty("showImg", text(user, "avatar"));
                vo.addProperty("nickName", text(user, "nickName"));
                vo.addProperty("userLevel", level(text(user, "userLevel")));
                vo.addProperty("anchorLevel", text(user, "anchorLevel"));
                vo.add("exp", sponsor.get("exp"));
                list.add(vo);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("sponsorers", list);
            return reply;
        });

        // last week's contribution stars: who sent what to which anchor
        backend.route("T22", request -> {
            JsonObject team = team(follow, request);
            if (team == null) {
                return StubBackend.fail("麦粉团不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : team.getAsJsonArray("reliefers")) {
                JsonObject reliefer = element.getAsJsonObject();
                JsonObject user = user(backend, reliefer.get("userId").getAsString());
                JsonObject anchor = user(backend, reliefer.get("anchorId").getAsString());
                JsonObject vo = new JsonObject();
                vo.addProperty("a", text(user, "avatar"));
                vo.addProperty("b", text(user, "nickName"));
                vo.add("c", reliefer.get("giftName"));
                vo.add("d", reliefer.get("giftNum"));
                vo.addProperty("e", text(anchor, "nickName"));
                vo.add("f", reliefer.get("giftIcon"));
                list.add(vo);
            }
            JsonObject reply = StubBackend.ok();
            reply.add("reliefers", list);
            return reply;
        });
    }

    /**
     * The ids that the user follows: the one follow set, the feed's (kept, so changes stay).
     */
    private static JsonArray follows(StubBackend backend, String user) {
        return FeedRoutes.follows(backend.data.getAsJsonObject("feed"), user);
    }

    /**
     * A user of the shared users, the feed's or this area's; empty when there is none.
     */
    private static JsonObject user(StubBackend backend, String id) {
        for (JsonObject users : new JsonObject[]{backend.data.getAsJsonObject("users"),
                backend.data.getAsJsonObject("feed").getAsJsonObject("users"),
                backend.data.getAsJsonObject("follow").getAsJsonObject("users")}) {
            if (users != null && users.has(id)) {
                return users.getAsJsonObject(id);
            }
        }
        return new JsonObject();
    }

    /**
     * A user in the short keys that Anchorinfo reads.
     */
    private static JsonObject anchorinfo(String id, JsonObject user) {
        JsonObject anchorinfo = new JsonObject();
        anchorinfo.addProperty("a", id);
        anchorinfo.addProperty("b", text(user, "roomId"));
        anchorinfo.addProperty("d", text(user, "nickName"));
        anchorinfo.addProperty("h", text(user, "remark"));
        anchorinfo.addProperty("o", text(user, "anchorLevel"));
        anchorinfo.addProperty("p", text(user, "avatar"));
        anchorinfo.addProperty("v", text(user, "userLevel"));
        anchorinfo.addProperty("a26", number(user, "isAnchor"));
        return anchorinfo;
    }

    /**
     * A comment as DynamicCommentMsgBean reads it: the comment ("commentvo"), the dynamic's author
     * ("anchorinfo") and the dynamic ("dynamicinfovo", from the feed's dynamics), with its id.
     */
    private static JsonObject commentMsg(StubBackend backend, String owner, JsonObject comment) {
        String from = comment.get("userId").getAsString();
        JsonObject fromUser = user(backend, from);
        JsonObject commentVo = new JsonObject();
        commentVo.addProperty("a", from);
        commentVo.addProperty("b", text(fromUser, "nickName"));
        commentVo.addProperty("c", text(fromUser, "avatar"));
        commentVo.add("d", comment.get("content"));
        commentVo.add("e", comment.get("time"));
        commentVo.addProperty("f", comment.get("read").getAsBoolean() ? 1 : 0);
        commentVo.addProperty("g", text(user(backend, owner), "nickName"));

        JsonObject dynamic = FeedRoutes.dynamic(backend.data.getAsJsonObject("feed"), comment.get("dynamicId").getAsString());
        JsonObject info = dynamic == null ? new JsonObject() : FeedRoutes.dynamicInfoVo(dynamic, owner);
        info.add("a", comment.get("dynamicId"));

        JsonObject msg = new JsonObject();
        msg.add("id", comment.get("id"));
        msg.add("commentvo", commentVo);
        msg.add("anchorinfo", anchorinfo(owner, user(backend, owner)));
        msg.add("dynamicinfovo", info);
        return msg;
    }

    private static JsonObject team(JsonObject follow, JsonObject request) {
        JsonObject teams = follow.getAsJsonObject("teams");
        String teamId = StubBackend.string(request, "teamId");
        return teams.has(teamId) ? teams.getAsJsonObject(teamId) : null;
    }

    /**
     * The entries by the first number, then the second, highest first.
     */
    private static List<JsonObject> sorted(JsonArray entries, String first, String second) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : entries) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> number(e, first))
                .thenComparingLong(e -> number(e, second)).reversed());
        return list;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static long number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsLong() : 0;
    }

    /**
     * The number of a level such as "V3".
     */
    private static int level(String level) {
        String digits = level.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
