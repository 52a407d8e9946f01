/*
 * Loads a class by name, calls its no-argument constructor reflectively and returns the instance
 * as a GlideModule. A missing class becomes an IllegalArgumentException. Each reflective failure
 * goes through rethrow, which wraps it in a RuntimeException naming the class. An instance that is
 * not a GlideModule also raises a RuntimeException.
 */
package app.modules;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Handles instantiating user implementations of {@link GlideModule} using reflection. */
@Deprecated
public final class GlideModuleLoader {

    public static GlideModule instantiate(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            // getDeclaredConstructor also finds a non-public constructor, but newInstance then
            // fails with IllegalAccessException unless the constructor is accessible.
            Constructor<?> construct = clazz.getDeclaredConstructor();
            module = construct.newInstance();
        } catch (InstantiationException e) {
            rethrow(clazz, e);
            // rethrow always throws; this throw only satisfies the compiler that module is
            // assigned after the try.
            throw null; // Unreachable.
        } catch (IllegalAccessException e) {
            rethrow(clazz, e);
            throw null; // Unreachable.
        } catch (NoSuchMethodException e) {
            rethrow(clazz, e);
            throw null; // Unreachable.
        } catch (InvocationTargetException e) {
            rethrow(clazz, e);
            throw null; // Unreachable.
        }

        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    public static void rethrow(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException(
                "Unable to instantiate GlideModule implementation for " + clazz, e);
    }

}
