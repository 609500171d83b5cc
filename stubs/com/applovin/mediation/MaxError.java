// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (the ad network's SDK can't be had here).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
