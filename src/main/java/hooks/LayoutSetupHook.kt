package hooks

/**
 * Called by the list and image screens once their layout is set up. No screen adds work of its own here, so the
 * hook does nothing.
 */
object LayoutSetupHook {

    @JvmStatic
    fun onLayoutSetup() = Unit
}
