package app.work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Merges the per-controller state flows of one WorkSpec into a single ConstraintState stream.
 */
class CombinedFlow(private val flows: Array<Flow<ConstraintState>>) : Flow<ConstraintState> {

    /**
     * combine emits nothing until every flow has produced a value. Array order decides which
     * non-idle state wins.
     */
    override suspend fun collect(collector: FlowCollector<ConstraintState>) {
        // Emits the first state that is not idle, or idle when all of them are
        combine(*flows) { arr ->
            arr.firstOrNull { it != ConstraintState.ConstraintsIdle }
                ?: ConstraintState.ConstraintsIdle
        }.collect(collector)
    }
}
