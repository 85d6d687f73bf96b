/*
 * An app entry's title, image and rate; without setters, only reflection can fill them.
 */
package com.app.Afasy;

public class ModelClass {
    private String title, image, rate;

    public ModelClass() {
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getRate() {
        return rate;
    }
}
