// Stand-in for IronSource's ad-unit params provider (shrunk name c): a(event) gives the provider's params for an event.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public interface c {
    Map<String, Object> a(b event);
}
