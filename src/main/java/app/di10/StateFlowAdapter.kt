/*
 * Wraps a MutableStateFlow of feature-flag states as a plain Flow that passes on only Ready
 * states. MappingFlow collects it, so its mapping runs only for Ready states.
 */
package app.di10

import featureflags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowAdapter(
  private val state: MutableStateFlow<FeatureFlags.State>
) : Flow<FeatureFlags.State> {

  override suspend fun collect(collector: FlowCollector<FeatureFlags.State>) {
    state.collect(FilteringCollector(collector))
  }

  /**
   * Passes on only [FeatureFlags.Ready] values.
   */
  inner class FilteringCollector(
    private val collector: FlowCollector<FeatureFlags.State>
  ) : FlowCollector<FeatureFlags.State> {

    override suspend fun emit(value: FeatureFlags.State) {
      // Non-ready states are dropped, so collectors receive nothing until the state becomes Ready.
      if (value is FeatureFlags.Ready) {
        collector.emit(value)
      }
    }
  }
}
