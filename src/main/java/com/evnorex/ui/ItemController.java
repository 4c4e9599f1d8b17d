package com.evnorex.ui;

import com.evnorex.events.Callback;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;

/**
 * Interface representing an object which operates on <code>Item</code> objects.
 */
public interface ItemController 
{	
	///// public constants ////////////////////////////////
	
	/// Mode code 1
	public static final short MODE_SINGLE = 1;
	
	/// Mode code 3
	public static final short MODE_MULTI = 3;
	
	///// public methods //////////////////////////////////
	
	/** 
	 * Returns the <code>Document2</code> of the item controller.
	 *
	 * @return <code>Document2</code> of the item controller
	 */
	Document2 getItems();

	
	/**
	 * Passes an operation to the item controller.
	 * @param type The type of operation.
	 * @param item The current item.
	 */
	void dispatch(short type, Item item);
	
	/**
	 * Installs a callback for use by this <code>ItemController</code>
	 * @param callback Callback to be used by the <code>ItemController</code>.
	 */
	void setCallback(Callback callback);
	
	/**
	 * Sets the label to be used by this <code>ItemController</code>		
	 *
	 * @param label <code>String</code> representing the <code>ItemController</code>'s label
	 */
	void setLabel(String label);
}
