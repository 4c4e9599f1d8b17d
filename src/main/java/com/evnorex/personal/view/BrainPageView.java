package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.util.HashSet;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The start page of the main window: the list of brains (a {@link BrainListPanel}) shown while no brain is open.
 */
public final class BrainPageView extends JPanel {

    private static int pageIndex;

    private BrainListPanel mainPanel;

    public BrainPageView(MainWindow window) {
        super(new BorderLayout());
    }

    // the brains online; nothing in the program lists them yet
    private final HashSet<BrainCellView> remoteCells = new HashSet<BrainCellView>();

    /** @return the brains on this computer: the recent brain files */
    public HashSet<BrainCellView> getLocalCells() {
        HashSet<BrainCellView> cells = new HashSet<BrainCellView>();
        for (String path : MainWindow.settings.getRecentFiles()) {
            cells.add(BrainCellView.forFile(path));
        }
        return cells;
    }

    public HashSet<BrainCellView> getRemoteCells() {
        return remoteCells;
    }

    public static int getPageIndex() {
        return pageIndex;
    }

    public static void setPageIndex(int index) {
        pageIndex = index;
    }

    /** Builds the brain list the first time, then fills it anew. */
    public void prepare() {
        if (mainPanel == null) {
            mainPanel = new BrainListPanel(this, false);
            add(mainPanel, BorderLayout.CENTER);
        }
        refreshAll();
    }

    public void refreshAll() {
        if (mainPanel != null) {
            mainPanel.refreshList();
            mainPanel.refreshLabels();
        }
    }

    public void showMainPanelOnEdt() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                prepare();
                setVisible(true);
                revalidate();
                repaint();
            }
        });
    }
}
