/*
 * Holds package, version, build and manufacturer strings plus current and app-wide process
 * details.
 */
package app.appinfo

internal data class AndroidApplicationInfo(
    private val packageName: String,
    private val versionName: String,
    private val appBuildVersion: String,
    private val deviceManufacturer: String,
    private val currentProcessDetails: ProcessDetails,
    private val appProcessDetails: ArrayList<ProcessDetails>
)
