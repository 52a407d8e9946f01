/*
 * Enumerates four report kinds, including NONE, visible only within this module.
 */
package reports

internal enum class ReportType {
    STATISTICS,
    OLD_REPORTS,
    REPORTS,
    NONE
}
