/*
 * Lists app events: opening, closing, Wi-Fi connection, opening chat, and UNDEFINED.
 */
package app.analytics6

enum class AppEvent {
    APP_OPENED,
    APP_CLOSED,
    WIFI_CONNECTED,
    CHAT_OPENED,
    UNDEFINED,
}
