package com.talnevel.upos.Stock.service;

import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.domain.Stock;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;
import java.util.Map;

/**
 * Terminal (机具) stock service. StockStorage imports spreadsheet rows and returns a duplicates
 * message and count. DeleteStock also removes the terminal key rows for the same id.
 */
public interface StockService {

    /**
   * 机具查询方法
   * @Title:SelectStock
   * @param stock
   * @return ResponeData<Stock>
   */
    public ResponeData<Stock> SelectStock(Stock stock);

    /**
	 * 机具删除方法
	 * @Title:DeleteStock
	 * @param id
	 * @return int
	 */
    public int DeleteStock(String id);

    /**
	 * 终端型号查询方法
	 * @Title:selecttrmmodno
	 * @return List<Pmfirm>
	 */
    public List<Pmfirm> selecttrmmodno();

    /**
	 * 版本号查询方法
	 * @Title:selectversionno
	 * @return List<Version>
	 */
    public List<Version> selectversionno();

    /**
	 * 查询单条终端机方法
	 * @Title:selectonestock
	 * @param id
	 * @return Stock
	 */
    public Stock selectonestock(String id);

    /**
	 * 修改机具信息方法
	 * @Title:UpdateStock
	 * @param stock
	 * @return int
	 */
    public int UpdateStock(Stock stock);

    /**
	 * 机具入库方法
	 * @Title:StockStorage
	 * @param list,stock
	 * @return Map<String, String>
	 */
    public Map<String, String> StockStorage(List<Map<String, ?>> list, Stock stock);
    
    /**
	 * 查询机具信息
	 * @Title:selectTermMap
	 * @param ter
	 * @return List<Map<String, String>>
	 */
    public List<Map<String, String>> selectTermMap(TerminalInfo ter);
}
