/*
 * Hands out two named SLF4J loggers, upos for business records and upos.all for the full log, so
 * appenders are configured by those names.
 */
package com.talnevel.upos.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志工具：业务日志与全量日志
 */
public class LogUtils {

	public static Logger ReceiveLog() {
		return LoggerFactory.getLogger("upos");
	}

	public static Logger getAllLog() {
		return LoggerFactory.getLogger("upos.all");
	}
}
