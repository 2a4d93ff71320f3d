package com.talnevel.upos.Stock.dao;

import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.domain.Stock;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.Terminal.domain.Termkeyinf;

import java.util.List;
import java.util.Map;

/**
 * StockStorageCheckTermphyno returns an int for checking a termphyno before StockStorage.
 * UpdateStock both decides whether an item can leave stock and records that decision.
 * saveTermkeyinf and DeleteTermKeyInf return nothing. getTermIdByTermphyno returns null when no
 * row matches.
 */
public interface StockDao {
	/**
	 * 查询键值信息（包含转码工具）
	 * @return
	 */
	public List<Stock> SelectStock(Stock stock);

	/**
	 * 查询键值表记录数
	 * @param stock 查询条件
	 */	
	public int SelectStockCount(Stock stock);
	/**
	 * 删除一个键值信息
	 * @param id 键值信息id
	 */	
	public int DeleteStock(String id);
	/**
	 * 查询产品型号
	 * @return
	 */
	public List<Pmfirm> selecttrmmodno();

	/**
	 * 查询版本号类别
	 */	
	public List<Version> selectversionno();
	
	/**
	 * 查询一个产品
	 * @param id 产品id
	 */
	public Stock selectonestock(String id);
	
	/**
	 * 点击出库 判断该状态的键值设备是否可以出库，并将出库判断信息填入数据表
	 * @param stock 
	 * @return 出库状态
	 */
	public int UpdateStock(Stock stock);
	
	/**
	 * 键值信息入库（以终端编号作为入库判断标准）入库时必须验证除终端编号以外的四个验证信息的匹配才能入库
	 * @param stock 待入库对象
	 * @return 是否成功入库
	 */
	public int StockStorage(Stock stock);
	
	/**
	 * 缩写查询
	 */
	public String SelectOneCopnams(String copid);
	
	/**
	 * 键值信息入库	TE_TERKEYINF
	 * @param termkeyinf
	 */
	public void saveTermkeyinf(Termkeyinf termkeyinf);
	
	/**
	 * 根据SEQ_TERKEYINF获取键值信息表最大ID
	 */
	public long SelectMaxTermid();
	
	/**
	 * 根据库存id删除键值信息
	 * @param id
	 */
	public void DeleteTermKeyInf(String id);
	
	/**
	 * 根据条件查询终端
	 */
	public List<Map<String,String>> selectTermMap(TerminalInfo term);
	
	// 根据TERMPHYNO获取TERMID
	public String getTermIdByTermphyno(String termphyno);
	/**
	 * 入库前校验终端物理号
	 */
	public int StockStorageCheckTermphyno(String termphyno);
}
