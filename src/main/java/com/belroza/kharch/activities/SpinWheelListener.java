package com.belroza.kharch.activities;

/**
 * Listener attached to the lucky wheel of the spin screen.
 */
public final class SpinWheelListener implements com.bluehomestudio.luckywheel.a {

    /**
     * The spin screen this listener acts on. No methods are overridden here.
     */
    public final SpinActivity activity;

    //Constructor
    public SpinWheelListener(SpinActivity activity) {
        this.activity = activity;
    }
}
