/*
 * Pairs an int image ID with a text string; the no-argument constructor leaves imageId at 0 and
 * text null.
 */
package com.bravotor.vrd.entity;

public class DialogItem {
    public int imageId;
    public String text;

    public DialogItem() {
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DialogItem(int imageId, String text) {
        this.imageId = imageId;
        this.text = text;
    }

}
