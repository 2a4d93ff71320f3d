/*
 * Finds the Unionfit row whose BIN prefix matches a card number. It returns the first match in
 * list order, or null, and it logs only when the list is null or empty.
 */
package com.talnevel.upos.unionfit.utils;

import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.unionfit.domain.Unionfit;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class UnionfitTools {
	
	private static Logger log = LogUtils.ReceiveLog();
	
	public static Unionfit getUnionfit(String crdNo, List<Unionfit> list) {
		String crdTT = "";
		Unionfit unionfit = null;
		String binLen = "";
		if (list != null && list.size() != 0) {
			for (Iterator<Unionfit> iterator = list.iterator(); iterator.hasNext();) {
			    unionfit = iterator.next();
			    binLen = unionfit.getBinlen().trim();
				// Each row sets its own prefix length: with binlen "6", card "6222021234567890" is
				// compared as "622202". A binlen that is not numeric, or is longer than the card
				// number, throws.
				crdTT = crdNo.substring(0, Integer.parseInt(binLen));
				if (crdTT.equals(unionfit.getBinctt().trim())) {
					return unionfit;
				}
			}
			return null;
		} else {
			log.info("此卡【" + crdNo + "】信息不存在");
			return null;
		}
	}
}
