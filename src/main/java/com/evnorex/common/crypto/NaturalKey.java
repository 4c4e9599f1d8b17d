/*
 * Wraps a string and orders it naturally. compareTo normalizes both values through TextUtils,
 * splits them into chunks, and compares the chunks pairwise: numeric chunks as BigInteger values,
 * others through the default-locale Collator after lowercasing. If all shared chunks are equal,
 * the whole original strings are compared the same case-insensitive way.
 */
package com.evnorex.common.crypto;

import java.math.BigInteger;
import java.text.Collator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.servlet.cache.TextUtils;

public final class NaturalKey implements Comparable {
	
	static final Logger LOG = LoggerFactory.getLogger(NaturalKey.class);
	
	private static Collator COLLATOR = Collator.getInstance();
	
	String value;
	
	@Override
	public String toString() {
		return value;
	}

	/**
	 * A null argument reaches String.compareTo(null), which throws NullPointerException. A null
	 * value on either side compares as equal, and a non-NaturalKey argument throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object obj) {

		int compareChunks = 0;
		
		if(obj == null)
			return value.compareTo((String) obj);

		NaturalKey key = (NaturalKey) obj;
		
		if(value == null || key.value == null)
			return 0;

		String first = TextUtils.normalize(value);
		String second = TextUtils.normalize(key.value);
		
		String chunks1[] = first.split(unnamed.XorStringDecoder.decode(""));
		String chunks2[] = second.split(unnamed.XorStringDecoder.decode(""));
		
		for(int i = 0; i < chunks1.length && i < chunks2.length; i++){
			if((compareChunks = compareChunks(chunks1[i], chunks2[i])) != 0)
				return compareChunks;
		}
		
		// Also decides the order when one value has more chunks than the other.
		return compareIgnoreCase(value, key.value);		
	}
	
	public NaturalKey(String ticker) {
		value = ticker;
	}

	/**
	 * Chunks 10 and 9 compare by value, so 10 sorts after 9. Numerically equal chunks such as 007
	 * and 7 fall through to the collator.
	 */
	private int compareChunks(String chunk1, String chunk2) {
		int result;
		
		if(TextUtils.isNumeric(chunk1) && TextUtils.isNumeric(chunk2)){
			BigInteger integer1, integer2;
			try{
				integer1 = new BigInteger(chunk1);
				integer2 = new BigInteger(chunk2);
				if((result = integer1.compareTo(integer2)) != 0)
					return result;
			}catch(NumberFormatException e){
				LOG.error(unnamed.XorStringDecoder.decode(""), e);
			}
			return compareIgnoreCase(chunk1, chunk2);
		}else
			return compareIgnoreCase(chunk1, chunk2);
	}
	
	/**
	 * Lowercases with the default locale before collating, and throws on a null argument.
	 */
	public static int compareIgnoreCase(String left, String right){
		return COLLATOR.compare(left.toLowerCase(), right.toLowerCase());
	}
	
	public static void main(String[] args) {		
		LOG.debug(Integer.toString(compareIgnoreCase(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""))));		
		LOG.debug(Integer.toString(compareIgnoreCase(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""))));		
		LOG.debug(Integer.toString(compareIgnoreCase(unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode(""))));		
		LOG.debug(Integer.toString(new NaturalKey(unnamed.XorStringDecoder.decode("")).compareTo(new NaturalKey(unnamed.XorStringDecoder.decode("")))));	
	}

}
