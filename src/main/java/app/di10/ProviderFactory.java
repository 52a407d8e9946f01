/*
 * Zero-argument function that builds a new LocationChecker on every invoke.
 */
package app.di10;

import app.biometric.LocationChecker;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new LocationChecker();
   }
}
