/*
 * Response wrapper whose only field, traceId, is filled by Gson from the JSON key "trace_id";
 * toString, equals and hashCode all turn on that value.
 */
package ai.calnovex.sdk.data.model;

import ai.calnovex.sdk.ToStringHelper;

import com.fyber.offerwall.m;
import com.google.gson.annotations.SerializedName;

public final class CalnoVexResponse<T> {
    @SerializedName("trace_id")
    private String traceId;

    @Override
    public final String toString() {
        // The data, error and status parts are always written as the text null.
        // ToStringHelper.appendValueAndClose then receives the builder, the traceId and ')' to
        // finish the text.
        StringBuilder builder = new StringBuilder();
        builder.append("CalnoVexResponse(data=");
        builder.append((Object) null);
        builder.append(", error=");
        builder.append((Object) null);
        builder.append(", status=");
        builder.append((String) null);
        builder.append(", traceId=");
        return ToStringHelper.appendValueAndClose(builder, traceId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the raw class is checked, so two instances with different type arguments can still
        // match when their traceId values agree.
        if (!(obj instanceof CalnoVexResponse)) {
            return false;
        }
        CalnoVexResponse calnoVexResponse = (CalnoVexResponse) obj;
        if (!m.a(null, null)) {
            return false;
        }
        if (!m.a(null, null)) {
            return false;
        }
        if (!m.a(null, null)) {
            return false;
        }
        if (!m.a(traceId, calnoVexResponse.traceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equality rests on traceId alone, so the hash does too.
        return traceId == null ? 0 : traceId.hashCode();
    }
}
