/*
 * Immutable value holding one reason string, compared and hashed by that string alone.
 */
package ai.calnovex.sdk.data.model;

import ai.calnovex.sdk.ToStringHelper;

import com.fyber.offerwall.m;

public final class LeaveReason {
    public final String reason;

    public LeaveReason(String reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        // Starts the text with "LeaveReason(reason=" and leaves adding the value and ')' to
        // ToStringHelper.
        StringBuilder builder = BannerPosition.newStringBuilder("LeaveReason(reason=");
        return ToStringHelper.appendValueAndClose(builder, this.reason, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveReason)) {
            return false;
        }
        if (!m.a(this.reason, ((LeaveReason) obj).reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls reason.hashCode() directly, so a LeaveReason built with a null reason throws
        // NullPointerException here.
        return this.reason.hashCode();
    }
}
