/*
 * Connects an AWT drop target to a callback object. Enter, over and action-change events accept
 * the drag only when the callback agrees and the event offers one of the accepted flavors. They
 * report the outcome through setAccepting and accept with an action from the optional resolver or
 * the default. A drop picks a flavor and accepts it with the default action. It then reads the
 * data through TextDropReader or FileListTransferable into a DropData, passes that to the
 * callback's drop, completes the drop and resets the callback.
 */
package com.evnorex.dnd2;

import com.evnorex.dnd.DropActionResolver;
import com.evnorex.transfer.DropData;
import com.evnorex.transfer.FileListTransferable;
import com.evnorex.transfer.TextDropReader;
import unnamed.XorStringDecoder;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * This class is used to handle drop events for a drop target.
 */
public final class DropTargetHandler implements DropTargetListener {
	protected boolean debug;

	// Receives the drop target notifications.
	protected com.evnorex.dnd.DropTargetHandler callback;

	/**
	 * acceptedFlavors decide both whether a drag is accepted and which flavor a drop uses.
	 * localFlavors are tried first, in order, when the transfer is local.
	 */
	protected DataFlavor[] acceptedFlavors, localFlavors;
	protected DataFlavor selectedFlavor;

	protected boolean active = false, verbose = true;

	/**
	 * Default action, used when no resolver decides; it is also the action passed to acceptDrop.
	 */
	protected int dropAction = DnDConstants.ACTION_COPY;
	protected boolean acceptDrag = false;
	protected DropActionResolver actionSelector = null;

	/**
	 * Returns null after rejecting or failing the drop, so drop() skips the callback. Otherwise it
	 * returns the data, which stays empty if the chosen flavor's presentable name matches neither
	 * pair of names below.
	 */
	private DropData extractDropData(DropTargetDropEvent e) {
		// Get the most suitable flavor to import.
		DataFlavor chosen;
		if ((chosen = chooseFlavor(e)) == null) {
			System.err.println(XorStringDecoder.decode(""));
			callback.reset();
			e.rejectDrop();
			return null;
		}
		// Indicate we will accept the drop
		e.acceptDrop(dropAction);

		// Extract transfer data from the drop target event..
		DropData dropData = new DropData();

		try {
			System.out.println(XorStringDecoder.decode("") + chosen.getHumanPresentableName());

			// One pair of names goes through TextDropReader and is marked non-local; the other
			// pair goes through FileListTransferable and is marked local.
			if (chosen.getHumanPresentableName().equalsIgnoreCase(XorStringDecoder.decode(""))
					|| chosen.getHumanPresentableName().equalsIgnoreCase(XorStringDecoder.decode(""))) {
				System.out.println(XorStringDecoder.decode("") + chosen.getHumanPresentableName());
				TextDropReader.importDrop(e, dropData);
				dropData.setLocalTransfer(new Boolean(false));
			}
			else if (chosen.getHumanPresentableName().equalsIgnoreCase(XorStringDecoder.decode("")) ||
					chosen.getHumanPresentableName().equalsIgnoreCase(XorStringDecoder.decode(""))) {
				System.out.println(XorStringDecoder.decode("") + chosen.getHumanPresentableName());
				FileListTransferable.importDrop(e, dropData);
				dropData.setLocalTransfer(new Boolean(true));
			}
			return dropData;
		}
		catch (Exception err) {
			System.err.println(err.getMessage());
			err.printStackTrace();
			// The drop was already accepted, so a failure is reported with dropComplete(false)
			// before the callback is reset.
			e.dropComplete(false);
			callback.reset();
			return null;
		}
	}

	public void setLocalFlavors(DataFlavor[] flavors){
		localFlavors = flavors;
	}

