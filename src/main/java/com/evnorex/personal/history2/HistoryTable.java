package com.evnorex.personal.history2;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.calendar.CalendarSync;
import com.evnorex.personal.sync2.DatabaseSyncer;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HistoryTable extends JTable implements MouseListener, ActionListener
{
    private boolean loaded = false;

    TimeSlot[] selectedEntries = null;

    TimeSlot clickedEntry;

    private int minRefreshMillis = 60000; // minimum time between two refreshes while the number of entries stays the same

    private MainWindow parentWindow;

    private LocaleStrings messages = LocaleStrings.getInstance();

    private DefaultTableModel tableModel;

    private Value currentPage = null;

    private String selectedRowsKey = unnamed.XorStringDecoder.decode(""); // no selection at init

    private ReminderDialog historyDialog; // the table is a sub element of the history dialog

    private Dimension headerSize = null; // size of the table header

    JPopupMenu contextMenu = null;

    private long lastRefreshMillis = 0;

    private int timerDelayMillis = 5000; // how often the timer checks the model for changes

    static final Logger log = LoggerFactory.getLogger(HistoryTable.class);

    private TimeSlot[] entries = new TimeSlot[0];

    private boolean rowsStale = true;

    boolean selectionSyncEnabled = true;

    Timer refreshTimer;

    public void setEntries(List<TimeSlot> list)
    {
        ModelFacade modelFacade = new ModelFacade((MainWindow) Launcher.getMainWindow());

        int numRows = tableModel.getRowCount();

        boolean redrawDialog = false;

        for (int i = numRows - 1; i >= 0; i--) // clear rows
        {
            tableModel.removeRow(i);
        }

        if (list == null)
        {
            list = modelFacade.getEntries(Calendar.getInstance());
        }

        Collections.sort(list, new ReminderComparator());

        entries = list.toArray(new TimeSlot[]{});

        // the dialog is only shown while there are entries and no sync job is running
        if (entries.length == 0 || DatabaseSyncer.isRunning())
        {
            historyDialog.setVisible(false);
        }
        else if (!historyDialog.isVisible() || CalendarSync.isSyncing())
        {
            historyDialog.setVisible(true);

            redrawDialog = true; // the dialog layout has to be calculated again
        }

        int size = entries.length;

        for (int i = 0; i < size; i++)
        {
            TimeSlot timeSlot = entries[i];

            String assigneeValue = modelFacade.getLabel(timeSlot.getAssignee());

            if (assigneeValue == null)
            {
                assigneeValue = unnamed.XorStringDecoder.decode("");
            }

            tableModel.addRow(new String[]
                    {
                            assigneeValue,
                            timeSlot.getPrefix(),
                            timeSlot.getRelativeTimeText(),
                            DateUtils.formatRelativeDate(timeSlot.getStart(), false),
                            timeSlot.isVisible() ? unnamed.XorStringDecoder.decode("") : timeSlot.isVisible() ? unnamed.XorStringDecoder.decode("") : timeSlot.getFormattedTime(true),
                    });
        }

        if (size == 1) // a single item is selected by default
        {
            getSelectionModel().setSelectionInterval(0, 0);
        }

        if (!historyDialog.isVisible() && numRows > 0 && numRows != tableModel.getRowCount())
        {
            redrawDialog = true;
        }

        if (redrawDialog) // resize the dialog to fit all rows
        {
            Rectangle firstRow = getCellRect(0, 0, true);

            int tableHeight = (getRowCount() * firstRow.height + getHeaderSize().height) + 2;

            Dimension innerSize = new Dimension(historyDialog.getContentPanel().getWidth(), tableHeight);

            historyDialog.getContentPanel().setSize(innerSize);
            historyDialog.getContentPanel().setPreferredSize(innerSize);
            historyDialog.getContentPanel().setMinimumSize(innerSize);
            historyDialog.getContentPanel().setMaximumSize(innerSize);

            historyDialog.pack();

            historyDialog.centerOnOwner();
        }
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getSource().equals(refreshTimer))
        {
            if (Launcher.getMainWindow() != null && ((MainWindow) Launcher.getMainWindow()).isReady())
            {
                List<TimeSlot> list = ModelFacade.forWindow((MainWindow) Launcher.getMainWindow()).getEntries(Calendar.getInstance());

                if (rowsStale == false || list.size() != entries.length)
                {
                    // nothing changed and the last refresh is recent, so skip this one
                    if (loaded && list.size() == entries.length && (Calendar.getInstance().getTimeInMillis() - lastRefreshMillis) < minRefreshMillis)
                    {
                        return;
                    }

                    rowsStale = true;

                    setEntries(list);
                }

                lastRefreshMillis = Calendar.getInstance().getTimeInMillis(); // reset when we were last fresh

                if (list.size() > 0 && !historyDialog.isVisible())
                {
                    rowsStale = false;
                }

                loaded = true;
            }
            else // no ready main window yet
            {
                loaded = false;

                refreshTimer.setDelay(timerDelayMillis);
            }
        }
        else if (evt.getActionCommand().equals(messages.getText(unnamed.XorStringDecoder.decode(""))))
        {
            createEntry();
        }
        else if (evt.getActionCommand().equals(messages.getText(unnamed.XorStringDecoder.decode(""))))
        {
            openEntry();
        }
        else if (evt.getActionCommand().equals(messages.getText(unnamed.XorStringDecoder.decode(""))) ||
                 evt.getActionCommand().equals(messages.getText(unnamed.XorStringDecoder.decode(""))))
        {
            deleteSelected();
        }
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // don't do anything for the time being
    }

    public void createEntry()
    {
        ReminderDialog2.openFor(parentWindow, (Calendar) null);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int vColIndex)
    {
        return false; // no cell is editable it's read only
    }

    @Override
    public void mouseReleased(MouseEvent evt)
    {
        // don't do anything for the time being
    }

    @Override
    public void mousePressed(MouseEvent evt)
    {
        // don't do anything for the time being
    }

    @Override
    public void valueChanged(ListSelectionEvent evt)
    {
        super.valueChanged(evt);

        if (!evt.getValueIsAdjusting() && historyDialog != null && selectionSyncEnabled)
        {
            int[] selectedRows = getSelectedRows();

            if (selectedRows.length == 0)
            {
                historyDialog.setButtonsEnabled(false);

                selectedRowsKey = unnamed.XorStringDecoder.decode(""); // reset because we now have an empty selection

                return;
            }

            historyDialog.setButtonsEnabled(true);

            int firstEnabled = -1;

            for (int i = 0; i < selectedRows.length; i++)
            {
                if (selectedRowsKey.indexOf(selectedRows[i] + unnamed.XorStringDecoder.decode("")) == -1) // the row is not part of the previous selection
                {
                    firstEnabled = selectedRows[i];
                }
            }

            selectedRowsKey = unnamed.XorStringDecoder.decode(""); // reset selection key

            for (int i = 0; i < selectedRows.length; i++)
            {
                selectedRowsKey += selectedRows[i] + unnamed.XorStringDecoder.decode("");
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        // don't do anything for the time being
    }

    protected void addMenuItem(JPopupMenu menu, boolean selectable, boolean selected, String label, boolean enabled)
    {
        JMenuItem menuItem;

        if (selectable)
        {
            menuItem = new JCheckBoxMenuItem(label);
            ((JCheckBoxMenuItem) menuItem).setSelected(selected);
        }
        else
        {
            menuItem = new JMenuItem(label);
        }

        menu.add(menuItem);

        menuItem.setEnabled(enabled);

        menuItem.addActionListener(this);
    }

    private boolean containsRow(int row, int[] selectedRows)
    {
        for (int i = 0; i < selectedRows.length; i++)
        {
            int selectedRow = selectedRows[i];

            if (row == selectedRow)
            {
                return true;
            }
        }

        return false;
    }

    public TimeSlot[] getEntries()
    {
        return entries;
    }

    public HistoryTable(MainWindow parent, ReminderDialog dlg)
    {
        parentWindow = parent;

        historyDialog = dlg;

        initModel();

        ColumnConfigModel columnModel = new ColumnConfigModel();

        this.setColumnModel(columnModel);

        int width = 0; // no specific width for the header

        int height = (int) (getRowHeight() * 1.3); // the height of the header of the table

        headerSize = new Dimension(width, height);

        getTableHeader().setPreferredSize(headerSize);

        getTableHeader().setMaximumSize(headerSize);

        getTableHeader().setMinimumSize(headerSize);

        this.addMouseListener(this);

        // Refresh the table every five seconds
        refreshTimer = new Timer(timerDelayMillis, this);

        refreshTimer.setRepeats(true);

        refreshTimer.start();
    }

    private void showContextMenu(MouseEvent evt, TimeSlot clickTarget)
    {
        clickedEntry = clickTarget;

        int rowCount = getSelectedRowCount();

        if (contextMenu != null)
        {
            contextMenu.setVisible(false);
        }

        contextMenu = new JPopupMenu();

        addMenuItem(contextMenu, false, false, messages.getText(unnamed.XorStringDecoder.decode("")), true);

        addMenuItem(contextMenu, false, false, messages.getText(unnamed.XorStringDecoder.decode("")), rowCount == 1);

        if (rowCount < 2)
        {
            addMenuItem(contextMenu, false, false, messages.getText(unnamed.XorStringDecoder.decode("")), rowCount == 1);
        }
        else
        {
            addMenuItem(contextMenu, false, false, messages.getText(unnamed.XorStringDecoder.decode("")), true);
        }

        contextMenu.pack();
        contextMenu.show(this, evt.getX(), evt.getY());
    }

    public Dimension getHeaderSize()
    {
        return headerSize;
    }

    public void openEntry()
    {
        ReminderDialog2.openOrFocus(parentWindow, clickedEntry);

        setCurrentPage(clickedEntry.getAccount());
    }

    @Override
    public void mouseClicked(MouseEvent evt)
    {
        int row = rowAtPoint(evt.getPoint());

        boolean doubleClicked = (evt.getClickCount() == 2);

        if (evt.getButton() == MouseEvent.BUTTON3) // right click
        {
            clickedEntry = entries[row];

            int[] selectedRows = getSelectedRows();

            if (containsRow(row, selectedRows))
            {
                selectedEntries = new TimeSlot[selectedRows.length];

                for (int i = 0; i < selectedRows.length; i++)
                {
                    int selectedRow = selectedRows[i];

                    selectedEntries[i] = entries[selectedRow];
                }
            }
            else
            {
                getSelectionModel().clearSelection();

                getSelectionModel().setSelectionInterval(row, row);

                selectedEntries = new TimeSlot[]
                        {
                                clickedEntry
                        };
            }

            log.debug(unnamed.XorStringDecoder.decode("") + getSelectedRows().length);

            showContextMenu(evt, clickedEntry);

            return;
        }
        else if (row == -1) // clicked outside of the rows
        {
            return;
        }

        TimeSlot entry = entries[row];

        GregorianCalendar cal = new GregorianCalendar();

        cal.setTime(entry.getEnd());

        ((MainWindow) Launcher.getMainWindow()).openStartPage();

        Item current = ((MainWindow) Launcher.getMainWindow()).getConfig().getCurrentItem();

        // so now switch to selected brain
        if (entry.getAssignee() != null && !entry.getAssignee().equals(current.getId()))
        {
            ((MainWindow) Launcher.getMainWindow()).openLocation(entry.getAssignee());
        }

        // select the date of the clicked entry
        historyDialog.getListener().tree.setDate(cal);

        historyDialog.setButtonsEnabled(true);

        historyDialog.getListener().tree.setSelectedIndex(0);

        if (evt.getClickCount() == 2)
        {
            ReminderDialog2.openOrFocus(parentWindow, entry);
        }
    }

    private void deleteSelected()
    {
        TimeSlot[] updates;

        List<TimeSlot> list = new ArrayList<TimeSlot>();

        boolean keepIcon = true;

        List<String> allDayPrefixesToDelete = new ArrayList<String>();

        for (int i = 0; i < selectedEntries.length; i++)
        {
            TimeSlot timeSlot = selectedEntries[i];

            boolean skip = false;

            if (timeSlot.isAllDay())
            {
                // skip this entry if a later selected entry belongs to it
                for (int j = i + 1; j < selectedEntries.length; j++)
                {
                    if (timeSlot.getAccount().equals(selectedEntries[j].getKey()))
                    {
                        if (timeSlot.getStart().before(selectedEntries[j].getStart()))
                        {
                            skip = true;
                            break;
                        }
                    }
                }

                if (!skip)
                {
                    allDayPrefixesToDelete.add(timeSlot.getPrefix());
                }
            }

            if (!skip)
            {
                list.add(timeSlot);
            }
        }

        updates = list.toArray(new TimeSlot[list.size()]);

        if (allDayPrefixesToDelete.size() > 0)
        {
            String allDayPrefixNameList = unnamed.XorStringDecoder.decode("");

            for (int i = 0; i < allDayPrefixesToDelete.size(); i++)
            {
                allDayPrefixNameList += allDayPrefixesToDelete.get(i) + unnamed.XorStringDecoder.decode("");
            }

            int choice = Launcher.showConfirmDialog((Object) (messages.getText(unnamed.XorStringDecoder.decode(""))
                                                              + allDayPrefixNameList
                                                              + messages.getText(unnamed.XorStringDecoder.decode(""))),
                                                    messages.getText(unnamed.XorStringDecoder.decode("")),
                                                    2);

            if (choice == 2) // cancel aborts the whole removal
            {
                return;
            }

            keepIcon = false;
        }

        ModelFacade facade = new ModelFacade(parentWindow);

        facade.updateAll(updates, keepIcon);

        setCurrentPage(clickedEntry.getAccount());
    }

    public void setCurrentPage(Value page)
    {
        if (currentPage != null && currentPage.equals(page))
        {
            return; // current page is not null and it equals the new page, so it isn't stale
        }

        currentPage = page;

        historyDialog.getListener().tree.clearEvents();

        historyDialog.getListener().tree.repaint();

        historyDialog.getListener().refresh();
    }

    public void disableSelectionSync()
    {
        selectionSyncEnabled = false;
    }

    private void initModel()
    {
        int rows = 0, cols = 5;

        tableModel = new DefaultTableModel(rows, cols);

        this.setModel(tableModel);
    }
}
