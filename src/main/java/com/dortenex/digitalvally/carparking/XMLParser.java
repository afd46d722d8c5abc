package com.dortenex.digitalvally.carparking;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads level files: parses an XML string into a DOM document and reads child element text.
 */
public class XMLParser {

	/** Parses xml; on a parse error logs it and returns null. */
	public Document getDomElement(String xml) {
		try {
			// A fresh builder on each call. Malformed input, such as an unclosed tag, gives null,
			// so callers must check.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			Log.e("XMLParser", "Could not parse XML", e);
			return null;
		}
	}

	/** The text of the first element named tag inside item, or "" when there is none. */
	public String getValue(Element item, String tag) {
		// Searches all descendants, not only direct children, and takes the first in document
		// order.
		NodeList n = item.getElementsByTagName(tag);
		return n.getLength() > 0 ? n.item(0).getTextContent() : "";
	}
}
