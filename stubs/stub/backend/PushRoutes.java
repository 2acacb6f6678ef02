package stub.backend;

import com.google.gson.JsonObject;

/**
 * The backend's push requests.
 */
class PushRoutes {

    static void register(StubBackend backend) {
        // a device's push registration, kept by its registration id with the user its token names
        backend.route("P10", request -> {
            String regId = StubBackend.string(request, "regId");
            if (regId.isEmpty()) {
                return StubBackend.fail("注册id为空");
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("appKey", StubBackend.string(request, "appKey"));
            registration.addProperty("channelId", StubBackend.string(request, "channelId"));
            registration.addProperty("packageName", StubBackend.string(request, "packageName"));
            String userId = backend.userOf(request);
            if (userId != null) {
                registration.addProperty("userId", userId);
            }
            backend.data.getAsJsonObject("push").getAsJsonObject("registrations").add(regId, registration);
            return StubBackend.ok();
        });
    }
}
