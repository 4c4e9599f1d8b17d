package net.soltetix.core.store.flat;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import net.soltetix.MessageException;
import net.soltetix.MessageRuntimeException;
import net.soltetix.core.model.Entry;
import net.soltetix.core.store.file.LineFile;
import net.soltetix.core.store.file.PageIndex;
import net.soltetix.core.store.file.PageSource;
import net.soltetix.core.store.file.PageSpec;
import net.soltetix.core.util.config.ConfigValue;
import unnamed.XorStringDecoder;

/**
 * A file-based store for pages.
 */
public class PageStore implements RemotePageStore {
	public static final String DEBUG_PREFIX =
		XorStringDecoder.decode("");
	
	public static final String DEFAULT_NAME =
		XorStringDecoder.decode("");
	
	private PageIndex store;

	
	/**
	 * Binary search for a particular token.
	 * 
	 * <p>
	 * Returns the offset of the beginning of the line at which the search
	 * token was found, or -1 if it was not found.
	 * </p>
	 */
	public long findLine(Entry entry, PageSpec spec,
		String searchToken) throws IOException {
		LineFile raf;
		
		if((raf =
			(LineFile) openStore(entry, spec)) == null || raf.length() == 0) {
			return -1;
		} else {
			long min, max = 0, offset = 0;
			
			// Synchronize the file during query execution.
			synchronized(raf) {
				min = 0;
				max = raf.length();
			
				while(true) {
					offset = (min + max) / 2;
					raf.seek(offset);
					raf.readLine();
					offset = raf.getFilePointer();
				
					if(max == offset) {
						// Single out; iterate until we discover the token
						// or run out of lines.
						offset = min;
						raf.seek(offset);
						offset = raf.getFilePointer();
					
						while(offset != max) {
                            String tok;
							if((tok = readToken(raf)).equals(searchToken)) {
								return offset;
							} else {
								raf.readLine();
								offset = raf.getFilePointer();
							}
						}
						
						return -1;
					} else {
						int ret = readToken(raf).compareTo(searchToken);
					
						if(ret == 0)
							return offset;
						else if(ret > 0) {
							max = offset;
						} else {
							min = offset;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves from the start of the file line by line until a line whose
	 * leading token is not blank is found, and returns that line's offset.
	 */
	public long skipBlankLines(Entry entry, PageSpec spec) throws IOException {
	    LineFile raf = 
			(LineFile) openStore(entry, spec);
		long offset = 0;
		String token = null;
		
		do {
			offset = seekToLineStart(entry, spec, offset);
			token = readToken(raf);
		} while(token == null || token.trim().length() == 0);
		
		return offset;
	}

	/**
	 * Reads the line at the given position and records the offset
	 * of the line that follows it.
	 *
	 * @param	offset		the offset of the line to read
	 */
	public String readLineAt(Entry entry, PageSpec spec,
		long offset) throws IOException {
		String token;
		LineFile raf = 
			(LineFile) openStore(entry, spec);
		
		synchronized(raf) {
			raf.seek(offset);
		
			token = raf.readLine();
			long nextOffset = raf.getFilePointer();
		
			if(token == null) {
				nextOffset = -1;
			}
		
			raf.putNextOffset(offset, nextOffset);
		}
		
		return token;
	}

	// Verifies that the page class is assignable to the required base class.
	private void checkType(Class pageClass) {
		if(!(cachedClass == null
				? (cachedClass = loadClass(XorStringDecoder.decode(""))) : cachedClass)
				.isAssignableFrom(pageClass)) {
			throw new MessageRuntimeException(
				XorStringDecoder.decode(""), pageClass);
		}
	}

	/**
	 * Returns the start of the line following the given offset, or the
	 * recorded next position when one is known for this offset.
	 *
	 * @param offset  the position in the file to begin with
	 * @return        the start of the following line
	 */
	public long seekToLineStart(Entry entry, PageSpec spec,
		long offset) throws IOException {
		LineFile raf = (LineFile) openStore(entry, spec);
		
		synchronized(raf) {
			// Use the recorded next position for this offset when available.
			if(!raf.hasNextOffset(offset) || offset == raf.getNextOffset()) {
				raf.seek(offset);
				skipLine(raf);
				offset = raf.getFilePointer();
				return offset;
			} else {
				return raf.getNextOffset();
			}
		}
	}

	/**
	 * Closes the underlying page index.
	 */
    public void release() {
        store.close();
    }

	/**
	 * Creates a store from a configuration holding the name of the
	 * page class and the path of the store.
	 */
	public Object createFromConfig(Map config)
		throws MessageException {
		Class pageClass = null;
		
		// Resolve the page class
		try {
			pageClass = Class.forName(
				((ConfigValue) config.get(
					XorStringDecoder.decode(""))).getValue());
		} catch(ClassNotFoundException e) {
			throw new MessageRuntimeException(
				XorStringDecoder.decode(""), e);
		}
		
		checkType(pageClass);
		
		// Path of the store
		String path =
			((ConfigValue) config.get(
					XorStringDecoder.decode(""))).getValue();
		
        try { 
			return new PageStore(path, pageClass);
		} catch(IOException e) {
			throw new MessageException(
				XorStringDecoder.decode(""), pageClass, e);
		}
	}

	static Class cachedClass;
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
	}

 	/**
	 * Linear search from the given offset for a token containing the
	 * search string.
	 *
	 * <p>
	 * Returns the offset of the token in which the search string was
	 * found, or -1 if it was not found.
	 * </p>
	 */
	public long findContaining(Entry entry, PageSpec spec,
		long offset, String searchToken)
		throws IOException {
		LineFile raf;
		
		if((raf =
			(LineFile) openStore(entry, spec)) == null || raf.length() == 0) {
			return -1;
		} else {
			synchronized(raf) {
				String tok;
				raf.seek(offset);
				
				while(true) {
					tok = readToken(raf);
					long newOffset = raf.getFilePointer();
					
					if(tok == null) {
						break;
					} else {
						raf.putNextOffset(offset, newOffset);
					
						if(tok.indexOf(searchToken) >= 0) 
							return offset;
						else {
							offset = newOffset;
						}
					}
				}
			}
			
			return -1;
		}
	}

	/**
	 * Returns the page source for this entry from the index.
	 */
	public PageSource openStore(Entry entry, PageSpec spec) {
		return store.open(entry, spec);
	}

	/**
	 *  Advances the file cursor to the next line,
	 *  properly handling any unix, mac, or win terminator.
	 */
	private void skipLine(LineFile raf) throws IOException {
	    int i, prev = i = raf.read();
		
	    while(i != -1 && prev != '\n' && prev != '\r') {
			i = raf.read();
			prev = i;
		}
		
		// Consume a second terminator character, otherwise step back.
		if((prev = raf.read()) != '\n' && prev != '\r')
			raf.seek(raf.getFilePointer() - 1);
	}

	/**
	 *  Reads up to the next space, line terminator or end of file,
	 *  and returns the characters read.
	 */
	private String readToken(LineFile raf) throws IOException {
		StringBuffer token = new StringBuffer();
		int i, prev = i = raf.read();
		
	    while(i != -1 && prev != '\n' && prev != '\r' && prev != ' ') {
			token.append((char) i);
			i = raf.read();
			prev = i;
		}
		
		return token.toString();
	}

	
	public PageStore() {}
	
	public PageStore(String path, Class pageClass) throws IOException {
		checkType(pageClass);
        store = new PageIndex(path, pageClass);
        store.load();
	}
    
    private static final Random random = new Random((new Date()).getTime());
    
	// Picks a random position after the leading lines and returns the start of the next line.
	public long randomLine(Entry entry, PageSpec spec)
		throws IOException {
		LineFile raf = (LineFile) openStore(entry, spec);
		
		long length = raf.length();
		long firstLine = skipBlankLines(entry, spec);
		long randomOffset =
			firstLine + 
				random.nextInt((int) length - ((int) firstLine));
		
		return seekToLineStart(entry, spec, randomOffset);
	}
}
