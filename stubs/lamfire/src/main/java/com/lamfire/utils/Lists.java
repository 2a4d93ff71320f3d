// Stand-in for com.lamfire.utils.Lists (lamfire is served by no registry): only the members the project calls.
package com.lamfire.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Lists {

	public static <E> List<E> newArrayList() {
		return new ArrayList<E>();
	}

	@SafeVarargs
	public static <E> List<E> newArrayList(E... elements) {
		List<E> list = new ArrayList<E>(elements.length);
		Collections.addAll(list, elements);
		return list;
	}

	@SafeVarargs
	public static <E> void addAll(List<E> list, E... elements) {
		Collections.addAll(list, elements);
	}
}
