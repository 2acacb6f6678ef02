package stub.backend;

/**
 * The backend's rank requests.
 */
class RankRoutes {

    static void register(StubBackend backend) {
    }
}
