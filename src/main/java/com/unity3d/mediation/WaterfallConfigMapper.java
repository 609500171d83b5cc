/*
 * Turns a configuration response into a Waterfall. It takes the ad unit's waterfall id and maps
 * each line item's id, network, revenue fields, name, priority, usage type, parameters and load
 * timeout into a line item. Each buildWaterfall call replaces the stored builder, so repeated
 * calls start fresh and never add line items twice. A null configuration gives a waterfall with a
 * null id and no line items.
 */
package com.unity3d.mediation;

import ai.calnovex.sdk.d;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

import java.util.ArrayList;

public final class WaterfallConfigMapper {
    public final Sdk.ConfigurationResponse configuration;
    public Waterfall.Builder waterfallBuilder;

    public WaterfallConfigMapper(Sdk.ConfigurationResponse configurationResponse) {
        this.configuration = configurationResponse;
        this.waterfallBuilder = new Waterfall.Builder();
    }

    public final Waterfall buildWaterfall() {
        // Resetting the builder field here keeps line items from an earlier call out of this
        // result.
        Waterfall.Builder builder = this.waterfallBuilder = new Waterfall.Builder();
        Sdk.ConfigurationResponse configurationResponse = this.configuration;
        Sdk.ConfigurationResponse.Waterfall waterfall;
        String waterfallId = null;
        if (configurationResponse != null && (waterfall = configurationResponse.getAdUnit().getWaterfall()) != null) {
            waterfallId = waterfall.getWaterfallId();
        }
        builder.waterfallId = waterfallId;
        ArrayList lineItems = new ArrayList();
        if (configurationResponse != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = configurationResponse.getAdUnit();
            if (adUnit != null) {
                for (Sdk.ConfigurationResponse.LineItem lineItem : adUnit.getWaterfall().getLineItemsList()) {
                    WaterfallLineItem.Builder itemBuilder = new WaterfallLineItem.Builder();
                    if (this.configuration != null) {
                        itemBuilder.lineItemId = lineItem.getLineItemId();
                        itemBuilder.adNetwork = d.toAdNetwork(lineItem.getAdNetwork());
                        lineItem.getPubRev();
                        itemBuilder.pubRevPerImpressionInMicros = lineItem.getPubRevPerImpressionInMicros();
                        itemBuilder.pubRevCurrency = lineItem.getPubRevCurrency();
                        itemBuilder.pubRevAccuracy = lineItem.getPubRevAccuracy();
                        itemBuilder.lineItemName = lineItem.getLineItemName();
                        itemBuilder.priorityType = lineItem.getLineItemPriorityType();
                        itemBuilder.usageType = lineItem.getLineItemUsageType();
                        // Parameters are copied into the item builder's own map, not shared with
                        // the response.
                        itemBuilder.itemParameters.putAll(lineItem.getItemParametersMap());
                        long loadTimeoutInMilliseconds = lineItem.getLoadTimeoutInMilliseconds();
                        // An unset protobuf scalar reads as zero, so 0 falls back to 30000
                        // milliseconds. Example: 0 becomes 30000, while 5000 stays 5000.
                        if (loadTimeoutInMilliseconds == 0L) {
                            loadTimeoutInMilliseconds = 30000L;
                        }
                        itemBuilder.loadTimeoutMs = loadTimeoutInMilliseconds;
                    }
                    lineItems.add(new WaterfallLineItem(itemBuilder));
                }
            }
        }
        builder.lineItems.addAll(lineItems);
        return new Waterfall(builder);
    }
}
