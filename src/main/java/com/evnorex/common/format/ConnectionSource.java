/*
 * Contract for an object that supplies a workspace session and a configuration document, reports
 * readiness, and accepts listeners for initialisation.
 */
package com.evnorex.common.format;

import com.evnorex.graph.Document2;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.WorkspaceSession;

public abstract interface ConnectionSource {
  public abstract WorkspaceSession getSessionManager();

  public abstract boolean isReady();

  public abstract void addInitListener(ModelFacade.InitListener paramInitListener);

  public abstract Document2 getConfig();
}
