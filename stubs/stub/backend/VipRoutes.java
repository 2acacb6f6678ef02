package stub.backend;

/**
 * The backend's vip requests.
 */
class VipRoutes {

    static void register(StubBackend backend) {
    }
}
