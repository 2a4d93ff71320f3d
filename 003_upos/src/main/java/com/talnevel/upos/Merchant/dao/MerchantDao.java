/*
 * Declares MyBatis mapper operations over merchant records and their lookup data: filtered
 * listings with matching counts, fetches by merchant id, inserts and updates, name and id checks,
 * and reference lists such as provinces, cities, categories and banks. The list and count methods
 * take the same Merchant filter, so one filter object can drive both a listing and its total.
 */
package com.talnevel.upos.Merchant.dao;

import com.talnevel.upos.Merchant.domain.Aliclass;
import com.talnevel.upos.Merchant.domain.City;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Merchant.domain.Mermcc;
import com.talnevel.upos.Merchant.domain.Province;
import com.talnevel.upos.Terminal.domain.Basebank;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface MerchantDao {
	List<Merchant> SelectMerchant(Merchant merchant);
	List<Merchant> selectBackList(Merchant merchant);
	Merchant SelectOneMerchant(String mercId);
	int MerchantUpdate(Merchant merchant);
	/**
	 * Takes the same Merchant filter as SelectMerchant, so one object can serve the listing and
	 * its count.
	 */
	int SelectMerchantCount(Merchant merchant);
	int selectBackListCount(Merchant merchant);
	List<Mermcc> SelectMcc(Mermcc mermcc);
	int InsertMerchant(Merchant merchant);
	List<Merchant> SelectAllMerchant();
	List<Map<String,String>> selectMerchantMap(Merchant merchant);
	String SelectMaxMercID(String mercId);
	int MerchantUpdateByAgentId(Merchant merchant);
	String SelectRiskRule(String mercId);
	Merchant SelectByMercId(String mercId);
	Basebank SelectBank(String bankName);
	Merchant ExportResult(Merchant merchant);
	Map<String, String> ExportResult2(Merchant merchant);
	/**
	 * Takes a plain String map rather than a Merchant, so the caller must supply whatever keys the
	 * mapped statement reads.
	 */
	int ReservedMerc(Map<String, String> map);
	int DeleteReservedMerc(String mercnamReserved);
	void InsertMercUpdate(Merchant merchant);
	List<Merchant> SelectDataUpdataExam(Merchant merchant);
	int SelectDataUpdataExamCount(Merchant merchant);
	int MerchantUpdate2(Merchant merchant);
	List<Province> SelectProvince();
	int CheckMercNam(String mercNam);
	String FictitiousMercId();
	void InsertOneMerchant(Merchant merchant);
	String SelectCodeByName(String busiNamP);
	String SelectProvinceCodeByProvinceName(String zmeroprovcod);
	
	List<String> selectMercHkSignCode(@Param("mercid") String mercid);
	List<Aliclass> getAliClass();
	String GetMerchannelid(String merchannelid);
	List<City> getCity(String provinceCode);
	Merchant SelectOneMerchantExa(String mercId);
}
