package com.soltador.dictionary.model.vo;

import java.util.ArrayList;

/**
 * One page of the pager: a word and its definitions, each category's items led by the category's
 * name.
 */
public class DictionaryVO {
    public WordVO word;
    /**
     * Category names and definitions share one list, hence Object elements.
     */
    public ArrayList<Object> definitions;

    public void setDefinitions(ArrayList<Object> definitions) {
	this.definitions = definitions;
    }
}
