package com.evnorex.personal.view;

import com.evnorex.board.view.BoardView;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.QueryResults;
import com.evnorex.personal.view.dialogs.ListItemRenderer;
import com.evnorex.personal.view.list.ItemListModel2;
import com.evnorex.personal.view.list.ListItem2;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;

import unnamed.XorStringDecoder;

public final class SuggestionPopup extends JPanel implements FocusListener,
    MouseMotionListener {
    private static final long SERIAL_VERSION_UID = 1L;

    String query;
    int page;
    public static final int PAGE_SIZE = 50;
    BoardView parent;
    MainWindow host;
    ItemListModel2 model = null;

    ModelFacade service;

    boolean exhausted;

    JList list = null;

    private void loadMore() {
        System.out.println(XorStringDecoder.decode(""));
        int oldSize = model.getSize();
        page++;
        QueryResults found = service.queryRecords(XorStringDecoder.decode(""), 2, PAGE_SIZE, page * PAGE_SIZE, null);
        model.clear();
        model.setResults(found);
        model.scrollTo(oldSize);
        if (found.size() == PAGE_SIZE) {
            model.setQuery(query);
        } else {
            exhausted = true;
        }
    }

    @Override
    public void focusGained(FocusEvent arg0) {
    }

    private void dismiss() {
        parent.remove(this);
        setVisible(false);
    }

    public void onSelectionChanged(ListSelectionEvent e) {
        ListItem2 li;
        if ((li = (ListItem2) list.getSelectedValue()) != null) {
            if (li.getId() != null) {
                dismiss();
                host.openLocation(li.getId());
            } else if (li.getTitle().equals(query)) {
                loadMore();
            }
        }
    }

    @Override
    public void focusLost(FocusEvent arg0) {
        if (arg0.getOppositeComponent() == null || !arg0.getOppositeComponent().equals(list)) {
            dismiss();
        }
    }

    @Override
    public void mouseMoved(MouseEvent arg0) {
        arg0.consume();
    }

    @Override
    public void mouseDragged(MouseEvent arg0) {
    }

    public SuggestionPopup(BoardView parent, final JButton b, MainWindow host) {
        super(new BorderLayout());

        query = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
        this.parent = parent;
        this.host = host;
        parent.add(this);
        Rectangle bounds = b.getBounds();

        int x = bounds.x + bounds.width / 2;

        int width = x * 3 / 2;
        x -= width / 2;
        int limit = parent.getHeight() / 3;
        int space = bounds.y - limit - 4;

        setFocusable(true);
        requestFocus();
        addFocusListener(this);
        addMouseMotionListener(this);
        exhausted = false;
        service = ModelFacade.forWindow(host);
        QueryResults records = service.queryRecords(XorStringDecoder.decode(""), 2, PAGE_SIZE, page * PAGE_SIZE, null);
        model = new ItemListModel2(host, records);
        model.scrollTo(0);
        if (records.size() == PAGE_SIZE) {
            model.setQuery(query);
        } else {
            exhausted = true;
        }

        list = new JList(model);

        list.setCellRenderer(new ListItemRenderer(false));

        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        add(scrollPane, XorStringDecoder.decode(""));

        final BoundedRangeModel scrollModel = scrollPane.getVerticalScrollBar().getModel();
        scrollModel.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent arg0) {
                if (exhausted) {
                    return;
                }
                System.out.println(scrollModel.getValue() + XorStringDecoder.decode("") + scrollModel.getMaximum());
                if ((scrollModel.getValue() + (int) (scrollModel.getExtent() * 1.25f)) > scrollModel.getMaximum()) {
                    loadMore();
                }
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                onSelectionChanged(null);
            }

        });
        // in case not full
        int real = list.getCellBounds(0, model.getSize() - 1).height + 4;
        if (real < space) {
            space = real;
        }
        setBounds(x, bounds.y - space - 4, width, space);
        list.requestFocus();
        list.addFocusListener(this);
        validate();
    }
}
