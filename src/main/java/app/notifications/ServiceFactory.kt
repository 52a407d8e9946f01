/*
 * Koin definition that creates NotificationSoundsViewModel with three dependencies resolved from
 * the container.
 */
package app.notifications

import app.gallerex.NotificationSoundsViewModel
import org.koin.core.definition.Definition

object ServiceFactory {
  val instance: Definition<NotificationSoundsViewModel> = {
    NotificationSoundsViewModel(get(), get(), get())
  }
}
