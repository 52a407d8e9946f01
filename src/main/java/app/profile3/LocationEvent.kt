package app.profile3

/**
 * What the reverse geocoding of the device's location hands back: a decoded address
 * ([LocationDecoded]) or, when none could be made, [DefaultPlanHolder].
 */
abstract class LocationEvent
