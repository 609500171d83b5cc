/*
 * Carries the coin store reply: a status, a message, the payment UPI id in utr, and a list of
 * CoinStoreItem entries. Each entry has an id, a title, its coin and price values and a productId.
 */
package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;

/** The coin store: items to buy and utr, the UPI id payments go to. */
public class StoreResponse {
    public String status;
    public String message;
    public String utr;
    public List<CoinStoreItem> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getUtr() {
        return utr;
    }

    public List<CoinStoreItem> getData() {
        return data;
    }

    public static class CoinStoreItem {
        public String id;
        public String title;
        /**
         * coin, amount and amountInr are held as strings, so any arithmetic on them first needs
         * parsing and must cope with text that is not a number.
         */
        public String coin;
        public String amount;
        public String amountInr;
        public String productId;

        public String id() {
            return id;
        }

        public String title() {
            return title;
        }

        public String coin() {
            return coin;
        }

        public String amount() {
            return amount;
        }

        public String amountInr() {
            return amountInr;
        }

        public String productId() {
            return productId;
        }
    }
}
