package com.unity3d.mediation.s2s;

import com.google.android.gms.internal.ads.oa;
import com.unity3d.mediation.ServiceChannels;
import com.unity3d.mediation.retrymanager.RetryScheduler;
import com.unity3d.mediation.tracking.RequestQueue;

/**
 * Holds the collaborators for server-to-server handling. The constructor only stores them, with no
 * null checks.
 */
public final class S2sSession implements S2sHandler {
    public final ServiceChannels context;
    public final oa gmsClient;
    public final RequestQueue tracker;
    public final RetryScheduler retryScheduler;

    public S2sSession(ServiceChannels context, oa gmsClient, RequestQueue tracker, RetryScheduler retryScheduler) {
        this.context = context;
        this.gmsClient = gmsClient;
        this.tracker = tracker;
        this.retryScheduler = retryScheduler;
    }
}
