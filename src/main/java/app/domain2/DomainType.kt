/*
 * Enumerates three domain kinds, each paired with a fixed lowercase string.
 */
package app.domain2

enum class DomainType(val parameterName: String) {
    SUBDOMAIN("subdomain"),
    CUSTOM_DOMAIN("custom_domain"),
    STORE_URL("store_url")
}
