// Stand-in for Firebase's HeartBeatConsumer interface (shrunk name g).
package com.google.firebase.heartbeatinfo;

public interface g {
}
