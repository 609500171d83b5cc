package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;

/** Users by coins, highest first. profileImage is a full URL for google logins, else a file name. */
public class LeaderboardResponse {
    public String status;
    /**
     * Starts as an empty list, so a response built in code has no rows rather than null.
     */
    public List<LeaderboardItem> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<LeaderboardItem> getData() {
        return data;
    }

    public static class LeaderboardItem {
        public String name;
        public int coins;
        public String loginType;
        /**
         * Read loginType first: this holds a full URL for google logins and only a file name
         * otherwise.
         */
        public String profileImage;

        public String name() {
            return name;
        }

        public int coins() {
            return coins;
        }

        public String loginType() {
            return loginType;
        }

        public String profileImage() {
            return profileImage;
        }
    }
}
