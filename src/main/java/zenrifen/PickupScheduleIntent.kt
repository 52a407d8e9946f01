package zenrifen

/** What the pickup schedule screen hands to its presenter. */
interface PickupScheduleIntent
