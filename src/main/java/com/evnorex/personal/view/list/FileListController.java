package com.evnorex.personal.view.list;

import com.evnorex.id.Value;
import com.evnorex.personal.desktop.FileTrash;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.net.ClipboardHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.ThoughtEditPanel;
import com.evnorex.personal.view.dnd.ClipboardItem;
import com.evnorex.personal.view.dnd.DragItemList;
import com.evnorex.personal.view.dnd.FileDragItem;
import com.evnorex.personal.view.dnd.FolderDragItem;
import com.evnorex.personal.view.dnd.LinkDragItem;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JScrollPane;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * The files and addresses of the current item, shown in a FileList: builds
 * its rows, sorts them and runs what the user does with them (open, delete,
 * copy, cut, paste, drop).
 *
 * A row is: 0 name, 1 size, 2 type, 3 date, 4 second line (a linked file: its folder; an address), 5 path or address,
 * 6 kind, 7 date in milliseconds.
 */
public final class FileListController extends JScrollPane {

	static final Logger LOG = LoggerFactory.getLogger(FileListController.class);

	/** the label of the sort column, led by '-' when the order is descending */
	public static String sortKey = (RowComparator.isDefaultDescending() ? "-" : "")
			+ ThumbnailRenderer.labels[RowComparator.getDefaultColumn()];

	/** row kinds: a file in the item's own folder, a file linked from elsewhere, an address */
	private static final String FOLDER_KIND = XorStringDecoder.decode("");

	private static final String FILE_KIND = XorStringDecoder.decode("");

	private static final String LINK_KIND = XorStringDecoder.decode("");

	public FileList list;

	MainWindow mainWindow;

	ThoughtEditPanel selectionHandler;

	/** an operation that waits for the user to pick its row; run by a click or Enter */
	Runnable pendingOperation;

	LocaleStrings strings = LocaleStrings.getInstance();

	private final boolean readOnly;

	private final RowComparator comparator = new RowComparator(true);

	private Value threadId;

	private String[][] fileRows = new String[0][];

	private String[][] linkRows = new String[0][];

	private String[][] rows;

	/** the selected rows of the items shown before */
	private final Map<Value, int[]> selections = new HashMap<Value, int[]>();

	public FileListController(String[][] rows, MainWindow mainWindow, ThoughtEditPanel selectionHandler, boolean readOnly) {
		this.rows = rows == null ? new String[0][] : rows;
		this.mainWindow = mainWindow;
		this.selectionHandler = selectionHandler;
		this.readOnly = readOnly;
		ThumbnailRenderer renderer = new ThumbnailRenderer();
		list = new FileList(this.rows, renderer, this, !readOnly);
		list.setCellRenderer(renderer);
		setViewportView(list);
	}

	public Value getThreadId() {
		return threadId;
	}

	public boolean isPopupEnabled() {
		return !readOnly;
	}

	public String getFilePath(int row) {
		return rows[row][5];
	}

	public String nameAt(int row) {
		return rows[row][0];
	}

	/**
	 * Shows the files of the item.
	 */
	public void setFiles(File[] files, Value thought) {
		threadId = thought;
		String root = ModelFacade.forWindow(mainWindow).getRootPath(thought);
		fileRows = new String[files == null ? 0 : files.length][];
		DateFormat dates = DateFormat.getDateInstance(DateFormat.SHORT);
		for (int i = 0; i < fileRows.length; i++) {
			File file = files[i];
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			boolean inFolder = root != null && file.getAbsolutePath().startsWith(new File(root).getAbsolutePath() + File.separator);
			fileRows[i] = new String[] { name,
					((file.length() + 1023) / 1024) + XorStringDecoder.decode(""),
					dot > 0 ? name.substring(dot + 1) : XorStringDecoder.decode(""),
					dates.format(new Date(file.lastModified())),
					inFolder ? XorStringDecoder.decode("") : file.getAbsoluteFile().getParent(),
					file.getAbsolutePath(),
					inFolder ? FOLDER_KIND : FILE_KIND,
					Long.toString(file.lastModified()) };
		}
		showRows();
	}

