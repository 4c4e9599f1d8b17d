// Stand-in for JIDE Docking Framework's DefaultDockingManager (not in jide-oss): lays the frames out with Swing split panes and tabs.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.prefs.Preferences;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Frames are docked below the workspace; frames of the same init index share
 * one tabbed pane, and the groups stand side by side. A frame can float in its
 * own window, be hidden (autohide or unavailable), and the layout is kept in
 * the user preferences under the profile key.
 */
public class DefaultDockingManager implements DockingManager {
    private final RootPaneContainer holder;
    private final Container content;
    private final JPanel workspace = new JPanel(new BorderLayout());
    private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
    private final Map<String, JDialog> floating = new LinkedHashMap<String, JDialog>();
    private final List<JideTabbedPane> tabbedPanes = new ArrayList<JideTabbedPane>();
    private TabbedPaneCustomizer customizer;
    private String profileKey = "default";
    private String activeKey;
    private boolean floatable = true;
    private boolean autohidable = true;
    private boolean showInitial = true;
    private boolean loading;
    private int dividerLocation = -1;

    public DefaultDockingManager(RootPaneContainer holder, Container content) {
        this.holder = holder;
        this.content = content;
        content.setLayout(new BorderLayout());
    }

    public void addFrame(DockableFrame frame) {
        frames.put(frame.getKey(), frame);
        if (!loading) {
            relayout();
        }
    }

    // By the frames' current keys: MainWindow renames them with setKey around saving and loading the layout.
    public DockableFrame getFrame(String key) {
        for (DockableFrame f : frames.values()) {
            if (java.util.Objects.equals(f.getKey(), key)) {
                return f;
            }
        }
        return null;
    }

    public List<String> getAllFrameNames() {
        List<String> keys = new ArrayList<String>();
        for (DockableFrame f : frames.values()) {
            keys.add(f.getKey());
        }
        return keys;
    }

    public List<String> getAllFrames() { return getAllFrameNames(); }

    public String[] getAllVisibleFrameKeys() {
        List<String> keys = new ArrayList<String>();
        for (DockableFrame f : frames.values()) {
            if (isShown(f)) {
                keys.add(f.getKey());
            }
        }
        return keys.toArray(new String[0]);
    }

    public String getFirstFrameKey() {
        return frames.isEmpty() ? null : getAllFrameNames().get(0);
    }

    public String getNextFrame(String key) {
        List<String> keys = getAllFrameNames();
        int i = keys.indexOf(key);
        return i < 0 || i + 1 >= keys.size() ? null : keys.get(i + 1);
    }

    public DockableFrame getActiveFrame() { return activeKey == null ? null : getFrame(activeKey); }
    public String getActiveFrameKey() { return activeKey; }

    public void activateFrame(String key) {
        showFrame(key);
        DockableFrame f = getFrame(key);
        if (f != null) {
            activeKey = key;
            f.requestFocusInWindow();
        }
    }

    public void showFrame(String key) {
        DockableFrame f = getFrame(key);
        if (f == null) {
            return;
        }
        boolean shown = isShown(f);
        f.available = true;
        f.hidden = false;
        f.autohide = false;
        if (!shown) {
            relayout();
        }
        for (JideTabbedPane pane : tabbedPanes) {
            int i = pane.indexOfComponent(f);
            if (i >= 0) {
                pane.setSelectedIndex(i);
            }
        }
        JDialog d = floating.get(key);
        if (d != null) {
            d.setVisible(true);
        }
    }

    public void setFrameAvailable(String key) { setAvailable(key, true); }
    public void setFrameUnavailable(String key) { setAvailable(key, false); }

    private void setAvailable(String key, boolean available) {
        DockableFrame f = getFrame(key);
        if (f != null && f.available != available) {
            f.available = available;
            relayout();
        }
    }

    public void toggleState(String key, boolean single) {
        toggleState(getFrame(key), single);
    }

