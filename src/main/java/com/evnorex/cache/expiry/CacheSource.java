/*
 * Adapts a CacheRecord to the Document2 interface so that CacheRefresher can pass source records
 * to the server's addEntry. Simple accessors forward to the record, and every method returns null
 * when the record is null. getValue and getField choose a text or reader form by comparing a kind
 * or encoding string, and they log and return null when something fails.
 */
package com.evnorex.cache.expiry;

import com.evnorex.core.config.RestrictedConfig;
import com.evnorex.exec.files.FileCache;
import com.evnorex.exec.files.ToolConfig;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;
import com.evnorex.search.source.CacheRecord;
import com.evnorex.search.source.DataSource2;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

final class CacheSource implements Document2 {

	private static final t LOG = t.F( CacheSource.class );

	private CacheRecord record;
	
	public String getContent() { 
		if( record != null )
			return record.getContent();
		return null;
	}
	public String getKey() { 
		if( record != null )
			return record.getKey();
		return null;
	}
	
	/**
	 * Returns plain text, a Reader, or, for file sources, a FileReader over a converted copy. An
	 * unmatched kind, a missing converter or a null converted file gives null.
	 */
	public Object getValue() { 
		if( record == null )
			return null;
		DataSource2 dataSource = record.getSource();
		if( dataSource == null )
			return null;
		if( dataSource.getKind().equals( XorStringDecoder.decode("")) )
			return dataSource.getText();
		else if( dataSource.getKind().equals( XorStringDecoder.decode("")) )
			return dataSource.getReader();
		else if( dataSource.getKind().equals( XorStringDecoder.decode("")) ) {
			File file = dataSource.getFile();
			try {
				ToolConfig toolConfig = ToolConfig.getInstance( false );
				FileCache converter = toolConfig.getSettingsReader();
				if( converter == null )
					return null;
				// The name for the converted file is the decimal hash of the absolute path, so the
				// same path always maps to the same name, and two paths with equal hashes share
				// one.
				file = converter.convertAs( file, Integer.toString( file.getAbsolutePath().hashCode()));
				if( file != null )
					return new FileReader( file );
			} catch( Exception e ) {
				LOG.m( e.getMessage() );
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Looks up the named entry on the record and wraps its source or reader in a CacheEntryInfo
	 * according to its encoding. An unmatched encoding or an exception yields null.
	 */
	public CacheEntryInfo getField(String name) {
		if( record == null )
			return null;
		RestrictedConfig	rcp = record.getEntry( name );
		if( rcp == null )
			return null;
		try {
			if( rcp.getEncoding().equals( XorStringDecoder.decode("")) )
				return new CacheEntryInfo( name, rcp.getSource() );
			else if( rcp.getEncoding().equals( XorStringDecoder.decode("")) )
				return new CacheEntryInfo( name, rcp.getReader() );
		} catch( Exception e ) { 
			LOG.m( e.getMessage() );
			e.printStackTrace();
		}
		return null;
	}
	public CacheSource( CacheRecord record ) {
		this.record = record;
	}
	public String getLabel() {
		if( record != null )
			return record.getLabel();
		return null;
	}
	public String[] getFieldNames() {
		if( record != null )
			return record.getEntryNames();
		return null;
	}
	public String getCategory() {
		if( record != null )
			return record.getCategory();
		return null;
	}
	
}
