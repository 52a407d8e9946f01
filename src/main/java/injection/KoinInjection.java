/*
 * Looks up objects in Koin's global context, either at once through inject or on first use through
 * injectLazy. Both public entry points pass mask 6, which has bit 4 set, so parameters are always
 * dropped and a null qualifier is used. The lazy variant wraps a ServiceResolver in a synchronized
 * Kotlin lazy, so its initializer runs at most once even when several threads read it.
 */
package injection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class KoinInjection {
    @JvmStatic
    @JvmOverloads
    public static final <T> T inject(Class<?> cls) {
        // Mask 6 has bits 2 and 4 set; only bit 4 is tested, so parameters become null.
        return (T) resolve(cls, null, 6);
    }

    public static Object resolve(Class cls, Function0<ParametersHolder> parameters, int mask) {
        // Bit 4 of the mask means the parameters were left out
        Function0<ParametersHolder> resolvedParameters = (mask & 4) != 0 ? null : parameters;
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(cls);
        return GlobalContext.INSTANCE.get().get(kotlinClass, null, resolvedParameters);
    }

    @JvmStatic
    @JvmOverloads
    public static final <T> Lazy<T> injectLazy(Class<?> cls) {
        return createLazy(cls, null, 6);
    }

    public static Lazy createLazy(Class cls, Function0<ParametersHolder> parameters, int mask) {
        Function0<ParametersHolder> resolvedParameters = (mask & 4) != 0 ? null : parameters;
        // In SYNCHRONIZED mode the first getValue runs the resolver under a lock and caches its
        // result for all later reads.
        return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(cls, null, resolvedParameters));
    }
}
