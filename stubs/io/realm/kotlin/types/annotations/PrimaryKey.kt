// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The primary-key marker of a model property.
package io.realm.kotlin.types.annotations

/**
 * Marks the property whose value identifies an object of its class: a realm holds at most one object per key. Kept at
 * run time on the property's backing field (read it with javaField), where the store looks for it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@MustBeDocumented
annotation class PrimaryKey