    /** Floats a docked frame in its own window, or docks a floating one again. */
    public void toggleState(DockableFrame frame, boolean single) {
        if (frame == null) {
            return;
        }
        if (frame.floated) {
            JDialog d = floating.remove(frame.getKey());
            frame.floated = false;
            if (d != null) {
                d.getContentPane().remove(frame);
                d.dispose();
            }
        } else if (floatable) {
            frame.floated = true;
            Window owner = holder instanceof Window ? (Window) holder : SwingUtilities.getWindowAncestor(content);
            final JDialog d = new JDialog(owner, frame.getTitle());
            relayout();
            d.getContentPane().add(frame);
            d.setSize(Math.max(200, frame.getWidth()), Math.max(150, frame.getHeight()));
            final DockableFrame f = frame;
            d.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    toggleState(f, false);
                }
            });
            floating.put(frame.getKey(), d);
            d.setVisible(true);
        }
        relayout();
    }

    /** Hides a frame to the side, or brings an autohidden frame back. */
    public void toggleAutohideState(String key) {
        DockableFrame f = getFrame(key);
        if (f != null && (autohidable || f.autohide)) {
            f.autohide = !f.autohide;
            relayout();
        }
    }

    public boolean isAutohideShowingInProgress() { return false; }
    public Container getWorkspace() { return workspace; }

    public void beginLoadLayoutData() { loading = true; }

    /** Reads which frames are hidden or autohidden, and the active one. */
    public void loadLayoutData() {
        Preferences p = prefs();
        for (DockableFrame f : frames.values()) {
            String state = p.get(f.getKey(), null);
            if (state != null) {
                f.hidden = state.contains("h");
                f.autohide = state.contains("a");
            }
        }
        activeKey = p.get("#active", activeKey);
        if (showInitial || !loading) {
            showInitial();
        }
        loading = false;
    }

    public void saveLayoutData() {
        Preferences p = prefs();
        for (DockableFrame f : frames.values()) {
            p.put(f.getKey(), (f.hidden ? "h" : "") + (f.autohide ? "a" : "") + "d");
        }
        if (activeKey != null) {
            p.put("#active", activeKey);
        }
    }

    private Preferences prefs() {
        return Preferences.userNodeForPackage(DefaultDockingManager.class).node(profileKey.isEmpty() ? "default" : profileKey);
    }

    /** Docks all frames again at their first places. */
    public void resetToDefault() {
        for (DockableFrame f : new ArrayList<DockableFrame>(frames.values())) {
            if (f.floated) {
                toggleState(f, false);
            }
            f.hidden = false;
            f.autohide = false;
            f.available = true;
        }
        relayout();
    }

    public void showInitial() {
        loading = false;
        relayout();
    }

    private boolean isShown(DockableFrame f) {
        return f.available && !f.hidden && !f.autohide;
    }

    /** Puts the workspace on top and the docked frames, grouped by init index, below it. */
    private void relayout() {
        for (JideTabbedPane pane : tabbedPanes) {
            pane.removeAll();
        }
        tabbedPanes.clear();
        Map<Integer, JideTabbedPane> groups = new TreeMap<Integer, JideTabbedPane>();
        for (DockableFrame f : frames.values()) {
            if (!isShown(f) || f.floated) {
                continue;
            }
            JideTabbedPane pane = groups.get(f.getInitIndex());
            if (pane == null) {
                pane = new JideTabbedPane();
                pane.addMouseListener(new java.awt.event.MouseAdapter() { // a click on a tab makes its frame the active one
                    public void mouseReleased(java.awt.event.MouseEvent e) {
                        activeKey = ((DockableFrame) ((JideTabbedPane) e.getComponent()).getSelectedComponent()).getKey();
                    }
                });
                if (customizer != null) {
                    customizer.customize(pane);
                }
                groups.put(f.getInitIndex(), pane);
                tabbedPanes.add(pane);
            }
            pane.addTab(f.getTabTitle(), f.getFrameIcon(), f);
        }
        java.awt.Component docked = null;
        for (JideTabbedPane pane : groups.values()) {
            docked = docked == null ? pane : new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, docked, pane);
        }
        if (content.getComponentCount() > 0 && content.getComponent(0) instanceof JSplitPane) {
            dividerLocation = ((JSplitPane) content.getComponent(0)).getDividerLocation();
        }
        content.removeAll();
        if (docked == null) {
            content.add(workspace, BorderLayout.CENTER);
        } else {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, workspace, docked);
            split.setResizeWeight(0.7);
            split.setDividerLocation(dividerLocation);
            content.add(split, BorderLayout.CENTER);
        }
        content.revalidate();
        content.repaint();
    }

    public void setShowInitial(boolean showInitial) { this.showInitial = showInitial; }
    public void setProfileKey(String profileKey) { this.profileKey = profileKey == null ? "" : profileKey; }

    public void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer) {
        this.customizer = customizer;
        for (JideTabbedPane pane : tabbedPanes) {
            customizer.customize(pane);
        }
    }

    public void setFloatable(boolean floatable) { this.floatable = floatable; }
    public void setAutohidable(boolean autohidable) { this.autohidable = autohidable; }

    // Look-and-feel options of the docking framework that this layout has no counterpart for.
    public void setHidable(boolean hidable) { }
    public void setShowTitleBar(boolean showTitleBar) { }
    public void setOutlineMode(int outlineMode) { }
    public void setHeavyweightComponentEnabled(boolean enabled) { }
    public void setGroupAllowedOnSidePane(boolean allowed) { }
    public void setDoubleClickAction(int action) { }
    public void setHideFloatingFramesWhenDeactivate(boolean hide) { }
    public void setHideFloatingFramesOnSwitchOutOfApplication(boolean hide) { }
    public void setEasyTabDock(boolean easyTabDock) { }
}
