// Stand-in for JIDE Docking Framework's DockingManager (not in jide-oss): the calls the main window makes.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;
import java.awt.Container;
import java.util.List;

public interface DockingManager {

    /** Adjusts each tabbed pane that groups docked frames. */
    interface TabbedPaneCustomizer {
        void customize(JideTabbedPane tabbedPane);
    }

    void addFrame(DockableFrame frame);
    DockableFrame getFrame(String key);
    List<String> getAllFrameNames();
    List<String> getAllFrames();
    String[] getAllVisibleFrameKeys();
    String getFirstFrameKey();
    String getNextFrame(String key);
    DockableFrame getActiveFrame();
    String getActiveFrameKey();
    void activateFrame(String key);
    void showFrame(String key);
    void setFrameAvailable(String key);
    void setFrameUnavailable(String key);
    void toggleState(String key, boolean single);
    void toggleState(DockableFrame frame, boolean single);
    void toggleAutohideState(String key);
    boolean isAutohideShowingInProgress();
    Container getWorkspace();
    void beginLoadLayoutData();
    void loadLayoutData();
    void saveLayoutData();
    void resetToDefault();
    void showInitial();
    void setShowInitial(boolean showInitial);
    void setProfileKey(String profileKey);
    void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer);
    void setFloatable(boolean floatable);
    void setAutohidable(boolean autohidable);
    void setHidable(boolean hidable);
    void setShowTitleBar(boolean showTitleBar);
    void setOutlineMode(int outlineMode);
    void setHeavyweightComponentEnabled(boolean enabled);
    void setGroupAllowedOnSidePane(boolean allowed);
    void setDoubleClickAction(int action);
    void setHideFloatingFramesWhenDeactivate(boolean hide);
    void setHideFloatingFramesOnSwitchOutOfApplication(boolean hide);
    void setEasyTabDock(boolean easyTabDock);
}
