package app.notifications

import app.gallerex.GalleRexViewModel
import org.koin.core.definition.Definition

object ServiceFactory {
  /**
   * All three constructor arguments are resolved from Koin by their inferred types.
   */
  val instance: Definition<GalleRexViewModel> = {
    GalleRexViewModel(get(), get(), get())
  }
}
