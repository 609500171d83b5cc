package com.belroza.kharch.Responsemodel;

/** A daily task: open url, then send a proof for it (id) to be checked. Rows show it as an OfferItem. */
public class DailyOfferModel extends OfferItem {
}
