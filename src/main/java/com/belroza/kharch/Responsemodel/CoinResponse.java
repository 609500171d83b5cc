/*
 * One type holds the fields of every action's reply; fields a reply does not set stay 0, false or
 * null.
 */
package com.belroza.kharch.Responsemodel;

/** The server's reply to an action: status "201" on success, otherwise message says why. */
public class CoinResponse {
    /**
     * status is text, so comparing it with "201" needs equals, not ==.
     */
    public String status;
    public String message;
    public int balance;
    public int spinLimit;
    public boolean spinDone;
    public int coins;
    public int timer;
    public String range;
    public int reward;
    public String giftCode;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getBalance() {
        return balance;
    }

    public int getSpinLimit() {
        return spinLimit;
    }

    public boolean isSpinDone() {
        return spinDone;
    }

    public int getCoins() {
        return coins;
    }

    public int getTimer() {
        return timer;
    }

    public String getRange() {
        return range;
    }

    public int getReward() {
        return reward;
    }

    public String getGiftCode() {
        return giftCode;
    }
}
