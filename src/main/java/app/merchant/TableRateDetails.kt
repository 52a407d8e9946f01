package app.merchant

/** What a table rate charges: per order (absolute and percent), per item and per weight unit. */
data class TableRateDetails(
    val perOrderAbs: Double?,

    val perOrderPercent: Double?,

    val perItem: Double?,

    val perWeightUnitRate: Double?
)
