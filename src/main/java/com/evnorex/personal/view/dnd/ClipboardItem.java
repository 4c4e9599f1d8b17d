package com.evnorex.personal.view.dnd;

import com.evnorex.personal.system.DialogHelper;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import unnamed.XorStringDecoder;

/**
 * Represents item in clipboard.
 */
public class ClipboardItem {

	public static final String SEPARATOR = XorStringDecoder.decode("");

	public static final String TYPE_ITEM = XorStringDecoder.decode("");

	public static final String TYPE_LINK = XorStringDecoder.decode("");

	public static final String TYPE_FILE = XorStringDecoder.decode("");

	public static final String TYPE_FOLDER = XorStringDecoder.decode("");

	/**
	 * Item flavor.
	 */
	public static final DataFlavor itemFlavor;

	/**
	 * @see ClipboardFlavors#LINK_FLAVOR.
	 */
	public static final DataFlavor linkItemFlavor;

	/**
	 * @see ClipboardFlavors#FILE_FLAVOR.
	 */
	public static final DataFlavor folderItemFlavor;

	/**
	 * @see ClipboardFlavors#SELECTION_FLAVOR.
	 */
	public static final DataFlavor serializedFlavor;

	/**
	 * Path data flavor.
	 */
	public static final DataFlavor pathFlavor;

	/**
	 * With-name data flavor.
	 */
	public static final DataFlavor namedFlavor;

	/**
	 * Folder data flavor.
	 */
	public static final DataFlavor dirFlavor;

	/**
	 * File name data flavor.
	 */
	public static final DataFlavor fileNameFlavor;

	static {
		itemFlavor = ClipboardFlavors.GRAPH_FLAVOR;
		linkItemFlavor = ClipboardFlavors.LINK_FLAVOR;
		folderItemFlavor = ClipboardFlavors.FILE_FLAVOR;
		serializedFlavor = ClipboardFlavors.SELECTION_FLAVOR;
		pathFlavor = FileFlavors.pathFlavor;
		namedFlavor = FileFlavors.namedFlavor;
		dirFlavor = FileFlavors.dirFlavor;
		fileNameFlavor = FileFlavors.fileNameFlavor;
		plainFlavor = FileFlavors.plainFlavor;
	}

	/**
	 * Plain text flavor.
	 */
	public static final DataFlavor plainFlavor;

	/**
	 * Transferring item source name.
	 */
	protected String sourceName;

	/**
	 * Transferring item target path.
	 */
	protected String targetPath;

	/**
	 * Clipboard item data.
	 */
	protected String data;

	/**
	 * Clipboard item kind.
	 */
	protected String kind;

	/**
	 * Clipboard item flavors.
	 */
	protected DataFlavor[] flavors;

	/**
	 * Constructs clipboard item.
	 * @param sourceNode source name
	 * @param targetNode target path
	 * @param data transferable data
	 * @param kind transferable kind
	 * @param namedFlavor true for named flavor
	 */
	protected ClipboardItem(final String sourceNode, final String targetNode,
			final String data, final String kind, final boolean namedFlavor) {
		this.sourceName = sourceNode;
		this.targetPath = targetNode;
		this.data = data;
		this.kind = kind;
		this.flavors = null;
		if (this.kind != null) {
			if (this.kind.equals(XorStringDecoder.decode(""))) {
				this.flavors = new DataFlavor[4];
				this.flavors[0] = ClipboardItem.itemFlavor;
				this.flavors[1] = ClipboardItem.serializedFlavor;
				this.flavors[2] = ClipboardItem.pathFlavor;
				if (DialogHelper.isNativeMode()) {
					this.flavors[2] = ClipboardItem.dirFlavor;
				}
				if (namedFlavor) {
					this.flavors[3] = ClipboardItem.namedFlavor;
				} else {
					this.flavors[3] = ClipboardItem.plainFlavor;
				}
			} else if (this.kind.equals(XorStringDecoder.decode(""))) {
				this.flavors = new DataFlavor[4];
				this.flavors[0] = ClipboardItem.linkItemFlavor;
				this.flavors[1] = ClipboardItem.serializedFlavor;
				this.flavors[2] = ClipboardItem.pathFlavor;
				if (namedFlavor) {
					this.flavors[3] = ClipboardItem.namedFlavor;
				} else {
					this.flavors[3] = ClipboardItem.plainFlavor;
				}
			} else if (this.kind.equals(XorStringDecoder.decode(""))) {
				this.flavors = new DataFlavor[4];
				this.flavors[0] = ClipboardItem.folderItemFlavor;
				this.flavors[1] = ClipboardItem.serializedFlavor;
				this.flavors[2] = ClipboardItem.fileNameFlavor;
				this.flavors[3] = ClipboardItem.plainFlavor;
			}
		}
	}

