/*
 * Wraps a set of MembershipTask instances, one per member of every group the source value belongs
 * to, so they are opened and closed as one unit. The first tryOpen walks the graph's group index
 * and opens a task for each member id. tryClose undoes the stored tasks from last to first and,
 * only when all succeed, sets done. The next tryOpen then replays those same tasks through reopen
 * instead of rebuilding them. Each successful pass appends one log line naming the task and the
 * source.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import unnamed.XorStringDecoder;

import java.util.Vector;

public final class BatchTask extends SyncTask {

    /**
     * Membership tasks opened so far, in opening order; reopen walks this list forwards and
     * tryClose walks it backwards.
     */
    private Vector tasks;

    private static final String label = XorStringDecoder.decode("");

    /**
     * Set only after a fully successful tryClose; it switches tryOpen to replaying the stored
     * tasks.
     */
    private boolean done;

    private Value source;

    public BatchTask(Value value, IndexManager indexManager) {
        super(XorStringDecoder.decode(""), indexManager);
        this.source = value;
        this.tasks = new Vector();
        this.done = false;
    }

    @Override
    public boolean tryOpen() throws Exception {
        if (this.done) {
            return this.reopen();
        }
        boolean flag = false;
        if (this.source != null) {
            // Expected number of member tasks across all groups, compared below with the number
            // actually opened.
            int total = 0;
            Vector groupIds = this.graph.groupIdsOf(this.source);
            for (int k = 0; k < groupIds.size(); k++) {
                Integer groupId = (Integer) groupIds.get(k);
                Vector memberIds = this.graph.getGroupIndex().memberIdsOf(
                        groupId.intValue());
                total += memberIds.size();
                for (int l = 0; l < memberIds.size(); l++) {
                    Integer memberId = (Integer) memberIds.get(l);
                    MembershipTask task = new MembershipTask(this.source,
                            memberId, this.jdbc);
                    if (!task.tryOpen()) {
                        // Leaves only this group's member loop, and later groups still run, but
                        // total still counts the members that were never added. Example: groups of
                        // 3 and 2 members where the second member fails give 3 tasks against a
                        // total of 5, so the result is false.
                        break;
                    }
                    this.tasks.add(task);
                }

            }

            // Only succeeds when every member task ran.
            if (this.tasks.size() > 0 && this.tasks.size() == total) {
                this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                        .append(XorStringDecoder.decode("")).append(this.source)
                        .toString());
                flag = true;
            }
        }
        return flag;
    }

    private boolean reopen() throws Exception {
        boolean flag = false;
        for (int i = 0; i < this.tasks.size(); i++) {
            if (!((MembershipTask) this.tasks.get(i)).tryOpen()) {
                break;
            }
            // Success is set only at the last index, so an empty list returns false and any failed
            // tryOpen leaves flag false.
            if (i == this.tasks.size() - 1) {
                this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                        .append(XorStringDecoder.decode("")).append(this.source)
                        .toString());
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public boolean tryClose() throws Exception {
        boolean flag = false;
        // Starts from the last task; with an empty list i is -1, the loop exits at once and the
        // result is false.
        int i = this.tasks.size() - 1;
        do {
            if (i < 0 || !((MembershipTask) this.tasks.get(i)).tryClose()) {
                break;
            }
            // Reaching index 0 means every task from the end down to the first has closed.
            if (i == 0) {
                this.appendLog(new StringBuilder(XorStringDecoder.decode("")).append(this.getName())
                        .append(XorStringDecoder.decode("")).append(this.source)
                        .toString());
                flag = true;
            }
            i--;
        } while (true);
        if (flag) {
            this.done = true;
        }
        return flag;
    }

}
