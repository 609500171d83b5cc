// Stand-in for Gson's ObjectConstructor under its shrunk name j: the served Gson's interface under that name.
package com.google.gson.internal;

public interface j extends ObjectConstructor<Object> {
}
