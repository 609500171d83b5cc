/*
 * Checked exception for SDK failures that can optionally carry an IOException as its cause.
 */
package com.unity3d.mediation;

import java.io.IOException;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, IOException cause) {
        super(message, cause);
    }
}
