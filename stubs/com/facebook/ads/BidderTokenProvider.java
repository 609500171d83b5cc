// Stand-in for Facebook Audience Network's BidderTokenProvider: one bidder token per process.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public final class BidderTokenProvider {
    /**
     * A random UUID fixed per process, unlike Audience Network's real bidder token.
     */
    private static final String TOKEN = UUID.randomUUID().toString();

    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
