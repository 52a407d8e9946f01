/*
 * Two report filter choices, ERROR and ALL, with no behavior attached here.
 */
package app.filter

enum class ReportFilter {

    ERROR,
    ALL,
}
