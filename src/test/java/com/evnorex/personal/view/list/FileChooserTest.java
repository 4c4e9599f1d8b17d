package com.evnorex.personal.view.list;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChooserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opening a thought with several attachments: files first, then addresses under their labels; a double click answers the address, and a file by its full path. */
    @Test(timeout = 10000)
    public void aDoubleClickedAddressIsAnsweredByItsAddressNotItsLabel() throws Exception {
        final File file = tmp.newFile("notes.txt");
        final String[] answer = new String[1];
        Thread chooser = new Thread(() -> answer[0] = FileChooser.choose(null, null, "open", new File[] { file },
                new String[] { "http://a.example/", "http://b.example/" }, new String[] { "A", null }));
        // MouseEvent's class initialisation takes the AWT lock: done here, not on the EDT while the toolkit tells the new dialog of the pointer.
        MouseEvent.getMouseModifiersText(0);
        chooser.start();
        JList list = shownList(chooser);
        assertEquals("notes.txt", list.getModel().getElementAt(0));
        assertEquals("A", list.getModel().getElementAt(1));
        assertEquals("http://b.example/", list.getModel().getElementAt(2));
        final JList rows = list;
        SwingUtilities.invokeAndWait(() -> {
            Rectangle cell = rows.getCellBounds(1, 1);
            rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1, cell.y + 1, 2, false));
        });
        chooser.join();
        assertEquals("http://a.example/", answer[0]);
        assertEquals(FileChooser.MODE_LOCATION, FileChooser.getLastMode());
        // a double-clicked file is answered by its full path, which MainWindow.openEntry opens
        chooser = new Thread(() -> answer[0] = FileChooser.choose(null, null, "open", new File[] { file }, new String[] { "http://a.example/" }, null));
        chooser.start();
        final JList files = shownList(chooser);
        SwingUtilities.invokeAndWait(() -> files.dispatchEvent(new MouseEvent(files, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false)));
        chooser.join();
        assertEquals(file.getCanonicalPath(), answer[0]);
    }

    /** The shown dialog's list, once the chooser is in the dialog's modal loop: a dialog closed before Dialog.show starts that loop leaves it waiting for good. */
    private static JList shownList(Thread chooser) throws InterruptedException {
        while (true) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && java.util.Arrays.toString(chooser.getStackTrace()).contains("WaitDispatchSupport.enter")) {
                    return (JList) ((JScrollPane) ((JDialog) window).getContentPane().getComponent(0)).getViewport().getView();
                }
            }
        }
    }
}
