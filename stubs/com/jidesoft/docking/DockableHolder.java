// Stand-in for JIDE Docking Framework's DockableHolder (not in jide-oss): a window that owns a DockingManager.
package com.jidesoft.docking;

public interface DockableHolder {
    DockingManager getDockingManager();
}
