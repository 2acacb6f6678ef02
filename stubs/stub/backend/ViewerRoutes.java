package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend's viewer requests: a room's online viewers, paged, with the room's reserved seats
 * ("sets"), each marked whether its user is in the room now. Data under "viewer": "rooms", each
 * room with "viewers" (in OnlineUserInfo's short keys) and "sets" (userId, nickName, avatar).
 */
class ViewerRoutes {

    static void register(StubBackend backend) {
        backend.route("L10", request -> {
            JsonObject rooms = backend.data.getAsJsonObject("viewer").getAsJsonObject("rooms");
            String roomId = StubBackend.string(request, "roomId");
            if (!rooms.has(roomId)) {
                return StubBackend.fail("房间不存在");
            }
            JsonObject room = rooms.getAsJsonObject(roomId);
            JsonArray viewers = room.getAsJsonArray("viewers");
            JsonObject reply = StubBackend.page(request, viewers, "onlineuserinfo");
            JsonArray sets = new JsonArray();
            for (JsonElement element : room.getAsJsonArray("sets")) {
                JsonObject set = element.getAsJsonObject();
                boolean inRoom = false;
                for (JsonElement viewer : viewers) {
                    if (viewer.getAsJsonObject().get("a").getAsString().equals(set.get("userId").getAsString())) {
                        inRoom = true;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("a", set.get("userId").getAsString());
                item.addProperty("b", set.get("nickName").getAsString());
                item.addProperty("c", StubBackend.string(set, "avatar"));
                item.addProperty("d", inRoom ? 1 : 0);
                sets.add(item);
            }
            reply.add("list", sets);
            return reply;
        });
    }
}
