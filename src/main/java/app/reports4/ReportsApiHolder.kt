package app.reports4

/**
 * The reports API's holder, one per app (a Koin single): the report calls are made with it and build
 * [ConversionsReportApi] from the shared Retrofit instance.
 */
class ReportsApiHolder
