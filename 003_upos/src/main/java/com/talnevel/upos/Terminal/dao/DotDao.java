/*
 * Declares the data operations on branch outlets (Dot records) and their banks. SelectDot and
 * SelectCount both take a Dot, which carries sort and start/end index fields along with the branch
 * columns. The bank lookups and addOutlet work on Basebank, and getBrainfoByMercid returns a
 * Merchant.
 */
package com.talnevel.upos.Terminal.dao;

import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Basebank;
import com.talnevel.upos.Terminal.domain.Dot;

import java.util.List;

public interface DotDao {
	
	//查找网点列表
	List<Dot> SelectDot(Dot dot);
	//查找一个网点类
	Dot SelectOneDot(String braid);
	//更新网点
	int UpdateDot(Dot dot);
	//删除网点记录
	int DeleteDot(String ids);
	//获得网点记录总条数
	int SelectCount(Dot dot);
	//添加网点
	int InsertDot(Dot dot);
	//根据平台商户号或者名称查找银行编号,名称
	List<Basebank> SelectBank(Basebank basebank);
	//根据银行编号或者名称查找银行编号
	List<Basebank> SelectBank2(Basebank basebank);
	//根据商户ID获得该商户所拥有的网点名
	List<Dot> SelectDotName(String mercid);
	//根据网点名获得该网点id
	String getBraIDByBranam(String branam);
	//注册时添加网点
	void addOutlet(Basebank basebank);
	//根据商户id查找商户的全部信息
	Merchant getBrainfoByMercid(String mercid);
	
	/**
	 * SelectDotByBranam and getBraIDByBranam both turn a branch name into a String, and
	 * CheckBraName returns an int for a name.
	 */
	String SelectDotByBranam(String branam);
	
	int CheckBraName(String branam);
	
	String FictitiousBraId();
	
}
