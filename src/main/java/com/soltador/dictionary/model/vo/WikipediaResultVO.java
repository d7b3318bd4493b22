/*
 * Holds one Wikipedia search result as four strings, each of them null until its setter is called.
 */
package com.soltador.dictionary.model.vo;

/**
 * One Wikipedia search result.
 */
public class WikipediaResultVO {
    private String text;
    private String description;
    private String url;
    private String imageUrl;

    public String getText() {
	return text;
    }

    public void setText(String text) {
	this.text = text;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public void setUrl(String url) {
	this.url = url;
    }

    public String getImageUrl() {
	return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
	this.imageUrl = imageUrl;
    }
}
