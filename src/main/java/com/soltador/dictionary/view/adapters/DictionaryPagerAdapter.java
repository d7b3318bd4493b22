/*
 * Builds one view-pager page per dictionary entry, creating each page fresh from the entry's mixed
 * list of items. String items become category titles looked up as string resources, and
 * DefinitionVO items become numbered blocks with example text and tappable synonym, antonym,
 * hypernym and hyponym words. Tapping any of these words passes its text to the listener. The
 * comma-separated synonyms and antonyms of the item at index 1 are held in fields and added to the
 * last definition block's containers when the final item is reached. Those fields are shared by
 * every page and reset at the start of each instantiateItem, so pages are built one at a time, and
 * no state is saved.
 */
package com.soltador.dictionary.view.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltador.dictionary.R;
import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.DictionaryVO;
import com.soltador.common.FlowLayout;

import java.util.ArrayList;

public class DictionaryPagerAdapter extends PagerAdapter {


    public ArrayList<DictionaryVO> data = null;
    LayoutInflater inflater = null;
    Context context;
    PagerAdapterListener listener;

    /**
     * These four containers point into the most recent definition layout built in instantiateItem,
     * and the last-item step adds buttons to them.
     */
    private LinearLayout syno;
    private LinearLayout anto;
    /**
     * Raw comma-separated lists taken from the item at index 1 of the page being built; they are
     * nulled at the start of each page.
     */
    private String synonyms;
    private String antonyms;
    private FlowLayout synText;
    private FlowLayout antText;
    private LinearLayout pronounLayout;
    private TextView hypenation;
    private TextView prnounciation_uk;
    private TextView seprator;
    private TextView prnounciation_us;

