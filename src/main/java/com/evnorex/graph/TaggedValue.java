/*
 * Attribute holding an integer tag and any object value. Two of them are equal when their tags
 * match and their values are equal, and toString shows only the value.
 */
package com.evnorex.graph;

public final class TaggedValue implements Attribute {

    private Object value; 
    private int tag;
	

	/**
	 * Tags are compared first; only when they match are the values compared with equals.
	 */
	@Override
	public boolean equals(Object other){
		
		if(other instanceof TaggedValue){			
		
			TaggedValue b = (TaggedValue)other;
			
			if(tag == b.tag){
				return value.equals(b.value);
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	@Override
	public void setTag(int u) {
		this.tag = u;
		
	}

	@Override
	public int getTag() {
		return tag;
	}
	
	public TaggedValue(int tag, Object value){
		setTag(tag);
		setValue(value);
	}
	
	@Override
	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public Object getValue() {
		return value;
	}
	
	
	@Override
	public String toString(){	
		
		// A null value gives an empty string, not "null".
		String s = new String();
		
		if(value != null){
			s = value.toString();			
		}
		
		return s;
		
	}

}
