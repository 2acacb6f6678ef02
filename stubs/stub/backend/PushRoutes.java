package stub.backend;

/**
 * The backend's push requests.
 */
class PushRoutes {

    static void register(StubBackend backend) {
    }
}
