package app.forms

/** The fields of a [ReviewFormData] that a value can be set on. */
enum class SiteCardType {
    TEXT
}
