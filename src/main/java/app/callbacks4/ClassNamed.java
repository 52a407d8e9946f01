/*
 * Declares a name getter plus a helper returning an object's runtime class name.
 */
package app.callbacks4;

public interface ClassNamed {
    String getName21();

    final class Names {
        public static String classNameOf(Object listener) {
            return listener.getClass().getName();
        }
    }
}
