package com.evnorex.personal.desktop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClipboardViewerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void droppedTextAndFilesAreListedInTheOutput() throws Exception {
        JTextArea output = new JTextArea();
        ClipboardViewer viewer = new ClipboardViewer();
        viewer.setOutput(output);
        output.setTransferHandler(viewer);

        assertTrue(viewer.importData(output, new StringSelection("first line\nsecond line")));
        assertTrue(output.getText().contains("first line"));
        assertTrue(output.getText().contains("second line"));

        final File a = tmp.newFile("a.txt");
        final File b = tmp.newFile("b.png");
        output.setText("");
        assertTrue(viewer.importData(output, new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }
                List<File> files = Arrays.asList(a, b);
                return files;
            }
        }));
        assertTrue(output.getText().contains(a.getPath()));
        assertTrue(output.getText().contains(b.getPath()));
        assertFalse(output.getText().contains("first line"));
    }
}
