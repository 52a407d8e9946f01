/*
 * No-argument function object that creates a new NavigationHost each time it is invoked.
 */
package app.di10

import app.navigation.NavigationHost
import kotlin.jvm.internal.Lambda

internal object ConstructorReference : Lambda<NavigationHost>(0), Function0<NavigationHost> {

  override fun invoke(): NavigationHost = NavigationHost()
}
