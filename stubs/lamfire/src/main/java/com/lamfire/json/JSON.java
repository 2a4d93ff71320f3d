// Stand-in for com.lamfire.json.JSON (lamfire is served by no registry): only the members the project
// calls, handing the work to fastjson.
package com.lamfire.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JSON {

	private final JSONObject object = new JSONObject(true);

	public JSON put(String key, Object value) {
		object.put(key, value);
		return this;
	}

	public JSONArray getJSONArray(String key) {
		return object.getJSONArray(key);
	}

	public String toJSONString() {
		return object.toJSONString();
	}

	@Override
	public String toString() {
		return toJSONString();
	}
}
