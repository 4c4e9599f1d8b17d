package com.evnorex.common.model;

import com.evnorex.id.Value;
import com.evnorex.personal.export.Listener;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class SyncQueue {
    private boolean enabled = true;
    private Set<ChangeEvent> events;
    private Vector listeners = new Vector();
    private boolean running;
    private int eventFlags;
    private boolean paused;
    private int pendingCount;
    private int processedCount;
    private boolean stopped;
    private final int idleLimit;
    private final int capacity;
    private String queueName;

    public SyncQueue(String queueName) {
        this.events = Collections.synchronizedSet(new LinkedHashSet());
        this.running = false;
        this.paused = false;
        this.pendingCount = 0;
        this.processedCount = 0;
        this.stopped = false;
        this.idleLimit = 5;
        this.capacity = 100;
        this.queueName = queueName;
    }

    public void setEventFlags(int flags) {
        this.eventFlags = flags;
    }

    public void pause() {
        this.paused = true;
    }

    public void clear() {
        enqueue(null, -1, 99, -1);
        setEnabled(false);
    }

    public int getProcessedCount() {
        return this.processedCount;
    }

    public void enqueue(Value target, int param, int kind, int category, int priority) {
        if (category == 3) {
            // records the change in the brain's change cache, which a server sync clears
            CacheWriter.sharedValue(this.queueName, target);
        }
        if (!this.enabled) {
            return;
        }
        ChangeEvent evt = new ChangeEvent();
        evt.target = target;
        evt.param = param;
        evt.kind = kind;
        evt.category = category;
        evt.flags = this.eventFlags;
        evt.priority = priority;
        this.events.add(evt);
        this.pendingCount++;
        if (!this.running) {
            startWorker();
        }
    }

    public void addListener(Listener listener) {
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int resume() {
        this.paused = false;
        if (!this.running) {
            int pending = this.events.size();
            this.processedCount = 0;
            startWorker();
            return pending;
        }
        return 0;
    }

    public void enqueue(Value target, int param, int kind, int category) {
        enqueue(target, param, kind, category, 0);
    }

    public ModificationHistory findPersonalSink() {
        for (int i = 0; i < this.listeners.size(); i++) {
            Object listener = this.listeners.get(i);
            if (listener instanceof ModificationHistory) {
                return (ModificationHistory) listener;
            }
        }
        return null;
    }

    private synchronized void startWorker() {
        if (this.running) {
            return;
        }
        this.running = true;
        this.stopped = false;

        Thread worker = new Thread(new Runnable() {
            public void run() {
                int idleCount = 0;
                while (true) {
                    if (SyncQueue.this.stopped) {
                        break;
                    } else {
                        while (!SyncQueue.this.events.isEmpty() &&
                        !SyncQueue.this.paused) {
                            SyncQueue.this.dispatchNext();
                        }

                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException interrupted) {
                        }

                        idleCount++;
                        if (idleCount > SyncQueue.this.idleLimit && SyncQueue.this.events.isEmpty()) {
                            SyncQueue.this.stopped = true;
                        }
                    }
                }

                SyncQueue.this.running = false;
            }
        });
        worker.start();
    }

    private void dispatchNext() {
        this.processedCount++;
        ChangeEvent event = null;
        synchronized (this.events) {
            Iterator iter = this.events.iterator();
            if (iter.hasNext()) {
                event = (ChangeEvent) iter.next();
            }
        }
        if (event != null) {
            try {
                this.events.remove(event);
                this.pendingCount--;
                Enumeration listenerEnum = this.listeners.elements();
                while (listenerEnum.hasMoreElements()) {
                    Listener listener = (Listener) listenerEnum.nextElement();
                    try {
                        listener.onEvent(event.target, event.param, event.kind,
                                event.category, event.createdAt, event.flags, event.priority);
                    } catch (Exception ex) {
                        System.err.println(new StringBuilder(XorStringDecoder.decode("")).append(event.target).append(XorStringDecoder.decode("")).append(event.param).append(XorStringDecoder.decode("")).append(event.kind).append(XorStringDecoder.decode("")).append(event.category).toString());
                        ex.printStackTrace();
                    }
                }
            } catch (Exception outerEx) {
                if (event == null) {
                    System.err.println(XorStringDecoder.decode(""));
                } else {
                    System.err.println(new StringBuilder(XorStringDecoder.decode("")).append(event.target).append(XorStringDecoder.decode("")).append(event.param).append(XorStringDecoder.decode("")).append(event.kind).append(XorStringDecoder.decode("")).append(event.category).toString());
                }
                outerEx.printStackTrace();
            }

            try {
                Thread.sleep(1L);
            } catch (InterruptedException interrupted) {
            }
        }
    }

    public int getPendingCount() {
        return this.events.size();
    }

    public boolean isBusy() {
        if (this.running) {
            return true;
        }
        Enumeration listenerEnum = this.listeners.elements();
        while (listenerEnum.hasMoreElements()) {
            Listener listener = (Listener) listenerEnum.nextElement();
            if (listener.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public boolean isRunning() {
        return this.running;
    }
    private static final class ChangeEvent {
        Value target;
        int param;
        int kind;
        int category;
        int flags;
        int priority;
        long createdAt = System.currentTimeMillis();

        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (obj instanceof ChangeEvent) {
                ChangeEvent other = (ChangeEvent) obj;
                if (other.target == null) {
                    if (this.target != null) return false;
                } else if (!other.target.equals(this.target)) return false;
                if (other.param == this.param &&
                    other.kind == this.kind &&
                    other.category == this.category &&
                    other.priority == this.priority) {
                    return true;
                }
                return false;
            }
            return false;
        }

		ChangeEvent() {
		}

        @Override
        public int hashCode() {
            int h = 0;
            if (target != null) h += target.hashCode();
            h += param * 3767;
            h += kind * 17159;
            h += category * 23143;
            h += priority * 35083;
            return h;
        }
    }
}
