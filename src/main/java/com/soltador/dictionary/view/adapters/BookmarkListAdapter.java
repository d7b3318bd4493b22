/*
 * Binds a list of bookmarks to list rows, each showing the bookmarked word, a background colour
 * that reflects the bookmark's selected flag, and a checkbox that is visible only in edit mode.
 * Each row view keeps a holder in its tag, so inflation and view lookup happen once per row view
 * and later binds only refill it.
 */
package com.soltador.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltador.dictionary.R;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.vo.BookmarkVO;
import com.soltador.dictionary.model.vo.WordVO;

import java.util.ArrayList;

public class BookmarkListAdapter extends ArrayAdapter<BookmarkVO> {
    int layoutResId;
    Context context;
    ArrayList<BookmarkVO> bookmarks = null;
    Boolean selectable = false;
    int defaultBgColor;
    int selectedBgColor;
    BookmarkDAO bookmarkDao;

    /**
     * The list given here is the one getView reads by position, and it is also handed to the
     * superclass.
     */
    public BookmarkListAdapter(Context context, int layoutResId, ArrayList<BookmarkVO> result) {
        super(context, layoutResId, result);
        this.context = context;
        this.layoutResId = layoutResId;
        this.bookmarks = result;
        bookmarkDao = BookmarkDAO.getInstace(context);
        // Both colours are resolved once here, so binding a row only picks one of them.
        defaultBgColor = context.getResources().getColor(R.color.bookmark_bg_default);
        selectedBgColor = context.getResources().getColor(R.color.bookmark_bg_selected);
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        if (bookmarks == null) {
            return null;
        }

        WordHolder holder = null;
        if (row == null) {
            // The context must be an Activity, because it is cast to get the inflater; any other
            // Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);

            holder = new WordHolder();
            holder.wordText = (TextView) row.findViewById(R.id.bookmark_list_word);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkbox_bookmark);
            row.setTag(holder);
        } else {
            holder = (WordHolder) row.getTag();
        }

        final BookmarkVO book = bookmarks.get(position);
        final WordVO w = book.getWordVO();
        holder.wordText.setText(w.word);
        // The background, the checked state and the visibility are all set on every bind, because
        // a recycled row still carries the previous bookmark's state.
        row.setBackgroundColor(book.isSelected() ? selectedBgColor : defaultBgColor);

        holder.checkBox.setChecked(book.isSelected());
        // The checkbox visibility is read from the flag only when a row is bound, so rows that are
        // already drawn keep their old visibility until they are bound again.
        holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

        return row;
    }

    /**
     * Rows show their checkbox only in edit mode.
     */
    public void setEditMode(boolean editMode) {
        // This only sets the flag; the rows pick it up on their next bind, so the caller has to
        // make the list redraw.
        selectable = editMode;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    static class WordHolder {
        TextView wordText;
        CheckBox checkBox;
    }

}
