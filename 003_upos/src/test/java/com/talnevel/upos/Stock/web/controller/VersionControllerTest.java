/*
 * Covers the software versions of one fresh model: adding them, the paged list per model, the list
 * by model id, saving grid edits, and deleting. The model row and two terminals are inserted
 * directly, one on 1.0 and one on 1.1, so the per-version counts in the list have known values.
 * Grid edits arrive as a JSON array in which _state gives each row's action.
 */
package com.talnevel.upos.Stock.web.controller;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class VersionControllerTest extends WebTestBase {

	@Test
	public void versionsAreAddedListedPerModelEditedInTheGridAndDeleted() throws Exception {
		session = loginAdmin();
		String model = "V" + System.nanoTime();
		jdbc.update("INSERT INTO pmfirm (trmmodno) VALUES (?)", model);
		// pmid is the model row's id, and selectfversion takes it as id.
		String pmid = jdbc.queryForObject("SELECT id FROM pmfirm WHERE trmmodno = ?", String.class, model);
		// two terminals of the model, one on 1.1
		jdbc.update("INSERT INTO terminalinfo (termphyno, trmmodno, softver) VALUES (?, ?, '1.0'), (?, ?, '1.1')", model + "a", model, model + "b", model);
		for (String v : new String[] { "1.0", "1.1" })
			assertEquals("添加成功", JSON.parseObject(call("/version/addversion", "submitData",
					iso("{\"versionno\":\"" + v + "\",\"versiontext\":\"说明\",\"trmmodno\":\"" + model + "\"}"))).getString("rspmsg"));

		JSONObject page = JSON.parseObject(call("/version/selectversion", "submitData",
				URLEncoder.encode("{\"trmmodno\":\"" + model + "\"}", "UTF-8"), "pageIndex", "0", "pageSize", "10",
				"sortField", "versionno", "sortOrder", "desc"));
		assertEquals(2, page.getIntValue("total"));
		JSONObject top = page.getJSONArray("data").getJSONObject(0);
		assertEquals("1.1", top.getString("versionno"));
		assertEquals("说明", top.getString("versiontext"));
		// With the terminals seeded above, the top row, 1.1, reports versionnum 2 and gxnum 1.
		assertEquals(2, top.getIntValue("versionnum"));
		assertEquals("1", top.getString("gxnum"));
		// cjdate is a 14-character timestamp.
		assertEquals(14, top.getString("cjdate").length());

		JSONArray versions = JSON.parseArray(call("/version/selectfversion", "id", pmid));
		assertEquals(2, versions.size());

		// a modified row is saved, an added one inserted; both get the TMS date
		String id = versions.getJSONObject(0).getString("id");
		String rows = "[{\"id\":" + id + ",\"versionno\":\"1.0\",\"trmmodno\":\"" + model + "\",\"tmsversionno\":\"T9\",\"_state\":\"modified\"},"
				+ "{\"versionno\":\"1.2\",\"trmmodno\":\"" + model + "\",\"newversion\":\"1\",\"_state\":\"added\"}]";
		assertEquals("操作成功", JSON.parseObject(call("/version/VersionUpdate", "submitData", URLEncoder.encode(rows, "UTF-8"))).getString("rspmsg"));
		Map<String, Object> saved = jdbc.queryForMap("SELECT tmsversionno, tmsdate FROM version WHERE id = ?", id);
		assertEquals("T9", saved.get("tmsversionno"));
		// tmsdate is filled on save, and it is also 14 characters long.
		assertEquals(14, saved.get("tmsdate").toString().length());
		// The added 1.2 makes three versions for the model.
		assertEquals(3, JSON.parseArray(call("/version/selectfversion", "id", pmid)).size());

		assertEquals("00", JSON.parseObject(call("/version/deleteversion", "id", id)).getString("rspcode"));
		// A repeated delete of the same id answers 01.
		assertEquals("01", JSON.parseObject(call("/version/deleteversion", "id", id)).getString("rspcode"));
	}
}
