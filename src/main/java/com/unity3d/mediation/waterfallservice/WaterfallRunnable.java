/*
 * Runs one waterfall: it reports the start, then tries the line items in list order and blocks on
 * each one's load until it succeeds, fails or times out. The first item that loads is passed to
 * the session callback, a fill event records its 1-based position, and the run ends. If every item
 * fails, the request is reported as a no-fill failure and the session's load listener gets
 * onLoadFailed. The callback is cast to SessionCallback throughout, so it must be one.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.WaterfallRequester;
import com.unity3d.mediation.WaterfallRequester.SessionCallback;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.tracking.EventSender.Attributes;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;

import java.util.concurrent.TimeUnit;

public final class WaterfallRunnable implements Runnable {
   @Override
   public final void run() {
      AdapterLoadError timeoutError = AdapterLoadError.WATERFALL_LOAD_TIMEOUT;
      // size is read once and used for both the loop bound and the start and fill events.
      int size = this.waterfall.lineItems.size();
      this.manager.eventSender.trackWaterfallStart(this.gameId, this.adUnitId, this.waterfallId,
              this.waterfall.waterfallId, size);

      // Line items are tried in order until the first one loads.
      for (int index = 0; index < size; index++) {
         WaterfallLineItem lineItem = this.waterfall.lineItems.get(index);
         // Set only in the completed branch; every other path leaves it false and the loop moves
         // to the next item.
         boolean loaded = false;
         try {
            // Read before the request event and passed into every failure event, so reported load
            // times include adapter creation and the wait.
            long startTime = SystemClock.elapsedRealtime();
            SessionCallback session = (SessionCallback) this.callback;
            WaterfallRequester requester = session.requester;
            AdObjectData adObjectData = session.adObjectData;
            requester.eventTracker.trackLineItemAdRequested(lineItem.lineItemId, lineItem.adNetwork, session.config,
                    adObjectData.gameId, adObjectData.adUnitId, session.requestId, lineItem.usageType,
                    requester.sdkContext.getInstallationId(), session.loadCount);
            // A negative timeout skips the item without making an adapter and is reported with the
            // timeout error; a zero timeout is not skipped.
            if (lineItem.loadTimeoutMs < 0L) {
               String message = "Line item: " + lineItem.lineItemId + " " + lineItem.adNetwork.name()
                       + " has been skipped because " + lineItem.loadTimeoutMs + " is less than 0!";
               this.manager.eventSender.trackLineItemLoadFailed(this.gameId, this.adUnitId, this.adUnitFormat,
                       lineItem.lineItemId, this.waterfallId, lineItem.adNetwork, timeoutError, message,
                       startTime, this.eventExtras);
               MediationLog.error(message, null);
               session.onLineItemFailed(lineItem.lineItemId, lineItem.adNetwork, lineItem.usageType);
            } else {
               WaterfallAdapter adapter = this.manager.getAdapter(this.gameId, this.adUnitId, this.waterfallId,
                       lineItem, this.factory);
               // When getAdapter returns null, the manager has already sent one adapter-missing
               // event, and this branch sends another one and a load failure.
               if (adapter == null) {
                  this.manager.eventSender.trackLineItemLoadFailed(this.gameId, this.adUnitId, this.adUnitFormat,
                          lineItem.lineItemId, this.waterfallId, lineItem.adNetwork,
                          AdapterLoadError.ADAPTER_NOT_FOUND,
                          "No valid adapter for " + lineItem.adNetwork.name() + " was found!",
                          startTime, this.eventExtras);
                  MediationLog.error("No valid adapter for " + lineItem.adNetwork.name() + " was found!", null);
                  this.manager.eventSender.trackAdapterMissing(this.gameId, this.factory.getAdapterClass(),
                          this.adUnitId, this.waterfallId, lineItem.adNetwork);
                  session.onLineItemFailed(lineItem.lineItemId, lineItem.adNetwork, lineItem.usageType);
               } else {
                  LineItemLoadCallback loadCallback = new LineItemLoadCallback(this.manager,
                          lineItem.loadTimeoutMs, this.gameId, this.adUnitId, this.adUnitFormat, lineItem,
                          this.waterfallId, startTime, this.eventExtras);
                  // load may call back synchronously or later from another thread; either way it
                  // must end in complete or onFailure on loadCallback to release the latch.
                  adapter.load(loadCallback, lineItem.itemParameters);
                  boolean finished;
                  try {
                     // await returns true once the latch is released and false when the time runs
                     // out. With a zero timeout it returns at once, so such an item can succeed
                     // only if the adapter finished inside load.
                     finished = loadCallback.latch.await(loadCallback.timeoutMillis, TimeUnit.MILLISECONDS);
                  } catch (InterruptedException e) {
                     MediationLog.error("Waterfall service thread was interrupted: ", e);
                     // The interrupt flag stays set, so each later await throws at once and the
                     // remaining items fail without waiting.
                     Thread.currentThread().interrupt();
                     finished = false;
                  }
                  if (!finished) {
                     session.onLineItemFailed(lineItem.lineItemId, lineItem.adNetwork, lineItem.usageType);
                     // On timeout the session is told first, then onFailure logs and sends the
                     // failure event; the adapter may still call back afterwards, but this item is
                     // no longer waited on.
                     loadCallback.onFailure(timeoutError, "Line item: " + lineItem.adNetwork.name()
                             + " with values " + lineItem.itemParameters.toString()
                             + " failed to load because of timeout.");
                  } else if (loadCallback.completed) {
                     session.onLineItemLoaded(loadCallback.result, lineItem.lineItemId, lineItem.adNetwork,
                             lineItem, lineItem.usageType);
                     loaded = true;
                  } else {
                     MediationLog.info("Line item: " + lineItem.adNetwork.name() + " with values "
                             + lineItem.itemParameters.toString() + " failed to load.");
                     session.onLineItemFailed(lineItem.lineItemId, lineItem.adNetwork, lineItem.usageType);
                  }
               }
            }
         } catch (Exception e) {
            ((SessionCallback) this.callback).onLineItemFailed(lineItem.lineItemId, lineItem.adNetwork,
                    lineItem.usageType);
            MediationLog.error(null, e);
         }
         if (loaded) {
            // For example, with 3 items where the second loads, index is 1 and the event reports 3
            // items and position 2.
            this.manager.eventSender.trackWaterfallFilled(this.gameId, this.adUnitId, this.waterfallId,
                    this.waterfall.waterfallId, size, index + 1);
            return;
         }
      }

      // Reached only when no item loaded, including an empty list, where the waterfall start event
      // is followed directly by this failure.
      LoadError error = LoadError.NO_FILL;
      SessionCallback session = (SessionCallback) this.callback;
      WaterfallRequester requester = session.requester;
      AdObjectData adObjectData = session.adObjectData;
      requester.eventTracker.trackWaterfallAdRequestFailed(session.config, adObjectData.gameId, adObjectData.adUnitId,
              session.requestId, requester.sdkContext.getInstallationId(), session.loadCount);
      requester.eventSender.trackLoadFailure(adObjectData.gameId, adObjectData.trackingAdUnitFormat, adObjectData.adUnitId,
              session.config.getWaterfallId(), error, session.loadStartTime, adObjectData.eventExtras);
      // The listener is told last, after both failure events are sent.
      session.loadListener.onLoadFailed(error);
   }




   public final String waterfallId;
   public final AdapterFactory factory;
   public final Waterfall waterfall;
   public final LoadCallback callback;
   public final Attributes eventExtras;
   public final WaterfallManager manager;
   public final String gameId;
   public final String adUnitId;
   public final TrackingAdUnitFormat adUnitFormat;


   public WaterfallRunnable(WaterfallManager manager, LoadCallback callback,
                          AdapterFactory factory, Waterfall waterfall, String waterfallId, String gameId,
                          String adUnitId, TrackingAdUnitFormat adUnitFormat, Attributes eventExtras) {
      this.manager = manager;
      this.callback = callback;
      this.factory = factory;
      this.waterfall = waterfall;
      this.waterfallId = waterfallId;
      this.gameId = gameId;
      this.adUnitId = adUnitId;
      this.adUnitFormat = adUnitFormat;
      this.eventExtras = eventExtras;

   }


}
