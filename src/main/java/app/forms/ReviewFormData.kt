package app.forms

/** The values entered in a form, one for each of its fields. */
class ReviewFormData {

    private val values = HashMap<SiteCardType, String>()

    operator fun set(field: SiteCardType, value: String) {
        values[field] = value
    }
}
