package com.evnorex.personal.view.dnd;

import com.evnorex.graph.Item;
import com.evnorex.transfer.TextDropReader;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.sync.FileOperationQueue;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.exec.CommandRunner;
import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Drag & drop operations helper class.
 */
public final class DragDropHandler {

	/**
	 * Move cursor.
	 */
	protected static final Cursor moveCursor = DragSource.DefaultMoveDrop;

	/**
	 * Move cursor (no drop).
	 */
	protected static final Cursor moveNoDropCursor = DragSource.DefaultMoveNoDrop;

	/**
	 * Link no drop cursor.
	 */
	protected static final Cursor linkNoDropCursor = DragSource.DefaultLinkNoDrop;

	/**
	 * Copy-no-drop cursor.
	 */
	protected static final Cursor copyNoDropCursor = DragSource.DefaultCopyNoDrop;

	/**
	 * Default cursor.
	 */
	protected static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Copy cursor.
	 */
	protected static final Cursor copyCursor = DragSource.DefaultCopyDrop;

	/**
	 * Link cursor.
	 */
	protected static final Cursor linkCursor = DragSource.DefaultLinkDrop;

	/**
	 * Logger instance.
	 */
	static final Logger logger = LoggerFactory.getLogger(DragDropHandler.class);

	/**
	 * Makes decision about drop action.
	 * @param event drop event
	 * @return new selected action
	 */
	public static int handleDrop(final DropTargetDropEvent event) {
		int selectedAction = event.getDropAction();

		DataFlavor flavor = null;
		if ((flavor = DragFlavors.getDropFlavor(event)) != null
				&& flavor == TextDropReader.localFlavor) {
			if (selectedAction != DnDConstants.ACTION_COPY) {
				selectedAction = DnDConstants.ACTION_LINK;
			}
			return selectedAction;
		}

		final DataFlavor supportedFlavor = DragDropHandler.findSupportedFlavor(event
				.getCurrentDataFlavors());
		if (supportedFlavor == ClipboardItem.pathFlavor
				|| supportedFlavor == ClipboardItem.namedFlavor) {
			Launcher.initialize();
			// move and link are swapped when the setting and the native check disagree
			if (MainWindow.settings.maximized ^ (DialogHelper.isNativeMode() && CommandRunner.isAvailable())) {
				if (selectedAction == DnDConstants.ACTION_MOVE) {
					selectedAction = DnDConstants.ACTION_LINK;
				} else if (selectedAction == DnDConstants.ACTION_LINK
						|| selectedAction == DnDConstants.ACTION_REFERENCE) {
					selectedAction = DnDConstants.ACTION_MOVE;
				}
			}
		} else if (supportedFlavor == ClipboardItem.fileNameFlavor) {
			if (selectedAction == DnDConstants.ACTION_MOVE
					|| selectedAction == DnDConstants.ACTION_NONE) {
				selectedAction = DnDConstants.ACTION_LINK;
			} else if (selectedAction == DnDConstants.ACTION_COPY) {
				selectedAction = DnDConstants.ACTION_LINK;
			}
		} else if (supportedFlavor == null) {
			selectedAction = DnDConstants.ACTION_LINK;
		}
		return selectedAction;
	}

