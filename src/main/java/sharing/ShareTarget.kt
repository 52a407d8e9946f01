package sharing

/**
 * Where a share goes: plain text to any app, or one of the apps that a product is shared to.
 */
enum class ShareTarget {
    PLAIN_TEXT,
    FACEBOOK,
    TWITTER,
    PINTEREST,
    INSTAGRAM,
    MAIL,
    SMS
}
