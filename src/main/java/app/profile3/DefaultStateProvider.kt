package app.profile3

/** Reads the value held by [AccountSettingsManager.updateLock]. */
object DefaultStateProvider : () -> Any? {
    override fun invoke(): Any? {
        // Read on every call, so each invocation sees the current value.
        return AccountSettingsManager.updateLock.current()
    }
}
