/*
 * A read-only set whose add and plusAll return the concrete PersistentSetImpl type.
 */
package app.util.view

import elements.ElementSource
import sets.PersistentSetImpl

interface PersistentSet<E> : ReadOnlySet<E> {

    fun add(element: E): PersistentSetImpl


    fun plusAll(elements: ElementSource.Batch): PersistentSetImpl
}
