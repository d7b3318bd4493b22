package com.soltador.dictionary.model.vo;

/**
 * One word of the dictionary, as listed by a search or kept as a bookmark.
 */
public class WordVO {
    public int id;
    /**
     * id is the key saved with this text as the word of the day.
     */
    public String word;
    public boolean isBookmarked;
    /**
     * True when Wikipedia has an article of the same title.
     */
    public boolean showWikiBtn;

    public String getWord() {
	return word;
    }
}
