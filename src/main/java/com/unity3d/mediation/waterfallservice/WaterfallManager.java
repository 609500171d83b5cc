/*
 * Shares an executor and an event sender with the waterfall classes and creates an adapter for
 * each line item's ad network. getAdapter turns a factory IllegalArgumentException into a null
 * return plus an adapter-missing event.
 */
package com.unity3d.mediation.waterfallservice;

import com.google.android.gms.common.internal.service.MediationLog;
import com.unity3d.mediation.tracking.EventSender;

import java.util.concurrent.ExecutorService;

public final class WaterfallManager implements AdapterProvider {
   public final ExecutorService executor;
   public final EventSender eventSender;

   public final WaterfallAdapter getAdapter(String gameId, String adUnitId, String waterfallId, WaterfallLineItem lineItem,
                                       AdapterFactory factory) {
      WaterfallAdapter adapter = null;
      try {
         // createAdapter is given only the line item's ad network; any exception other than
         // IllegalArgumentException goes to the caller.
         adapter = factory.createAdapter(lineItem.adNetwork);
      } catch (IllegalArgumentException exception) {
         MediationLog.debug("IWaterfallAdapterFactory.getAdapter(" + lineItem.adNetwork.name()
                 + ") failed with exception " + exception.getMessage());
         this.eventSender.trackAdapterMissing(gameId, factory.getAdapterClass(), adUnitId, waterfallId,
                 lineItem.adNetwork);
      }
      // null here means the factory threw, so callers must check for it before loading.
      return adapter;
   }

   public WaterfallManager(ExecutorService executor, EventSender eventSender) {
      this.executor = executor;
      this.eventSender = eventSender;
   }

}
