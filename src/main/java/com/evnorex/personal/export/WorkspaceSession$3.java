package com.evnorex.personal.export;

import com.evnorex.common.crypto.ProgressTracker;
import unnamed.XorStringDecoder;

final class WorkspaceSession$3 extends Thread {
    final WorkspaceSession owner;

    private final ProgressTracker progress;
    private final int total;

    WorkspaceSession$3(WorkspaceSession this$0, ProgressTracker tracker, int total) {
        this.owner = this$0;
        this.progress = tracker;
        this.total = total;
    }

    @Override
    public void run() {
        long idleMs  = 0L;
        int currentCount  = this.owner.session.getEngine().getCount();

        while (this.owner.session.getEngine().isRunning()) {
            try {
                Thread.sleep(1000L);
                idleMs += 1000L;
            } catch (Exception e) {}

            if (this.owner.session == null || this.owner.session.getEngine() == null) {
                break;
            }

            int remaining  = this.owner.session.getEngine().getCount();

            WorkspaceSession.log.debug(remaining + XorStringDecoder.decode(""));
            progress.setProgress(this.total - remaining);

            // Gives up once the count has not changed for more than 15 seconds
            if (remaining == currentCount) {
                if (idleMs > 15000L) {
                    WorkspaceSession.log.info(new StringBuilder(XorStringDecoder.decode(""))
                    	.append(idleMs).append(XorStringDecoder.decode("")).toString());
                    break;
                }
            } else {
                currentCount   = remaining;
                idleMs = 0L;
            }
        }

        progress.setFinished(true);
    }
}
