// Stand-in for Firebase's UserAgentPublisher interface (shrunk name g).
package com.google.firebase.platforminfo;

public interface g {
}
