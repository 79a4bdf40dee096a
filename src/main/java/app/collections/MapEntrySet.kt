package app.collections

/**
 * 元素为 Map.Entry 的 Set，contains 和 remove 交给子类的 hasEntry 和 removeEntry 实现。
 */
abstract class MapEntrySet<K, V> : AbstractMutableSet<Map.Entry<K, V>>() {
    
    /**
     * Entry lookup is delegated here because contains on the set is final.
     */
    abstract fun hasEntry(element: Map.Entry<K, V>): Boolean
    
    abstract fun removeEntry(element: Map.Entry<K, V>): Boolean
    
    /**
     * Final so subclasses cannot bypass hasEntry for membership checks.
     */
    final override fun contains(element: Map.Entry<K, V>): Boolean =
        hasEntry(element)
    
    final override fun remove(element: Map.Entry<K, V>): Boolean =
        removeEntry(element)
}
