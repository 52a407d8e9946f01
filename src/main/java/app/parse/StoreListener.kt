package app.parse

/** Subscribes the store's user to push once the installation store is ready. */
internal class StoreListener(private val manager: InstallationManager) : () -> Unit {
    override fun invoke() = manager.subscribeUser()
}
