/*
 * Carries the reward catalog reply: a status string, a message and a list of RewardItem entries.
 * Each entry has an id, a title, an image, a coin count, an input type and a hint.
 */
package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;

/** The reward catalog. type is the kind of detail the user enters: "email", "text" or "number". */
public class RewardsResponse {
    public String status;
    public String message;
    /**
     * The field starts as an empty ArrayList, so getData has a list to return even before any
     * entries are added.
     */
    public List<RewardItem> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<RewardItem> getData() {
        return data;
    }

    public static class RewardItem {
        public String id;
        public String title;
        public String image;
        public int coins;
        public String type;
        public String hint;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getCoins() {
            return coins;
        }

        public String getType() {
            return type;
        }

        public String getHint() {
            return hint;
        }
    }
}
