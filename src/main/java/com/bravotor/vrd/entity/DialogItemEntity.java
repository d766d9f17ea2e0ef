/*
 * Holds an image int and a title, plus either a String key or an int value. All three constructors
 * set title and img, and each sets a different extra: none, the key, or the value. Whichever extra
 * is left unset stays null or 0.
 */
package com.bravotor.vrd.entity;

public class DialogItemEntity {
    public int img;
    public String key;
    public String title;
    public int value;

    public DialogItemEntity(String title, int img) {
        this.title = title;
        this.img = img;
    }



    public int getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public DialogItemEntity(String key, String title, int img) {
        this.key = key;
        this.title = title;
        this.img = img;
    }

    /**
     * The type of the first argument picks the overload: an int selects this one, and a String
     * selects the key constructor.
     */
    public DialogItemEntity(int value, String title, int img) {
        this.value = value;
        this.title = title;
        this.img = img;
    }
}
