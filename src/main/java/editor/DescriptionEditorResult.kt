package editor

/**
 * Posted when the description editor saves a description that no product or category takes directly: the language
 * it is for (null for the main one), the text, and the request tag the editor was opened with ([mode]), which tells
 * the screen that opened it which results are its own.
 */
class DescriptionEditorResult(
    val languageCode: String?,
    val text: String?,
    val mode: Any?,
)
