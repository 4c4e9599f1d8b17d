package com.evnorex.cache3;

import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Pool;
import com.evnorex.data.store.Schema;
import com.evnorex.id.Value;

public interface ConnectionFactory 
{

	public abstract Schema open() throws Exception;
	public abstract Pool create(Value userRef, ConnectionSource source) throws Exception;

}
