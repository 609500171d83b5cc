// Stand-in for OneSignal's database interface (shrunk name s3).
package com.onesignal;

public interface s3 {
}
