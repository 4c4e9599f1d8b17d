/*
 * Builds an index document keyed by one string made from two ids, placed in order of their parsed
 * integer values with a decoded separator between them. Its category and its single field come
 * from the constructor's label and index. combineKeys builds that key once at construction.
 * splitKeys turns a key back into two Values by cutting at the first '.' and passing each side
 * through ModelFacade.toKey. Content, label and field names are fixed decoded strings, and
 * getValue returns null, so the document has no body text.
 */
package com.evnorex.personal.content;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Document keyed by a pair of ids, ordered so that the one with the smaller
 * numeric value comes first.
 */
public final class DualKeySource implements Document2{
	
	public static final String DEFAULT_NAME = XorStringDecoder.decode("");

	/**
	 * Set once by the constructor. It is null when either id is null or both ids have the same
	 * text, and getKey then returns that null.
	 */
	protected String combinedKey = null;
	protected int index = 0;
	protected String label = null;

	static final Logger logger = LoggerFactory.getLogger(DualKeySource.class);

	public DualKeySource(Value sourceA, Value sourceB, int index, String label){
		combinedKey = combineKeys(sourceA, sourceB);
		this.index = index;
		this.label = label;
	}

	@Override
	public String getLabel() {
		return XorStringDecoder.decode("");
	}

	@Override
	public Object getValue() {
		return null;
	}

	/**
	 * Orders the ids by ValueUtil.parseIntValue, not by their text. For ids "12" and "5", a is 12
	 * and b is 5, so the else branch yields "5", then the separator, then "12". Ids with different
	 * text but equal numbers also take the else branch and put sourceB first.
	 */
	public static String combineKeys( Value sourceA, Value sourceB ){
		String value = null;
		if ( (sourceA != null) && (sourceB != null) ){
			// Two ids with identical text produce no key, and null is returned.
			if ( !(sourceA.toString().equals(sourceB.toString())) ){
				int a = ValueUtil.parseIntValue( sourceA );
				int b = ValueUtil.parseIntValue( sourceB );
				if ( a < b ){
					value = new StringBuilder( String.valueOf( sourceA.toString() ) ).append( XorStringDecoder.decode("") ).append( sourceB.toString() ).toString();
				}else{
					value = new StringBuilder( String.valueOf( sourceB.toString() ) ).append( XorStringDecoder.decode("") ).append( sourceA.toString() ).toString();
				}
			}
		}
		return value;
	}

	/**
	 * Splits a combined key at its first '.' into the two ids it contains.
	 * @param key value to decompose
	 * @return an array with the two ids, or null if the key is null or contains no '.'
	 */
        public static Value[] splitKeys(String key){
		Value values[] = null;
		int index = 0;
		// indexOf finds the first '.', so a key "5.12.3" gives keyA "5" and keyB "12.3".
		if ((key != null) && ((index = key.indexOf('.')) != -1)){
			String keyA = key.substring(0, index);
			String keyB = key.substring(index+1);
			values = new Value[2];
			values[0] = ModelFacade.toKey(keyA);
			values[1] = ModelFacade.toKey(keyB);
		}
		return values;
	}
	
	@Override
	public String getContent() {
		return XorStringDecoder.decode("");
	}

	@Override
	public CacheEntryInfo getField( String name ) {
		// Only the one name listed by getFieldNames gets an answer; that field's value is the
		// index written in decimal.
		if ((name != null) && name.equals( XorStringDecoder.decode("") )){
			try{
				return new CacheEntryInfo( XorStringDecoder.decode(""), Integer.toString(index) );
			}catch(Exception e){
				logger.error( XorStringDecoder.decode(""), e );
				return null;
			}
		}else return null;
	}

	@Override
	public String getCategory() {
		return label;
	}

	@Override
	public String getKey() {
		return combinedKey;
	}

	@Override
	public String[] getFieldNames() {
		String names[] = new String[1];
		names[0] = XorStringDecoder.decode("");
		return names;
	}
}
