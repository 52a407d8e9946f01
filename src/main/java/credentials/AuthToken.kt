package credentials

/**
 * A token that the server hands out: its value is never printed.
 */
class AuthToken(@JvmField val value: String) {

    override fun equals(other: Any?): Boolean = other is AuthToken && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AuthToken(***)"
}
