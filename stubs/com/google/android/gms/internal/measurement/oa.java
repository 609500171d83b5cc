// Stand-in for Google Analytics for Firebase's measurement flag supplier (shrunk name oa): d is the supplier,
// zza() the current flag values (zzB a boolean flag, zzb a numeric one), as set on them.
package com.google.android.gms.internal.measurement;

public final class oa {
    public static final oa d = new oa();
    private final a flags = new a();

    public a zza() {
        return flags;
    }

    public static final class a {
        public volatile boolean b;
        public volatile long c;

        public Object zzB() {
            return b;
        }

        public long zzb() {
            return c;
        }
    }
}
