package com.unity3d.mediation;

/**
 * Options for showing a rewarded ad.
 */
public final class RewardedAdShowOptions {
    public S2SRedeemData s2sRedeemData;

    /**
     * Returns this so calls can be chained; passing null clears the redeem data.
     */
    public RewardedAdShowOptions setS2SRedeemData(S2SRedeemData data) {
        this.s2sRedeemData = data;
        return this;
    }

    public S2SRedeemData getS2SRedeemData() {
        return s2sRedeemData;
    }

    /**
     * What the app's server-to-server reward callback receives with the redeemed reward.
     */
    public static final class S2SRedeemData {
        /**
         * Both fields are final; build a new S2SRedeemData to change either.
         */
        public final String userId;
        public final String customData;

        public S2SRedeemData(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }
    }
}
