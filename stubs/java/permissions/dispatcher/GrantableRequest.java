// Stand-in for PermissionsDispatcher's pending permission request.
package permissions.dispatcher;

public interface GrantableRequest {
    void proceed();

    void cancel();

    void grant();
}
