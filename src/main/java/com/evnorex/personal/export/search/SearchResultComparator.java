package com.evnorex.personal.export.search;

import com.evnorex.common.index.search.IndexEntry;
import com.evnorex.common.model.FileItem;

import java.util.Comparator;

public final class SearchResultComparator implements Comparator {
	String query;
	/**
	 * true if we sort based on matching substrings rather than exact prefix matching.
	 */
	boolean containsMatch;
	boolean sortByName;

	private int compareItems(FileItem o1, FileItem o2) {
		if (o1 == null && o2 != null) {
			return -1;
		} else if (o2 == null && o1 != null) {
			return 1;
		} else if (o1 == null && o2 == null) {
			return 0;
		}

		if (o1.selected != o2.selected) {
			if (o1.selected) {
				return -1;
			} else {
				return 1;
			}
		}

		// First by type.
		if (o1.getType() > o2.getType()) {
			return -1;
		} else if (o1.getType() < o2.getType()) {
			return 1;
		}

		// Exact name matches first.
		if (o1.getName().equalsIgnoreCase(query)
				&& !o2.getName().equalsIgnoreCase(query)) {
			return -1;
		}
		if (o2.getName().equalsIgnoreCase(query)
				&& !o1.getName().equalsIgnoreCase(query)) {
			return 1;
		}

		if (containsMatch) {
			// If searching for contains, then try to sort by names which
			// have an exact sequence with the entire search phrase.
			boolean matchesEntireQueryO1 = matchesQuery(query, o1
					.getName());
			boolean matchesEntireQueryO2 = matchesQuery(query, o2
					.getName());

			if (matchesEntireQueryO1 && !matchesEntireQueryO2) {
				return -1;
			} else if (matchesEntireQueryO2 && !matchesEntireQueryO1) {
				return 1;
			}

		} else {
			// If we are searching for stuff with search against start,
			// then bias towards sorting by prefix.
			if (o1.getName().toLowerCase().startsWith(query)
					&& !o2.getName().toLowerCase().startsWith(query)) {
				return -1;
			}
			if (o2.getName().toLowerCase().startsWith(query)
					&& !o1.getName().toLowerCase().startsWith(query)) {
				return 1;
			}
		}

		if (sortByName) {
			return o1.getName().compareTo(o2.getName());
		} else {
			// Then by timestamp.
			if (o1.getCreated() != null && o2.getCreated() == null) {
				return -1;
			}
			if (o2.getCreated() != null && o1.getCreated() == null) {
				return 1;
			}
			if (o1.getCreated() == null && o2.getCreated() == null) {
				return 0;
			}
			if (o1.getCreated().getTime() > o2.getCreated().getTime()) {
				return -1;
			}
			if (o1.getCreated().getTime() < o2.getCreated().getTime()) {
				return 1;
			}

			return 0;
		}

	}
	/**
	 * Check that each word in query starts the word at the same position
	 * in candidate.
	 */
	private boolean matchesQuery(String query, String candidate) {
		int ip;

		String [] words = query.toLowerCase().split(unnamed.XorStringDecoder.decode(""));
		String [] candidateWords = candidate.toLowerCase().split(unnamed.XorStringDecoder.decode(""));

		if (words.length > candidateWords.length) {
			return false;
		}

		for (ip = 0; ip < words.length; ip++) {
			if (!candidateWords[ip].startsWith(words[ip])) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean equals(Object o1) {
		return false;
	}

	public SearchResultComparator(String query, boolean containsMatch,
			boolean sortByName) {
		this.query = query;
		this.containsMatch = containsMatch;
		this.sortByName = sortByName;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		IndexEntry o1 ,o2;
		if (arg0 instanceof FileItem) {
			FileItem t1, t2;
			t1 = (FileItem) arg0;			t2 = (FileItem) arg1;
			return compareItems(t1, t2);				
		}
		o1 = (IndexEntry) arg0;		o2 = (IndexEntry) arg1;

		return compareEntries(o1, o2);
	}
	/**
	 * Standard comparator.
	 */
	private int compareEntries(IndexEntry o1, IndexEntry o2) {
		if (o1 == null && o2 != null) {
			return -1;
		} else if (o2 == null && o1 != null) {
			return 1;
		} else if (o1 == null && o2 == null) {
			return 0;
		}

		// Higher rank first.
		if (o1.rank > o2.rank) {
			return -1;
		} else if (o1.rank < o2.rank) {
			return 1;
		}

		// Exact name matches first.
		if (o1.text.equalsIgnoreCase(query)
				&& !o2.text.equalsIgnoreCase(query)) {
			return -1;
		}
		if (o2.text.equalsIgnoreCase(query)
				&& !o1.text.equalsIgnoreCase(query)) {
			return 1;
		}

		if (containsMatch) {
			// If searching for contains, then try to sort by names which
			// have an exact sequence with the entire search phrase.
			boolean matchesEntireQueryO1 = matchesQuery(query, o1.text);
			boolean matchesEntireQueryO2 = matchesQuery(query, o2.text);

			if (matchesEntireQueryO1 && !matchesEntireQueryO2) {
				return -1;
			} else if (matchesEntireQueryO2 && !matchesEntireQueryO1) {
				return 1;
			}

		} else {
			// If we are searching for stuff with search against start,
			// then bias towards sorting by prefix.
			if (o1.text.toLowerCase().startsWith(query)
					&& !o2.text.toLowerCase().startsWith(query)) {
				return -1;
			}
			if (o2.text.toLowerCase().startsWith(query)
					&& !o1.text.toLowerCase().startsWith(query)) {
				return 1;
			}
		}

		if (sortByName) {
			return o1.text.compareTo(o2.text);
		} else {
			// Then by timestamp.
			if (o1.timestamp != 0 && o2.timestamp == 0) {
				return -1;
			}
			if (o2.timestamp != 0 && o1.timestamp == 0) {
				return 1;
			}
			if (o1.timestamp == 0 && o2.timestamp == 0) {
				return 0;
			}
			if (o1.timestamp > o2.timestamp) {
				return -1;
			}
			if (o1.timestamp < o2.timestamp) {
				return 1;
			}

			return 0;
		}
	}
}
