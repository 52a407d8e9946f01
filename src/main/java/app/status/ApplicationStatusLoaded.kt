/*
 * Data class that wraps a loaded ApplicationStatus, exposed to Java as a plain field.
 */
package app.status

import app.subscription.ApplicationStatus

data class ApplicationStatusLoaded(@JvmField val status: ApplicationStatus)
