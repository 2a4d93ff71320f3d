/*
 * Loads upos.properties from the classpath once, on first use of the class, and answers every
 * lookup from that snapshot; get returns null for a key that is not there, and an IOException
 * while reading becomes an IllegalStateException during class initialisation.
 */
package com.talnevel.upos.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取classpath下upos.properties的配置(供非Spring管理的类使用)
 */
public class PropertiesUtils {

	private static final Properties PROPERTIES = new Properties();

	static {
		try (InputStream in = PropertiesUtils.class.getClassLoader().getResourceAsStream("upos.properties")) {
			PROPERTIES.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("upos.properties读取失败", e);
		}
	}

	public static String get(String key) {
		return PROPERTIES.getProperty(key);
	}
}
