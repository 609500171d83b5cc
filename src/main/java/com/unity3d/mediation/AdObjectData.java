/*
 * A bundle of final fields holding what an ad unit needs for a load: the game, ad unit and bundle
 * ids, privacy consents, the PII-scrub flag, tracking extras and the adapter factory. The
 * constructor also derives the instantiation service's ad unit format from the tracking format.
 * Equality and hashing compare every stored field except that derived one, which follows from the
 * tracking format anyway.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyConsent;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.v2.proto.TrackingAdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

import java.util.Map;
import java.util.Objects;

public final class AdObjectData<T> {
    public final TrackingAdUnitFormat trackingAdUnitFormat;
    public final String gameId;
    public final String adUnitId;
    public final String bundleId;
    public final Map<PrivacyLaw, PrivacyConsent> privacyInformation;
    public final boolean scrubPii;
    public final EventSender.Attributes eventExtras;
    public final AdapterFactory<T> adapterFactory;

    /**
     * Derived in the constructor and never passed in; it is not part of toString, equals or
     * hashCode.
     */
    public final Enums.AdUnitFormat instantiationAdUnitFormat;

    public AdObjectData(TrackingAdUnitFormat trackingAdUnitFormat, String gameId, String adUnitId, String bundleId,
                        Map<PrivacyLaw, ? extends PrivacyConsent> privacyInformation, boolean scrubPii, EventSender.Attributes eventExtras,
                        AdapterFactory<T> adapterFactory) {
        this.trackingAdUnitFormat = trackingAdUnitFormat;
        this.gameId = gameId;
        this.adUnitId = adUnitId;
        this.bundleId = bundleId;
        // The wildcard map is cast, not copied, so this field is the caller's map, and later
        // changes to that map show through here.
        this.privacyInformation = (Map<PrivacyLaw, PrivacyConsent>) privacyInformation;
        this.scrubPii = scrubPii;
        this.eventExtras = eventExtras;
        this.adapterFactory = adapterFactory;
        // Maps the tracking format onto the instantiation service format by its ordinal.
        Enums.AdUnitFormat format;
        // Only ordinals 1, 2 and 3 map to a format: a tracking format with ordinal 2 gives
        // INTERSTITIAL, while ordinal 0 or any ordinal of 4 or more falls to UNRECOGNIZED.
        // Reordering the tracking enum's constants would change this mapping without any error.
        switch (trackingAdUnitFormat.ordinal()) {
            case 1:
                format = Enums.AdUnitFormat.REWARDED;
                break;
            case 2:
                format = Enums.AdUnitFormat.INTERSTITIAL;
                break;
            case 3:
                format = Enums.AdUnitFormat.BANNER;
                break;
            default:
                format = Enums.AdUnitFormat.UNRECOGNIZED;
                break;
        }
        this.instantiationAdUnitFormat = format;
    }

    @Override
    public final String toString() {
        return "AdObjectData(" + "trackingAdUnitFormat=" + this.trackingAdUnitFormat + ", " + "gameId=" + this.gameId + ", " + "adUnitId=" + this.adUnitId + ", " + "bundleId=" + this.bundleId + ", " + "privacyInformation=" + this.privacyInformation + ", " + "scrubPii=" + this.scrubPii + ", " + "eventExtras=" + this.eventExtras + ", " + "adapterFactory=" + this.adapterFactory + ')';
    }

    @Override
    public final int hashCode() {
        // A standard 31-multiplier chain over the same fields that equals compares; every field
        // except eventExtras is dereferenced, so a null id, map or factory throws
        // NullPointerException here.
        int result = (this.trackingAdUnitFormat.hashCode() * 31) + this.gameId.hashCode();
        result = (result * 31) + this.adUnitId.hashCode();
        result = (result * 31) + this.bundleId.hashCode();
        result = (result * 31) + this.privacyInformation.hashCode();
        result = (result * 31) + (this.scrubPii ? 1 : 0);
        int shifted = result * 31;
        EventSender.Attributes extras = this.eventExtras;
        // A null eventExtras contributes 0, and the extra multiplication by 31 is applied before
        // adapterFactory is added, keeping the chain's step for the last field.
        result = (shifted + (extras == null ? 0 : extras.hashCode())) * 31;
        result += this.adapterFactory.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdObjectData)) {
            return false;
        } else {
            AdObjectData<?> that = (AdObjectData<?>) other;
            // Enum constants are compared by identity; the remaining fields use Objects.equals,
            // which treats two nulls as equal.
            if (this.trackingAdUnitFormat != that.trackingAdUnitFormat) {
                return false;
            } else if (!Objects.equals(this.gameId, that.gameId)) {
                return false;
            } else if (!Objects.equals(this.adUnitId, that.adUnitId)) {
                return false;
            } else if (!Objects.equals(this.bundleId, that.bundleId)) {
                return false;
            } else if (!Objects.equals(this.privacyInformation, that.privacyInformation)) {
                return false;
            } else if (this.scrubPii != that.scrubPii) {
                return false;
            } else if (!Objects.equals(this.eventExtras, that.eventExtras)) {
                return false;
            } else {
                return Objects.equals(this.adapterFactory, that.adapterFactory);
            }
        }
    }
}
