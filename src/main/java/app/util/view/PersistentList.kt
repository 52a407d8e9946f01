/*
 * A read-only list whose add, remove, set and mutate operations each return a PersistentList, with
 * a builder offered for batch changes.
 */
package app.util.view

import persistent.ListMutation
import persistent.PersistentListBuilder

interface PersistentList<E> : List<E> {
    fun removeAt(index: Int): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun builder(): PersistentListBuilder<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun mutate(mutator: ListMutation.Mutator): PersistentList<E>
}
