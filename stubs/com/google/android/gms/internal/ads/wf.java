// Stand-in for the media extractor type bundled in Google Mobile Ads (shrunk name wf).
package com.google.android.gms.internal.ads;

public interface wf {
}
