package app.multilingual.description

/**
 * The state of the category creation screen: the name (with its translations and whether it is missing), the
 * description (HTML, its plain text, its translations), availability, and the requests in flight. Java reads the
 * name and translations as fields.
 */
data class EditorState(
  val isMultilingual: Boolean = false,
  val categoryName: String = "",
  val localizedNames: Map<String, String> = emptyMap(),
  val isError: Boolean = false,
  val isAvailabilityEnabled: Boolean = true,
  val defaultDescription: String = "",
  val defaultPlainText: String = "",
  val otherLanguageValues: Map<String, String> = emptyMap(),
  val isRequestPending: Boolean = false,
  val loadingCount: Int = 0,
) {
  @JvmField
  val name: String = categoryName

  @JvmField
  val translations: Map<String, String> = localizedNames

  /** With several languages the name shows as a row that opens its editor in each language, not as a field. */
  val showTitle: Boolean
    get() = isMultilingual

  /** The name was left blank where one is required. */
  val hasNameError: Boolean
    get() = isError

  /** The description as the screen shows it: plain text. */
  val description: String
    get() = defaultPlainText

  val hasDescription: Boolean
    get() = defaultDescription.isNotEmpty()

  val isLoading: Boolean
    get() = loadingCount > 0 || isRequestPending
}
