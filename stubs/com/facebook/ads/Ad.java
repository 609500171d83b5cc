// Stand-in for Facebook Audience Network's Ad (the network SDK can't be had here).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
