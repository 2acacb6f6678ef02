package stub.backend;

import com.google.gson.JsonObject;

/**
 * The backend's user requests.
 */
class UserRoutes {

    static void register(StubBackend backend) {
        // login: a token for a known user id
        backend.route("U9998", request -> {
            String userId = StubBackend.string(request, "userId");
            if (!backend.data.getAsJsonObject("users").has(userId)) {
                return StubBackend.fail("用户不存在");
            }
            String token = "token-" + userId;
            backend.data.getAsJsonObject("tokens").addProperty(token, userId);
            JsonObject reply = StubBackend.ok();
            reply.addProperty("token", token);
            reply.addProperty("uid", userId);
            return reply;
        });
    }
}
