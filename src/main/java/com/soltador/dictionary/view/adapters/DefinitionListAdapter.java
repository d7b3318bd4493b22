/*
 * Binds a list of definitions to rows that show each definition's text and its examples. A holder
 * stored in the row's tag keeps both text views, so recycled rows skip inflation and view lookup.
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
import com.soltador.dictionary.model.vo.DefinitionVO;

import java.util.ArrayList;

public class DefinitionListAdapter extends ArrayAdapter<DefinitionVO> {
    int layoutResId;
    Context context;
    ArrayList<DefinitionVO> definitions = null;


    /**
     * The list given here is the one getView reads by position, and it is also handed to the
     * superclass.
     */
    public DefinitionListAdapter(Context context, int layoutResId, ArrayList<DefinitionVO> result) {
        super(context, layoutResId, result);
        this.context = context;
        this.layoutResId = layoutResId;
        this.definitions = result;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {


        DefinitionHolder holder = null;
        if (row == null) {
            // The context must be an Activity, because it is cast to get the inflater; any other
            // Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);

            holder = new DefinitionHolder();
            holder.definitionText = (TextView) row.findViewById(R.id.defintionText);
            holder.exampleText = (TextView) row.findViewById(R.id.exampleText);
            row.setTag(holder);
        } else {
            holder = (DefinitionHolder) row.getTag();
        }

        final DefinitionVO w = definitions.get(position);
        holder.definitionText.setText(w.definition);
        // The examples are set on every bind, even when empty, so a recycled row never keeps the
        // previous definition's examples.
        holder.exampleText.setText(w.getExamples());

        return row;
    }

    /**
     * Holds the definition and example views found once per inflated row.
     */
    static class DefinitionHolder {
        TextView definitionText;
        TextView exampleText;

    }

}
