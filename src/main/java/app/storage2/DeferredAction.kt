package app.storage2

import app.layout.DensityHolder
import androidx.compose.ui.unit.Density
import com.ecwid.android.data.appstorage.api.network.objects.StoreSetupNetworkParams

/**
 * Deferred action selected by [id]: 0 saves the store setup through the
 * AppStorage API, any other id assigns the density to its holder.
 */
internal class DeferredAction(
  private val id: Int,
  private val target: Any,
  private val value: Any?
) : Function0<Any> {

  /**
   * target and value must match the id; a mismatch fails with ClassCastException when invoked, not
   * at construction.
   */
  override fun invoke(): Any = when (id) {
    0 -> (target as AppStorageClient).getService().saveStoreSetup("storeSetup", value as StoreSetupNetworkParams)
    else -> {
      (target as DensityHolder).density = value as Density
      // Returns Unit so both branches satisfy Any.
      Unit
    }
  }
}
