/*
 * Holds the bookmark list for a screen and handles multi-select deletion. getBookmarkList refills
 * one list from the DAO and hands that same list to the callback. Selection flags live on each
 * BookmarkVO, so the count, the label and the select-all check all scan that list. deleteBookmark
 * removes each selected entry from both the database and the list, then asks the view to refresh.
 */
package com.soltador.dictionary.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.soltador.dictionary.R;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.vo.BookmarkVO;

import java.util.ArrayList;
import java.util.Iterator;

public class BookmarkViewModel extends AndroidViewModel {

    private BookmarkDAO mBookmarkDAO;
    Application application;
    private ArrayList<BookmarkVO> mBookmarkList = new ArrayList<>();
    private BookmarkCallback mBookmarkCallback;

    public BookmarkViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        mBookmarkDAO = BookmarkDAO.getInstace(application);
    }

    public void setListener(BookmarkCallback listener) {
        mBookmarkCallback = listener;
    }

    public void getBookmarkList() {
        // Cleared and refilled in place, so anyone holding the list from getData sees the new
        // contents.
        mBookmarkList.removeAll(mBookmarkList);
        mBookmarkList.addAll(mBookmarkDAO.getBookmarkList());
        if (mBookmarkCallback != null)
            mBookmarkCallback.onGerBookmarkListSuccess(mBookmarkList);
    }

    public ArrayList<BookmarkVO> getData() {
        return mBookmarkList;
    }

    public int getSelectedCount() {
        int count = 0;
        for (BookmarkVO bookmarkVO : mBookmarkList) {
            if (bookmarkVO.isSelected())
                count++;
        }
        return count;
    }

    public String getSelectedString() {
        // Example: with two items selected this returns "2 " followed by the selected string
        // resource.
        return getSelectedCount() + " " + application.getString(R.string.selected);
    }

    public void setSelection(boolean isSelected) {
        for (BookmarkVO bookmarkVO : mBookmarkList) {
            bookmarkVO.setSelected(isSelected);
        }
    }

    public boolean isAllSelected() {
        // Also true for an empty list, since 0 selected equals size 0.
        return getSelectedCount() == mBookmarkList.size();
    }

    public void deleteBookmark() {

        // Iterator.remove lets entries be dropped while looping without a
        // ConcurrentModificationException.
        Iterator<BookmarkVO> iterator = mBookmarkList.iterator();
        while (iterator.hasNext()) {
            BookmarkVO bookmarkVO = iterator.next();
            if (bookmarkVO.isSelected()) {
                mBookmarkDAO.removeBookmark(bookmarkVO.getWordVO());
                iterator.remove();
            }
        }

        if (mBookmarkCallback != null)
            mBookmarkCallback.refreshList();

    }

    public interface BookmarkCallback {
        void onGerBookmarkListSuccess(ArrayList<BookmarkVO> data);

        void refreshList();
    }
}
