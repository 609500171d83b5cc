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

    public final int id;
    public final Object name;

    public TaskRunner(Object paramObject, int paramInt) {
        this.id = paramInt;
        this.name = paramObject;
    }

    @Override
    public final void run() {
        // id selects the task, and name must have the matching type: 0 ends by throwing
        // NullPointerException, 1 needs a FirebaseMessaging, and any other id needs an
        // OffersFragment.
        switch (this.id) {
            case 0:
                androidx.core.os.h.d(this.name);
                throw null;
            case 1: {
                Context context = ((FirebaseMessaging) this.name).d;
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when there is no application context, and does
                // nothing once proxy notifications are marked initialized.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // The 128 flag is PackageManager.GET_META_DATA, which is needed so
                            // that metaData is filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null && applicationInfo.metaData != null
                                    && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            } else {
                                // If the metadata key or the package info is missing, delegation
                                // defaults to enabled.
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // Below API 29 nothing is set up; only API 29 and above pass the setting on to
                    // y.a.
                    if (Build.VERSION.SDK_INT < 29) {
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
                OffersFragment offersFragment = (OffersFragment) this.name;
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
