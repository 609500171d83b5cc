package com.belroza.kharch.Responsemodel;

/** An offer read from an outside offer feed (built on the client). */
public class AppItem {
    public String title;
    public String subtitle;
    public String image;
    public String coins;
    public String link;

    /**
     * All five values are stored as given, and coins stays text, not a number.
     */
    public AppItem(String title, String subtitle, String image, String coins, String link) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.coins = coins;
        this.link = link;
    }
}
