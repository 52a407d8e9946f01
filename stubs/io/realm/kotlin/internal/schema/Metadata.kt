// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. A realm's
// schema with its native keys, which generated accessors of managed objects look properties up in (the stand-in's
// realms have none, see RealmReference.schemaMetadata), and the schema entry that generated companions build.
package io.realm.kotlin.internal.schema

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.schema.RealmClass
import io.realm.kotlin.schema.RealmClassKind

/** The classes of a realm's schema by name. */
interface SchemaMetadata {
    operator fun get(className: String): ClassMetadata?

    fun getOrThrow(className: String): ClassMetadata =
        get(className) ?: throw IllegalArgumentException("Schema does not contain a class named '$className'")
}

/** A class of a realm's schema, with its properties by name and by key. */
interface ClassMetadata {
    val className: String
    val primaryKeyProperty: PropertyMetadata?
    val isEmbeddedRealmObject: Boolean

    operator fun get(propertyName: String): PropertyMetadata?

    operator fun get(propertyKey: PropertyKey): PropertyMetadata?

    fun getOrThrow(propertyName: String): PropertyMetadata =
        get(propertyName) ?: throw IllegalArgumentException("Schema for type '$className' doesn't contain a property named '$propertyName'")
}

/** A property of a class of a realm's schema: its [name], column [key] and the class it links to. */
interface PropertyMetadata {
    val name: String
    val key: PropertyKey
    val linkTarget: String
}

/** A model class as its companion describes it: the class entry and one entry a property. */
class RealmClassImpl(val cinteropClass: ClassInfo, val cinteropProperties: List<PropertyInfo>) : RealmClass {
    val name: String
        get() = cinteropClass.name

    val kind: RealmClassKind
        get() = if (cinteropClass.isEmbedded) RealmClassKind.EMBEDDED else RealmClassKind.STANDARD

    override fun toString(): String = "RealmClassImpl($name, ${cinteropProperties.map { it.name }})"
}
