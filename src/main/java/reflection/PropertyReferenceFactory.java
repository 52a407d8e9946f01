package reflection;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/**
 * The reference to a delegated property of a class, as Kotlin makes it for the delegate: its owner, its name and
 * its getter's JVM signature.
 */
public final class PropertyReferenceFactory {

    private PropertyReferenceFactory() {
    }

    public static KProperty1 create(Class<?> owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
