// Stand-in for Pollfish's HTTP client (shrunk name l1): the requests it sends, each giving a result.
package com.pollfish.internal;

import java.util.ArrayList;

public interface l1 {
    f1 a();

    f1 a(String url);

    f1 b(String url);

    f1 a(ArrayList<String> urls);

    f1 a(String url, byte[] body);
}
