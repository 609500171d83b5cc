// Stand-in for Firebase's ComponentFactory (shrunk name e): a(container) builds the component.
package com.google.firebase.components;

public interface e {
    Object a(c container);
}
