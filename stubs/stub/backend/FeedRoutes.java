package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The backend's feed requests: the dynamics (all, or those of the followed users; paged), likes
 * and views of a dynamic, and following users. Its data is under "feed": "dynamics" (each with the
 * ids of the users that like it), "follows" (user id → the ids that user follows) and "users"
 * (authors besides the shared users).
 */
class FeedRoutes {

    static void register(StubBackend backend) {
        JsonObject feed = backend.data.getAsJsonObject("feed");

        // the dynamic list: type 0 everyone's, 1 those of the users that userId follows
        backend.route("C37", request -> {
            String viewer = StubBackend.string(request, "userId");
            boolean followed = "1".equals(StubBackend.string(request, "type"));
            JsonArray follows = follows(feed, viewer);
            JsonArray list = new JsonArray();
            for (JsonElement element : feed.getAsJsonArray("dynamics")) {
                JsonObject dynamic = element.getAsJsonObject();
                if (!followed || follows.contains(dynamic.get("userId"))) {
                    list.add(dynamicBean(backend, feed, dynamic, viewer));
                }
            }
            JsonObject diaryInfo = StubBackend.page(request, list, "list");
            diaryInfo.remove("result");
            JsonObject reply = StubBackend.ok();
            reply.add("diaryInfo", diaryInfo);
            return reply;
        });

        // like (type 0) or take the like back (type 1)
        backend.route("C38", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            JsonObject dynamic = dynamic(feed, StubBackend.string(request, "dynamicId"));
            if (dynamic == null) {
                return StubBackend.fail("动态不存在");
            }
            JsonArray likes = dynamic.getAsJsonArray("likes");
            JsonPrimitive id = new JsonPrimitive(user);
            if ("1".equals(StubBackend.string(request, "type"))) {
                likes.remove(id);
            } else if (!likes.contains(id)) {
                likes.add(id);
            }
            return StubBackend.ok();
        });

        // a view of a dynamic: counted, and the views so far under "viewNum"
        backend.route("C39", request -> {
            JsonObject dynamic = dynamic(feed, StubBackend.string(request, "dynamicId"));
            if (dynamic == null) {
                return StubBackend.fail("动态不存在");
            }
            long views = dynamic.get("readNum").getAsLong() + 1;
            dynamic.addProperty("readNum", views);
            JsonObject reply = StubBackend.ok();
            reply.addProperty("viewNum", views);
            return reply;
        });

        // follow (type 1) or unfollow (type 0) a user
        backend.route("U1005", request -> {
            String user = backend.userOf(request);
            if (user == null) {
                return StubBackend.fail("请先登录");
            }
            String target = StubBackend.string(request, "targetUserId");
            if (target.isEmpty() || target.equals(user)) {
                return StubBackend.fail("不能关注自己");
            }
            JsonArray follows = follows(feed, user);
            JsonPrimitive id = new JsonPrimitive(target);
            if ("0".equals(StubBackend.string(request, "type"))) {
                follows.remove(id);
            } else if (!follows.contains(id)) {
                follows.add(id);
            }
            return StubBackend.ok();
        });
    }

    /**
     * The ids that the user follows (kept, so changes stay).
     */
    static JsonArray follows(JsonObject feed, String user) {
        JsonObject all = feed.getAsJsonObject("follows");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    static JsonObject dynamic(JsonObject feed, String dynamicId) {
        for (JsonElement element : feed.getAsJsonArray("dynamics")) {
            if (element.getAsJsonObject().get("dynamicId").getAsString().equals(dynamicId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(StubBackend backend, JsonObject feed, String userId) {
        JsonObject users = backend.data.getAsJsonObject("users");
        if (users.has(userId)) {
            return users.getAsJsonObject(userId);
        }
        users = feed.getAsJsonObject("users");
        return users.has(userId) ? users.getAsJsonObject(userId) : new JsonObject();
    }

    /**
     * A dynamic as the viewer sees it, in the short keys that DynamicBean (author: Anchorinfo,
     * dynamic: DynamicInfoVo) reads.
     */
    private static JsonObject dynamicBean(StubBackend backend, JsonObject feed, JsonObject dynamic, String viewer) {
        String author = dynamic.get("userId").getAsString();
        JsonObject user = user(backend, feed, author);
        JsonObject anchorinfo = new JsonObject();
        anchorinfo.addProperty("a", author);
        anchorinfo.addProperty("d", user.has("nickName") ? user.get("nickName").getAsString() : "");
        anchorinfo.addProperty("p", user.has("avatar") ? user.get("avatar").getAsString() : "");
        anchorinfo.addProperty("j", follows(feed, viewer).contains(new JsonPrimitive(author)) ? 1 : 0);
        JsonArray showImages = new JsonArray();
        if (user.has("showImages")) {
            for (JsonElement url : user.getAsJsonArray("showImages")) {
                JsonObject image = new JsonObject();
                image.add("a", url);
                image.add("b", url);
                showImages.add(image);
            }
        }
        anchorinfo.add("a38", showImages);

        JsonObject bean = new JsonObject();
        bean.add(DynamicKeys.BEAN_ANCHORINFO, anchorinfo);
        bean.add(DynamicKeys.BEAN_DYNAMIC_INFO, dynamicInfoVo(dynamic, viewer));
        return bean;
    }

    /**
     * A dynamic as the viewer sees it, in the short keys that DynamicInfoVo (images:
     * ImagesDynamicVo) reads.
     */
    static JsonObject dynamicInfoVo(JsonObject dynamic, String viewer) {
        JsonArray images = new JsonArray();
        for (JsonElement url : dynamic.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("a", url);
            image.add("b", url);
            image.addProperty("c", 400);
            image.addProperty("d", 300);
            images.add(image);
        }
        JsonArray likes = dynamic.getAsJsonArray("likes");
        JsonObject info = new JsonObject();
        info.add(DynamicKeys.ID, dynamic.get("dynamicId"));
        info.add(DynamicKeys.TEXT, dynamic.get("text"));
        info.add(DynamicKeys.PUBLISH_TIME, dynamic.get("publishTime"));
        info.add(DynamicKeys.IMAGES, images);
        info.add(DynamicKeys.READ_NUM, dynamic.get("readNum"));
        info.addProperty(DynamicKeys.ZAN, likes.contains(new JsonPrimitive(viewer)));
        info.addProperty(DynamicKeys.PRIZE_TOTAL_NUM, likes.size());
        info.add(DynamicKeys.COMMENT_TOTAL_NUM, dynamic.get("commentNum"));
        return info;
    }

    /**
     * The short keys of DynamicBean and DynamicInfoVo.
     */
    private static class DynamicKeys {
        static final String BEAN_ANCHORINFO = "anchorinfo";
        static final String BEAN_DYNAMIC_INFO = "dynamicinfovo";
        static final String ID = "a";
        static final String TEXT = "b";
        static final String PUBLISH_TIME = "c";
        static final String READ_NUM = "d";
        static final String PRIZE_TOTAL_NUM = "e";
        static final String COMMENT_TOTAL_NUM = "f";
        static final String ZAN = "g";
        static final String IMAGES = "h";
    }
}
