/*
 * Hashes the UTF-8 bytes of a string with Spring's DigestUtils into 32 lowercase hex characters; a
 * null text throws NullPointerException.
 */
package com.talnevel.upos.common.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.springframework.util.DigestUtils;

/**
 * MD5加密
 */
public class MD5Util {

	/** 小写十六进制MD5 */
	public static String encryptMD5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		return DigestUtils.md5DigestAsHex(text.getBytes("UTF-8"));
	}
}
