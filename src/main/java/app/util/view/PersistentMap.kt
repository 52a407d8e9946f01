/*
 * A read-only map that hands out a mutable builder, whose build yields a PersistentMap.
 */
package app.util.view

interface PersistentMap<K, V> : Map<K, V> {

    fun builder(): Builder<K, V>

    interface Builder<K, V> : MutableMap<K, V> {

        fun build(): PersistentMap<K, V>
    }
}
