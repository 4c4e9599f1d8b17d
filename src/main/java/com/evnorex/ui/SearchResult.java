package com.evnorex.ui;

import com.evnorex.id.Value;

import java.io.Serializable;
import java.util.Vector;

/**
 * Represents a result set produced by a search operation
 */
public final class SearchResult implements Serializable 
{
	///// private fields //////////////////////////////////
	
	/// The search criterion that generated the result set
	private Value source;

	/// The items comprising the result set
	private Vector items;
	
	///// public methods //////////////////////////////////
	
	/**
	 * Returns the value identifying the search criterion that generated the result set
	 * 
	 * @return value identifying the search criterion that generated the result set
	 */
	public Value getSource()
	{
		/// return the search criterion
		return source;
		/// end
	}
	
	/**
	 * Associates the specified value with the result set to indicate which 
	 * search criterion produced the result set
	 * 
	 * @param criterion <code>Value</code> identifying the search criterion that generated the result set
	 */
	public void setSource(Value criterion)
	{
		/// store the search criterion
		source = criterion;
		/// end
	}
	
	/**
	 * Returns the items comprising the result set
	 *
	 * @return the items of the result set
	 */
	public Vector getItems()
	{
		/// return the items
		return items;
		/// end
	}
	
	/**
	 * Sets the items comprised by the result set
	 * @param collection Set of items in the result set.
	 */
	public void setItems(Vector collection)
	{
		/// assign the items
		items = collection;
		/// end
	}
}
