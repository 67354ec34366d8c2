/*
 * Base for mutable entry sets: every contains check goes through containsEntry, and subclasses
 * must implement removal.
 */
package app.collections

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    abstract override fun remove(element: E): Boolean
}
