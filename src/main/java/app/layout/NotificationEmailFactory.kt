package app.layout

/**
 * Builds the texts that stand in for a missing value: a placeholder e-mail address for a customer saved without
 * one (unique by the time in seconds), and a message naming a value.
 */
object NotificationEmailFactory {

    /** prefix + seconds + domain, e.g. notifications1700000000@shop.example; the domain carries its "@". */
    @JvmStatic
    fun create(timeStamp: Long, prefix: String, domain: String): String = "$prefix$timeStamp$domain"

    @JvmStatic
    fun generate(timeStamp: Long, prefix: String, domain: String): String = create(timeStamp, prefix, domain)

    /** The value between a prefix and a suffix, e.g. "Product with id 5 not found". */
    @JvmStatic
    fun message(value: Any?, prefix: String, suffix: String): String = "$prefix$value$suffix"
}
