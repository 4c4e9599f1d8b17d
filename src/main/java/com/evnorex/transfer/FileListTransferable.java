/*
 * Carries a list of files as drag data and reads file drops into DropData. As a Transferable it
 * offers the list itself for the Java file-list flavor and the joined paths for the plain string
 * flavor, both listed in the shared static FLAVORS. The static importDrop reads a drop as a file
 * list, or failing that as text in a flavor built from a decoded MIME string, and parses that text
 * into File and URI objects. fillDropData then sorts these into files, URI strings and a text
 * entry.
 */
package com.evnorex.transfer;

import unnamed.XorStringDecoder;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 *  This class is used to bundle java.io.File.
 */
public final class FileListTransferable implements Transferable, ClipboardOwner {
    public FileListTransferable(List files) {
        this.files = files;
    }

    public FileListTransferable() {
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return FLAVORS.contains(flavor);
    }

    /**
     * Splits on a decoded delimiter and skips tokens that start with a decoded prefix. Each token
     * is parsed as a URI. new File(uri) succeeds only when the URI meets java.io.File's rules for
     * file URIs, so other URIs are kept as URI objects. Tokens that fail to parse are printed and
     * dropped.
     */
    private static List parseFileList(String path_list) {
        List result = new ArrayList(1);
        StringTokenizer st = new StringTokenizer(path_list, XorStringDecoder.decode(""));
        while (st.hasMoreTokens()) {
            String item = (String) st.nextToken();
            if (!item.startsWith(XorStringDecoder.decode(""))) {
                URI uri;
                try {
                    uri = new URI(item);
                    try {
                        File file = new File(uri);
                        result.add(file);
                    }
                    catch (Exception e) {
                        result.add(uri);
                    }
                }
                catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Anything but a List, null included, leaves data untouched. For example, [File a, URI u, File
     * b] stores files [a, b], URI strings [u as text] and text b, because each File overwrites the
     * text entry in turn. Empty groups are not stored.
     */
    private static void fillDropData(DropData data, Object obj) {
        if (obj instanceof List) {
            List list = (List) obj;
            List files = new ArrayList();
            List uris = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof URI) {
                    URI uri = (URI) list.get(i);
                    uris.add(uri.toString());
                }
                else {
                    files.add(list.get(i));
                }
            }
            if (files.size() > 0)
                data.setFiles(files);
            if (uris.size() > 0)
                data.setUriStrings(uris);
            for (int i = 0; i < files.size(); i++) {
                Object o = files.get(i);
                if (o instanceof java.io.File) {
                    data.setText(o.toString());
                }
            }
        }
    }

    public static void importDrop(DropTargetDropEvent evt, DropData dropData) throws Exception {
        // If the flavor cannot be built, the reference stays null.
        DataFlavor urlStringFlavor = null;
        try {
            urlStringFlavor = new DataFlavor(
                    XorStringDecoder.decode(""));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Object obj = null;
        if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || evt.isDataFlavorSupported(urlStringFlavor)) {
            try {
                // The file-list flavor is preferred over the text flavor when both are offered.
                if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    obj = evt.getTransferable().getTransferData(
                            DataFlavor.javaFileListFlavor);
                }
                else {
                    DataFlavor[] flavors = evt.getTransferable().getTransferDataFlavors();
                    Object o = evt.getTransferable().getTransferData(urlStringFlavor);
                    if (o != null) {
                        obj = parseFileList((String) o);
                    }
                }
                // A null result becomes an exception that the last catch prints before returning,
                // so fillDropData is skipped.
                if (obj == null) {
                    String msg = XorStringDecoder.decode("") +
                            DataFlavor.javaFileListFlavor.getHumanPresentableName();
                    throw new Exception(msg);
                }
            }
            catch (UnsupportedFlavorException ufe) {
                // Flavor and I/O failures are only printed; obj stays null, and fillDropData then
                // stores nothing.
                System.err.println(ufe);
            }
            catch (IOException ioe) {
                System.err.println(ioe);
            }
            catch (Exception e) {
                System.err.println(e.getMessage());
                return;
            }
            fillDropData(dropData, obj);
        }
    }

    public Object getTransferData(DataFlavor flavor) throws
            UnsupportedFlavorException, IOException {
        if (flavor.equals(DataFlavor.javaFileListFlavor)) {
            // The stored list itself is returned.
            return files;
        }
        else if (flavor.equals(DataFlavor.stringFlavor)) {
            return toString();
        }
        else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    public DataFlavor[] getTransferDataFlavors() {
        // Builds a fresh array on each call, in FLAVORS order: file list, then string.
        DataFlavor[] flavors = new DataFlavor[FLAVORS.size()];
        return (DataFlavor[]) FLAVORS.toArray(flavors);
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    /**
     * Needs files to be set and to hold only File objects. Paths are joined with a decoded
     * separator, with none after the last path.
     */
    public String toString() {
        String result = XorStringDecoder.decode("");
        Iterator it = files.iterator();
        while (it.hasNext()) {
            result += ((File) it.next()).getPath();
            if (it.hasNext())
                result += XorStringDecoder.decode("");
        }
        return result;
    }

    private List files;
    public final static List FLAVORS = new ArrayList();

    static {
        try {
            FLAVORS.add(DataFlavor.javaFileListFlavor);
            FLAVORS.add(DataFlavor.stringFlavor);
        }
        catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    static public boolean verbose = false;
}
