/*
 * Holds three int values for one page entry: a text value, a main image and a selected image. The
 * constructor sets only text and mainImage, so selectedImage stays 0 until its setter runs.
 */
package com.bravotor.vrd.entity;

public class AddVoiceViewPage {

    public int text;
    public int mainImage;
    public int selectedImage;

    public AddVoiceViewPage( int text, int mainImage) {
        this.text = text;
        this.mainImage = mainImage;
    }

    public int getMainImage() {
        return mainImage;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getText() {
        return text;
    }

    /**
     * Returns the constant 0 and reads no field.
     */
    public int getUnSelectedImage() {
        return 0;
    }

    public void setMainImage(int mainImage) {
        this.mainImage = mainImage;
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    public void setText(int text) {
        this.text = text;
    }
}
