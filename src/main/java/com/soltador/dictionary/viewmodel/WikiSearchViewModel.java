/*
 * Runs Wikipedia searches through the MainProxy singleton and passes the results to the registered
 * view callback. The ViewModel becomes the proxy's listener on creation and detaches in onCleared.
 * Results are kept in wikiResults, which getSearchCount turns into plural count text.
 */
package com.soltador.dictionary.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.soltador.dictionary.R;
import com.soltador.dictionary.model.MainProxy;
import com.soltador.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

public class WikiSearchViewModel extends AndroidViewModel implements MainProxy.MainProxyListener {

    private MainProxy mainProxy;
    ArrayList<WikipediaResultVO> wikiResults;
    WikipediaSearchViewCallback callback;
    private String searchText;
    Application application;

    public void setListener(WikipediaSearchViewCallback listener) {
        this.callback = listener;
    }

    public WikiSearchViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        mainProxy = MainProxy.getInstance();
        mainProxy.setListener(this);
    }

    @Override
    protected void onCleared() {
        // The shared MainProxy must not keep this cleared ViewModel and its view callback.
        mainProxy.setListener(null);
        super.onCleared();
    }

    @Override
    public void onWikipediaSearchSuccess(ArrayList<WikipediaResultVO> wikipediaResults) {
        // Results are stored only when a view callback is set.
        if (callback != null) {
            this.wikiResults = wikipediaResults;
            callback.onWikiSearchSuccess(wikipediaResults);
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void getWikiList(String query){
        // Results come back through onWikipediaSearchSuccess, not as a return value.
        mainProxy.getWikiList(query);
    }

    public String getSearchCount() {
        Resources res = application.getResources();
        // wikiResults is set only in onWikipediaSearchSuccess, so this is meant to be called after
        // results arrive.
        return res.getQuantityString(R.plurals.wikipedia_search_count, wikiResults.size(),
                wikiResults.size());
    }

    public interface WikipediaSearchViewCallback {
        void onWikiSearchSuccess(ArrayList<WikipediaResultVO> wikiResults);
    }
}
