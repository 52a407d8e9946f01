package memo

import app.analytics.Analytics

/** The memo game's results: those kept on the device (MemoResultsStore), with the analytics they report to. */
class MemoResultsRepository internal constructor(
    val store: MemoResultsStore,
    private val analytics: Analytics
)
