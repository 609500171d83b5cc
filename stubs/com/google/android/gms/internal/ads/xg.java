// Stand-in for one of the media extractors bundled in Google Mobile Ads (shrunk name xg).
package com.google.android.gms.internal.ads;

public final class xg implements wf {
}
