/*
 * Converts between a flat map and XML whose root element holds one child per entry. map2xml writes
 * entries in the map's iteration order and escapes &, < and > in values, but puts keys in
 * unchanged as element names. xml2map reads back only the root's direct element children, as text,
 * into an ordered map.
 */
package com.talnevel.upos.common.util;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 报文工具：Map与平铺XML(&lt;root&gt;&lt;key&gt;value&lt;/key&gt;...&lt;/root&gt;)互转
 */
public class xmlUtils {

	public static String map2xml(Map<String, Object> map) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// A null value becomes an empty element, so code=null gives <code></code>.
			String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
			xml.append('<').append(entry.getKey()).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(entry.getKey()).append('>');
		}
		return xml.append("</root>").toString();
	}

	public static Map<String, Object> xml2map(String xml) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		NodeList nodes = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				// getTextContent joins all nested text, and for a repeated tag name only the last
				// value is kept.
				map.put(node.getNodeName(), node.getTextContent());
			}
		}
		return map;
	}
}
