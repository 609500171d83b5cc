// Stand-in for the lucky wheel library's target listener (com.bluehomestudio.luckywheel, not served by the
// reachable registries), under the name the app's files use. The app never turns the wheel, so no
// member of it is called.
package com.bluehomestudio.luckywheel;

public interface a {
}
