/*
 * Mirrors OutblackDao's four checks, with identical names, parameters and int results.
 */
package com.talnevel.upos.Merchant.service;

public interface OutblackService {
	int CheckIdcard(String idcard);
	int CheckTelno(String telno);
	int CheckIncomecardno(String incomecardno);
	int CheckLicenseno(String licenseno);
}
