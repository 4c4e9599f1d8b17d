// Stand-in for JIDE Docking Framework's DockableFrame (not in jide-oss): a titled panel that a DockingManager docks, floats or hides.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class DockableFrame extends JPanel {
    private String key;
    private String title;
    private String tabTitle;
    private Icon frameIcon;
    private int initIndex;
    boolean floated;
    boolean autohide;
    boolean available = true;
    boolean hidden;

    public DockableFrame(String key) {
        super(new BorderLayout());
        setKey(key);
        title = key;
        tabTitle = key;
    }

    public String getKey() { return key; }

    public void setKey(String key) {
        this.key = key;
        setName(key);
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTabTitle() { return tabTitle; }
    // A docked frame's tab shows the tab title it has now: MainWindow renames its frames around each layout load,
    // which lays the frames out under the stored names.
    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
        if (getParent() instanceof JTabbedPane) {
            JTabbedPane pane = (JTabbedPane) getParent();
            pane.setTitleAt(pane.indexOfComponent(this), tabTitle);
        }
    }
    public Icon getFrameIcon() { return frameIcon; }
    public void setFrameIcon(Icon frameIcon) { this.frameIcon = frameIcon; }
    public void setInitMode(int initMode) { }
    public void setInitSide(int initSide) { }
    public int getInitIndex() { return initIndex; }
    public void setInitIndex(int initIndex) { this.initIndex = initIndex; }
    public void setAvailableButtons(int buttons) { }
    public boolean isFloated() { return floated; }
    public boolean isAutohide() { return autohide; }

    /** @return whether the frame fills the whole docking area */
    public boolean isMaximized() { return false; }
}