	/**
	 * Retrieves transfer data.
	 * @param flavor data flavor
	 * @return transfer data
	 * @throws UnsupportedFlavorException if flavor is not supported
	 */
	public Object getTransferData(final DataFlavor flavor)
			throws UnsupportedFlavorException {
		if (this.isSupported(flavor)) {
			if (flavor.equals(ClipboardItem.itemFlavor)) {
				return serialize(this);
			} else if (flavor.equals(ClipboardItem.linkItemFlavor)) {
				return serialize(this);
			} else if (flavor.equals(ClipboardItem.folderItemFlavor)) {
				return serialize(this);
			} else if (flavor.equals(ClipboardItem.serializedFlavor)) {
				return serialize(this);
			} else if (flavor.equals(ClipboardItem.pathFlavor)) {
				return new String(this.data);
			} else if (flavor.equals(ClipboardItem.fileNameFlavor)) {
				return new String(this.data);
			} else if (flavor.equals(ClipboardItem.plainFlavor)) {
				return new String(this.data);
			} else if (flavor.equals(ClipboardItem.namedFlavor)) {
				return new String(this.data);
			}
		}
		throw new UnsupportedFlavorException(flavor);
	}

	/**
	 * Checks flavor support for object.
	 * @param flavor data flavor
	 * @return true or false
	 */
	public boolean isSupported(final DataFlavor flavor) {
		if (this.flavors != null && flavor != null) {
			for (int i = 0; i < flavors.length; i++) {
				if (this.flavors[i].equals(flavor)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Retrieves item data.
	 * @return item data
	 */
	public String getData() {
		return this.data;
	}

	/**
	 * Factory method to construct object based on it's serialized string representation.
	 * @param source string representation
	 * @param namedFlavor true for named flavor
	 * @return instance of the clipboard item
	 */
	public static ClipboardItem parse(final String source, final boolean namedFlavor) {
		String newSource = null;
		String newTarget = null;
		String newData = null;
		String newKind = null;
		int nextSeparator = 0;
		if (source != null && (nextSeparator = source.indexOf(XorStringDecoder.decode(""))) != -1) {
			newSource = source.substring(0, nextSeparator);
			int nextPosition = nextSeparator;
			if ((nextSeparator = source.indexOf(XorStringDecoder.decode(""), nextSeparator + 1)) != -1) {
				newTarget = source.substring(nextPosition + 1, nextSeparator);
				nextPosition = nextSeparator;
				if ((nextSeparator = source.indexOf(XorStringDecoder.decode(""), nextSeparator + 1)) != -1) {
					newData = source.substring(nextPosition + 1, nextSeparator);
					nextPosition = nextSeparator;
					newKind = source.substring(nextPosition + 1);
				}
			}
		}
		if (newSource != null && newTarget != null && newData != null && newKind != null) {
			return new ClipboardItem(newSource, newTarget, newData, newKind, namedFlavor);
		}
		return null;
	}

	/**
	 * Retrieves target path.
	 * @return target path
	 */
	public String getTargetPath() {
		return this.targetPath;
	}

	/**
	 * Serializes clipboard item to string.
	 * @param item item to serialize
	 * @return serialized item string representation
	 */
	public static String serialize(final ClipboardItem item) {
		String result = null;
		if (item != null) {
			result = XorStringDecoder.decode("");
			if (item.sourceName != null) {
				result += item.sourceName;
			}
			result += XorStringDecoder.decode("");
			if (item.targetPath != null) {
				result += item.targetPath;
			}
			result += XorStringDecoder.decode("");
			if (item.data != null) {
				result += item.data;
			}
			result += XorStringDecoder.decode("");
			if (item.kind != null) {
				result += item.kind;
			}
		}
		return result;
	}

	/**
	 * Retrieves item kind.
	 * @return item kind
	 */
	public String getKind() {
		return this.kind;
	}

	/**
	 * Retrieves flavors.
	 * @return flavors
	 */
	public DataFlavor[] getFlavors() {
		return this.flavors;
	}

	/**
	 * Retrieves source name.
	 * @return source name
	 */
	public String getSourceName() {
		return this.sourceName;
	}

}
