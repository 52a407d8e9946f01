package contactcreator

/**
 * The fields of a new device contact; a null or blank field is left out.
 */
class ContactBuilder {
    var name: String? = null
    var email: String? = null
    var phone: String? = null
}
