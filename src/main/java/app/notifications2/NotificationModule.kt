/*
 * Registers the notification classes as Koin singletons, so each is built once on first request.
 * The helper's three get() arguments and the model's two are resolved by type from the Koin graph.
 */
package app.notifications2

import org.koin.core.module.Module
import org.koin.dsl.module
import settings.SettingsLauncher

object NotificationModule {
    val module: Module = module {
        single<NotificationPreferences> {
            NotificationPreferences()
        }
        single<IconSizeHolder> { IconSizeHolder() }
        single<NotificationHelper> {
            NotificationHelper(get(), get(), get())
        }
        single<NotificationsModel> {
            NotificationsModel(get(), get())
        }
        // Opens the system's notification settings once the permission was refused.
        single<SettingsLauncher> { SettingsLauncher() }
    }
}
