/*
 * Checks that DateUtils.GetminiDate gives the right answer when it is called from several threads
 * at once.
 */
package com.talnevel.upos.common.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class DateUtilsTest {

	/** Request threads converting dates at the same time each get their own date back. */
	@Test
	public void concurrentConversionsKeepTheirDates() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<String>> results = new ArrayList<>();
		for (int t = 0; t < 4; t++) {
			// Each of the four tasks gets a different day, so if threads shared parse state, one
			// task would see another task's day.
			String day = "2020-01-1" + t;
			results.add(pool.submit(() -> {
				String got = "";
				// The task stops at the first answer that is not its own day at 000000 and reports
				// that answer. The answer is appended to the day, so an assertion failure shows
				// the wrong value next to the expected one.
				for (int i = 0; i < 2000 && got.isEmpty(); i++) {
					String min = DateUtils.GetminiDate(day + " 12:34:56");
					got = min.equals(day.replace("-", "") + "000000") ? "" : min;
				}
				return day + got;
			}));
		}
		for (int t = 0; t < 4; t++) {
			assertEquals("2020-01-1" + t, results.get(t).get());
		}
		pool.shutdown();
	}
}
