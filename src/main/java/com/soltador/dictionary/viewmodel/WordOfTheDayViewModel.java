/*
 * Loads the word-of-the-day list from its DAO into a single list shared with the view's adapter,
 * and keeps the expanded row as a position and item pair. getWordOfTheDayList refills the list and
 * signals the callback. getDefinitionList fills an item's definitions from DictionaryDAO on
 * demand.
 */
package com.soltador.dictionary.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.db.WordOfTheDayDAO;
import com.soltador.dictionary.model.vo.WordTodayVO;

import java.util.ArrayList;

public class WordOfTheDayViewModel extends AndroidViewModel {

    private WordOfTheDayDAO mWordOfTheDayDAO;
    private ArrayList<WordTodayVO> data = new ArrayList<>();
    WordOfTheDayCallback callback;
    /**
     * -1 with a null item means no row is selected; setSelectedItem sets both together.
     */
    int position = -1;
    WordTodayVO selectedItem = null;
    DictionaryDAO dictionaryDao;

    public WordOfTheDayViewModel(@NonNull Application application) {
        super(application);
        mWordOfTheDayDAO = WordOfTheDayDAO.getInstance(application);
        dictionaryDao = DictionaryDAO.getInstance(application);
    }

    public void setListener(WordOfTheDayCallback listener) {
        callback = listener;
    }

    public ArrayList<WordTodayVO> getData() {
        return data;
    }

    public void getWordOfTheDayList() {
        // Cleared in place because the adapter holds this exact list object.
        data.removeAll(data);
        data.addAll(mWordOfTheDayDAO.getWordOfTheDayList());
        if(callback != null)
            callback.onGetDataSuccess();
    }

    public void setSelectedItem(int position, WordTodayVO item) {
        this.position = position;
        this.selectedItem = item;
    }

    public int getPosition(){
        return position;
    }

    public WordTodayVO getWordTodayVO(){
        return selectedItem;
    }

    public void getDefinitionList(WordTodayVO item){
        // The definitions are stored on the item itself, so the view reads them from the item
        // after it is notified.
        item.setDefinitionList(
                dictionaryDao.getDescription(item.getWordVO()));
    }

    public interface WordOfTheDayCallback {
        void onGetDataSuccess();
    }

}