	/**
	 * Shows the addresses of the item: their names and their titles.
	 */
	public void setNames(String[] names, String[] titles) {
		linkRows = new String[names == null ? 0 : names.length][];
		for (int i = 0; i < linkRows.length; i++) {
			String title = i < titles.length ? titles[i] : names[i];
			linkRows[i] = new String[] { title, XorStringDecoder.decode(""), null, XorStringDecoder.decode(""), names[i],
					names[i], LINK_KIND, "0" };
		}
		showRows();
	}

	private void showRows() {
		rows = new String[fileRows.length + linkRows.length][];
		System.arraycopy(fileRows, 0, rows, 0, fileRows.length);
		System.arraycopy(linkRows, 0, rows, fileRows.length, linkRows.length);
		Arrays.sort(rows, comparator);
		list.hideEditor();
		list.setRows(threadId, rows);
	}

	/**
	 * 1 when the list is sorted by the label, -1 when descending by it, else 0.
	 */
	public int getSortDirection(String label) {
		if (sortKey.equals(label)) {
			return 1;
		}
		if (sortKey.equals("-" + label)) {
			return -1;
		}
		return 0;
	}

	/**
	 * Sorts by the column of the label; sorting again by it turns the order.
	 */
	public void sortBy(String label) {
		comparator.setColumn(Arrays.asList(ThumbnailRenderer.labels).indexOf(label));
		sortKey = (comparator.isDescending() ? "-" : "") + label;
		showRows();
	}

	/**
	 * Reads the item's files and addresses again.
	 */
	public void refresh() {
		selectionHandler.refreshContent();
	}

	public void storeState(Value thought) {
		selections.put(thought, list.getSelectedIndices());
	}

	/**
	 * Shows the item, with the rows selected that were when it was last shown.
	 */
	public void setThought(Value thought) {
		threadId = thought;
		int[] selected = selections.get(thought);
		if (selected == null) {
			list.clearSelection();
		} else {
			list.setSelectedIndices(selected);
		}
	}

	public void completePendingOperation() {
		Runnable operation = pendingOperation;
		pendingOperation = null;
		operation.run();
	}

	/** Carries out the operation still waiting, if there is one. */
	public void flush() {
		if (pendingOperation != null) {
			completePendingOperation();
		}
	}

	/**
	 * Opens the selected files with their programs and the selected addresses.
	 */
	public void openSelection() {
		FileHandler handler = new FileHandler(mainWindow);
		for (int index : list.getSelectedIndices()) {
			if (rows[index][6].equals(LINK_KIND)) {
				handler.openLocation(threadId, rows[index][5]);
			} else {
				handler.openReplacing(threadId, rows[index][5]);
			}
		}
	}

	/**
	 * Moves the selected files to the trash and drops the selected addresses, once the user agrees.
	 */
	public void deleteSelection() {
		int[] selected = list.getSelectedIndices();
		if (selected.length == 0 || readOnly) {
			return;
		}
		String msg = strings.replaceText(strings.getText(XorStringDecoder.decode("")), XorStringDecoder.decode(""),
				rows[selected[0]][0]);
		if (Launcher.confirmYesNo(msg) != JOptionPane.YES_OPTION) {
			return;
		}
		ModelFacade model = ModelFacade.forWindow(mainWindow);
		for (int index : selected) {
			if (!rows[index][6].equals(LINK_KIND)) {
				File file = new File(rows[index][5]);
				if (!FileTrash.moveToTrash(file)) {
					file.delete();
				}
			} else {
				model.renameNode(threadId, rows[index][5]);
			}
		}
		model.updateLink(threadId);
		model.deleteFiles(threadId);
		refresh();
	}

