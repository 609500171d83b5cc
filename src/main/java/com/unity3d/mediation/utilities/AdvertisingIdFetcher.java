/*
 * Binds to the Google Play services advertising identifier service and reads the advertising ID
 * into a shared atomic reference that getAdvertisingId returns. fetch blocks the calling thread in
 * takeBinder until onServiceConnected hands the binder over through a queue. fromBinder then wraps
 * the binder in a proxy that marshals each call through Parcels, and the service is unbound when
 * fetch ends. Android delivers onServiceConnected on the main thread, so a fetch called on that
 * thread would wait forever.
 */
package com.unity3d.mediation.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.service.MediationLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingIdFetcher implements AdvertisingInfoProvider {
   /**
    * Holds null until a fetch reads an ID, and keeps the last ID read otherwise, because failed
    * fetches leave it unchanged.
    */
   public AtomicReference<String> advertisingId = new AtomicReference<>();

   @Override
   public final void fetch(Context context) {
      // A fresh connection is needed for each fetch, because takeBinder may be called only once on
      // each connection.
      AdvertisingIdFetcher.AdvertisingServiceConnection connection =
              new AdvertisingIdFetcher.AdvertisingServiceConnection();
      Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
      intent.setPackage("com.google.android.gms");

      // A false result means no service matched the intent; the connection is then never
      // registered, so it must not be unbound below.
      boolean bindingResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

      try {
         if (bindingResult) {
            // takeBinder waits with no time limit; a null binder makes fromBinder return null, so
            // nothing is stored.
            AdvertisingIdService adService = AdvertisingIdService.AdvertisingIdServiceStub.fromBinder(connection.takeBinder());
            if (adService != null) {
               this.advertisingId.set(adService.getId());
               adService.isLimitAdTrackingEnabled();
            }
         } else {
            MediationLog.verbose("Could not bind to identifier service intent.");
         }
      } catch (RemoteException | IllegalStateException | InterruptedException e) {
         MediationLog.verbose("Couldn't get advertising info: " + e);
         // Only an interrupt that take() cleared is made visible to the caller again.
         if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
      } finally {
         // unbindService is called only when bindService succeeded, because unbinding a connection
         // that was never bound throws IllegalArgumentException.
         if (bindingResult) {
            context.unbindService(connection);
         }

      }

   }

   @Override
   public final String getAdvertisingId() {
      // The AtomicReference lets a thread other than the one that ran fetch read the ID as soon as
      // it is set.
      return this.advertisingId.get();
   }

   public final class AdvertisingServiceConnection implements ServiceConnection {
      /**
       * Set by the first takeBinder, so a second call throws IllegalStateException, which fetch
       * catches and logs.
       */
      public boolean connected = false;
      /**
       * The queue carries the binder from the callback thread to the thread waiting in fetch, and
       * take() blocks until one arrives.
       */
      public final LinkedBlockingQueue binderQueue;

      public final IBinder takeBinder() throws InterruptedException, IllegalStateException {
         if (this.connected) {
            throw(new IllegalStateException());
         } else {
            this.connected = true;
            return (IBinder)this.binderQueue.take();
         }
      }

      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            // The queue has no capacity bound, so put does not wait here; the interrupt branch
            // only restores the flag.
            this.binderQueue.put(binder);
         } catch (InterruptedException e) {
            MediationLog.verbose("Couldn't put service to binder queue");
            Thread.currentThread().interrupt();
         }

      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }


      public AdvertisingServiceConnection() {
         this.binderQueue = new LinkedBlockingQueue();
      }
   }

   public interface AdvertisingIdService extends IInterface {
      String getId() throws RemoteException;

      boolean isLimitAdTrackingEnabled() throws RemoteException;

      abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService {
         /**
          * A null binder gives null, which fetch treats as having no service to query.
          */
         public static AdvertisingIdService fromBinder(IBinder binder) {
            if (binder == null) {
               return null;
            } else {
               IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
               // queryLocalInterface returns an object only when the service lives in this
               // process; otherwise every call goes through the proxy below.
               return (AdvertisingIdService)(iinterface instanceof AdvertisingIdService ? iinterface : new AdvertisingIdServiceProxy(binder));
            }
         }

         public static final class AdvertisingIdServiceProxy implements AdvertisingIdService {
            public final IBinder remote;

            @Override
            public final IBinder asBinder() {
               return this.remote;
            }

            @Override
            public final String getId() throws RemoteException {
               Parcel origin = Parcel.obtain();
               Parcel reply = Parcel.obtain();
               String advertisingId;

               try {
                  origin.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                  // The interface token must be written first so the service accepts the call;
                  // readException rethrows any error the service reported before the string is
                  // read.
                  this.remote.transact(1, origin, reply, 0);
                  reply.readException();
                  advertisingId = reply.readString();
               } finally {
                  reply.recycle();
                  origin.recycle();
               }

               return advertisingId;
            }

            @Override
            public final boolean isLimitAdTrackingEnabled() throws RemoteException {
               Parcel origin = Parcel.obtain();
               Parcel reply = Parcel.obtain();
               boolean isLat;

               try {
                  origin.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                  isLat = true;
                  origin.writeInt(isLat ? 1 : 0);
                  this.remote.transact(2, origin, reply, 0);
                  reply.readException();
                  // Any nonzero int in the reply reads as true.
                  isLat = reply.readInt() != 0;
               } finally {
                  reply.recycle();
                  origin.recycle();
               }

               return isLat;
            }

            public AdvertisingIdServiceProxy(IBinder remote) {

               this.remote = remote;
            }
         }
      }
   }
}
