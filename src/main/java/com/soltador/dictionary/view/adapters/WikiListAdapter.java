/*
 * Binds search results to rows that show a circle-cropped image, a title and a description. The
 * image is loaded asynchronously by Glide when the result has an image URL and hidden when it does
 * not. Row views are recycled through a holder in their tag, and any error while binding is logged
 * so that the row is still returned.
 */
package com.soltador.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soltador.dictionary.R;
import com.soltador.dictionary.model.vo.WikipediaResultVO;

import java.util.ArrayList;

public class WikiListAdapter extends ArrayAdapter<WikipediaResultVO> {
    Context context;
    ArrayList<WikipediaResultVO> wikiResults = null;

    public WikiListAdapter(Context context, ArrayList<WikipediaResultVO> result) {
        // The row layout is fixed here, so unlike the other adapters no layout id is passed in.
        super(context, R.layout.item_wikipedia_list, result);
        this.context = context;
        this.wikiResults = result;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        ViewHolder holder;
        if (row == null) {
            // The context must be an Activity, because it is cast to get the inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.item_wikipedia_list, parent, false);

            holder = new ViewHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.wiki_image);
            holder.titleText = (TextView) row.findViewById(R.id.wiki_text);
            holder.descriptionText = (TextView) row.findViewById(R.id.wiki_description);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }


        // If binding throws, the row is returned with whatever a recycled row showed before and
        // with only the fields set before the error.
        try {
            WikipediaResultVO w = wikiResults.get(position);

            // TextUtils.isEmpty treats null and "" alike, so either one hides the image. Both
            // branches set the visibility because recycled rows keep the last value.
            if (!TextUtils.isEmpty(w.getImageUrl())) {
                holder.imageView.setVisibility(View.VISIBLE);
                // Glide loads the image off the main thread and applies a circle crop before
                // putting it into this row's view.
                Glide.with(context)
                        .load(w.getImageUrl()).apply(RequestOptions.circleCropTransform())
                        .into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            holder.titleText.setText(w.getText());
            holder.descriptionText.setText(w.getDescription());
        } catch (Exception e) {
            Log.i("WikiListAdapter ERROR", e.getMessage());
        }


        return row;
    }

    /**
     * Holds the image, title and description views found once per inflated row.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView descriptionText;
    }
}
