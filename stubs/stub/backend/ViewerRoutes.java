package stub.backend;

/**
 * The backend's viewer requests.
 */
class ViewerRoutes {

    static void register(StubBackend backend) {
    }
}
