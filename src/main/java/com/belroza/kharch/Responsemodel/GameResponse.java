/*
 * Holds the games list, with data starting as an empty list rather than null. Each GameItem has a
 * title, an image path and a link, all read through accessors; id is a field with no accessor.
 */
package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;

/** Games list; image is a path under ApiConfig.gameImageBaseUrl. */
public class GameResponse {
    public String status;
    public List<GameItem> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<GameItem> getData() {
        return data;
    }

    public static class GameItem {
        public String id;
        public String title;
        public String image;
        public String link;

        public String title() {
            return title;
        }

        public String image() {
            return image;
        }

        public String link() {
            return link;
        }
    }
}
