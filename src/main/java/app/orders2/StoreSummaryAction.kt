package app.orders2

/** Base of every action the store summary feature takes (states loaded, summaries received, updates). */
abstract class StoreSummaryAction
