/*
 * Orders items by name, ignoring case, and breaks name ties by id string, so that items with the
 * same name keep a fixed order.
 */
package com.evnorex.graph;

import java.util.Comparator;

public final class ItemComparator implements Comparator<Item> {

	private static final int LESS = -1;
	private static final int GREATER = 1;
	private static final int EQUAL = 0;


	/**
	 * Identical or equal items compare as 0; otherwise the names decide, so "apple" before
	 * "Banana" gives -1; if the name comparison throws, the trace is printed and -1 is returned.
	 */
	public int compare(Item item1, Item item2) {
		
		if(item1 == item2 || item1.equals(item2) ){
			return EQUAL;
		}
		int result = 0;
		
		
		try{
			result = item1.getName().toLowerCase().compareTo(item2.getName().toLowerCase());
		}catch(Exception e){
			e.printStackTrace();
			return LESS;
		}
		
		// Clamps the name result to -1 or 1, so callers see only the sign.
		if(result >= GREATER){
			result = GREATER;
		}else if(result <= LESS){
			result = LESS;
		}

		if(result == EQUAL){
			
			// Only the name tie reaches here, and the raw id comparison is returned unclamped.
			return item1.getId().toString().compareTo(item2.getId().toString());			
		}else{
			return result;
		}

	}

}
