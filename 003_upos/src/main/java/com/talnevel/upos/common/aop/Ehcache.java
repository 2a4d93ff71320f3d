/*
 * Method annotation that carries one cache name; runtime retention keeps it on the method so
 * reflection can read cacheName while the program runs.
 */
package com.talnevel.upos.common.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface Ehcache {
    /**
     * 使用的缓存名称。默认值为空字符串。
     */
    String cacheName() default "";
}
