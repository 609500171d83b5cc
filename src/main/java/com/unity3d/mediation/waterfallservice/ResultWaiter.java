/*
 * Hands one load result from the thread that produces it to a thread blocked on the single-count
 * latch.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

import java.util.concurrent.CountDownLatch;

public class ResultWaiter<T> {

   public final CountDownLatch latch = new CountDownLatch(1);
   public T result;
   public long timeoutMillis;
   public boolean completed;

   public void onFailure(AdapterLoadError error, String description) {
      throw null;

   }

   /**
    * result and completed are written before countDown, so a thread returning from await sees
    * both.
    */
   public final void complete(T result) {
      completed = true;
      this.result = result;
      latch.countDown();
   }

   public ResultWaiter(long timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
      this.completed = false;
   }

}
