/*
 * Gives Set a distinct read-only type without adding any members.
 */
package app.util.view

interface ReadOnlySet<E> : Set<E>
