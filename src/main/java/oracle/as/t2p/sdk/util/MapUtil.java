package oracle.as.t2p.sdk.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtil {

	/**
	 * Method to convert MapToStringArray
	 * 
	 * @param keyValue
	 * @return
	 */
	public static String[] getStringArrFromMap(Map<String, String> keyValue) {

		// Returns null, not an empty array, for a null or empty map.
		if (keyValue == null || keyValue.isEmpty()) {
			return null;
		}

		int mapSize = keyValue.size();
		// Keys and values alternate in the map's iteration order: {a=1, b=2} gives [a, 1, b, 2].
		String arr[] = new String[mapSize * 2];

		String mkey;
		String mvalue;
		int i = 0;
		for (Iterator it = keyValue.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> mvalue1 = (Map.Entry<String, String>) it.next();
			mkey = mvalue1.getKey();
			arr[i] = mkey;
			i++;
			mvalue = mvalue1.getValue();
			arr[i] = mvalue;
			i++;
		}
		return arr;
	}

	/**
	 * Method to convert StringArray to Map
	 * 
	 * @param arr
	 * @return
	 */
	public static Map<String, String> getMapFromStringArray(String arr[]) {
		Map<String, String> keyValue = new HashMap<String, String>();

		// if input array is empty, then send back the default map
		if (arr == null || arr.length == 0) {
			return keyValue;
		}

		int i = 0;
		while (i < arr.length) {

			// The array must have an even length. A repeated key keeps its last value.
			keyValue.put(arr[i++], arr[i++]);
		}
		return keyValue;
	}

}
