package com.talnevel.upos.RouteChannelTermNo.dao;

import com.talnevel.upos.RouteChannelTermNo.domain.RouteChannelTermNo;
import com.talnevel.upos.common.dao.BaseDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RouteChannelTermNoDao extends BaseDao<RouteChannelTermNo>{
	/**
	 * 新增交易路由下的终端号
	 * @param routeChannelTermNo
	 * @return
	 */
	public int insertRouteChannelTermNo(RouteChannelTermNo routeChannelTermNo);
	
	/**
	 * 修改交易路由下的终端号
	 * @param routeChannelTermNo
	 * @return
	 */
	public int updateRouteChannelTermNo(RouteChannelTermNo routeChannelTermNo);
	
	/**
	 * 查询交易路由下的所有终端号
	 * @param routeChannelTermNo
	 * @return
	 */
	public List<RouteChannelTermNo> getRouteChannelTermNos (RouteChannelTermNo routeChannelTermNo);
	
	/**
	 * 根据终端号ID获取商户终端号信息
	 * @param termNoId
	 * @return
	 */
	public RouteChannelTermNo getRouteChannelTermNoById (long termNoId);
	
	/**
	 * 根据商户号获取商户终端号信息
	 * @param shopNo
	 * @return
	 */
	public RouteChannelTermNo getRouteChannelTermNoByShopNo (String shopNo);
	
	/**
	 * 根据终端号ID删除商户终端号信息
	 * @param termNoId
	 * @return
	 */
	public int deleteRouteChannelTermNo (long termNoId);
	
	/**
	 * 根据商户ID查询终端号列表
	 * @param merchantId
	 * @return
	 */
	public List<RouteChannelTermNo> getRouteChannelTermNosByMerchantId(String merchantId);
	
	
	/**
	 * Takes no filter, while getRouteChannelTermNosNotRelatedCount takes a RouteChannelTermNo
	 * filter.
	 */
	public List<RouteChannelTermNo> getRouteChannelTermNosNotRelated();
	
	public int getRouteChannelTermNosNotRelatedCount(RouteChannelTermNo rchannelTermNo);
	/**
	 *  查询商户路由下 终端号 列表数量
	 * @param routeChannelTermNo
	 * @return
	 */
	public int getRouteChannelTermNosCount (RouteChannelTermNo routeChannelTermNo);
	
	/**
	 * Takes no argument and resets usageCount on every row the statement matches. The int is the
	 * number of rows changed.
	 */
	public int updateRouteChannelTermNoUsageCountToZero();
	
	public List<RouteChannelTermNo> getRouteChannelTermNoByChannelId(String channelId);
	
	public List<RouteChannelTermNo> getShopNoListByChannelId(@Param("channelId")String channelId);

	/**
	 * Returns null when the query finds no row.
	 */
	public String getHDTSeqNoAtEnd();

	public List<RouteChannelTermNo> getRouteChannelTermNoByChannelIdAndProvince(java.util.Map<String, String> map);

	public List<RouteChannelTermNo> getRouteChannelTermNoByChannelIdNoProvince(java.util.Map<String, String> map);
	
	/**
	 * Returns a boxed Integer, unlike the int-returning updates above.
	 */
	public Integer updateRouteChannelTermNoUsageCount(RouteChannelTermNo rchannelTermNo);

	/**
	 * 更新路由标记，置为 true--轮询
	 * @param rchannelTermNo
	 * @return
	 */
	public Integer updateRouteFlagToTrue(RouteChannelTermNo rchannelTermNo);

	/***
	 * 更新路由标记，置为 false--不轮询
	 * @param rchannelTermNo
	 * @return
	 */
	public Integer updateRouteFlagToFalse(RouteChannelTermNo rchannelTermNo);

	/**
	 * 查询未分配机构的终端号 tmackkey
	 * @param channelNo 收单机构
	 */
	public List<RouteChannelTermNo> getTermNoTMacKey(@Param("channelNo")String channelNo);
}
