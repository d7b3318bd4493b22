package com.soltador.dictionary.model.vo;

/**
 * A cached answer to whether a word has a Wikipedia article, with the time it was asked.
 */
public class WikiVO {
    public int wordid;
    public boolean iswikilink;
    /**
     * When iswikilink was asked, so the age of the cached answer can be judged.
     */
    public long lastupdated;
}
