package com.evnorex.filter;

import java.util.List;

public interface StatusList extends Status {
	public List getItems() throws Exception;

}
