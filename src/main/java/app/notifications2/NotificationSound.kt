/*
 * Lists the notification sounds, each carrying a string id that equals its constant name.
 */
package app.notifications2

enum class NotificationSound(val id: String) {
    CASH_REGISTER(id = "CASH_REGISTER"),
    BLUEBELLS(id = "BLUEBELLS"),
    HOTEL_BELL(id = "HOTEL_BELL"),
    SATELLITE_BLIP(id = "SATELLITE_BLIP"),
    ARRIVAL(id = "ARRIVAL"),
    DEFAULT(id = "DEFAULT"),
    HOTEL_BELL_LONG(id = "HOTEL_BELL_LONG"),
    BLUEBELLS_LONG(id = "BLUEBELLS_LONG"),
    SATELLITE_BLIP_LONG(id = "SATELLITE_BLIP_LONG")
}
