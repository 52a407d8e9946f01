// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The kinds of model class.
package io.realm.kotlin.schema

/** Whether a model class stands on its own ([STANDARD]) or lives inside a parent object ([EMBEDDED]). */
enum class RealmClassKind {
    STANDARD,
    EMBEDDED,
}
