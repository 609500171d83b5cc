// Stand-in for the Google Mobile Ads parcel helper (shrunk name kd): b(reply) is done with a reply parcel and recycles it.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class kd {
    public static void b(Parcel reply) {
        reply.recycle();
    }
}
