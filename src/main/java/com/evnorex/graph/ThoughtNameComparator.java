package com.evnorex.graph;

import com.evnorex.id.Value;

import java.util.Comparator;

/**
 * Used in sorting thought name list in model
 */

public final class ThoughtNameComparator implements Comparator, java.io.Serializable {

	private static final int LESS = -1;

	private static final int EQUAL = 0;

	private static final int GREATER = 1;

	/**
	 * Document used to look up thoughts by id
	 */
	Document2 graph;

	/**
	 * Constructor that takes the current document as a parameter.
	 * 
	 * @param net
	 */
	public ThoughtNameComparator(final Document2 net) {
		this.graph = net;
	}

	/**
	 * @param net
	 */
	public void setGraph(Document2 net) {
		this.graph = net;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 * @param o1
	 * @param o2
	 * @return -1 0 1
	 */
	@Override
	public int compare(final Object o1, final Object o2) {
		if (o1 == o2 || o1.equals(o2)) {
			return 0;
		} else {
			Item t1 = null;
			Item t2 = null;
			int result = 0;
			if (graph != null) {
				t1 = graph.getItem((Value) o1);
				t2 = graph.getItem((Value) o2);
			}
			if (t1 != null && t2 != null) {

				try {
					result = t1.getName()
							.toLowerCase().compareTo(
									t2.getName()
											.toLowerCase());
				} catch (Exception ex) {
					ex.printStackTrace();
					return LESS;
				}
				if (result >= GREATER) {
					result = GREATER;
				} else if (result <= LESS) {
					result = LESS;
				}
			} else {
				return LESS;
			}
			if (result == 0) {
				return o1.toString().compareTo(o2.toString());
			} else {
				return result;
			}
		}
	}
}
