package com.evnorex.personal.view.dialogs;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a selection flag and an index.<br />
 * <br />
 * <p>
 */
public final class TreeItemNode extends DefaultMutableTreeNode {

	/**
	 * True if this node is selected, default is false.
	 */
	private boolean selected = false;

	/**
	 * This node's index, -1 if not set.
	 */
	private int index = -1;

	/**
	 * @return The index.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Constructor requires the user object to represent.
	 * 
	 * @param itemKey
	 *            The user object being represented.
	 */
	public TreeItemNode(Object itemKey) {
		super(itemKey);
	}

	/**
	 * Update our index.
	 * 
	 * @param index
	 *            Our new index.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Change &quot;selected&quot; state.
	 * 
	 * @param selected
	 *            True if this option was selected.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @return the value
	 */
	public boolean isSelected() {
		return selected;
	}
}
