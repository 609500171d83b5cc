/*
 * Waits for a single line item's ad load and reports a failed load to the event sender with the
 * waterfall, ad unit and timing context given at construction. WaterfallRunnable hands it to an
 * adapter's load and then blocks on its latch for at most timeoutMillis.
 */
package com.unity3d.mediation.waterfallservice;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.tracking.EventSender.Attributes;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

public final class LineItemLoadCallback extends ResultWaiter {
   public final Attributes eventExtras;
   public final WaterfallLineItem lineItem;
   public final TrackingAdUnitFormat adUnitFormat;
   public final String adUnitId;
   public final String waterfallId;
   public final String gameId;
   public final long startTime;
   public final WaterfallManager manager;


   @Override
   public final void onFailure(AdapterLoadError error, String description) {
      MediationLog.info(error + ": " + description);
      // The latch is released without setting completed, so the waiting runner sees finished true
      // and completed false and counts the item as failed; when the runner itself calls this after
      // a timeout, the latch is already zero and countDown changes nothing.
      latch.countDown();
         this.manager.eventSender.trackLineItemLoadFailed(this.gameId, this.adUnitId,
                 this.adUnitFormat, this.lineItem.lineItemId,
                 this.waterfallId, this.lineItem.adNetwork, error, description,
                 this.startTime, this.eventExtras);

   }


   public LineItemLoadCallback(WaterfallManager manager, long timeoutMillis,
                               String gameId,
                               String adUnitId, TrackingAdUnitFormat adUnitFormat, WaterfallLineItem lineItem,
                               String waterfallId, long startTime, Attributes eventExtras) {
      // timeoutMillis becomes the bound WaterfallRunnable passes to latch.await for this item.
      super(timeoutMillis);

      this.manager = manager;
      this.gameId = gameId;
      this.adUnitId =adUnitId;
      this.adUnitFormat = adUnitFormat;
      this.lineItem = lineItem;
      this.waterfallId = waterfallId;
      // startTime is the elapsedRealtime the runner read before requesting the item, and it is
      // passed on in the failure event.
      this.startTime = startTime;
      this.eventExtras = eventExtras;

   }


}
