/*
 * Collects Wikipedia search results from a SAX stream into WikipediaResultVO objects. A Section
 * start begins a fresh result list, and each Item start begins an object. The Text, Url and
 * Description elements and the Image source attribute fill that object, and each Item end appends
 * it to the list. getWikiList then returns the list, or null if no Section was seen.
 */
package com.soltador.dictionary.model;

import com.soltador.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WikipediaContentHandler extends DefaultHandler {
    WikipediaResultVO currentItem;
    StringBuilder textBuffer = null;
    ArrayList<WikipediaResultVO> results = null;
    
    public ArrayList<WikipediaResultVO> getWikiList(){
	return results;
    }

    // Called when tag starts
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
	// The buffer restarts at every opening tag, so only text after the last opening tag reaches an
	// element's end handler. An error, such as an Item outside any Section, is printed and that
	// step is skipped.
	textBuffer = new StringBuilder();
	
	try {
	    if (localName.equals("Section")) {
		results = new ArrayList<WikipediaResultVO>();
	    } else if (localName.equals("Item")) {
		currentItem = new WikipediaResultVO();
	    } else if (localName.equals("Image")) {
		if (attributes != null) {
		    currentItem.setImageUrl(attributes.getValue("source"));
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
	try {
	    if (localName.equals("Text")) {
		currentItem.setText(textBuffer.toString().trim());
	    } else if (localName.equals("Url")) {
		currentItem.setUrl(textBuffer.toString().trim());
	    } else if (localName.equals("Description")) {
		currentItem.setDescription(textBuffer.toString().trim());
	    } else if (localName.equals("Item")) {
		results.add(currentItem);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
	// Chunks are appended whole, so whitespace at SAX chunk boundaries inside text stays; the value
	// is trimmed once at its closing tag.
	String chars = new String(ch, start, length);
	textBuffer.append(chars);
    }
}
