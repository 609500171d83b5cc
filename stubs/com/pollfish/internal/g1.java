// Stand-in for Pollfish's network interface (shrunk name g1): the calls the SDK makes to its servers.
package com.pollfish.internal;

import java.util.List;

public interface g1 {
    f1 a();

    f1 a(String url);

    f1 a(u0 url);

    f1 a(List list);

    f1 c(u0 url, byte[] body);
}
