/*
 * Exposes a one-element array holding a Kotlin property reference, built by
 * PropertyReferenceFactory, for a property named sandboxName whose getter descriptor returns
 * String.
 */
package app.sandbox;

import kotlin.reflect.KProperty;

import reflection.PropertyReferenceFactory;

public final class SandboxSettings {

    /** Property references of the delegated properties. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{PropertyReferenceFactory.create(SandboxSettings.class, "sandboxName", "getSandboxName()Ljava/lang/String;", 0)};
}
