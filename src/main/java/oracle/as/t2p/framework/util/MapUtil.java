/*
 * Static helpers over String-to-String maps: case-insensitive lookup and key renaming, prefix
 * filtering of keys or values, key listing, and reverse lookup of a key by value, plus two
 * conversions forwarded to the sdk MapUtil. The helpers implemented here give null, an empty list
 * or no change for a null or empty map rather than throwing. Lookups scan the key set in the map's
 * own iteration order, so when several keys qualify the first one reached wins.
 */
package oracle.as.t2p.framework.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapUtil {

    public MapUtil() {
        super();
    }

    /**
     * Linear scan rather than a hash lookup: key "path" finds the value stored under "PATH"; with
     * both "Path" and "PATH" present the result depends on iteration order. An empty key gives
     * null.
     */
    public static String getValueByIgnoreCase(Map<String, String> keyValue,
                                              String key) {

        if (keyValue == null || keyValue.isEmpty()
                || StringUtil.isEmpty(key)) {
            return null;
        }

        Iterator<String> key_it = keyValue.keySet().iterator();
        while (key_it.hasNext()) {
            String eachKey = key_it.next();
            if (eachKey.equalsIgnoreCase(key)) {
                return keyValue.get(eachKey);
            }
        }
        return null;

    }

    /**
     * Renames each key equal to key ignoring case to key.toLowerCase(), keeping its value, and
     * leaves other entries alone; e.g. key "Path" turns {"PATH"="x"} into {"path"="x"}. Entries
     * are rebuilt in a separate HashMap and copied back, so the caller's map object changes in
     * place without being modified during iteration. With several case variants, the last one
     * iterated supplies the value.
     */
    public static void changekeyToLoweCase(Map<String, String> keyValue,
                                           String key) {

        if (keyValue == null || keyValue.isEmpty()
                || StringUtil.isEmpty(key)) {
            return;
        }

        Iterator<String> key_it = keyValue.keySet().iterator();
        Map<String, String> newKayValue = new HashMap<String, String>();
        while (key_it.hasNext()) {
            String eachKey = key_it.next();
            String eachValue = keyValue.get(eachKey);

            if (StringUtil.isNotEmpty(eachKey) &&
                    eachKey.equalsIgnoreCase(key)) {
                newKayValue.remove(eachKey);
                newKayValue.put(key.toLowerCase(), eachValue);
            } else {
                newKayValue.put(eachKey, eachValue);
            }
        }
        keyValue.clear();
        keyValue.putAll(newKayValue);
    }

    /**
     * Forwarded unchanged to the sdk MapUtil method of the same name.
     */
    public static Map<String, String> getMapFromStringArray(String[] arr) {
        return oracle.as.t2p.sdk.util.MapUtil.getMapFromStringArray(arr);
    }

    public static String[] getStringArrFromMap(Map<String, String> keyValue) {
        return oracle.as.t2p.sdk.util.MapUtil.getStringArrFromMap(keyValue);
    }

    /**
     * indexOf(...) == 0 is a prefix test, so an empty prefix matches every key.
     */
    public static List<String> getKeysStartsWith(Map<String, String> keyValues,
                                                 String keyStartsWith) {

        List<String> keyList = new ArrayList<String>(); // error cases returns this empty list.

        if (keyValues == null || keyValues.isEmpty()) {
            return keyList;
        }
        
        Iterator<String> key_it = keyValues.keySet().iterator();

        while (key_it.hasNext()) {

            String key = key_it.next();
            if (key.indexOf(keyStartsWith) != 0) {
                continue;
            }
            keyList.add(key);
        }

        return keyList;

    }

    /**
     * Same prefix test as getKeysStartsWith, but collects the values of the matching keys in
     * iteration order.
     */
    public static List<String> getValuesWhosekeyStartsWith(Map<String, String> keyValues,
                                                 String keyStartsWith) {

        List<String> ValueList = new ArrayList<String>(); // error cases returns this empty list.

        if (keyValues == null || keyValues.isEmpty()) {
            return ValueList;
        }

        Iterator<String> key_it = keyValues.keySet().iterator();

        while (key_it.hasNext()) {

            String key = key_it.next();
            if (key.indexOf(keyStartsWith) != 0) {
                continue;
            }
            ValueList.add(keyValues.get(key));
        }

        return ValueList;

    }

    public static List<String> getKeysAsList(Map<String, String> keyValues) {

        List<String> keyList = new ArrayList<String>(); // error cases returns this empty list.

        if (keyValues == null || keyValues.isEmpty()) {
            return keyList;
        }

        Iterator<String> key_it = keyValues.keySet().iterator();

        while (key_it.hasNext()) {

            String key = key_it.next();
            keyList.add(key);
        }

        return keyList;
    }

    public static String getKeyForValue(Map<String, String> keyValues,
                                        String value) {

        if (keyValues == null || keyValues.isEmpty()) {
            return null;
        }

        // containsValue settles the miss case up front; otherwise the first key in iteration order
        // whose value equals value is returned, so a duplicated value yields only one of its keys.
        if(!keyValues.containsValue(value)){
            return null;
        }
        
        Iterator<String> key_it = keyValues.keySet().iterator();

        while (key_it.hasNext()) {

            String key = key_it.next();
            if(keyValues.get(key).equals(value)){
                return key;
            }
        }

        return null;
    }
}
