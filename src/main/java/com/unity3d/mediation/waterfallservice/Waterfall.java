/*
 * Immutable snapshot of a Builder: the constructor copies the line items into a new unmodifiable
 * list in their added order, so later builder edits don't reach it.
 */
package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ordered line items of one ad unit configuration.
 */
public final class Waterfall {
    public final String waterfallId;
    public final List<WaterfallLineItem> lineItems;

    public Waterfall(Builder builder) {
        this.waterfallId = builder.waterfallId;
        this.lineItems = Collections.unmodifiableList(new ArrayList<>(builder.lineItems));
    }

    public static final class Builder {
        public String waterfallId;
        public final List<WaterfallLineItem> lineItems = new ArrayList<>();
    }
}
