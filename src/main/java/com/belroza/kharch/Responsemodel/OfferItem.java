/*
 * One offerwall entry as parsed data: an id, a title, a description, an image, the url of the
 * partner offer wall and a coin count, each returned by a plain getter.
 */
package com.belroza.kharch.Responsemodel;

/** An offerwall entry: a partner offer wall opened at url. */
public class OfferItem {
    public String id;
    public String title;
    public String description;
    public String image;
    public String url;
    public int coins;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCoins() {
        return coins;
    }
}
