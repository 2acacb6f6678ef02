package stub.backend;

/**
 * The backend's follow requests.
 */
class FollowRoutes {

    static void register(StubBackend backend) {
    }
}