	private DragItemList selectedItems() {
		DragItemList items = new DragItemList();
		for (int index : list.getSelectedIndices()) {
			String[] row = rows[index];
			if (row[6].equals(FOLDER_KIND)) {
				items.add(new FolderDragItem(threadId.toString(), row[0], row[5], true));
			} else if (row[6].equals(FILE_KIND)) {
				items.add(new FileDragItem(threadId.toString(), row[0], row[5], true));
			} else {
				items.add(new LinkDragItem(threadId.toString(), row[0], row[5], true));
			}
		}
		return items;
	}

	public void copySelection() {
		DragItemList items = selectedItems();
		if (items.size() > 0) {
			ClipboardHandler.getInstance().copyTransferable(items);
		}
	}

	public void cutSelection() {
		DragItemList items = selectedItems();
		if (items.size() > 0) {
			ClipboardHandler.getInstance().cutTransferable(items);
		}
	}

	/**
	 * Pastes into the item: files and addresses of a list, or else what the
	 * clipboard holds.
	 */
	public void paste() {
		Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		if (contents != null && FileList.findSupportedFlavor(contents.getTransferDataFlavors()) == ClipboardItem.itemFlavor) {
			pasteSpecial();
		} else {
			ClipboardHandler.getInstance().setDestination(threadId);
			if (ClipboardHandler.getInstance().getClipboardType() == ClipboardHandler.TYPE_WEB_LINK) {
				ClipboardHandler.getInstance().pasteContent(true);
			} else {
				ClipboardHandler.getInstance().paste();
			}
			refresh();
		}
	}

	/**
	 * Pastes the files and addresses copied or cut from a list into the item.
	 */
	public void pasteSpecial() {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			Transferable contents = clipboard.getContents(null);
			DataFlavor flavor = FileList.findSupportedFlavor(contents.getTransferDataFlavors());
			List items = (List) contents.getTransferData(flavor);
			boolean cutPending = ClipboardHandler.getInstance().isCut();
			int action = cutPending ? DnDConstants.ACTION_MOVE : DnDConstants.ACTION_COPY;
			for (int i = 0; i < items.size(); i++) {
				ClipboardItem clip = ClipboardItem.parse((String) items.get(i), true);
				if (!FileList.transferFile(clip, threadId, mainWindow, action)) {
					break;
				}
			}
			if (cutPending) {
				ClipboardHandler.getInstance().clearClipboard();
			}
		} catch (Exception e) {
			LOG.error(XorStringDecoder.decode(""), e);
		}
		refresh();
	}

	/**
	 * Takes files or addresses dropped from other programs into the item.
	 */
	public void drop(DropTargetDropEvent dtde) {
		int action = FileList.resolveDropAction(dtde);
		dtde.acceptDrop(action);
		boolean done = false;
		try {
			Transferable tr = dtde.getTransferable();
			ModelFacade model = ModelFacade.forWindow(mainWindow);
			if (tr.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				List files = (List) tr.getTransferData(DataFlavor.javaFileListFlavor);
				int i;
				for (i = 0; i < files.size(); i++) {
					if (!model.importFile(threadId, (File) files.get(i), action == DnDConstants.ACTION_COPY,
							action == DnDConstants.ACTION_MOVE)) {
						break;
					}
				}
				done = i == files.size();
			} else if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				FileHandler handler = new FileHandler(mainWindow);
				StringTokenizer lines = new StringTokenizer((String) tr.getTransferData(DataFlavor.stringFlavor), "\r\n");
				while (lines.hasMoreTokens()) {
					String line = lines.nextToken().trim();
					if (FileChecks.isUrl(line)) {
						handler.attachUrl(threadId, line);
					}
				}
				done = true;
			}
		} catch (Exception e) {
			LOG.error(XorStringDecoder.decode(""), e);
		}
		dtde.dropComplete(done);
		if (done) {
			refresh();
		}
	}

	// the list buttons of the notes panel, by their toolbar groups: open and delete, copy and cut (beside paste)

	public void next() {
		openSelection();
	}

	public void expand() {
		deleteSelection();
	}

	public void previous() {
		copySelection();
	}

	public void move() {
		cutSelection();
	}
}
