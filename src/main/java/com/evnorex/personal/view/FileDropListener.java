package com.evnorex.personal.view;

import com.evnorex.graph.Item;
import com.evnorex.board.view.BoardView;
import com.evnorex.client.view.dnd.flavor.CustomFlavorMap;
import com.evnorex.transfer.DropData;
import com.evnorex.transfer.TextDropReader;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.DesktopSupport;
import com.evnorex.personal.view.dnd.DragFlavors;
import com.evnorex.personal.view.dnd.DragDropHandler;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class FileDropListener extends BoardView implements DropTargetListener {
    FlavorMap flavorMap = new CustomFlavorMap();
    DropHandler handler;

    public static Point dragLocation = null;

    /** The text component the board's search input is typed into (the search field's) */
    java.awt.Component dataSource;

    public void setDataSource(java.awt.Component source) {
        dataSource = source;
    }

    final static Logger LOG = LoggerFactory.getLogger(FileDropListener.class);

    public void dispatchCommand(DropHandler parent) {
        handler = parent;
    }

    DropTarget dropTarget = new DropTarget(
        this, DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK,
        this, true, flavorMap);

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
        dragLocation = dtde.getLocation();
        DragDropHandler.handleDragOver(dtde);
    }

    @Override
    public void dragExit(DropTargetEvent e) {
        dragLocation = null;
    }

    @Override
    public void dragEnter(DropTargetDragEvent e) {
        dragLocation = e.getLocation();
        DragDropHandler.handleDragOver(e);
    }

    @Override
    public void drop(DropTargetDropEvent event) {
        LOG.info(XorStringDecoder.decode(""));
        Hashtable context = new Hashtable(5);
        System.currentTimeMillis();
        // see if we actually want to accept this drop
        if (handler.canDrop(event)) { // whoa, not accepting this one!
            dragLocation = null;
            return;
        }
        // accept -----------------------------------------------------------
        dragLocation = event.getLocation();
        DropData data = null;
        if ((data = DragFlavors.extractDropData(event)) != null) {
            int dropAction = DragDropHandler.handleDrop(event);
            try {
                handler.handleDrop(event, dropAction, data, context);
                event.dropComplete(true);
            } catch (NullPointerException e) {
                String line = data.getLabel();
                if (DialogHelper.isNativeMode() && DesktopSupport.hasAllMarkers(line)) {
                    LOG.info(XorStringDecoder.decode(""));
                }
            }
        }
        else if (DialogHelper.isNativeMode() && TextDropReader.isAvailable()
                && TextDropReader.read().equals(XorStringDecoder.decode(""))) {
            final Item it = ((MainWindow) Launcher.getMainWindow()).getDocumentContext();
            new Thread() { // spawn helper thread
                @Override
                public void run() {
                    String selectedFile = "";
                    if ((selectedFile = DesktopSupport.runCommandOutput()) != null) {
                        ((FileDropController) handler).importFileInternal(
                            new File(selectedFile), DnDConstants.ACTION_LINK, it,
                            DesktopSupport.readValue(selectedFile),
                            null, true, context);
                    }
                }
            }.start();
        } else {
            LOG.error(XorStringDecoder.decode(""));
        }
        dragLocation = null;
    }

    /** @return a picture of the view as it shows now */
    public Image captureImage() {
        BufferedImage image = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            paint(g);
        } finally {
            g.dispose();
        }
        return image;
    }

    public DropHandler getDropHandler() {
        return handler;
    }

    // the step of the main window's layout change the view is at (0 = none)
    private int layoutState;

    private boolean collapsible = true;

    private boolean closable = true;

    public int getLayoutState() {
        return layoutState;
    }

    public void setLayoutState(int state) {
        layoutState = state;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    @Override
    public void dragOver(DropTargetDragEvent e) {
        dragLocation = e.getLocation();
        ((MainWindow) Launcher.getMainWindow()).getMainContainer().repaintSoon();
        DragDropHandler.handleDragOver(e);
    }

}
