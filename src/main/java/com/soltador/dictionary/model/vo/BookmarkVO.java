package com.soltador.dictionary.model.vo;

/**
 * A bookmarked word and whether its row is selected.
 */
public class BookmarkVO {
    private WordVO wordVO;
    /**
     * Starts false for every new bookmark.
     */
    private boolean selected;

    public WordVO getWordVO() {
	return wordVO;
    }

    public void setWordVO(WordVO wordVO) {
	this.wordVO = wordVO;
    }

    public boolean isSelected() {
	return selected;
    }
}
