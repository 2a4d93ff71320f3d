/*
 * Stores the ApplicationContext in a static field when Spring calls setApplicationContext, so
 * static code can look up beans; getApplicationContext returns null until that callback has run.
 */
package com.talnevel.upos.role.domain;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文，供非Spring管理的类(MenuUtils)取Bean
 */
public class SpringContextUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}
}
