package com.talnevel.upos.Merchant.service;

import com.talnevel.upos.Merchant.domain.Aliclass;
import com.talnevel.upos.Merchant.domain.City;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Merchant.domain.Mermcc;
import com.talnevel.upos.Merchant.domain.Province;
import com.talnevel.upos.common.domain.ResponeData;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface MerchantService {
	/**
	 * Returns a ResponeData wrapper, while the DAO exposes the list and its count as separate
	 * calls.
	 */
	ResponeData<Merchant> selectMerchant(Merchant merchant);
	ResponeData<Merchant> selectBackList(Merchant merchant);
	ResponeData<Merchant> SelectDataUpdataExam(Merchant merchant);
	List<Map<String, String>> selectMerchantMap(Merchant merchant);
	Merchant selectOneMerchant(String id);
	int merchantUpdate(Merchant merchant);
	/**
	 * Takes only the merchant class, whereas MerchantDao.SelectMcc expects a Mermcc filter
	 * object.
	 */
	List<Mermcc> SelectMcc(String mercls);
	String InsertMerchant(Merchant merchant);
	/**
	 * Takes uploaded rows as String maps plus the uploading agent's number, and reports the result
	 * as a String.
	 */
	String MercUpload(List<Map<String, String>> fileList, String agentno);
	int MerchantUpdateByAgentId(Merchant merchant);
	Merchant SelectByMercId(String mercId);
	/**
	 * ImportCondition and ImportCondition2 read the same row type. The first yields Merchant
	 * objects and the second yields String maps.
	 */
	List<Merchant> ImportCondition(List<Map<String, ?>> excelList);
	List<Map<String,String>> ImportCondition2(List<Map<String, ?>> excelList);
	
	List<String> getImglistById(String merchantId);
	
	/**
	 * @描述 发送商户图片文件至FTP
     * @参数 remoteDir:FTP远程的文件存储路径,fileName：文件名,is:文件流
	 */
	boolean sendimgtoftp(String remoteDir, String fileName, InputStream is);
	
	void InsertMercUpdate(Merchant merchant);
	List<Province> SelectProvince();
	
	
	/**
	 * @描述 删除远程FTP文件
     * @参数 remoteDir:FTP远程的文件存储路径,(包含子目录名，不需要根目录名),fileName：文件名
	 */
	boolean delFile(String remoteDir, String fileName);
	int CheckMercNam(String mercNam);
	String FictitiousMercId();
	
	List<Aliclass> getAliClass();
	
	/**
	 * @描述 根据省级code，查询市级code,市级name数据
	 * @参数 入参:provinceCode,省级code
	 * @返回类型:List<City>
	 */
	List<City> getCity(String provinceCode);
	
	Merchant selectOneMerchantExa(String Merchantid);

}
