package app.inapps

/** A one-off command that the in-app purchase screen shows, such as [ShowSubscriptionError]. */
interface InAppsEffect
