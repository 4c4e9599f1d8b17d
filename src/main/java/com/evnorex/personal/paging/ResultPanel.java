package com.evnorex.personal.paging;

import com.evnorex.app.model.Request;
import com.evnorex.core.data.ResultData;
import com.evnorex.core.data.ResultGroup;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.item.BaseItem;
import com.evnorex.personal.item.CounterItem;
import com.evnorex.personal.item.DefaultItem;
import com.evnorex.personal.item.FlagItem;
import com.evnorex.personal.item.LabeledItem;
import com.evnorex.personal.item.PrimaryItem;
import com.evnorex.personal.item.SecondaryItem;
import com.evnorex.personal.item.StateItem;
import com.evnorex.personal.item.SwitchItem;
import com.evnorex.personal.item.ValueItem;
import com.evnorex.personal.service.listener.ErrorListener;
import com.evnorex.personal.view.selection.EventController;
import com.evnorex.personal.toolbar.ActionToolBar;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

/**
 *
 * <p>Title: ResultPanel.java</p>
 * <p>Description: Panel that displays results with
 * keyword links</p>
 */

public final class ResultPanel extends JPanel
                               implements ComponentListener {
  //
  // Declarations - Protected
  //
  protected boolean compact;
  protected boolean multiline;
  protected static final String defaultText;
  protected String heading;
  protected boolean collapsed;
  protected Vector entries;
  protected Vector keywords;
  protected boolean sorted;
  protected Vector listeners;
  protected int contentWidth;
  protected ActionToolBar toolbar;
  protected static final int maxWidth = 20;
  protected static Color background;
  //
  // Declarations - Private
  //
  private Color textColor;
  private Color titleColor;
  MainWindow owner;
  private boolean showIcons = true;
  static {
    defaultText = XorStringDecoder.decode("");
    background = null;
  }

  /**
   * Constructor
   * @param mainWindow window
   */
  public ResultPanel(MainWindow mainWindow) {
    textColor = null;
    titleColor = null;
    owner = mainWindow;
    heading = XorStringDecoder.decode("");
    toolbar = new ActionToolBar(this);
    keywords = new Vector();
    entries = new Vector();
    listeners = new Vector();
    collapsed = false;
    sorted = false;
    multiline = false;
    compact = false;
    contentWidth = 0;
    background = SystemColor.window;
    if (DialogHelper.isNativeMode()) {
      background = ResultPanel.blendColors(SystemColor.control,
                                            SystemColor.window, 0.5);
    }
    textColor = SystemColor.windowText;
    titleColor = SystemColor.windowText;
    int r = titleColor.getRed();
    int g = titleColor.getGreen();
    int b = titleColor.getBlue();
    titleColor = new Color(r > 128 ? 0 : 255, g, b);
    setDefaultHeader();
  }

  /**
   * Loads the supplied result
   * @param data result data
   */
  public void loadResults(final ResultData data) {
    final ResultPanel panel = this;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        heading = XorStringDecoder.decode("");
        entries.clear();
        keywords.clear();
        if (data != null) {
          LocaleStrings strings = LocaleStrings.getInstance();
          // Copy title and relevant tags
          heading = data.getTitle();

          for (int i = 0; i < data.size(); i++) {
            keywords.add(data.getEntry(i));
          }
          if (data.getCount() > 0) {
            MainWindow wnd = Launcher.getMainWindow();
            boolean hasIds = wnd.settings.sortSearchByDate;
            int threshold = Launcher.getMainWindow().settings.pageSize;
            if (hasIds == true) {
              entries.add(new Pager(panel, 1, strings.getText(
                  XorStringDecoder.decode("")),
                  threshold, data, owner));
            }
            else {
              // One page for each non-empty group
              int pageNumber = 1;
              ResultGroup group = null;
              if (data.hasGroup(XorStringDecoder.decode(""))) {
                group = data.getGroup(XorStringDecoder.decode(""));
                if (group != null && group.size() > 0) {
                  entries.add(new Pager(panel, pageNumber++, strings.getText(XorStringDecoder.decode("")), threshold, group, owner));
                }
              }
              if (data.hasGroup(XorStringDecoder.decode(""))) {
                group = data.getGroup(XorStringDecoder.decode(""));
                if (group != null && group.size() > 0) {
                  entries.add(new Pager(panel, pageNumber++, strings.getText(XorStringDecoder.decode("")), threshold, group, owner));
                }
              }
              // These groups are only shown in native mode
              if (DialogHelper.isNativeMode() && data.hasGroup(XorStringDecoder.decode(""))) {
                group = data.getGroup(XorStringDecoder.decode(""));
                if (group != null && group.size() > 0) {
                  entries.add(new Pager(panel, pageNumber++, strings.getText(XorStringDecoder.decode("")), threshold, group, owner));
                }
              }
              if (DialogHelper.isNativeMode() && data.hasGroup(XorStringDecoder.decode(""))) {
                group = data.getGroup(XorStringDecoder.decode(""));
                if (group != null && group.size() > 0) {
                  entries.add(new Pager(panel, pageNumber++, strings.getText(XorStringDecoder.decode("")), threshold, group, owner));
                }
              }
            }
          }
        }
        // Rebuild layout
        rebuildLayout(0);
        if (owner != null && data != null) {
          Vector selection = new Vector();
          for (Enumeration e = data.groups(); e.hasMoreElements(); ) {
            ResultGroup row = (ResultGroup)e.nextElement();
            for (Iterator i = row.iterator(); i.hasNext(); ) {
              Request entry = (Request)i.next();
              Value key = null;
              String type = entry.getType();
              if (type == null) {
                key = (Value)entry.getValue();
              }
              else {
                if (type.equals(XorStringDecoder.decode("")) |
                    type.equals(XorStringDecoder.decode("")) |
                    type.equals(XorStringDecoder.decode(""))) {
                  key = ModelFacade.toKey(entry.getKey());
                }
                else if (type.equals(XorStringDecoder.decode("")) |
                         type.equals(XorStringDecoder.decode("")) |
                         type.equals(XorStringDecoder.decode(""))) {
                  key = ModelFacade.toKey(entry.getId());
                }
                else if (DialogHelper.isNativeMode() &  (type.equals(XorStringDecoder.decode("")) |
                             type.equals(XorStringDecoder.decode("")) |
                             type.equals(XorStringDecoder.decode("")))) {
                  // no key for these types
                }
                else {
                  System.err.println(XorStringDecoder.decode("") + type);
                }
              }
              selection.add(key);
            }
          }
          Value[] ids = (Value[])selection.toArray(new Value[0]);
          owner.setSelection(ids);
        }
      }
    });
  }

  /**
   * Not used
   */
  public void componentHidden(ComponentEvent e) {
  }

  /**
   * Not used
   */
  public void componentShown(ComponentEvent e) {
  }

  /**
   * Returns the multiline mode
   * @return true if multiline
   */
  public boolean isMultiline() {
    return multiline;
  }

  /**
   * Returns a boolean indicating if the panel is sorted
   * @return true if sorted
   */
  public boolean isSorted() {
    return sorted;
  }

  /**
   * Not used
   */
  public void componentMoved(ComponentEvent e) {
  }

  /**
   * Ignored
   * @param value value
   */
  public void setReadOnly(boolean value) {
  }

  /**
   * Returns a boolean indicating if the panel is currently in compact mode
   * @return true if compact mode
   */
  public boolean isCompact() {
    return compact;
  }

  /**
   * Returns a boolean indicating if the panel is currently collapsed
   * @return true if collapsed
   */
  public boolean isCollapsed() {
    return collapsed;
  }

  /**
   * Returns a boolean indicating if the panel is editable
   * @return true if editable
   */
  public boolean isEditable() {
    return false;
  }

  /**
   * Keeps a parent tabbed pane from growing wider than maxWidth
   */
  public void validate() {
    super.validate();
    Container parent = getParent();
    if (parent != null && parent instanceof JTabbedPane) {
      JTabbedPane tabs = (JTabbedPane)parent;
      Dimension min = tabs.getMinimumSize();
      Dimension pref = tabs.getPreferredSize();
      if (min.width > maxWidth) {
        min.width = maxWidth;
        tabs.setMinimumSize(min);
      }
      if (pref.width > maxWidth) {
        pref.width = maxWidth;
        tabs.setPreferredSize(pref);
      }
    }
  }

  /**
   * Called when the scroll pane is resized
   */
  public void componentResized(ComponentEvent e) {
    if (e.getSource() instanceof JScrollPane) {
      // Check size
      Dimension d = getSize();
      Insets insets = getInsets();
      int wd = d.width - insets.left - insets.right;
      JScrollPane pane = (JScrollPane)e.getSource();
      JScrollBar bar = pane.getVerticalScrollBar();
      d = bar.getPreferredSize();
      wd -= d.width;
      wd -= d.width;

      if (wd != contentWidth) {
        contentWidth = wd;
        // Update toolbar
        toolbar.rebuildLayout(contentWidth);
        // Update pagers
        for (int i = 0; i < entries.size(); i++) {
          Pager p = (Pager)entries.get(i);
          p.render(contentWidth, true);
        }
        validate();
      }
    }
  }

  /**
   * Updates the sorted mode
   * @param value value
   */
  public void setSorted(boolean value) {
    sorted = value;
  }

  /**
   * Updates the collapsed mode
   * @param value value
   */
  public void setCollapsed(boolean value) {
    collapsed = value;
  }

  /**
   * Updates the compact mode
   * @param value value
   */
  public void setCompact(boolean value) {
    compact = value;
  }

  /**
   * Rebuilds the layout with all entries, or only with the
   * entry at position selected - 1 when selected is not 0
   * @param selected selected entry
   */
  protected void rebuildLayout(int selected) {
    //
    // Declarations
    //
    final ResultPanel panel = this;
    //
    // Construct the panel
    //
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (entries.size() == 0) {
          resetHeader();
        }
        else {
          // Remove old UI items
          removeAll();
          // Layout
          setLayout(new BorderLayout());
          // Determine width
          Dimension d = getSize();
          Insets insets = getInsets();
          // Render contents, if any
          JScrollPane scroll = new JScrollPane();
          JScrollBar bar = scroll.getVerticalScrollBar();
          Dimension barSize = bar.getPreferredSize();
          bar.setUnitIncrement(25);
          int wd = barSize.width;
          contentWidth = d.width - insets.left - insets.right;
          contentWidth = contentWidth - wd - wd;
          // Add toolbar panel
          toolbar.setFilterBox(true, collapsed, true);
          toolbar.setToggleBox(true, sorted, multiline);
          toolbar.setModeSelector(true, compact? 1 : 0, true);
          toolbar.setRefreshButton(true, true);
          toolbar.setActionButton(showIcons, true);
          toolbar.rebuildLayout(contentWidth);
          // Add toolbar to the panel
          JPanel toolPanel = new JPanel();
          toolPanel.setLayout(new BorderLayout());
          toolPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
          toolPanel.add(toolbar, XorStringDecoder.decode(""));
          add(toolPanel, XorStringDecoder.decode(""));
          validate();
          repaintNow();
          //
          // Construct rows panel to add rows
          //
          JPanel rowsPanel = new JPanel();
          rowsPanel.setLayout(new BoxLayout(rowsPanel, 1));
          rowsPanel.setBackground(background);
          JPanel width = new JPanel();
          width.setLayout(new BorderLayout());
          width.setBackground(background);
          width.add(rowsPanel, XorStringDecoder.decode(""));
          scroll.setViewportView(width);
          add(scroll, XorStringDecoder.decode(""));
          validate();
          repaintNow();
          // Add keywords
          if (heading.length() > 0 || keywords.size() > 0) {
            LinkPanel links = null;
            String title = heading.length() > 0? heading : null;
            Vector lines = keywords.size() > 0? keywords : null;
            links = new LinkPanel(panel, title, lines);
            // Add links to the display
            rowsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
            rowsPanel.add(links);
            rowsPanel.add(Box.createRigidArea(new Dimension(0, 5)));
          }
          else {
            rowsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
          }
          validate();
          repaintNow();
          // Render entries
          if (selected == 0) {
            for (int i = 0; i < entries.size(); i++) {
              Pager pager = (Pager)entries.get(i);
              rowsPanel.add(pager);
              pager.render(contentWidth, false);
              validate();
              repaintNow();
            }
          }
          else {
            Pager pager = (Pager)entries.get(selected-1);
            rowsPanel.add(pager);
            pager.render(contentWidth, false);
            validate();
            repaintNow();
          }
          // Add listener
          scroll.addComponentListener(panel);
        }
      }
    });
  }

  /**
   * Builds the header
   * @param title text
   * @param text text in the header
   */
  private void buildHeader(final String title, final String text) {
    //
    // Declarations
    //
    final ResultPanel panel = this;
    //
    // Construct panel
    //
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        //
        // Construct the panel
        //
        removeAll();
        setLayout(new BorderLayout());
        // Add toolbar panel
        if (collapsed) {
          toolbar.setFilterBox(true, collapsed, true);
        }
        else {
          toolbar.setFilterBox(false, collapsed, true);
        }
        if (sorted) {
          toolbar.setToggleBox(true, sorted, multiline);
        }
        else {
          toolbar.setToggleBox(false, sorted, multiline);
        }
        toolbar.setModeSelector(false, compact? 1 : 0, true);
        toolbar.setActionButton(showIcons, true);
        if (entries.size() > 0) {
          toolbar.setRefreshButton(true, true);
        }
        else {
          toolbar.setRefreshButton(false, true);
        }
        toolbar.rebuildLayout(contentWidth);
        // Add toolbar to the panel
        JPanel toolPanel = new JPanel();
        toolPanel.setLayout(new BorderLayout());
        toolPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        toolPanel.add(toolbar, XorStringDecoder.decode(""));
        add(toolPanel, XorStringDecoder.decode(""));
        // Construct the header
        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BorderLayout());
        headerPanel.setBackground(background);
        // Add header line
        JPanel subPanel = null;
        subPanel = new JPanel();
        subPanel.setLayout(new BorderLayout());
        subPanel.setBackground(background);
        // Add header text
        JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, 1));
        textPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        textPanel.setBackground(background);
        // Add content
        JLabel label = new JLabel(title);
        label.setFont(label.getFont().deriveFont(1));
        label.setForeground(titleColor);
        textPanel.add(label);
        // Add line
        label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(0));
        label.setForeground(textColor);
        textPanel.add(label);
        // Add text panel
        subPanel.add(textPanel, XorStringDecoder.decode(""));
        // Add header line to the header
        headerPanel.add(subPanel, XorStringDecoder.decode(""));
        // Add links
        if (keywords.size() > 0 && !collapsed) {
          subPanel = new JPanel();
          subPanel.setLayout(new BorderLayout());
          subPanel.setBackground(background);
          LinkPanel links = new LinkPanel(panel, keywords);
          subPanel.add(links, XorStringDecoder.decode(""));
          headerPanel.add(subPanel, XorStringDecoder.decode(""));
        }
        // Add header
        JScrollPane scroll = new JScrollPane(headerPanel);
        add(scroll, XorStringDecoder.decode(""));
        validate();
      }
    });
  }

  /**
   * Executes the controller and passes its state to the listeners
   */
  public void runSearch() {
    EventController c = new EventController(owner, this);
    c.execute();
    repaintNow();
    // Track changes
    if (c.hasChanges() && listeners.size() > 0) {
      StateItem item = null;
      item = new StateItem(this, c.getQuery(), c.getKey(),
                           c.getIndex(), c.getMode());
      item.setActive(c.isActive());
      item.setPinned(c.isPinned());
      item.setSelected(c.isSelected());
      item.setArchived(c.isArchived());
      item.setHidden(c.isHidden());
      item.setLocked(c.isLocked());
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Clears the panel into original condition
   */
  public void clear() {
    heading = XorStringDecoder.decode("");
    keywords.clear();
    entries.clear();
    collapsed = false;
    sorted = false;
    compact = false;

    if (owner != null) {
      owner.setSelection((Value[])null);
    }

    // Propagate
    if (listeners.size() > 0) {
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(null);
      }
    }

    setDefaultHeader();
  }

  /**
   * Updates the panel to display the default content
   */
  public void setDefaultHeader() {
    LocaleStrings strings = LocaleStrings.getInstance();
    String title = strings.getText(XorStringDecoder.decode(""));
    String text = strings.getText(XorStringDecoder.decode(""));
    buildHeader(title, text);
  }

  /**
   * Shows the header with the given text
   * @param title text below the header title
   */
  public void setTitle(String title) {
    LocaleStrings strings = LocaleStrings.getInstance();
    String heading = strings.getText(XorStringDecoder.decode(""));
    buildHeader(heading, title);
  }

  /**
   * Shows the header with the given text
   * @param subtitle text below the header title
   */
  public void setSubtitle(String subtitle) {
    LocaleStrings strings = LocaleStrings.getInstance();
    String title = strings.getText(XorStringDecoder.decode(""));
    buildHeader(title, subtitle);
  }

  public void showLevel(int index, int entries) {
    if (entries > 1) {
      rebuildLayout(index);
    }
    else {// Force selection
      rebuildLayout(0);
    }
  }

  /**
   * Updates the panel to display the empty condition
   */
  public void showEmptyMessage() {
    if (owner != null) {
      owner.reopenLast();
    }
    // Construct the panel
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        removeAll();
        // Strings
        LocaleStrings strings = LocaleStrings.getInstance();
        // Layout
        setLayout(new BorderLayout());
        // Add message
        JPanel msgPanel = new JPanel();
        msgPanel.setLayout(new BoxLayout(msgPanel, 1));
        msgPanel.setAlignmentX(0.5F);
        msgPanel.setBackground(background);
        msgPanel.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
        // First line
        JPanel subPanel = new JPanel();
        JLabel label = null;
        label = new JLabel(strings.getText(XorStringDecoder.decode("")));
        label.setFont(getFont().deriveFont(1,
                                           AffineTransform.getScaleInstance(1.1, 1.1)));
        label.setForeground(textColor);
        subPanel.add(label);
        subPanel.setBackground(background);
        // Second line - image
        JPanel imagePanel = new JPanel();
        label = new JLabel(new ImageIcon(Launcher.getResourceDir() + File.separator + XorStringDecoder.decode("")));
        label.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
        imagePanel.add(label);
        imagePanel.setBackground(background);
        // Add message to the panel
        msgPanel.add(subPanel);
        msgPanel.add(imagePanel);
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new FlowLayout(1));
        centerPanel.setBackground(background);
        centerPanel.add(msgPanel);
        add(centerPanel, XorStringDecoder.decode(""));
        validate();
        repaintNow();
      }
    });
  }

  /**
   * Updates the multiline mode
   * @param state state
   */
  public void setMultiline(boolean state) {
    if (multiline != state) {
      multiline = state;
      if (entries.size() > 0) {
        toolbar.setToggleBox(true, sorted, multiline);
        toolbar.rebuildLayout(contentWidth);
      }
    }
  }

  /**
   * Paints the panel at once when it has graphics
   */
  protected void repaintNow() {
    if (getGraphics() != null) {
      update(getGraphics());
    }
  }

  /**
   * Notifies the listeners with a primary item
   * @param parent parent
   * @param description description
   */
  public void fireEntryAdded(Request parent, String description) {
    if (listeners.size() > 0) {
      PrimaryItem item = new PrimaryItem(parent, description);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
      }
    }
  }

  /**
   * Notifies the listeners with a secondary item
   * @param parent parent
   * @param description description
   */
  public void fireValueChanged(Request parent, String description) {
    if (listeners.size() > 0) {
      SecondaryItem item = new SecondaryItem(parent, description);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
      }
    }
  }

  /**
   * Notifies the listeners with a default item
   * @param parent parent
   * @param description description
   */
  public void fireTagAdded(Request parent, String description) {
    if (listeners.size() > 0) {
      DefaultItem item = new DefaultItem(parent, description);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
      }
    }
  }

  /**
   * Fires expand single event
   */
  public void fireExpandOne() {
    if (listeners.size() > 0) {
      BaseItem item = new FlagItem(this, 1);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires reloaded event
   */
  public void fireReloaded() {
    if (listeners.size() > 0) {
      CounterItem item = new CounterItem(this, 0);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires reload all event
   */
  public void fireReloadAll() {
    if (listeners.size() > 0) {
      BaseItem item = new CounterItem(this, 1);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires collapse all event
   */
  public void fireCollapseAll() {
    if (listeners.size() > 0) {
      SwitchItem item = new SwitchItem(this, 0);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires expand all event
   */
  public void fireExpandAll() {
    if (listeners.size() > 0) {
      SwitchItem item = new SwitchItem(this, 1);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires collapse one event
   */
  public void fireCollapseOne() {
    if (listeners.size() > 0) {
      FlagItem item = new FlagItem(this, 0);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires item toggled event
   */
  public void fireItemToggled() {
    if (listeners.size() > 0) {
      ValueItem item = new ValueItem(this, 1);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires selection changed event
   */
  public void fireSelectionChanged() {
    if (listeners.size() > 0) {
      ValueItem item = new ValueItem(this, 0);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Fires query changed event
   * @param key key
   */
  public void fireQueryChanged(String key) {
    if (listeners.size() > 0) {
      LabeledItem item = new LabeledItem(this, key);
      for (int i = 0; i < listeners.size(); i++) {
        ErrorListener l = (ErrorListener)listeners.get(i);
        l.onError(item);
        // Check the termination flag
        if (item.isVisited()) {
          return;
        }
      }
    }
  }

  /**
   * Adds a listener to the panel
   * @param l listener
   */
  public void addListener(ErrorListener l) {
    if (l != null) {
      if (listeners.contains(l) == false) {
        listeners.add(l);
      }
    }
  }

  /**
   * Returns the entry count
   * @return number of entries
   */
  public int getEntryCount() {
    int count = entries.size();
    return count;
  }

  /**
   * Mixes two colors, ratio being the weight of the first one
   */
  public static Color blendColors(Color c1, Color c2, double ratio) {
    int r = (int)(c1.getRed() * ratio + c2.getRed() * (1.0 - ratio));
    int g = (int)(c1.getGreen() * ratio + c2.getGreen() * (1.0 - ratio));
    int b = (int)(c1.getBlue() * ratio + c2.getBlue() * (1.0 - ratio));
    return new Color(r, g, b);
  }

  /**
   * Shows the default header
   */
  public void resetHeader() {
    LocaleStrings strings = LocaleStrings.getInstance();
    String title = strings.getText(XorStringDecoder.decode(""));
    String text = strings.getText(XorStringDecoder.decode(""));
    buildHeader(title, text);
  }
}
