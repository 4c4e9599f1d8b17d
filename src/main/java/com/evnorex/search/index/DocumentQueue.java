package com.evnorex.search.index;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  The DocumentQueue class is used to queue documents that need to
 *	be updated into the document store.  Documents are processed in
 *	conformance with queue semantics.
 */

final class DocumentQueue implements Enumeration
{
	/**
	 *  The vector used to formulate the queue
	 */
	
	private Vector queue;
	
	public boolean hasMoreElements()
	{
		if (queue.size() > 0)
			return true;
		else
			return false;
	}
	
	public void enqueue(Document2 document)
	{
		if (document != null)
			queue.add(document);
	}
	
	public DocumentQueue()
	{
		queue = new Vector();
	}
	
	/**
	 *  Gets the next document waiting to be processed in the queue
	 *
	 *  @return the next document or null if there are none left
	 */
	
	public Object nextElement()
	{
		Document2 result = null;
		
		if (queue.size() > 0)
		{
			result = (Document2) queue.get(0);
			
			queue.remove(0);
		}
		
		return result;
	}
}
