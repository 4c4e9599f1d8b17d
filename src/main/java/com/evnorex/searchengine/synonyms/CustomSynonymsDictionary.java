package com.evnorex.searchengine.synonyms;

import com.evnorex.cache.ParamMap;
import com.evnorex.core.errors.EncodingError;
import com.evnorex.thesaurus.Thesaurus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * A custom synonyms dictionary, that is defined in a text file with specific
 * format.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CustomSynonymsDictionary extends Thesaurus {
	private static final Category logger = Category.getInstance(CustomSynonymsDictionary.class);

	// synonyms file format markers and characters
	private static final int equalsChar = '=';
	private static final int semicolonChar = ';';
	// '#' marks a comment only when it is the first non-blank character of a line. Elsewhere it
	// stays part of the text, so "a = b # c" gives the synonym "b # c".
	private static final int hashChar = '#';

	// synonyms cache
	private static ParamMap cache = null;

	// file where the synonyms are stored and the synonyms
	private File file = null;
	// Keys and set entries are normalized, lower-cased words. Each key maps to a HashSet of the
	// other words from every line it appears on. The map is null when the file yields no groups.
	private Map synonyms = null;

	/**
	 * Constructor - creates a new synonyms dictionary instance
	 * 
	 * @param synonymsFilePath
	 *            the synonyms file path
	 * @exception Exception
	 */
	public CustomSynonymsDictionary(String synonymsFilePath) throws Exception {
		// check the parameters
		if (synonymsFilePath == null)
			throw new EncodingError("Invalid synonyms file");

		File synonymsFile = new File(synonymsFilePath);
		if ((!synonymsFile.exists()) || (!synonymsFile.isFile()))
			throw new EncodingError("Invalid synonyms file");

		// assign the path
		file = synonymsFile;

		// detect the file encoding
		String encoding = detectEncoding(file);

		// load the synonyms map
		synonyms = loadSynonymsWithEncoding(file, encoding);
	}

	/**
	 * Returns the synonyms file
	 * 
	 * @return the synonyms file
	 */
	public File getFile() {
		return (file);
	}

	/**
	 * Returns the synonyms dictionary
	 * 
	 * @return the synonyms dictionary
	 */
	public Map getSynonyms() {
		return (synonyms);
	}

	/**
	 * Returns all the words in synonyms dictionary
	 * 
	 * @return the words
	 */
	public Set getWords() {
		// Null, not an empty set, when the file produced no synonym groups.
		if (synonyms != null)
			return (synonyms.keySet());
		return (null);
	}

	/**
	 * Returns the number of words in dictionary
	 * 
	 * @return the words count
	 */
	public int getWordCount() {
		if (synonyms != null)
			return (synonyms.size());
		return (0);
	}

	/**
	 * Checks if the specified word is defined in dictionary
	 * 
	 * @param word
	 *            the word to check
	 * @return boolean marker that indicates if the word is defined in dictionary
	 */
	public boolean containsWord(String word) {
		// if one of the parameters is null
		if ((synonyms == null) || (word == null))
			return (false);

		// look for word in dictionary
		return (synonyms.containsKey(normalize(word).toLowerCase()));
	}

	/**
	 * Returns a set with synonyms for the specified word. If no synonyms were
	 * found, returns null.
	 * 
	 * @param word
	 *            the word
	 * @return the synonyms set
	 */
	public Set getSynonyms(String word) {
		// if one of the parameters is null
		if ((synonyms == null) || (word == null))
			return (null);

		// get the synonyms vector
		Vector wordSynonyms = expandSynonyms(this.synonyms, normalize(word)
				.toLowerCase());
		// An unknown word gives null, never an empty set.
		if ((wordSynonyms == null) || (wordSynonyms.size() == 0))
			return (null);

		// return the synonyms in set
		Set result = new HashSet();
		for (int i = 0; i < wordSynonyms.size(); i++) {
			result.add(wordSynonyms.get(i));
		}

		return (result);
	}

	/**
	 * Returns the number of synonyms for the specified word
	 * 
	 * @param word
	 *            the word
	 * @return the synonyms count
	 */
	public int countSynonyms(String word) {
		// if one of the parameters is null
		if ((synonyms == null) || (word == null))
			return (0);

		// get the synonyms vector
		Vector wordSynonyms = expandSynonyms(this.synonyms, normalize(word)
				.toLowerCase());
		if (wordSynonyms != null)
			return (wordSynonyms.size());
		return (0);
	}

	/**
	 * Returns if the specified words are synonyms
	 * 
	 * @param word1
	 *            the first word
	 * @param word2
	 *            the second word
	 * @return true if the words are synonyms, false otherwise
	 */
	public boolean isSynonym(String word1, String word2) {
		// if one of the parameters is null
		if ((synonyms == null) || (word1 == null) || (word2 == null))
			return (false);

		// get the synonyms vector
		Vector wordSynonyms = expandSynonyms(this.synonyms, normalize(word1)
				.toLowerCase());
		// The queried word is never part of its own expansion, so isSynonym(w, w) is false.
		if (wordSynonyms != null)
			return (wordSynonyms.contains(normalize(word2).toLowerCase()));
		return (false);
	}

	/**
	 * Loads the synonyms from specified file.
	 * 
	 * @param synonymsFile
	 *            the synonyms file
	 * @return the synonyms map
	 */
	private synchronized static Map loadSynonyms(File synonymsFile)
			throws Exception {
		// check if the synonyms are in cache
		if ((cache != null)
				&& (cache.containsKey(synonymsFile.getAbsolutePath()))) {
			// A path already in the cache is served from it without reading the file, so edits to
			// the file are not picked up while the entry stays cached.
			return ((Map) cache.get(synonymsFile
					.getAbsolutePath()));
		}

		Map loadedSynonyms = new Hashtable();

		FileReader fileReader = null;

		try {
			// open the file for reading
			fileReader = new FileReader(synonymsFile);

			// read all the contents of the file
			String synonymsLine = "";
			while (fileReader.ready()) {
				int c = fileReader.read();

				// if end of file, break the loop
				if (c == -1)
					break;

				// if end of line
				if (c == '\n') {
					// check if line is commented
					boolean commentedLine = false;
					int cc = synonymsLine.indexOf(hashChar);
					if (cc != -1) {
						String s = synonymsLine.substring(0, cc).trim();
						if (s.length() == 0)
							commentedLine = true;
					}

					// if the line is not commented
					if (!commentedLine) {
						// uniformize the letters to lower
						synonymsLine = normalize(synonymsLine).toLowerCase();

						// if the string is not empty
						if (synonymsLine.length() > 0) {
							// read the word
							String word = parseWord(synonymsLine);

							// parse the synonyms
							Vector wordSynonyms = parseSynonyms(synonymsLine);

							// add the synonyms group in map
							addSynonymGroup(loadedSynonyms, word, wordSynonyms);
						}
					}

					// reset the line string
					synonymsLine = "";
					continue;
				}

				// append the character to the string
				synonymsLine = synonymsLine + (char) c;
			}

			// check if line is commented
			boolean commentedLine = false;
			// A last line with no trailing '\n' is still buffered here and gets the same handling
			// as the lines inside the loop. A trailing '\r' from CRLF files is removed later by
			// the trims in parseWord and parseSynonyms.
			int cc = synonymsLine.indexOf(hashChar);
			if (cc != -1) {
				String s = synonymsLine.substring(0, cc).trim();
				if (s.length() == 0)
					commentedLine = true;
			}

			// if the line is not commented
			if (!commentedLine) {
				// uniformize the letters to lower
				synonymsLine = normalize(synonymsLine).toLowerCase();

				// if the string is not empty
				if (synonymsLine.length() > 0) {
					// read the word
					String word = parseWord(synonymsLine);

					// parse the synonyms
					Vector wordSynonyms = parseSynonyms(synonymsLine);

					// add the synonyms group in map
					addSynonymGroup(loadedSynonyms, word, wordSynonyms);
				}
			}
		} finally {
			// close the streams
			if (fileReader != null) {
				fileReader.close();
			}
		}

		// check if the synonyms were loaded
		if (loadedSynonyms.size() > 0) {
			// check if no cache
			if (cache == null)
				cache = new ParamMap();

			// put the synonyms into cache
			try {
				// A cache failure is only logged; the freshly loaded map is still returned.
				cache.put(synonymsFile.getAbsolutePath(),
						loadedSynonyms);
			} catch (Exception e) {
				// output the exception message
				logger.error(e.getMessage());

				// print the exception stack trace
				e.printStackTrace();
			}

			return (loadedSynonyms);
		}

		// An empty or all-comment file returns null and is not cached, so the next instance reads
		// the file again.
		return (null);
	}

	/**
	 * Loads the synonyms from specified file.
	 * 
	 * @param synonymsFile
	 *            the synonyms file
	 * @param encoding
	 *            the synonyms encoding
	 * @return the synonyms map
	 */
	private synchronized static Map loadSynonymsWithEncoding(File synonymsFile,
			String encoding) throws Exception {
		// special case
		if (encoding == null)
			return (loadSynonyms(synonymsFile));

		// check if the synonyms are in cache
		if ((cache != null)
				&& (cache.containsKey(synonymsFile.getAbsolutePath()))) {
			return ((Map) cache.get(synonymsFile
					.getAbsolutePath()));
		}

		Map loadedSynonyms = new Hashtable();

		FileInputStream fileInputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;
		String synonymsLine = null;
		boolean commentedLine = false;
		boolean first = true;

		try {
			// open the file for reading
			fileInputStream = new FileInputStream(synonymsFile);
			inputStreamReader = new InputStreamReader(fileInputStream, encoding);
			bufferedReader = new BufferedReader(inputStreamReader);

			// read all the contents of the file
			while (bufferedReader.ready()) {
				synonymsLine = bufferedReader.readLine();

				// if the first line set position to 1 to skip the encoding
				// markers
				if (first) {
					// The first line still starts with the byte order mark, decoded as one U+FEFF
					// character, and this drops it. This method is reached only when
					// detectEncoding found such a mark.
					synonymsLine = synonymsLine.substring(1);
					first = false;
				}

				// check if line is commented
				commentedLine = false;
				int cc = synonymsLine.indexOf(hashChar);
				if (cc != -1) {
					String s = synonymsLine.substring(0, cc).trim();
					if (s.length() == 0)
						commentedLine = true;
				}

				// if the line is not commented
				if (!commentedLine) {
					// uniformize the letters to lower
					synonymsLine = normalize(synonymsLine).toLowerCase();

					// if the string is not empty
					if (synonymsLine.length() > 0) {
						// read the word
						String word = parseWord(synonymsLine);

						// parse the synonyms
						Vector wordSynonyms = parseSynonyms(synonymsLine);

						// add the synonyms group in map
						addSynonymGroup(loadedSynonyms, word, wordSynonyms);
					}
				}
			}
		} finally {
			// close the streams
			if (bufferedReader != null) {
				bufferedReader.close();
			}
			if (inputStreamReader != null) {
				inputStreamReader.close();
			}
			if (fileInputStream != null) {
				fileInputStream.close();
			}
		}

		// check if the synonyms were loaded
		if (loadedSynonyms.size() > 0) {
			// check if no cache
			if (cache == null)
				cache = new ParamMap();

			// put the synonyms into cache
			try {
				cache.put(synonymsFile.getAbsolutePath(),
						loadedSynonyms);
			} catch (Exception e) {
				// output the exception message
				logger.error(e.getMessage());

				// print the exception stack trace
				e.printStackTrace();
			}

			return (loadedSynonyms);
		}

		return (null);
	}

	/**
	 * Parses the word from the specified synonyms description
	 * 
	 * @param input
	 *            the input
	 * @return the word
	 */
	private static String parseWord(String input) throws Exception {
		// find the equals character
		int pos = input.indexOf(equalsChar);
		// A line without '=' or with nothing before it throws. That aborts the whole load and the
		// constructor, and nothing is cached.
		if (pos == -1)
			throw new EncodingError("Invalid synonym definition");

		// get the word
		String word = input.substring(0, pos).trim();
		if (word.length() == 0)
			throw new EncodingError("Invalid synonym definition");

		return (word);
	}

	/**
	 * Parses the synonyms from the specified synonyms description
	 * 
	 * @param input
	 *            the input
	 * @return the synonyms vector
	 */
	private static Vector parseSynonyms(String input) throws Exception {
		// find the equals character
		int pos = input.indexOf(equalsChar);
		if (pos == -1)
			throw new EncodingError("Invalid synonym definition");

		// get the synonyms content
		String synonymsContent = input.substring(pos + 1).trim();
		// Trailing semicolons are dropped first, so "a = b; c;;" gives [b, c]. An empty item
		// elsewhere, as in "a = b;;c" or "a =", throws.
		while ((synonymsContent.length() > 0)
				&& (synonymsContent.charAt(synonymsContent.length() - 1) == semicolonChar))
			synonymsContent = synonymsContent.substring(0,
					synonymsContent.length() - 1).trim();

		// parse the synonyms
		Vector synonyms = new Vector();
		while (true) {
			String synonymWord = synonymsContent;

			pos = synonymsContent.indexOf(semicolonChar);
			if (pos != -1) {
				synonymWord = synonymsContent.substring(0, pos).trim();
				synonymsContent = synonymsContent.substring(pos + 1).trim();
			}

			if (synonymWord.length() == 0)
				throw new EncodingError("Invalid synonym definition");

			synonyms.add(synonymWord);

			if (pos != -1)
				continue;

			break;
		}

		return (synonyms);
	}

	/**
	 * Adds a group of synonyms into the map
	 * 
	 * @param map
	 *            the map
	 * @param word
	 *            the word
	 * @param synonyms
	 *            the synonyms
	 */
	private static void addSynonymGroup(Map map, String word,
			Vector synonyms) {
		// build the words vector
		String[] words = new String[synonyms.size() + 1];

		// Every word of a line, the head word included, becomes a key. For example, "a = b; c"
		// gives a->{b, c}, b->{a, c} and c->{a, b}, merged into any sets from earlier lines.
		words[0] = word;
		for (int i = 0; i < synonyms.size(); i++) {
			words[i + 1] = (String) synonyms.get(i);
		}

		// for each word, extend the set with synonyms
		for (int i = 0; i < words.length; i++) {
			// get the word
			String currentKey = words[i];

			// check if the word is in the map
			HashSet currentSet = null;
			// The cast below relies on every value in the map having been put by this method as a
			// HashSet.
			if (map.containsKey(currentKey)) {
				// get the set
				currentSet = (HashSet) map.get(currentKey);

				// remove it from the map
				map.remove(currentKey);
			} else {
				// no set, build one
				currentSet = new HashSet();
			}

			// add the synonyms in the set
			for (int j = 0; j < words.length; j++) {
				// skip if the same index
				if (i == j)
					continue;

				// check if the synonyms is already in set
				if (currentSet.contains(words[j]))
					continue;

				// check if current key and set word are the same
				if (currentKey.equals(words[j]))
					continue;

				// add the synonyms
				currentSet.add(words[j]);
			}

			// put the set back into the map
			if (currentSet.size() > 0) {
				// A set left empty, as for "a = a", is not stored.
				map.put(currentKey, currentSet);
			}
		}
	}

	/**
	 * Expands the synonyms in map for a word
	 * 
	 * @param map
	 *            the map
	 * @param word
	 *            the word
	 * @return the synonyms vector
	 */
	private static Vector expandSynonyms(Map map, String word) {
		// Builds the transitive closure breadth-first. The vector grows while it is scanned, so
		// words reached through other keys are expanded too. For example, lines "a = b" and "b =
		// c" give a->{b}, b->{a, c} and c->{b}, and expanding a yields [b, c]. The queried word
		// itself is never added.
		Vector words = new Vector();

		// check if the word is in the map
		if (map.containsKey(word)) {
			// add the word set into vector
			Set words1 = (Set) map.get(word);
			Iterator iter = words1.iterator();

			while (iter.hasNext()) {
				words.add(iter.next());
			}
		}

		// expand the vector
		for (int i = 0; i < words.size(); i++) {
			// get the word
			String word1 = (String) words.get(i);

			// check if the map contains the word
			if (map.containsKey(word1)) {
				// get the synonyms set
				Set words2 = (Set) map.get(word1);
				Iterator iter = words2.iterator();

				while (iter.hasNext()) {
					String newWord = (String) iter.next();

					if (!word.equals(newWord) && (!words.contains(newWord))) {
						// add word into vector
						words.add(newWord);
					}
				}
			}
		}

		if (words.size() > 0)
			return (words);
		return (null);
	}

	/**
	 * Tries to detect the encoding for the specified file. Only UTF-16LE, UTF-16BE
	 * and UTF-8 are supported. If the file has no encoding markers, the method
	 * returns null.
	 * 
	 * @param file
	 *            the file
	 * @return the encoding
	 */
	private static String detectEncoding(File file) {
		FileReader fileReader = null;
		String result = null;

		try {
			// FileReader decodes with the platform default charset. The checks below compare its
			// characters with the byte values of each mark, which holds only where that charset
			// maps these bytes to the same code points.
			fileReader = new FileReader(file);

			// read first 3 markers
			int c1 = -1, c2 = -1, c3 = -1;

			// With fewer than three characters the missing values stay -1, so no mark matches and
			// null is returned.
			if (fileReader.ready())
				c1 = fileReader.read();
			if (fileReader.ready())
				c2 = fileReader.read();
			if (fileReader.ready())
				c3 = fileReader.read();

			// check UTF-16LE / 0xFF 0xFE
			if ((c1 == 0xFF) && (c2 == 0xFE)) {
				result = "UTF-16LE";
			}
			// check UTF-16BE / 0xFE 0xFF
			else if ((c1 == 0xFE) && (c2 == 0xFF)) {
				result = "UTF-16BE";
			}
			// check UTF-8 / 0xEF 0xBB 0xBF
			else if ((c1 == 0xEF) && (c2 == 0xBB) && (c3 == 0xBF)) {
				result = "UTF-8";
			}
		} catch (Exception e) {
			// Errors are only printed. The result stays null and the constructor falls back to
			// loadSynonyms with the default charset.
			System.out.println(e.getMessage());
			e.printStackTrace();
		} finally {
			// close the input
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
		}

		return (result);
	}
}
