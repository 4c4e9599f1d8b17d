/*
 * Declares the operations a brain session offers: reaching the session and its default parent,
 * linking two thoughts, discarding one and checking a parent.
 */
package com.evnorex.core.brain;

import com.evnorex.id.Value;
import com.evnorex.personal.export.WorkspaceSession;

/**
 * The thought operations a brain session offers.
 */
public interface BrainBackend {

    WorkspaceSession getSession();

    Value getDefaultParent();

    void link(Value item1, Value item2) throws Exception;

    void discardThought(Value id) throws Exception;

    void checkParent(Value parentInfo) throws Exception;
}
