// Stand-in for Firebase's ComponentContainer (shrunk name c): what a component factory gets its dependencies from.
package com.google.firebase.components;

public interface c {
}
