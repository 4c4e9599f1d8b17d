/*
 * Wraps one id and its node text as an index document whose key is the id's text and whose
 * category is that node text. One constructor reads the text through ModelFacade for a connection,
 * and the other takes it directly. It offers no fields, value or field names; content and label
 * are fixed decoded strings.
 */
package com.evnorex.personal.content;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import unnamed.XorStringDecoder;

public final class KeyContentSource implements Document2{
	
	private Value key = null;
	private String text = null;

	public KeyContentSource( ConnectionSource src, Value sid ){
		key = sid;
		text = null;
		// With a null sid the store is never consulted, and both getKey and getCategory return
		// null.
		if ( key != null){
			ModelFacade store = ModelFacade.forConnection( src );
			text = store.getNodeText(sid);
		}
	}
	
	@Override
	public String getCategory() {
		return text;
	}

	@Override
	public String getKey() {
		return (( key != null ) ? key.toString() : null);
	}

	public KeyContentSource(Value sid, String text){
		this.key = sid;
		this.text = text;
	}

	@Override
	public CacheEntryInfo getField(String name) {
		return null;
	}

	@Override
	public String getLabel() {
		return XorStringDecoder.decode("");
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public String[] getFieldNames() {
		return null;
	}

	@Override
	public String getContent() {
		return XorStringDecoder.decode("");
	}
}
