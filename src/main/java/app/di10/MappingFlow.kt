/*
 * Flow that calls the mapper on the held FeatureFlags for each state that the StateFlowAdapter
 * passes on, then emits the result downstream. The incoming state value is not given to the
 * mapper; it only triggers a new mapping.
 */
package app.di10

import featureflags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(
  private val source: StateFlowAdapter,
  private val mapper: (FeatureFlags) -> Any?,
  private val featureFlags: FeatureFlags,
) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(MappingCollector(collector, mapper, featureFlags))
  }

  private inner class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val mapper: (FeatureFlags) -> Any?,
    private val featureFlags: FeatureFlags,
  ) : FlowCollector<FeatureFlags.State> {

    override suspend fun emit(value: FeatureFlags.State) {
      // Each state triggers the mapper, which is applied to the owning FeatureFlags.
      val mapped = mapper(featureFlags)
      // Null results are emitted as well, since the flow's element type is Any?.
      collector.emit(mapped)
    }
  }
}
