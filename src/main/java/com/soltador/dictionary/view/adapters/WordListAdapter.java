/*
 * Binds a list of words to rows that show each word's text, reusing row views through a holder
 * kept in the view tag. Both the count and the rows read the list given to the constructor.
 */
package com.soltador.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltador.dictionary.R;
import com.soltador.dictionary.model.vo.WordVO;

import java.util.ArrayList;

public class WordListAdapter extends ArrayAdapter<WordVO> {
    int layoutResId;
    Context context;
    ArrayList<WordVO> words = null;

    public WordListAdapter(Context context, int layoutResId, ArrayList<WordVO> result) {
        super(context, layoutResId, result);
        this.context = context;
        this.layoutResId = layoutResId;
        this.words = result;
    }

    @Override
    public int getCount() {
        // The count is read from the field rather than from the superclass, so the list given to
        // the constructor must not be null.
        return words.size();
    }

    @Override
    public long getItemId(int position) {
        // Each id is the row's position, so ids follow the position and not the word.
        return position;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        WordHolder holder = null;
        if (row == null) {
            // The context must be an Activity, because it is cast to get the inflater; any other
            // Context throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            holder = new WordHolder();
            row = inflater.inflate(layoutResId, parent, false);
            holder.wordText = (TextView) row.findViewById(R.id.item_word);
            row.setTag(holder);
        } else {
            holder = (WordHolder) row.getTag();
        }

        WordVO w = words.get(position);
        holder.wordText.setText(w.getWord());

        return row;
    }


    /**
     * Holds the word's text view, found once per inflated row.
     */
    static class WordHolder {
        TextView wordText;
    }
}
