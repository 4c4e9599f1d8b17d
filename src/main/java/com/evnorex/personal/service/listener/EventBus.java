package com.evnorex.personal.service.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.evnorex.events.ViewEventListener;
import com.evnorex.personal.backup.IndexRunner;
import com.evnorex.personal.item.ToggleItem;
import com.evnorex.personal.paging.ResultPanel;
import com.evnorex.personal.view.MainWindow;

/**
 * The application's one event bus: jobs and items posted to it go to every subscriber, in order.
 * An index job (a ToggleItem) runs an IndexRunner on the main window's brain: MODE_OFF from the
 * start, MODE_ON resuming the saved progress.
 */
public final class EventBus implements ViewEventListener {

    private static final EventBus instance = new EventBus();

    private final List<Consumer<Object>> subscribers = new ArrayList<>();

    private MainWindow mainWindow;

    private ResultPanel navigator;

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        List<Consumer<Object>> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Consumer<Object> subscriber : targets) {
            subscriber.accept(event);
        }
        if (event instanceof ToggleItem && mainWindow != null) {
            IndexRunner runner = new IndexRunner(mainWindow);
            if (((ToggleItem) event).getLevel() == ToggleItem.MODE_OFF) {
                runner.reset();
            }
            runner.start();
        }
    }

    public void setMainWindow(MainWindow window) {
        mainWindow = window;
    }

    public void setNavigator(ResultPanel panel) {
        navigator = panel;
    }
}
