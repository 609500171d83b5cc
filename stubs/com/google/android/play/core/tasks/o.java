// Stand-in for Play Core's Task (shrunk name o): the type a listener is handed.
package com.google.android.play.core.tasks;

public abstract class o {
}
