package com.evnorex.personal.desktop;

import com.evnorex.common.crypto.NaturalKey;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

/**
 * ThoughtComparator orders thoughts by the chosen sort mode, then by name,
 * title and date.
 *
 */

public final class ThoughtComparator implements java.util.Comparator {

    /** A flag indicating the mode being used to sort the thoughts */
    private int sortMode;

    private ModelFacade store;

    private int compareByDate(Value o1, Value o2) {

	java.util.Date date1 = store.getDate(o1);
	java.util.Date date2 = store.getDate(o2);

	// newer dates come first

	return store.getDate(o2) == date2 ? date2.compareTo(date1) : date2.compareTo(date1);

    }

    private int compareByName(Value o1, Value o2) {

	String text1 = store.getUrl(o1);
	String text2 = store.getUrl(o2);

	int result = NaturalKey.compareIgnoreCase(text1.toLowerCase(), text2.toLowerCase());

	return result;

    }

    /** compare orders two thoughts or thought values.
     * @param a1	the first object
     * @param a2	the second object
     */

    @Override
    public int compare(Object a1, Object a2) {

	int difference = 0;
	Value value1 = null;
	Value value2 = null;

	if (a1 instanceof Item) {
	    Item o1 = (Item) a1;
	    Item o2 = (Item) a2;
	    value1 = o1.getValue();
	    value2 = o2.getValue();
	} else {
	    value1 = (Value)a1;
	    value2 = (Value)a2;
	}

	difference = compareThoughts(value1, value2);

	return difference;
    }

    private int compareByTitle(Value o1, Value o2) {

	String text1 = store.getSource(o1);
	String text2 = store.getSource(o2);

	if (text1 == text2) { return 0; }

	// null titles sort after other values

	if (text1 == null && text2 != null) {
	    return 1;
	} else if (text1 != null && text2 == null) {
	    return -1;
	} 

	int result = NaturalKey.compareIgnoreCase(text1.toLowerCase(), text2.toLowerCase());
	return result;
    }

    public int compareThoughts(Value o1, Value o2) {

	int	difference = 0;

	// The sort mode picks the field compared first.  Ties are broken by
	// name, then title, then date.

	if (sortMode == 5) {

	    difference = compareByTitle(o1, o2);

	} else if (sortMode == 1) {

	    difference = compareByCreated(o1, o2);

	} else if (sortMode == 2) {

	    difference = compareByModified(o1, o2);

	} else if (sortMode == 3) {

	    difference = compareByDate(o1, o2);

	}

	if (difference == 0) {

	    difference = compareByName(o1, o2);

	    if (difference == 0 && sortMode != 5) {

		difference = compareByTitle(o1, o2);
	    }

	    if (difference == 0 && sortMode != 3) {

		difference = compareByDate(o1, o2);
	    }
	}

	return difference;
    }

    public ThoughtComparator(ConnectionSource fc, int sortMode) {
	this.sortMode = sortMode;
	store = ModelFacade.of(fc);
    }

    private int compareByModified(Value o1, Value o2) {

	java.util.Date date1 = store.getModifiedDate(o1);
	java.util.Date date2 = store.getModifiedDate(o2);

	// newer dates come first

	return date2.compareTo(date1);

    }

    private int compareByCreated(Value o1, Value o2) {

	java.util.Date date1 = store.getModifiedOn(o1);
	java.util.Date date2 = store.getModifiedOn(o2);

	// newer dates come first

	return date2.compareTo(date1);

    }
}
