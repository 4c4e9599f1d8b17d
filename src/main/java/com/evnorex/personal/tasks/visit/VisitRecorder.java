package com.evnorex.personal.tasks.visit;

import java.util.Date;

import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.MainWindow;

/**
 * Records in the brain, off the event thread, that a thought was just visited.
 */
public final class VisitRecorder extends Thread {

    private final MainWindow window;

    private final Value thought;

    public VisitRecorder(MainWindow window, Value thought) {
        this.window = window;
        this.thought = thought;
    }

    @Override
    public void run() {
        new ModelFacade(window).setAccessed(thought, new Date());
    }
}
