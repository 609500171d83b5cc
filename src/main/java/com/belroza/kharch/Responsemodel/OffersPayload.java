/*
 * Wraps the offerwall entries in a list that starts out empty.
 */
package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;

public class OffersPayload {
    public List<OfferItem> offers = new ArrayList<>();

    public List<OfferItem> getOffers() {
        return offers;
    }
}
