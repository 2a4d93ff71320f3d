/*
 * Extends the generic BaseService operations for Channelreplycode with a count and a
 * ResponeData-wrapped query, both driven by an example record. It also adds single and list
 * inserts, a String key lookup, and fetch or delete by id or by reply code.
 */
package com.talnevel.upos.channelReplycode.service;

import com.talnevel.upos.channelReplycode.domain.Channelreplycode;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.BaseService;

import java.util.List;

public interface IChannelreplycodeService extends BaseService<Channelreplycode> {

	public int selectTotal(Channelreplycode record);
	
	public ResponeData<Channelreplycode> selectChannelReplyCode(Channelreplycode record);
	
	public int insertReplyCode(Channelreplycode replycode);

	public int batchInsertCode(List<Channelreplycode> list);

	public String selectKey();

	Channelreplycode selectReplyCodeById(String id);

	int deleteChannelReplyCodeByIds(String id);

	Channelreplycode selectByChannelReplyCod(String channelreplycod);
}
