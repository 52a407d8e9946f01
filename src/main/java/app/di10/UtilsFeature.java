/*
 * Declares the "utils" AppModule with no dependencies. The other feature modules here list it
 * among theirs.
 */
package app.di10;

import app.auth3.AppModule;

public final class UtilsFeature extends AppModule {
   public static final UtilsFeature INSTANCE = new UtilsFeature("utils", new AppModule[0]);

   public UtilsFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
