package app.sync2

import kotlinx.coroutines.flow.Flow
import sync2.OrdersSyncResult

/** The progress of a running sync as a flow: one item a step, completing when the sync ends. */
class SyncProgressFlow(flow: Flow<OrdersSyncResult>) : Flow<OrdersSyncResult> by flow