	/**
	 * Returns true if one of the given flavors has the given parameter value.
	 */
	boolean hasMatchingParameter(DataFlavor flavors[], String param) {
		for (int i = 0; i < flavors.length; i++) {
			String p = flavors[i].getParameter(XorStringDecoder.decode(""));
			if (p != null && param.equals(p)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Choose the flavor to import, preferring local flavors for local transfers.
	 */
	private DataFlavor chooseFlavor(DropTargetDropEvent e) {
		DataFlavor[] flavors = e.getCurrentDataFlavors();
		if (verbose) {
			for (int i = 0; i < flavors.length; i++) {
				System.out.println(flavors[i].getMimeType());
				String parm = flavors[i].getParameter(XorStringDecoder.decode(""));
				System.out.println(XorStringDecoder.decode("") + parm);
			}
		}

		// localFlavors must be non-null here; the first one the event supports is returned without
		// any parameter check.
		if (e.isLocalTransfer()) {
			for (int i = 0; i < localFlavors.length; i++) {
				if (e.isDataFlavorSupported(localFlavors[i]))
					return localFlavors[i];
			}
		}
		DataFlavor chosen = null;
		// Each supported accepted flavor becomes the candidate in turn. The loop stops at one with
		// no parameter, or with a parameter that some offered flavor also carries. If nothing
		// stops it, the last supported one is kept: with accepted [A, B], both supported and
		// neither parameter matched, B is returned.
		outer: for (int i = 0; i < acceptedFlavors.length; i++) {
			if (e.isDataFlavorSupported(acceptedFlavors[i])) {
				chosen = acceptedFlavors[i];
				String parm = chosen.getParameter(XorStringDecoder.decode(""));
				if (parm == null || hasMatchingParameter(flavors, parm))
					break outer;
			}
		}
		if (chosen != null)
			System.out.println(XorStringDecoder.decode("") + chosen.getMimeType());
		return chosen;
	}

	/**
	 * Called when the user drops onto the drop site.
	 */
	public void drop(DropTargetDropEvent e) {
		// Print the offered flavors when verbose.
		DataFlavor[] flavors;
		if (verbose && (flavors = e.getCurrentDataFlavors()) != null) {
			System.out.println(XorStringDecoder.decode(""));
			for (int i = 0; i < flavors.length; i++) {
				System.out.println(flavors[i].toString());
			}
			System.out.println(XorStringDecoder.decode(""));
		}

		// A null result means extractDropData has already rejected or completed the drop.
		DropData dropData = extractDropData(e);
		if (dropData == null)
			return;
		callback.drop(dropData, e);
		e.dropComplete(true);
		callback.reset();
	}


	public void dragOver(DropTargetDragEvent e) {
		if (!canAccept(e)) {
			callback.setAccepting(false,e);
			e.rejectDrag();
			return;
		}
		callback.setAccepting(true,e);
		updateDropAction(e);
	}
	/**
	 * A resolver answer of -1 means it makes no choice. The default action is then used, unless
	 * the user's action shares a bit with it. For example, default COPY and user MOVE give 2 & 1 =
	 * 0, so COPY is accepted; default COPY|MOVE and user MOVE accept MOVE.
	 */
	private void updateDropAction(DropTargetDragEvent e) {
		int action = -1;
		if(actionSelector!=null)
			action = actionSelector.getDropAction(e);
		if(action==-1){
			action = dropAction;
			/**
			 * Check to see if the user forced the action
			 */
			if((e.getDropAction() & dropAction)!=0){
				action = e.getDropAction();
			}
		}
		e.acceptDrag(action);
	}
	public void dropActionChanged(DropTargetDragEvent e) {
		if (!canAccept(e)) {
			callback.setAccepting(false,e);
			e.rejectDrag();
			return;
		}
		callback.setAccepting(true,e);
		updateDropAction(e);
	}


	// Called if the user drags into the DropSite.
	public void dragEnter(DropTargetDragEvent e) {
		// A callback already marked active refuses any new drag before flavors are checked.
		if (callback.isActive()) {
			callback.setAccepting(false,e);
			e.rejectDrag();
			return;

		}
		if (!canAccept(e)) {
			System.err.println(XorStringDecoder.decode(""));
			callback.setAccepting(false,e);
			e.rejectDrag();
			return;

		}
		System.out.println(XorStringDecoder.decode(""));
		callback.setAccepting(true,e);
		updateDropAction(e);
		// Only entry, not each dragOver, forwards the event to the callback's dragOver.
		callback.dragOver(e);
	}

	public void setFlavors(DataFlavor[] flavors) {
		System.out.println(XorStringDecoder.decode("") + flavors.length);
		acceptedFlavors = flavors;
	}

	public void setActive(boolean val) {
		this.active = val;
	}

	public DropTargetHandler(
			com.evnorex.dnd.DropTargetHandler target,
			int dropAction,
			DataFlavor[] flavors, DataFlavor[] lflavors) {
		this.callback = target;
		this.acceptedFlavors = flavors;
		this.dropAction = dropAction;
		this.localFlavors = lflavors;
	}

	public void setActionSelector(DropActionResolver selector) {
		actionSelector = selector;
	}

	/**
	 * Verify that data transfer is supported.
	 */
	private boolean isFlavorSupported(DropTargetDragEvent e) {
		// With no accepted flavors nothing is accepted; one supported flavor is enough.
		if (acceptedFlavors == null)
			return false;

		for (int i = 0; i < acceptedFlavors.length; i++) {
			if (e.isDataFlavorSupported(acceptedFlavors[i])) {
				return true;
			}
		}
		return false;
	}

	private boolean canAccept(DropTargetDragEvent e) {
		// The callback may veto first; flavors are checked only if it agrees.
		if (!callback.accept(e))
			return false;
		// Accept only specified modes and mime-types
		return isFlavorSupported(e);
	}

	public void setAcceptDrag(boolean val) {
		acceptDrag = val;
	}

	// Called if the user has left the drop site.
	public void dragExit(DropTargetEvent e) {
		// Leaving resets the callback just as a finished drop does.
		callback.dragExit(e);
		callback.reset();
	}

	public void setDropAction(int val){
		dropAction = val;
	}
}
