package app.core2

/** Launches the component's request through its launcher, if one is set */
internal class InvokeCallback(private val component: PermissionRequester) : () -> Unit {
    override fun invoke() {
        // With no launcher set, nothing happens and the request is not sent.
        component.launcher?.launch(component.request.permissions)
    }
}
