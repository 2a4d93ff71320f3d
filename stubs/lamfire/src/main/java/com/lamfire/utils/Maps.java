// Stand-in for com.lamfire.utils.Maps (lamfire is served by no registry): only the members the project calls.
package com.lamfire.utils;

import java.util.HashMap;

public class Maps {

	public static <K, V> HashMap<K, V> newHashMap() {
		return new HashMap<K, V>();
	}
}
