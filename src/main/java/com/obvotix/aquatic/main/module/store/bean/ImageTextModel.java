/*
 * Immutable triple of an image URL, label text and id; the constructor is the only place the code
 * sets them.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class ImageTextModel {

    private String imageUrl;
    private String text;
    private String id;

    public ImageTextModel(String imageUrl, String text, String id) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
