/*
 * Static helpers over DOM elements: a search of descendants that ignores namespaces, copied into
 * an array, plus thin wrappers for text content and attribute values.
 */
package org.zaldatec;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *@desc
 *<li>描述：XML 元素读取工具（SOF_GetXMLSignatureInfo 使用）。
 */
public class XmlOper {

	/**
	 * 取得本地名为 name 的全部后代元素，不论其命名空间。
	 */
	public static Element[] getElementsByName(Element parent, String name) {
		// "*" matches every namespace; the live NodeList is copied in document order, and no match
		// gives an empty array.
		NodeList nodes = parent.getElementsByTagNameNS("*", name);
		Element[] elements = new Element[nodes.getLength()];
		for (int i = 0; i < elements.length; i++) {
			elements[i] = (Element) nodes.item(i);
		}
		return elements;
	}

	/**
	 * 取得元素的文本内容。
	 */
	public static String getElementValue(Element element) {
		// Joins the text of all descendants, not only the direct text children.
		return element.getTextContent();
	}

	/**
	 * 取得元素的属性值，没有该属性时为空串。
	 */
	public static String getElementAttr(Element element, String attr) {
		return element.getAttribute(attr);
	}
}
