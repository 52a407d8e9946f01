/*
 * Bridges to platform and coroutine code: hasMainLooper looks up the Android main looper through
 * reflection, and runBlocking runs a coroutine body on the calling thread, passing any throwable
 * through unchanged.
 */
package realm.platform;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class AndroidSupport {

    public static boolean hasMainLooper() {
        try {
            // Reflection keeps this usable where android.os.Looper is absent; a missing class or
            // method yields false instead of an error.
            Object looper = Class.forName("android.os.Looper")
                    .getDeclaredMethod("getMainLooper").invoke(null);
            return looper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            return false;
        }
    }

    public static Object runBlocking(Function2 function) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, function);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
