// Stand-in for Google Analytics for Firebase's flag-value callable (shrunk name g2).
package com.google.android.gms.measurement.internal;

public interface g2 {
    Object zza_2();
}
