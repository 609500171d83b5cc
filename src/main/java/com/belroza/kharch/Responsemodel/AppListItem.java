/*
 * title and image each have two getters that return the same field, so both callers see identical
 * values.
 */
package com.belroza.kharch.Responsemodel;

/** An offer of the offers catalog; the list reads title()/image(), the sheet getTitle()/getImageUrl(). */
public class AppListItem {
    public String offerId;
    public String title;
    public String subtitle;
    public String description;
    /**
     * A plain int, so it is 0 when never set, unlike the String fields, which are null.
     */
    public int coins;
    public String image;
    public String buttonText;

    public String getOfferId() {
        return offerId;
    }

    public String title() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String subtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public int coins() {
        return coins;
    }

    public String image() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    public String getButtonText() {
        return buttonText;
    }
}
