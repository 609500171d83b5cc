/*
 * A Runnable that picks one task from the type given at construction and casts the untyped target
 * to match. The Firebase task runs a notification delegation setup, skipped once the
 * proxy_notification_initialized preference is true. The OffersFragment task looks up the
 * advertising id and stores it on the fragment. A type paired with the wrong target class throws
 * ClassCastException when run.
 */
package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.y;
import com.belroza.kharch.offerwall.offers.OffersFragment;

public final class TaskRunner  implements Runnable {

    /**
     * Only this value chooses the branch in run(); nothing checks that it fits the class of
     * target.
     */
    public final int type;
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // type selects the task, and target must have the matching class: 0 ends by throwing
        // NullPointerException, 1 needs a FirebaseMessaging, and any other type needs an
        // OffersFragment.
        switch (this.type) {
            case 0:
                androidx.core.os.h.d(this.target);
                throw null;
            case 1: {
                Context context = ((FirebaseMessaging) this.target).d;
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when getApplicationContext() returns null, then
                // reads the flag from the private com.google.firebase.messaging preferences file,
                // defaulting to false.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled;
                    try {
                        // Delegation defaults to true whenever it cannot be read: no package
                        // manager, no application metadata, no such key, or a
                        // NameNotFoundException.
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // GET_META_DATA is needed so that metaData is filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo != null && applicationInfo.metaData != null
                                    && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                // Example: a manifest meta-data entry with this key set to false
                                // makes delegationEnabled false, while leaving the entry out gives
                                // true.
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // Below Android 10 (API 29) y.a is not called. From Q on, it receives the
                    // context, the delegation flag and a new completion source.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                        y.a(context, delegationEnabled, source);
                        source.getTask();
                    }
                }
                break;
            }
            default: {
                OffersFragment offersFragment = (OffersFragment) this.target;
                try {
                    // Blocking call for the advertising id, so it must run off the main thread. On
                    // failure the exception is swallowed and advertisingId stays unchanged.
                    offersFragment.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(offersFragment.activity).getId();
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
