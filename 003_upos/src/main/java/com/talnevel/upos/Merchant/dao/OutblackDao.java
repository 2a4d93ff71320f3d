/*
 * Declares four integer checks, each keyed by one identifying string value.
 */
package com.talnevel.upos.Merchant.dao;

public interface OutblackDao {

	int CheckIdcard(String idcard);
	int CheckTelno(String telno);
	int CheckIncomecardno(String incomecardno);
	int CheckLicenseno(String licenseno);
}
