// Stand-in for one of the media extractors bundled in Google Mobile Ads (shrunk name ah).
package com.google.android.gms.internal.ads;

public final class ah implements wf {
}
