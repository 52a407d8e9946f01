package zenrifen

/** What the pickup schedule's presenter handles: the screen's actions and the events of loading its orders. */
interface PickupScheduleMessage
