package stub.backend;

/**
 * The backend's feed requests.
 */
class FeedRoutes {

    static void register(StubBackend backend) {
    }
}
