// Stand-in for a Google Play services internal helper (shrunk name "l2") that the mediation SDK
// hands to its instantiation-service client; nothing of it is used here.
package com.google.android.gms.common.api.internal;

public final class l2 {
}