    public DictionaryPagerAdapter(Context context, ArrayList<DictionaryVO> data, PagerAdapterListener objListener) {
        this.context = context;
        this.data = data;
        this.listener = objListener;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a wrap-content title view from a string resource, styled with SynonymsTitle and given
     * a 5-pixel left padding.
     */
    private TextView createLabel(int titleResId) {
        TextView titleTextView = new TextView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextView.setLayoutParams(params);
        titleTextView.setText(context.getString(titleResId));
        titleTextView.setTextAppearance(context, R.style.SynonymsTitle);
        titleTextView.setPadding(5, 0, 0, 0);
        return titleTextView;
    }

    /**
     * Inflated without a parent, so its layout comes from the params that the caller's addView
     * passes. A comma is shown only when isEnable is true, and callers pass true for every word
     * but the last: for [a, b, c] the check j < 2 puts commas after a and b but not after c.
     */
    private View createBtnLabel(final String word, Boolean isEnable) {
        View btn = inflater.inflate(R.layout.btn_synonyms, null);
        TextView synTxt = (TextView) btn.findViewById(R.id.clickableWord);
        synTxt.setText(word);

        synTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView selectedWord = (TextView) v;
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onWordSelected(selectedWord.getText().toString());
                }
            }
        });

        if (isEnable) {
            TextView seprator = (TextView) btn.findViewById(R.id.tvComma);
            seprator.setText(",");
        }
        return btn;
    }

    @Override
    public void finishUpdate(ViewGroup arg0) {
    }

    @Override
    public int getCount() {
        // The page count comes straight from data, so data must not be null.
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DictionaryVO d = data.get(position);

        // Items are either String keys or DefinitionVO objects; an item of any other type still
        // adds a category layout whose title is left unset.
        ArrayList<Object> definitions = d.definitions;
        synonyms = null;
        antonyms = null;

        // Inflated without a parent because the whole page is added to the container only after
        // every item is built.
        View view = inflater.inflate(R.layout.item_dictionary_layout, null);
        LinearLayout lDefinitions = (LinearLayout) view.findViewById(R.id.definitionContainer);
        lDefinitions.removeAllViews();


        try {
            for (int i = 0; i < definitions.size(); i++) {
                View button = inflater.inflate(R.layout.item_definition_category, null);
                TextView title = (TextView) button.findViewById(R.id.category_title);

                if (definitions.get(i) instanceof String) {
                    // getIdentifier returns 0 when no string has this name, and getString(0) then
                    // throws; the outer catch ends the loop, so the page keeps only the items
                    // built before it.
                    Integer ident = context.getResources().getIdentifier(definitions.get(i).toString(), "string", context.getPackageName());
                    title.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                    title.setText(context.getString(ident));
                } else if (definitions.get(i) instanceof DefinitionVO) {
                    DefinitionVO m = (DefinitionVO) definitions.get(i);
                    // Synonyms and antonyms come only from the entry at index 1. They are kept in
                    // fields that each page starts empty.
                    if (i == 1) {
                        if (m.synonyms != null) {
                            synonyms = m.synonyms;
                        }
                        if (m.antonyms != null) {
                            antonyms = m.antonyms;
                        }
                    }

                    // This replaces the category layout inflated above, so a DefinitionVO item is
                    // shown only with the definition layout.
                    button = inflater.inflate(R.layout.item_definition_layout, null);

                    syno = (LinearLayout) button.findViewById(R.id.synonyms_container);
                    anto = (LinearLayout) button.findViewById(R.id.antonyms_container);
                    synText = (FlowLayout) button.findViewById(R.id.syn_text);
                    antText = (FlowLayout) button.findViewById(R.id.ant_text);
                    // Both groups start hidden and become visible only in the last-item step, and
                    // only when there are words to show.
                    syno.setVisibility(View.GONE);
                    anto.setVisibility(View.GONE);

                    title = (TextView) button.findViewById(R.id.indexNo);
                    title.setText(String.valueOf(m.index) + ".");

                    title = (TextView) button.findViewById(R.id.defintionText);
                    title.setText(m.definition);

                    title = (TextView) button.findViewById(R.id.exampleText);
                    // When there are no examples, the example view keeps the visibility set in its
                    // layout.
                    if (m.getExamples() != null) {
                        title.setText(m.getExamples());
                        title.setVisibility(View.VISIBLE);
                    }

                    // arrSynonyms is tested by its size, so a null list throws and ends the loop
                    // through the catch. The other three lists are tested only for null, so an
                    // empty one still shows its label with no words.
                    if (m.arrSynonyms.size() > 0) {
                        FlowLayout sContainer = (FlowLayout) button.findViewById(R.id.synonymsContainer);
                        sContainer.setVisibility(View.VISIBLE);
                        sContainer.removeAllViews();
                        sContainer.addView(createLabel(R.string.synonyms), new FlowLayout.LayoutParams(0, 5));

                        for (int j = 0; j < m.arrSynonyms.size(); j++) {
                            String word = m.arrSynonyms.get(j);
                            sContainer.addView(createBtnLabel(word, j < m.arrSynonyms.size() - 1), new FlowLayout.LayoutParams(0, 5));
                        }
                    }

                    if (m.arrAntonyms != null) {
                        FlowLayout antContainer = (FlowLayout) button.findViewById(R.id.antonymsContainer);
                        antContainer.setVisibility(View.VISIBLE);
                        antContainer.removeAllViews();
                        antContainer.addView(createLabel(R.string.antonyms), new FlowLayout.LayoutParams(0, 5));

                        for (int j = 0; j < m.arrAntonyms.size(); j++) {
                            String word = m.arrAntonyms.get(j);
                            antContainer.addView(createBtnLabel(word, j < m.arrAntonyms.size() - 1), new FlowLayout.LayoutParams(0, 5));
                        }
                    }

                    if (m.arrHypernyms != null) {
                        //Show Hypernyms
                        FlowLayout hypernymsContainer = (FlowLayout) button.findViewById(R.id.hypernymsContainer);
                        hypernymsContainer.setVisibility(View.VISIBLE);
                        hypernymsContainer.removeAllViews();
                        hypernymsContainer.addView(createLabel(R.string.hypernyms), new FlowLayout.LayoutParams(0, 5));

                        for (int j = 0; j < m.arrHypernyms.size(); j++) {
                            String word = m.arrHypernyms.get(j);
                            hypernymsContainer.addView(createBtnLabel(word, j < m.arrHypernyms.size() - 1), new FlowLayout.LayoutParams(0, 5));
                        }
                    }

                    if (m.arrHyponyms != null) {
                        //Show Hyponyms
                        FlowLayout children = (FlowLayout) button.findViewById(R.id.hyponymsContainer);
                        children.setVisibility(View.VISIBLE);
                        children.removeAllViews();
                        children.addView(createLabel(R.string.hyponyms), new FlowLayout.LayoutParams(0, 5));
                        for (int j = 0; j < m.arrHyponyms.size(); j++) {
                            String word = m.arrHyponyms.get(j);
                            children.addView(createBtnLabel(word, j < m.arrHyponyms.size() - 1), new FlowLayout.LayoutParams(0, 5));
                        }
                    }
                }

                // The page's lists are shown only after the last entry. They go into the
                // containers of the most recent DefinitionVO layout, which is null if no
                // DefinitionVO came before.
                if (i == definitions.size() - 1) {
                    // The string is split on bare commas, so "a, b" gives the buttons "a" and " b"
                    // with the space kept.
                    if (synonyms != null && !synonyms.equals("")) {
                        syno.setVisibility(View.VISIBLE);
                        String[] s = synonyms.split(",");

                        for (int j = 0; j < s.length; j++) {
                            View syn_btn = createBtnLabel(s[j], j < s.length - 1);
                            synText.addView(syn_btn, new FlowLayout.LayoutParams(0, 5));
                        }
                    }
                    if (antonyms != null && !antonyms.equals("")) {
                        anto.setVisibility(View.VISIBLE);
                        String[] s = antonyms.split(",");
                        for (int j = 0; j < s.length; j++) {
                            View ant_btn = createBtnLabel(s[j], j < s.length - 1);
                            antText.addView(ant_btn, new FlowLayout.LayoutParams(0, 5));
                        }
                    }
                }

                // Inserting at index i keeps the page in the same order as the definitions list.
                lDefinitions.addView(button, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        } catch (Exception e) {
            Log.i("SOLTADOR ERROR", "Error in creating Definition" + e.getMessage());
        }

        // The page's position is stored as the view's tag. After an exception the page still
        // shows the definitions built so far.
        view.setTag(position);
        // The page is returned as its own key, which is what isViewFromObject compares against.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View vwFlipper, Object obj) {
        // Matches only by identity, because instantiateItem returns the page view itself as the
        // key.
        return vwFlipper == obj;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The cast assumes the page root inflated from item_dictionary_layout is a
            // RelativeLayout; any exception here is logged instead of thrown.
            container.removeView((RelativeLayout) object);
        } catch (Exception e) {
            Log.i("ERRor", e.getMessage());

        }
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means no pager state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(ViewGroup arg0) {

    }

    /**
     * Updates only the bookmark flag of the entry behind page pageNo; pages that are already built
     * are not rebuilt by this call.
     */
    public void setBookmark(Boolean checked, int pageNo) {
        Log.i("Bookmark", String.valueOf(checked));
        data.get(pageNo).word.isBookmarked = checked;
    }

    /**
     * Receives the text of a tapped synonym, antonym, hypernym or hyponym word.
     */
    public interface PagerAdapterListener {
        void onWordSelected(String word);
    }
}
