/*
 * Checks words against Wikipedia's opensearch API and passes the outcome on. checkWikiList fetches
 * the JSON reply asynchronously and checks whether the word itself is among the returned titles.
 * It stores that result through BookmarkDAO.insertWiki and sets the word's showWikiBtn flag.
 * getWikiWordList parses the XML reply and returns the list directly. getWikiList parses the XML
 * reply asynchronously and hands the list to the listener set with setListener, or hands it null
 * on failure.
 */
package com.soltador.dictionary.model;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.vo.WikiVO;
import com.soltador.dictionary.model.vo.WikipediaResultVO;
import com.soltador.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainProxy {
    private Context ctx;
    /**
     * Created lazily by getInstance and shared by all callers, so the listener set last is the one
     * every later getWikiList call notifies.
     */
    private static MainProxy instance;
    /**
     * Wikipedia's opensearch address; the system property wiki.base.url points it elsewhere.
     */
    private static String searchUrl() {
	return System.getProperty("wiki.base.url", "http://en.wikipedia.org") + "/w/api.php?action=opensearch&search=";
    }
    private String data;
    MainProxyListener listener;
    
    /**
     * @param listener the listener to set
     */
    public void setListener(MainProxyListener listener) {
	this.listener = listener;
    }

    public static MainProxy getInstance()  {
	// Check if instance is null
	if(instance == null) {
	    // If null create a new instance
	    instance = new MainProxy(); 
	}
	
	// return the instance
	return instance;
    }


    public void checkWikiList(final WordVO wordVO){
	try {
	    // Spaces in the search term become underscores; the term echoed in the reply has its
	    // underscores turned back into spaces before the comparison below.
	    final String wiki_url = searchUrl() + wordVO.word.replaceAll(" ", "_") + "&format=json";

	    AsyncHttpClient client = new AsyncHttpClient();
	    client.get(wiki_url, new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray array) {
		    String title, titles;
		    if (statusCode == HttpStatus.SC_OK) {
			try {
			    // Element 0 of the opensearch reply echoes the searched term, and element 1 is the
			    // array of matching titles. That array's JSON text is stripped of brackets and
			    // quotes, then split on commas. Example: a search for New_York that returns ["New
			    // York","New York City"] gives the list new york, new york city, so the title is
			    // found at index 0 and the word gets a wiki link.
			    title = array.getString(0).replaceAll("_", " ");
			    titles = array.getString(1).replace("[", "").replace("]", "").replace("\"", "");
			    List<String> titleList = Arrays.asList(titles.toLowerCase().split(","));
			    int itemidx = titleList.indexOf(title.toLowerCase());
			    WikiVO vo = new WikiVO();
			    if ( itemidx>= 0) {
				vo.iswikilink = true;
				wordVO.showWikiBtn = true;
			    } else{
				vo.iswikilink = false;
				wordVO.showWikiBtn = false;
			    }
			    vo.wordid = wordVO.id;
			    // The millisecond timestamp lets BookmarkDAO.updateWikiLink treat this stored
			    // answer as fresh for seven days.
			    vo.lastupdated = new Date().getTime();
			    insertWikiLinks(vo);
			} catch (Exception e) {
			    e.printStackTrace();
			}
		    }
		}
	    });

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    
    public ArrayList<WikipediaResultVO> getWikiWordList(String word) {
	try {
	    word = word.replaceAll(" ", "_");

	    ArrayList<WikipediaResultVO> mWikiList = new ArrayList<WikipediaResultVO>();
	    XMLParser p = new XMLParser();

	    // Reads each Item element's Text, Description and Url values, plus its Image source
	    // attribute, into one result. Any exception gives null, and a reply without Item elements
	    // gives an empty list.
	    Document doc = p.getDomElement(p.getXmlFromUrl(searchUrl() + word + "&format=xml"));
	    NodeList nl = doc.getElementsByTagName("Item");
	    for (int i = 0; i < nl.getLength(); i++) {

		Element e = (Element) nl.item(i);
		WikipediaResultVO obj = new WikipediaResultVO();
		obj.setText(p.getValue(e, "Text"));

		obj.setDescription(p.getValue(e, "Description"));

		obj.setUrl(p.getValue(e, "Url"));

		obj.setImageUrl(p.getValueByAttributes(e, "Image", "source"));

		mWikiList.add(obj);
	    }

	    return mWikiList;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    public ArrayList<WikipediaResultVO> getWikiList(String word) {
	word = word.replaceAll(" ", "_");
	String wiki_url = searchUrl() + word + "&format=xml";
	AsyncHttpClient client = new AsyncHttpClient();
	// The parsed list reaches the caller only through listener.onWikipediaSearchSuccess; this
	// method's own return value is null.
	client.get(wiki_url, new AsyncHttpResponseHandler() {
	    @Override
	    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		ArrayList<WikipediaResultVO> articleList = WikipediaXmlParser.ParseXml(new String(responseBody));

		if (listener != null) {
		    listener.onWikipediaSearchSuccess(articleList);
		}
	    }

	    @Override
	    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
		if (listener != null) {
		    // Failure goes through the same callback with a null list, so listeners must treat
		    // null as a failed search.
		    listener.onWikipediaSearchSuccess(null);
		}
	    }
	});
	return null;
    }

    private void insertWikiLinks(WikiVO vo) {
	BookmarkDAO.getInstace(ctx).insertWiki(vo);
    }

    public static interface MainProxyListener {
	public void onWikipediaSearchSuccess(ArrayList<WikipediaResultVO> wikiList);
    }

   
}
