// Stand-in for Facebook Audience Network's AudienceNetworkAds (initialization entry). Initialization
// succeeds at once unless a test has called failInitialization(message).
package com.facebook.ads;

import android.content.Context;

/**
 * isInitialized ignores its context and reads a static flag that every builder shares.
 * initialize() calls the listener before it returns, and withMediationService ignores its
 * argument.
 */
public final class AudienceNetworkAds {
    private static volatile boolean initialized;
    private static volatile String initFailure;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /** Test control: later initializations fail with this message (null restores success). */
    public static void failInitialization(String message) {
        initFailure = message;
        initialized = false;
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSettingsBuilder withMediationService(String service) {
            return this;
        }

        public void initialize() {
            String failure = initFailure;
            if (failure == null) {
                initialized = true;
            }
            if (listener != null) {
                listener.onInitialized(failure == null
                        ? new InitResult(true, "Initialized")
                        : new InitResult(false, failure));
            }
        }
    }
}