	/**
	 * Transfers item to target.
	 * @param item transferring item
	 * @param targetNode drop target node
	 */
	public static boolean transferItem(final ClipboardItem item,
			final Item targetNode, final MainWindow window, final int action) {
		if (item != null) {
			final ModelFacade modelFacade = ModelFacade.forWindow(window);
			final LocaleStrings localeStrings = LocaleStrings.getInstance();
			final Item sourceNode = modelFacade.fetchWith(ModelFacade.toKey(item
					.getSourceName()), false, false);
			String targetPath = item.getTargetPath();
			String data = item.getData();
			boolean processing;
			processing = true;
			if (action == TransferHandler.MOVE && targetNode != null) {
				if (sourceNode.equals(targetNode)) {
					final String restrictionMessage = localeStrings
							.getText(XorStringDecoder.decode(""));
					Launcher.showMessageWithType(localeStrings
							.getText(XorStringDecoder.decode("")),
							restrictionMessage, 0);
					processing = false;
				}
			}
			if (processing) {
				final String type = item.getKind();
				if (type.equals(XorStringDecoder.decode(""))) {
					File sourceFile = null;
					final File targetDir = new File(modelFacade.getRootPath(targetNode
							.getId()));
					if (!targetDir.exists()) {
						targetDir.mkdirs();
					}
					sourceFile = new File(data);
					File targetFile = new File(targetDir.getAbsolutePath()
							+ File.separator + targetPath);
					if (!isWithin(targetDir, targetFile)) {
						return false;
					}

					if (sourceFile.equals(targetFile)) {
						String copyPrefix = localeStrings
								.getText(XorStringDecoder.decode(""));
						File maybeCopyFile = new File(targetFile.getParentFile()
								+ File.separator + copyPrefix
								+ XorStringDecoder.decode("") + targetFile.getName());
						if (maybeCopyFile.exists()) {
							int numberSuffix = 2;
							do {
								copyPrefix = localeStrings
										.getText(XorStringDecoder.decode(""));
								copyPrefix = localeStrings.replaceText(copyPrefix, XorStringDecoder.decode(""),
										Integer.toString(numberSuffix++));
								maybeCopyFile = new File(targetFile.getParentFile()
										+ File.separator + copyPrefix
										+ XorStringDecoder.decode("") + targetFile.getName());
							} while (maybeCopyFile.exists());
						}
						targetFile = maybeCopyFile;
					}
					final FileOperationQueue queue = FileOperationQueue.getInstance();
					queue.enqueueCopy(targetFile, sourceFile);
					try {
						org.apache.commons.d.t.F(sourceFile, targetFile);
						if (action == TransferHandler.MOVE) {
							sourceFile.delete();
						}
						modelFacade.setFlagFor2(targetNode.getId(), true);
						IconFactory.invalidate(targetNode.getId());
						return true;
					} catch (Exception any) {
						logger.error(XorStringDecoder.decode(""), any);
					}
				} else if (type.equals(XorStringDecoder.decode(""))) {
					final File sourceFile = new File(data);
					if (modelFacade.importFile(targetNode.getId(), sourceFile,
							false, false)) {
						if (action == TransferHandler.MOVE) {
							modelFacade.renameNode(sourceNode.getId(),
									sourceFile.getAbsolutePath());
						}
						return true;
					}
				} else if (type.equals(XorStringDecoder.decode(""))) {
					modelFacade.copyWithName(targetNode.getId(), data, targetPath,
							false);
					if (action == TransferHandler.MOVE) {
						modelFacade.renameNode(sourceNode.getId(), data);
					}
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Updates cursor for DnD operations.
	 * @param event dnd event
	 */
	public static void updateCursor(final DragSourceDragEvent event) {
		int action = event.getDropAction();
		if (action == DnDConstants.ACTION_NONE) {
			action = event.getTargetActions();
		}
		if (action == DnDConstants.ACTION_COPY_OR_MOVE) {
			final int userAction = event.getUserAction();
			if (userAction == DnDConstants.ACTION_MOVE
					|| userAction == DnDConstants.ACTION_COPY) {
				action = userAction;
			} else {
				action = DnDConstants.ACTION_MOVE;
			}
		}
		DragSourceContext dsc = event.getDragSourceContext();
		if (action == DnDConstants.ACTION_MOVE) {
			dsc.setCursor(moveCursor);
		} else if (action == DnDConstants.ACTION_COPY) {
			dsc.setCursor(copyCursor);
		} else if (action == DnDConstants.ACTION_LINK
				|| action == DnDConstants.ACTION_LINK) {
			dsc.setCursor(linkCursor);
		} else {
			dsc.setCursor(moveNoDropCursor);
		}
	}

	/**
	 * Private utility class constructor.
	 */
	private DragDropHandler() {
	}

	/**
	 * Checks that the file lies inside the given folder.
	 * @param base base folder
	 * @param file file to check
	 * @return true if the file is located below the base folder
	 */
	private static boolean isWithin(final File base, final File file) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Finds flavor in current data flavors.
	 * @param flavors data flavors
	 * @return found data flavor from the flavors list
	 */
	public static DataFlavor findSupportedFlavor(final DataFlavor[] flavors) {
		if (flavors != null) {
			for (int i = 0; i < flavors.length; i++) {
				if (flavors[i].equals(ClipboardItem.itemFlavor)) {
					return ClipboardItem.itemFlavor;
				} else if (flavors[i].equals(ClipboardItem.linkItemFlavor)) {
					return ClipboardItem.linkItemFlavor;
				} else if (flavors[i].equals(ClipboardItem.folderItemFlavor)) {
					return ClipboardItem.folderItemFlavor;
				} else if (flavors[i]
						.equals(ClipboardItem.serializedFlavor)) {
					return ClipboardItem.serializedFlavor;
				} else if (flavors[i].equals(ClipboardItem.pathFlavor)) {
					return ClipboardItem.pathFlavor;
				} else if (flavors[i].equals(ClipboardItem.namedFlavor)) {
					return ClipboardItem.namedFlavor;
				} else if (flavors[i].equals(ClipboardItem.fileNameFlavor)) {
					return ClipboardItem.fileNameFlavor;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Handles drag over event for the drop target.
	 * @param event drag event
	 */
	public static void handleDragOver(final DropTargetDragEvent event) {
		final int selectedAction = event.getDropAction();
		boolean reject;
		reject = true;
		if (event.isDataFlavorSupported(ClipboardItem.itemFlavor)
				|| event.isDataFlavorSupported(ClipboardItem.linkItemFlavor)
				|| event
						.isDataFlavorSupported(ClipboardItem.folderItemFlavor)
				|| event.isDataFlavorSupported(ClipboardItem.serializedFlavor)
				|| event.isDataFlavorSupported(ClipboardItem.pathFlavor)
				|| event.isDataFlavorSupported(ClipboardItem.namedFlavor)
				|| event.isDataFlavorSupported(ClipboardItem.fileNameFlavor)) {
			reject = false;
		}
		DataFlavor flavor = null;
		if ((flavor = DragFlavors.getDragFlavor(event)) != null) {
			reject = false;
		}
		if (reject) {
			event.rejectDrag();
		} else {
			if (flavor != null && flavor == TextDropReader.localFlavor) {
				if (selectedAction == DnDConstants.ACTION_COPY) {
					event.acceptDrag(DnDConstants.ACTION_COPY);
				} else {
					event.acceptDrag(DnDConstants.ACTION_LINK);
				}
				return;
			}
			final DataFlavor supportedFlavor = DragDropHandler
					.findSupportedFlavor(event.getCurrentDataFlavors());
			if (supportedFlavor == ClipboardItem.pathFlavor
					|| supportedFlavor == ClipboardItem.namedFlavor) {
				Launcher.initialize();
				if (MainWindow.settings.maximized ^ (DialogHelper.isNativeMode() && CommandRunner.isAvailable())) {
					if (selectedAction == DnDConstants.ACTION_MOVE) {
						event.acceptDrag(DnDConstants.ACTION_LINK);
					} else if (selectedAction == DnDConstants.ACTION_LINK) {
						event.acceptDrag(TransferHandler.MOVE);
					} else {
						event.acceptDrag(selectedAction);
					}
				} else {
					event.acceptDrag(selectedAction);
				}
			} else if (supportedFlavor == ClipboardItem.fileNameFlavor) {
				if (selectedAction == DnDConstants.ACTION_MOVE
						|| selectedAction == DnDConstants.ACTION_NONE) {
					event.acceptDrag(DnDConstants.ACTION_LINK);
				} else if (selectedAction == DnDConstants.ACTION_COPY) {
					event.acceptDrag(DnDConstants.ACTION_LINK);
				} else {
					event.acceptDrag(selectedAction);
				}
			} else {
				event.acceptDrag(selectedAction);
			}
		}
	}

}
