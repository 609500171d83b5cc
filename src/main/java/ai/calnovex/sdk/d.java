package ai.calnovex.sdk;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The mediation SDK's small helpers: network name mapping, adapter versions, times.
 */
public final class d {
    private d() {
    }

    /** @throws IllegalArgumentException for a network the SDK does not know. */
    public static AdNetwork toAdNetwork(Enums.AdNetworkName name) {
        // A null name throws NullPointerException here, not IllegalArgumentException.
        switch (name) {
            case ADCOLONY: return AdNetwork.ADCOLONY;
            case ADMOB: return AdNetwork.ADMOB;
            case APPLOVIN: return AdNetwork.APPLOVIN;
            case FACEBOOK: return AdNetwork.FACEBOOK;
            case IRONSOURCE: return AdNetwork.IRONSOURCE;
            case MOPUB: return AdNetwork.MOPUB;
            case UNITY: return AdNetwork.UNITY;
            case VUNGLE: return AdNetwork.VUNGLE;
            case MINTEGRAL: return AdNetwork.MINTEGRAL;
            case SNAPCHAT: return AdNetwork.SNAPCHAT;
            // Every enum constant not listed above, including any added later, ends here.
            default: throw new IllegalArgumentException("Unknown ad network: " + name);
        }
    }

    /** @return the bundled adapter's version, or "" when none is bundled. */
    public static String adapterVersion(Enums.AdNetworkName name) {
        // Only IllegalArgumentException becomes ""; a NullPointerException from a null name still
        // propagates.
        try {
            return MediationAdaptersManager.INSTANCE.getAdapter(toAdNetwork(name)).getAdapterVersion();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** @return the bundled adapter's network SDK version, or "" when none is bundled. */
    public static String adapterSdkVersion(Enums.AdNetworkName name) {
        try {
            return MediationAdaptersManager.INSTANCE.getAdapter(toAdNetwork(name)).getNetworkSdkVersion();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** @return milliseconds since the elapsed-realtime start. */
    public static long elapsedSince(long start) {
        // start must also come from elapsedRealtime. That clock keeps counting through deep sleep
        // and ignores wall-clock changes.
        return SystemClock.elapsedRealtime() - start;
    }

    /** @return the event timestamp, milliseconds since the epoch. */
    public static long currentTimeMillis() {
        // This is the wall clock, so it can jump when the device time changes; use elapsedSince
        // for durations.
        return System.currentTimeMillis();
    }
}
