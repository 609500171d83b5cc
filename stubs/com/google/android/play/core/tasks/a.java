// Stand-in for Play Core's task completion listener (shrunk name a): b(task) is called with the finished task.
package com.google.android.play.core.tasks;

public interface a {
    void b(o task);
}
