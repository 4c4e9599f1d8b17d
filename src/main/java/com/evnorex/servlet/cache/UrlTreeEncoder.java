/*
 * Converts between trees of Value objects and URL strings. To encode, serializeNode writes a
 * CompositeValue recursively as delimited key and value text. For ordinary trees toHex then
 * hex-encodes that text, after which it is URL-encoded and appended to the base URL behind the
 * separator chosen in the constructor. encodeWithDates can also append dates and statements from a
 * RequestParams. To decode, parseUrl URL-decodes the input and finds where the encoded part
 * starts. It then either wraps that part as an identifier through buildTree, or hex-decodes it and
 * rebuilds a tree through splitTokens, parseTree and parseLeaf.
 */
package com.evnorex.servlet.cache;

import com.evnorex.id.CompositeValue;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class UrlTreeEncoder
{
	private static final String encodedPrefix = XorStringDecoder.decode("");

	private static final String encodedSuffix = XorStringDecoder.decode("");

	private static final String encodedMarkerOne = XorStringDecoder.decode("");

	private static final String encodedMarkerTwo = XorStringDecoder.decode("");

	private static final String encodedDelimiter = XorStringDecoder.decode("");

	private static final String encodedSeparator = XorStringDecoder.decode("");

	private static final String encodedPairSeparator = XorStringDecoder.decode("");

	private static final String encodedQueryMarker = XorStringDecoder.decode("");

	private static final String encodedKeyMarker = XorStringDecoder.decode("");

	private static final String encodedValueMarker = XorStringDecoder.decode("");
	
	private static final String encodedEmptyMarker = XorStringDecoder.decode("");
	
	private String baseUrl = null;
	private String pathSeparator = null;

	/**
	 * Picks one of two separators depending on whether the base URL already contains a fixed
	 * substring. A null url throws NullPointerException here.
	 */
	public UrlTreeEncoder(String url) {
		baseUrl = url;

		if (baseUrl.indexOf(XorStringDecoder.decode("")) == -1) {
				pathSeparator = XorStringDecoder.decode("");
		} else {
				pathSeparator = XorStringDecoder.decode("");
		}
	}
	
	/**
	 * Finds where the encoded part starts by trying three markers in order. It first looks for the
	 * last occurrence of the first marker, then of the second, and in either case moves past that
	 * marker. If neither is found, it takes the first occurrence of a third marker, keeping that
	 * marker, and failing that starts at 0. Example: if the first marker is absent and a
	 * three-character second marker last occurs at index 10, the encoded part starts at index 13.
	 */
	public static Value parseUrl(String _in) throws Exception {
		String url = URLDecoder.decode(_in, XorStringDecoder.decode(""));

		int start = url.lastIndexOf(XorStringDecoder.decode(""));
		if (start == -1) {
			start = url.lastIndexOf(XorStringDecoder.decode(""));
			if (start == -1) {
				start = url.indexOf(XorStringDecoder.decode(""));
				if (start == -1) {
					start = 0;
				}
			} else {
				start += XorStringDecoder.decode("").length();
			}
		} else {
			start += XorStringDecoder.decode("").length();
		}

		int end = url.length();
		String encodedInputTree = url.substring(start, end);				
		Value intermediate = null;

		// If a further fixed marker appears anywhere in the URL, the remainder is treated as a
		// plain identifier and wrapped without hex decoding or tree parsing.
		if (url.lastIndexOf(XorStringDecoder.decode("")) != -1) {
				intermediate = buildTree(encodedInputTree);
				return intermediate;
		} else {
				try {
						// Text that is not valid hex goes on unchanged, because the
						// NumberFormatException is caught and ignored. Text of odd length instead
						// throws StringIndexOutOfBoundsException from substring, which is not
						// caught here.
						encodedInputTree = hexDecode(encodedInputTree);
				} catch (NumberFormatException nfe) {
				}

				url = stripDelimiters(url);
				// This is a second URL decode, applied to the tree text after the first one
				// applied to the whole input.
				String _URI = URLDecoder.decode(encodedInputTree, XorStringDecoder.decode(""));
				intermediate = parseTree(_URI);
		}	

		return intermediate;
    	} 	

	/**
	 * Builds a fixed shape: two constant StringValues plus a nested CompositeValue that holds the
	 * identifier text under one key. The text itself is not parsed.
	 */
	private static Value buildTree(String encodedInputTree) {
		CompositeValue tree = new CompositeValue();
		StringValue identifier = new StringValue(encodedInputTree);
		StringValue identifierKey = new StringValue(XorStringDecoder.decode(""));
		StringValue standardKey = new StringValue(XorStringDecoder.decode(""));
		CompositeValue summaryTree = new CompositeValue();

		tree.put(XorStringDecoder.decode(""), standardKey);
		tree.put(XorStringDecoder.decode(""), identifierKey);
		summaryTree.put(XorStringDecoder.decode(""), identifier);
		tree.put(XorStringDecoder.decode(""), summaryTree);

		return tree;
	} 
	  	
	/**
	 * Splits the text into top-level children. A child that splits into exactly two tokens on the
	 * pair separator becomes a leaf. Any other child uses its first token as the key and parses
	 * the rest recursively as a subtree. When there is only one child, only the two-token leaf
	 * case is handled, so that child is added only if it is a leaf. Empty input gives an empty
	 * root.
	 */
	private static Value parseTree(String _param) throws Exception {
		CompositeValue root = new CompositeValue();
		Vector encodedChildren = null;
		encodedChildren = splitTokens(_param);
		Enumeration children = encodedChildren.elements();

		if (encodedChildren.size() > 1) {
			while (children.hasMoreElements()) {
				String encodedChild = (String)children.nextElement();
				StringTokenizer tokenizer = new StringTokenizer(encodedChild, XorStringDecoder.decode(""));

				if (tokenizer.countTokens() == 2) {
					String key = tokenizer.nextToken();
					String value = tokenizer.nextToken();
					Value leaf = parseLeaf(value);
					root.put(key, leaf);
				} else {
					String key = tokenizer.nextToken();
					// Skips the key and the separator after it. Example: a two-character key with
					// a one-character separator gives an offset of 3, where the subtree text
					// begins.
					int offset = key.length() + XorStringDecoder.decode("").length();
					Value subtree = parseTree(encodedChild.substring(offset));
					root.put(key, subtree);     
				}
			}

		} else if (children.hasMoreElements()) {
			String encodedChild = (String)children.nextElement();
			StringTokenizer tokenizer = new StringTokenizer(encodedChild, XorStringDecoder.decode(""));

			if (tokenizer.countTokens() == 2) {
				String key = tokenizer.nextToken();
				String value = tokenizer.nextToken();
				Value leaf = parseLeaf(value);
				root.put(key, leaf);
			}
		}

		return root;
	}

	/**
	 * Accepts one or two tokens and keeps only the last, so a two-token value keeps its second
	 * part. More than two tokens throws, with a message that includes the text and the token
	 * count. Input with no tokens leaves value null, and that null is passed to StringValue.
	 */
	private static Value parseLeaf(String _param) throws Exception {
		StringTokenizer tokenizer = new StringTokenizer(_param, XorStringDecoder.decode(""));

		if (tokenizer.countTokens() > 2) {
			throw new Exception(new StringBuilder(XorStringDecoder.decode("")).append(_param).append(XorStringDecoder.decode("")).append(tokenizer.countTokens()).toString());
		}

		String value = null;

		while (tokenizer.hasMoreTokens()) {
			value = tokenizer.nextToken();
		}

		return (Value) new StringValue(value);
	}

	/**
	 * Removes an opening delimiter, and then a closing one only if the opening one was there. It
	 * then scans the text, ending each token at either of two stop strings, which are compared one
	 * character at a time, ignoring case. When the token ends at the first stop string,
	 * extractBracketed appends the nested section that starts there. The cursor then moves forward
	 * by the token's full length, and one more step skips the stop character.
	 */
	private static Vector splitTokens(String _param) {
		Vector tokens = new Vector();
		int current = 0;

		if (_param.startsWith(XorStringDecoder.decode(""))) {
			_param = _param.substring(XorStringDecoder.decode("").length());
			if (_param.endsWith(XorStringDecoder.decode(""))) {
					_param = _param.substring(0, _param.length() - XorStringDecoder.decode("").length());
			}
		}

		int total = _param.length();    

		while (current < total) {
			String currentToken = XorStringDecoder.decode("");
			while (current < total && !XorStringDecoder.decode("").equalsIgnoreCase(new StringBuilder().append(_param.charAt(current)).toString()) && !XorStringDecoder.decode("").equalsIgnoreCase(new StringBuilder().append(_param.charAt(current)).toString())) {
				currentToken = new StringBuilder(String.valueOf(currentToken)).append(_param.charAt(current++)).toString();
			}
			
			// Handles the nested case: the rest of the text from the stop character is passed to
			// extractBracketed, so nested delimiters remain inside a single token for parseTree to
			// parse later.
			if (current < total && XorStringDecoder.decode("").equalsIgnoreCase(new StringBuilder().append(_param.charAt(current)).toString())) {
				currentToken = new StringBuilder(String.valueOf(currentToken)).append(extractBracketed(_param.substring(current))).toString();
				current += currentToken.length();
			} 

			tokens.addElement(currentToken);

			// Steps over the character that ended the token, so the next token does not begin with
			// it.
			current = current + 1;
		} 

		return tokens;
	}
    
 	/**
 	 * Keeps only the text after the last occurrence of one marker, skipping that marker's length.
 	 * If that marker is absent, it keeps the text after the last occurrence of a second marker,
 	 * skipping one character, or else keeps the whole text. Each char is written with
 	 * Integer.toHexString and no padding: 'A' (65) gives "41", but a char below 16 gives one
 	 * digit. hexDecode reads fixed two-digit pairs, so a round trip works only for chars from 16
 	 * to 255.
 	 */
 	private static String toHex(String _param) {
		int offset = 0;
		String hexString = XorStringDecoder.decode("");

		int trim = _param.lastIndexOf(XorStringDecoder.decode(""));

		if (trim == -1) {
			trim = _param.lastIndexOf(XorStringDecoder.decode(""));

			if (trim == -1) {
				trim = 0;
			} else {
				trim += 1;
			}

		} else {
			trim += XorStringDecoder.decode("").length();
		}

		offset = trim;
    
    	int len = _param.length();

    	for(int i = offset; i < len; i++) {
        		hexString = new StringBuilder(String.valueOf(hexString)).append(Integer.toHexString(_param.charAt(i))).toString();
    	}

    		return hexString;
    }

    	/**
    	 * Reads two hex digits at a time and turns each pair into one char, so "4142" becomes
    	 * "AB". Invalid digits throw NumberFormatException.
    	 */
    	private static String hexDecode(String _param) throws NumberFormatException {
        	int len = _param.length();
        	Character decodedChar = null;
        	String decodevalue = XorStringDecoder.decode("");
        
        	for (int i=0; i<len; i+=2) {
            		int code = Integer.parseInt(_param.substring(i, i+2), 16);
				decodedChar = new Character((char)code);
				decodevalue = new StringBuilder(String.valueOf(decodevalue)).append(decodedChar.charValue()).toString();
        	}
        
        	return decodevalue;
    	}

    	/**
    	 * For a tree that is not a marker node, this produces the same result as encodeUrl. For a
    	 * marker node it also appends the start date and then the end date, if each is set, and
    	 * then the statements. Each date is written as day, month and year, and each part has a
    	 * fixed prefix in front of it.
    	 */
    	public String encodeWithDates(CompositeValue _param, RequestParams _session) {
		String encodedValue = null;

		try {
			if (!isEmptyNode(_param)) {
				encodedValue = new StringBuilder(String.valueOf(baseUrl)).append(pathSeparator).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();

				String value = serializeNode(_param);
				value = toHex(value);
				encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(URLEncoder.encode(value, XorStringDecoder.decode(""))).toString();

			} else	{
				encodedValue = new StringBuilder(String.valueOf(baseUrl)).append(pathSeparator).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();

				String value = serializeNode(_param);
				encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(URLEncoder.encode(value, XorStringDecoder.decode(""))).toString(); 

				if (_session.getStartDate() != null) {
					// Days below 10 take a different prefix from other days. Example: day 7 uses
					// the first branch and day 15 uses the second.
					if (_session.getStartDate().get(Calendar.DATE) < 10) {
						encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getStartDate().get(Calendar.DATE)).toString();
					} else {
						encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getStartDate().get(Calendar.DATE)).toString();
					}

					// Calendar.MONTH counts from zero, so January appends 0 and December appends
					// 11.
					if (_session.getStartDate().get(Calendar.MONTH) < 10) {
						encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getStartDate().get(Calendar.MONTH)).toString();
					} else {
						encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getStartDate().get(Calendar.MONTH)).toString();
					}

					encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getStartDate().get(Calendar.YEAR)).toString();
				}

				if (_session.getEndDate() != null) {
					if (_session.getEndDate().get(Calendar.DATE) < 10) {
					    encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getEndDate().get(Calendar.DATE)).toString();
					} else {
					    encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getEndDate().get(Calendar.DATE)).toString();
					}

					if (_session.getEndDate().get(Calendar.MONTH) < 10) {
						encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getEndDate().get(Calendar.MONTH)).toString();
					} else {
					   encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getEndDate().get(Calendar.MONTH)).toString();
					}

					encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_session.getEndDate().get(Calendar.YEAR)).toString();
				}
		 
				if (_session.getStatements() != null) {
					Enumeration _statements = _session.getStatements().elements();
					String _statementString = XorStringDecoder.decode("");
					String _encodedStatements;

					while (_statements.hasMoreElements()) {
						// Each statement is lower-cased and followed by a separator. The substring
						// below then cuts the text at the last separator, which removes the
						// trailing one.
						_statementString = new StringBuilder(String.valueOf(_statementString)).append(_statements.nextElement().toString().toLowerCase()).append(XorStringDecoder.decode("")).toString();
					}

					_encodedStatements = _statementString.substring(0, _statementString.lastIndexOf(XorStringDecoder.decode("")));
	 
					encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(XorStringDecoder.decode("")).append(_encodedStatements).toString();
				}
			}

		} catch (UnsupportedEncodingException e) {
		}	    

		// Stays null if URLEncoder rejects the charset name, because that exception is caught and
		// ignored.
		return encodedValue;
    	}   	

    	/**
    	 * Has two forms. An ordinary tree is serialized, hex-encoded by toHex, URL-encoded and
    	 * placed after one fixed pair of strings. A marker node contributes only its leaf text,
    	 * URL-encoded and placed after a different pair of strings.
    	 */
    	public String encodeUrl(CompositeValue _param) {
		String encodedValue = null;

		try {
			if (!isEmptyNode(_param)) {	
				encodedValue = new StringBuilder(String.valueOf(baseUrl)).append(pathSeparator).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();
				String value = serializeNode(_param);
			    value = toHex(value);
			    encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(URLEncoder.encode(value, XorStringDecoder.decode(""))).toString();													  
			} else	{
				encodedValue = new StringBuilder(String.valueOf(baseUrl)).append(pathSeparator).append(XorStringDecoder.decode("")).append(XorStringDecoder.decode("")).toString();
				String value = serializeNode(_param);
				encodedValue = new StringBuilder(String.valueOf(encodedValue)).append(URLEncoder.encode(value, XorStringDecoder.decode(""))).toString();                      
			}
        	} catch (UnsupportedEncodingException e) {
        	}    
        
        	return encodedValue;
    	}    
    
    	/**
    	 * Writes a composite as an opening string, then for each key, in getKeys order, the key, a
    	 * separator and the child's text, with a separator between children, and finally a closing
    	 * string. Marker nodes and non-composite values contribute their text directly. Example:
    	 * keys a and b holding leaves x and y give: open, a, sep, x, between, b, sep, y, close.
    	 */
    	private String serializeNode(Value _param) {
        	String tokenValue = new String(XorStringDecoder.decode(""));

        	if (_param instanceof CompositeValue) {
            		CompositeValue compositeValue = (CompositeValue)_param;    		

            		if (isEmptyNode(compositeValue)) {
               			return leafValue(compositeValue);
            		}

            		Vector keys = compositeValue.getKeys();
				int end = keys.size();

				tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(XorStringDecoder.decode("")).toString();
	
				int count = 0;
				while (count < end)       {
					String key = (String)keys.elementAt(count);
					tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(key).append(XorStringDecoder.decode("")).toString();
					Value child = compositeValue.get(key);
					tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(serializeNode(child)).toString();

					// separator token, if there are more tokens                  
					if (count < end - 1)
						tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(XorStringDecoder.decode("")).toString();
					++count;
				}               
			
				// close the node
				tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(XorStringDecoder.decode("")).toString();       
        	} else {
        		tokenValue = new StringBuilder(String.valueOf(tokenValue)).append(_param.toString()).toString();
        	}

        	return tokenValue;
    	} 

	/**
	 * Appending the value through a StringBuilder turns a missing entry into the text "null"
	 * rather than throwing.
	 */
	private String leafValue(CompositeValue _param) {
		Value v = (Value) _param.get(XorStringDecoder.decode(""));
		return new StringBuilder().append(v).toString();
	}

	private Value parsePrefixedIdentifier(String _param) throws Exception {
		Value tree = null;
		if (_param.startsWith(XorStringDecoder.decode(""))) {
			tree = buildTree(_param.substring(XorStringDecoder.decode("").length()));
		}
		return tree;
	}

	/**
	 * Returns true only when the node has a value under a fixed key and that value's text equals a
	 * fixed string. A missing value counts as false.
	 */
	private boolean isEmptyNode(CompositeValue compositeValue) {
		boolean isEmptyNode = false;

		Value v = (Value) compositeValue.get(XorStringDecoder.decode(""));	
		if (v != null && v.toString().equals(XorStringDecoder.decode(""))) {
			isEmptyNode = true;
		}

		return isEmptyNode;
	}

	/**
	 * Removes a leading delimiter and a trailing delimiter independently of each other, each at
	 * most once.
	 */
	private static String stripDelimiters(String _param) {
		String urlHexString = _param;
		if (urlHexString.startsWith(XorStringDecoder.decode(""))) {
			urlHexString = urlHexString.substring(XorStringDecoder.decode("").length());
		}
					
		if (urlHexString.endsWith(XorStringDecoder.decode(""))) {
			urlHexString = urlHexString.substring(0, urlHexString.length() - XorStringDecoder.decode("").length());
		}

		return urlHexString;	
	}

	/**
	 * Returns the decoded URL up to the encoded part. It cuts before the last occurrence of one
	 * marker, adjusted back by a fixed string's length, or else before the first occurrence of a
	 * second marker. If neither marker is found, it returns the whole URL.
	 */
	public String trimTrailingSegment(String _param) throws Exception {
		String url = URLDecoder.decode(_param, XorStringDecoder.decode(""));
		int length = 0;
		int start = url.lastIndexOf(XorStringDecoder.decode(""));
            if (start == -1) {
            	start = url.indexOf(XorStringDecoder.decode(""));
                if (start == -1) {
                	length = url.length();
                } else {
                	length = start;
                }
            } else {
            	length = start - XorStringDecoder.decode("").length();
            }

        return url.substring(0, length);			
	}

	/**
	 * Copies characters from the start while a nesting counter stays above zero. One stop string
	 * lowers the counter and the other raises it. If the first character raises it, copying goes
	 * on up to and including the character that brings it back to 0, or to the end of the input.
	 * If the first character matches neither, only that character is returned. Empty input throws,
	 * because the do loop reads charAt(0) before it checks anything.
	 */
	private static String extractBracketed(String segmentBL) {
		String credentials = XorStringDecoder.decode("");
		int numChars = segmentBL.length();
		int count = 0;
		int counter = 0;
            
		do {
			if (XorStringDecoder.decode("").equalsIgnoreCase(new StringBuilder().append(segmentBL.charAt(count)).toString())) {
				--counter;
			}
                
			if (XorStringDecoder.decode("").equalsIgnoreCase(new StringBuilder().append(segmentBL.charAt(count)).toString())) {
				++counter;
			}
                
			credentials = new StringBuilder(String.valueOf(credentials)).append(segmentBL.charAt(count++)).toString();
		} while (counter > 0 && count < numChars);
            
        	return credentials;
    	} 
}
