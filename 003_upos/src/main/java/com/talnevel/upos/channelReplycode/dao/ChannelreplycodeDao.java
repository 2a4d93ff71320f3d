/*
 * MyBatis mapper for channel reply codes that adds a filtered count, single and batch inserts, a
 * key query that returns a String, lookups by id or by reply code, and a delete that takes its ids
 * as one string.
 */
package com.talnevel.upos.channelReplycode.dao;

import com.talnevel.upos.channelReplycode.domain.Channelreplycode;
import com.talnevel.upos.common.dao.BaseDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChannelreplycodeDao extends BaseDao<Channelreplycode> {

	int selectTotal(Channelreplycode entity);

	public int insertReplyCode(Channelreplycode data);
	
	public int batchInsertCode(List<Channelreplycode> replyCodeList);

	String selectKey();
	
	Channelreplycode selectReplyCodeById(String channelreplycodId);

	int deleteChannelReplyCodeByIds(@Param("ids")String ids);
	
	Channelreplycode selectByChannelReplyCod(@Param("channelreplycod")String channelreplycod);

}
