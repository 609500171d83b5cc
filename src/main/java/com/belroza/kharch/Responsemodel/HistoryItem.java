package com.belroza.kharch.Responsemodel;

/**
 * A reward history row. Redemption rows carry rewardDetail, date, status and giftCode; plain coin
 * rows carry type ("credit"/"debit") and timestamp. viewType 3/4/5 marks an ad row.
 */
public class HistoryItem {
    /**
     * Display text of the row; redemption and coin rows both use it.
     */
    public String title;
    public String remark;
    /**
     * Stays 0 when the reply has no amount, since int fields default to zero.
     */
    public int amount;
    public String type;
    public String timestamp;
    public String rewardDetail;
    public String date;
    public String status;
    public String giftCode;
    /**
     * Defaults to 0 for server rows; 3, 4 and 5 mark the ad rows.
     */
    public int viewType;

    public String title() {
        return title;
    }

    public String remark() {
        return remark;
    }

    public int amount() {
        return amount;
    }

    public String type() {
        return type;
    }

    public String timestamp() {
        return timestamp;
    }

    public String rewardDetail() {
        return rewardDetail;
    }

    public String date() {
        return date;
    }

    public String status() {
        return status;
    }

    public String giftCode() {
        return giftCode;
    }
}
