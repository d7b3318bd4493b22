package com.soltador.dictionary.model;

import com.soltador.dictionary.model.vo.WikipediaResultVO;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Reads an opensearch XML answer into results with WikipediaContentHandler.
 */
public class WikipediaXmlParser {

    /**
     * Null when the text is not well-formed or has no Section.
     */
    public static ArrayList<WikipediaResultVO> ParseXml(String xml) {
	// Created outside the try so its results can be returned after parsing.
	WikipediaContentHandler handler = new WikipediaContentHandler();
	try {
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    // The handler matches on localName, which only a namespace-aware parser fills in.
	    factory.setNamespaceAware(true);
	    XMLReader reader = factory.newSAXParser().getXMLReader();
	    reader.setContentHandler(handler);
	    reader.parse(new InputSource(new StringReader(xml)));
	} catch (Exception e) {
	    // Any configuration or parse error gives null rather than an empty list.
	    e.printStackTrace();
	    return null;
	}
	return handler.getWikiList();
    }
}
