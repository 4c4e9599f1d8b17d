package com.evnorex.cache;

import java.util.Vector;

public final class StringSplitter {

	/** Returns the string broken into an array of strings based on a delimeter. */
	public static String[] split(String str, int delimeter) {

		//
		// The entries vector holds the result as we create it. We will not
		// know when we begin how many fields the final result is going to
		// have, so we have to crate a vector to hold it all, then transfer
		// it to the string array later.
		//
		Vector entries = new Vector();

		//
		// If we got a non-null string to chop up, chop it up.
		//
		if (str != null) {

			//
			// Chop the string up until we reach the end.
			//
			int offset = 0;
			while (true) {

				//
				// Look for a delimeter starting at the offset, or until we
				// reach the end of the string.
				//
				int found = str.indexOf(delimeter, offset);
				int ofs = found;
				if (ofs == -1) {
					ofs = str.length();
				}

				//
				// Get the field and strip off leading and trailing white space.
				//
				String field = str.substring(offset, ofs).trim();
				if (field.length() > 0) {
					entries.add(field);
				}

				//
				// Update the offset.
				//
				offset = ofs + 1;

				//
				// If we reached the end of our string, let's get out of here.
				//
				if (found == -1) {
					break;
				}

			}

		}

		//
		// Return our result.
		//
		{
			if (entries.size() > 0) {
				String[] ret = new String[entries.size()];
				for (int i = 0; i < entries.size(); i++) {
					ret[i] = (String) entries.get(i);
				}
				return ret;
			}
			else {
				return null;
			}
		}
	}
	
}
