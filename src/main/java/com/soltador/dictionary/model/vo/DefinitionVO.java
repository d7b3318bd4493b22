package com.soltador.dictionary.model.vo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One sense of a word. The related-word columns arrive as comma lists; arrSynonyms is never null,
 * while the other lists are null when the column is empty.
 */
public class DefinitionVO {
    public String definition;
    public String category;
    public int index;
    public String pronounUs;
    public String hyphenation;
    /**
     * The raw synonyms1 and antonyms1 text of the row.
     */
    public String synonyms;
    public String antonyms;
    /**
     * Starts empty and is never set to null, so callers can iterate synonyms without a check.
     */
    public ArrayList<String> arrSynonyms = new ArrayList<String>();
    public ArrayList<String> arrAntonyms;
    public ArrayList<String> arrHyponyms;
    public ArrayList<String> arrHypernyms;
    private String examples;

    public String getExamples() {
	return examples;
    }

    public void setExamples(String examples) {
	this.examples = examples;
    }

    public void setSynonyms(String list) {
	ArrayList<String> words = split(list);
	// Unlike the other setters, blank text gives an empty list, keeping arrSynonyms non-null.
	arrSynonyms = words == null ? new ArrayList<String>() : words;
    }

    public void setAntonyms(String list) {
	arrAntonyms = split(list);
    }

    public void setHyponyms(String list) {
	arrHyponyms = split(list);
    }

    public void setHypernyms(String list) {
	arrHypernyms = split(list);
    }

    /**
     * "big,large" gives [big, large]; null or blank text gives null.
     */
    private static ArrayList<String> split(String list) {
	if (list == null || list.trim().length() == 0)
	    return null;
	// Trimmed first, and the regex eats spaces around commas: " big , large " gives [big, large];
	// "a," gives [a].
	return new ArrayList<String>(Arrays.asList(list.trim().split("\\s*,\\s*")));
    }
}
