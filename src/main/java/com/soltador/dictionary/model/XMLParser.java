package com.soltador.dictionary.model;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches XML over HTTP and reads values out of its DOM. Every call blocks the calling thread.
 */
public class XMLParser {

    /**
     * The body of a GET on the url, read as UTF-8.
     */
    public String getXmlFromUrl(String url) throws Exception {
	HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
	try {
	    // getInputStream throws on an HTTP error status, so only a successful body is returned.
	    InputStream in = connection.getInputStream();
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = in.read(buffer)) != -1) {
		out.write(buffer, 0, length);
	    }
	    in.close();
	    // Decoded as UTF-8 whatever charset the response declares.
	    return out.toString("UTF-8");
	} finally {
	    connection.disconnect();
	}
    }

    public Document getDomElement(String xml) throws Exception {
	// Not namespace-aware, so tags are matched by their full qualified name.
	return DocumentBuilderFactory.newInstance().newDocumentBuilder()
		.parse(new InputSource(new StringReader(xml)));
    }

    /**
     * The text of the first child element named tag, or "" when there is none.
     */
    public String getValue(Element item, String tag) {
	Node node = firstElement(item, tag);
	return node == null ? "" : node.getTextContent().trim();
    }

    /**
     * The attribute of the first child element named tag, or "" when there is none.
     */
    public String getValueByAttributes(Element item, String tag, String attribute) {
	Node node = firstElement(item, tag);
	// getAttribute gives "" for a missing attribute, so a missing element and a missing attribute
	// read the same.
	return node == null ? "" : ((Element) node).getAttribute(attribute);
    }

    private Node firstElement(Element item, String tag) {
	// Searches all descendants in document order, not only direct children, so a nested element of
	// that name can match.
	NodeList nodes = item.getElementsByTagName(tag);
	return nodes.getLength() == 0 ? null : nodes.item(0);
    }
}
