/*
 * Registers three singletons: sandbox settings, a HostProvider backed by SandboxHost, and a
 * RegionSource built on that HostProvider.
 */
package app.di15

import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile
import app.sandbox.SandboxHost
import app.sandbox.SandboxSettings
import modules.ModuleBuilder
import server.endpoints.HostProvider

val module = ModuleBuilder.build {
    single<SandboxSettings> {
        val settings = SandboxSettings()
        PreferencesProvider.getPreferences(PreferenceFile.DEFAULT)
        settings
    }
    single<HostProvider> {
        // Resolves the settings singleton before the host is created
        get<SandboxSettings>()
        SandboxHost()
    }
    single {
        get<SandboxSettings>()
        // The HostProvider argument comes from the registration above, so RegionSource receives a
        // SandboxHost.
        RegionSource(get<HostProvider>())
    }
}
