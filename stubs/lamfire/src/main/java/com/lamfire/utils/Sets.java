// Stand-in for com.lamfire.utils.Sets (lamfire is served by no registry): only the members the project calls.
package com.lamfire.utils;

import java.util.HashSet;

public class Sets {

	public static <E> HashSet<E> newHashSet() {
		return new HashSet<E>();
	}
}
