/*
 * Zero-argument function object that returns a new Clock on each call, shared through a lazily
 * created companion instance.
 */
package app.di10

import app.time.Clock
import kotlin.jvm.internal.Lambda

internal class DefaultConfigFactory(arity: Int) : Lambda<Clock>(arity), Function0<Clock> {

  override fun invoke(): Clock {
    return Clock()
  }

  internal companion object {

    internal val instance: DefaultConfigFactory by lazy { DefaultConfigFactory(0) }
  }
}
