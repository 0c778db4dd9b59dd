package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Convenience Map implementation that allows a map of lists to be created.
 *
 * @param <K>
 * @param <V>
 */
public class MapOfLists<K, V> implements Map<K, V> {

    /**
     * Each key maps to a list of values. Map methods see only the first value of each list, while
     * getList, putList and removeList work on whole lists. A key can hold an empty list, and get
     * then returns null.
     */
    private Map<K, List<V>> internalMap = new HashMap<>();

    /**
     * Constructor
     *
     * @param original the data from the original is copied into this new
     * instance of MapOfLists
     */
    public MapOfLists(MapOfLists<K, V> original) {
        // Each list is copied into a new list, so later puts to either map do not affect the
        // other. The values themselves are shared.
        this.internalMap = new HashMap<>();

        Set<K> keys = original.internalMap.keySet();

        for (K key : keys) {
            List<V> list = original.internalMap.get(key);
            putList(key, list);
        }
    }

    public MapOfLists() {
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("MapOfLists[");
        string.append(this.internalMap);
        string.append("]");
        return string.toString();
    }

    @Override
    public void clear() {
        this.internalMap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.internalMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Searches every value in every list, not only the first ones.
        Collection<V> allValues = values();
        return allValues.contains(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Returns a new set of snapshot entries holding only the first value per key. Changes to
        // the set or its entries do not reach this map.
        Set<Entry<K, List<V>>> set = this.internalMap.entrySet();

        Set<Entry<K, V>> newSet = new HashSet<>();

        Iterator<Entry<K, List<V>>> iter = set.iterator();
        while (iter.hasNext()) {
            Entry<K, List<V>> current = iter.next();
            K key = current.getKey();
            V value = get(key);

            Entry<K, V> newEntry = new AbstractMap.SimpleEntry<>(key, value);
            newSet.add(newEntry);
        }

        return newSet;
    }

    /**
     * Return the first, index 0, value in the MapOfLists
     *
     * @param key key to get the value for
     * @return the value in index 0
     */
    @Override
    public V get(Object key) {
        V obj = null;
        List<V> list = this.internalMap.get(key);

        if (list != null && list.size() > 0) {
            obj = list.get(0);
        }

        return obj;
    }

    /**
     * @param key
     * @return a <code>List</code> view of the objects contained in this column
     */
    public List<V> getList(Object key) {
        // Returns the internal list itself, or null for an unknown key. Changes to that list
        // change this map.
        List<V> list = this.internalMap.get(key);
        return list;
    }

    @Override
    public boolean isEmpty() {
        return this.internalMap.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        // This is the live key set of the internal map, so removing a key from it drops that key's
        // whole list.
        return this.internalMap.keySet();
    }

    /**
     * Puts data into the MapOfLists. A List is created at the key, and the
     * value is added to the list. When ready, use calls to <code>getList()</code>
     * to retrieve the full list.
     *
     * @param key
     * @param value
     * @see #getList(java.lang.Object)
     * @return the value passed in, or Null
     */
    @Override
    public V put(K key, V value) {
        // Appends rather than replaces, so putting the same key twice keeps both values. The value
        // passed in is returned, not a previous one.
        List<V> list = this.internalMap.get(key);

        if (list == null) {
            list = new ArrayList<>();
            this.internalMap.put(key, list);
        }
        list.add(value);
        return value;
    }

    /**
     * Adds all the given values to the list at the given key
     *
     * @param key
     * @param values
     * @return the list
     */
    public List<V> putList(K key, List<V> values) {
        List<V> list = this.internalMap.get(key);

        if (list == null) {
            list = new ArrayList<>();
            this.internalMap.put(key, list);
        }
        // New values are appended after any existing ones.
        list.addAll(values);

        return list;
    }

    /**
     * Same functionality as <code>put(K, V)</code>
     *
     * @param m Mapped values to add to this MapOfLists
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        Set<? extends K> keys = m.keySet();
        for (K current : keys) {
            // Takes one value per key from m. A MapOfLists passed through a variable typed as Map
            // reaches this overload, so only the first value of each list is copied.
            put(current,m.get(current));
        }
    }

    /**
     * Convenience version of <code>MapOfLists.putAll(Map K,V)</code>
     *
     * @param m
     */
    public void putAll(MapOfLists<? extends K, ? extends V> m) {
        Set<? extends K> keys = m.keySet();
        for (K current : keys) {
            List<? extends V> list = m.getList(current);
            // Every value of every list is appended in order.
            for (V value : list) {
                put(current,value);
            }
        }
    }

    /**
     * Convenience methods. Removes the whole column but only returns the first
     * element in the list. Use <code>removeList(Object)</code> to get all
     * values of the column
     *
     * @param key
     * @return the value that was mapped to the indicated key, or null if none
     * found
     */
    @Override
    public V remove(Object key) {
        V toReturn = null;
        
        // The whole list is removed, even though only its first element is returned.
        List<V> list = this.internalMap.remove(key);
        if (list != null && list.size() > 0) {
            toReturn = list.get(0);
        }
        
        return toReturn;
    }

    /**
     * Remove all objects from the column
     *
     * @param key
     * @return a list with all values from this column, or null
     */
    public List<V> removeList(Object key) {
        return this.internalMap.remove(key);
    }

    /**
     * Returns the number of Keys.
     *
     * @return
     */
    @Override
    public int size() {
        // Counts keys, not values, so it can differ from values().size().
        return this.internalMap.size();
    }

    /**
     * Returns a <code>Collection</code> of all values in the MapOfLists
     *
     * @return
     */
    @Override
    public Collection<V> values() {
        // Returns a new flattened collection, so changing it does not change this map. Keys follow
        // HashMap iteration order.
        Collection<V> allValues = new ArrayList<>();

        Collection<List<V>> values = this.internalMap.values();
        Iterator<List<V>> iter = values.iterator();
        while (iter.hasNext()) {
            List<V> currentList = iter.next();
            allValues.addAll(currentList);
        }
        return allValues;
    }

}
