package zenrifen

/**
 * Error's message is empty when the throwable has no localized message.
 */
sealed class ZenriFenFailure {
  data class Error(val message: String): ZenriFenFailure()
}
