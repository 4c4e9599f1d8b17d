package com.evnorex.cache3;

import com.evnorex.graph.ConnectionTable;
import com.evnorex.id.Value;

import java.util.Hashtable;

public final class TieredCache {

	private Hashtable firstTier;
	private Hashtable secondTier;
	
	private Hashtable thirdTier;
	private Hashtable fourthTier;

	private static org.apache.log4j.t log = org.apache.log4j.t.F(TieredCache.class);
	
	public boolean isCached(Value oid){
		
		boolean isTruthInEveryCacheForThisEntry=true;
				
		isTruthInEveryCacheForThisEntry=true & hasFlag(oid,(byte)1);
		isTruthInEveryCacheForThisEntry=isTruthInEveryCacheForThisEntry & hasFlag(oid,(byte)2);
		isTruthInEveryCacheForThisEntry=isTruthInEveryCacheForThisEntry & hasFlag(oid,(byte)3);
		isTruthInEveryCacheForThisEntry=isTruthInEveryCacheForThisEntry & hasFlag(oid,(byte)0);
		
		return isTruthInEveryCacheForThisEntry;
	}
	
	public void put(Value oid, ConnectionTable ct, boolean one, boolean two, boolean three, boolean zero){
		
		if(oid==null){
			log.E(unnamed.XorStringDecoder.decode(""));
			return;
		}
		
		store(oid,ct,one,two,three,zero);
		
		if(one){
			setFlag(oid,(byte)1);
		}
		
		if(two){
			setFlag(oid,(byte)2);
		}

		if(three){
			setFlag(oid,(byte)3);
		}
		
		if(zero){
			setFlag(oid,(byte)0);
		}
		
	}

	private ConnectionTable collect(Value vk,boolean one,boolean two, boolean three, boolean zero){
	
		String oid=vk.toString();
	
		ConnectionTable ctp=new ConnectionTable();
		
		if(one && hasFlag(vk,(byte)1)){
			synchronized (firstTier) {
				ctp.mergeFrom((ConnectionTable)firstTier.get(oid));
			}
		}
		
		if(two && hasFlag(vk,(byte)2)){
			synchronized (secondTier) {
				ctp.mergeFrom((ConnectionTable)secondTier.get(oid));
			}
		}
		
		if(three && hasFlag(vk,(byte)3)){
			synchronized (thirdTier) {
				ctp.mergeFrom((ConnectionTable)thirdTier.get(oid));	
			}
		}if(zero && hasFlag(vk,(byte)0)){
			synchronized (fourthTier) {
				ctp.mergeFrom((ConnectionTable)fourthTier.get(oid));	
			}
		}
		
		return ctp;
		
	}
	
	public boolean hasFlag(Value oid, byte tier){
		
		Object t=null;
		String processed_oid=null;
		
		try{
			processed_oid=oid.toString();
		}catch(Exception ex){
			log.m(unnamed.XorStringDecoder.decode(""));
			ex.printStackTrace();
			return false;
		}
		
		switch(tier){
			case 1:
				synchronized(oneFlags){
					t=oneFlags.get(processed_oid);
				}
				
				break;
			case 2:
				synchronized(twoFlags){
					t=twoFlags.get(processed_oid);
				}
				
				break;
			case 3:
				synchronized(threeFlags){
					t=threeFlags.get(processed_oid);
				}
				
				break;
				
			case 0:
				synchronized(zeroFlags){
					t=zeroFlags.get(processed_oid);
				}
				
				break;
		}
		
		if(t!=null){
			return true;
		}else{
			return false;
		}
		
	
	}
	
	private void store(Value oid, ConnectionTable ct,boolean one,boolean two, boolean three, boolean zero){
		String poid=oid.toString();

		ConnectionTable ctp=new ConnectionTable();
		
		if(one){
			synchronized (firstTier) {
				firstTier.put(poid,ct);
			}
		}
		
		if(two){
			synchronized (secondTier) {
				secondTier.put(poid,ct);
			}
		}
		if(three){
			synchronized (thirdTier) {
				thirdTier.put(poid,ct);	
			}
		}
		if(zero){
			synchronized (fourthTier) {
				fourthTier.put(poid,ct);	
			}
		}
		
	}
	
	
	// Per-tier markers recording which oids have been stored in that tier
	private Hashtable oneFlags;
	private Hashtable twoFlags;
	private Hashtable threeFlags;
	private Hashtable zeroFlags;
	
	private void setFlag(Value oid, byte tier){
		
		Object t=null;

		
		switch(tier){
			case 1:
				synchronized(oneFlags){
					oneFlags.put(oid.toString(),new Boolean(true));
				}
				
				break;
			case 2:
				synchronized(twoFlags){
					twoFlags.put(oid.toString(),new Boolean(true));
				}
				
				break;
			case 3:
				synchronized(threeFlags){
					threeFlags.put(oid.toString(),new Boolean(true));
				}
				
				break;
				
			case 0:
				synchronized(zeroFlags){
					zeroFlags.put(oid.toString(),new Boolean(true));
				}
				
				break;
		}
		
	
	}

	
	TieredCache(){

		firstTier=null;
		secondTier=null;
		
		thirdTier=null;
		fourthTier=null;
		
		oneFlags=null;
		twoFlags=null;
		threeFlags=null;
		zeroFlags=null;

		
		firstTier=new Hashtable();
		secondTier=new Hashtable();
		
		thirdTier=new Hashtable();
		fourthTier=new Hashtable();
		
		oneFlags=new Hashtable();
		twoFlags=new Hashtable();
		threeFlags=new Hashtable();
		zeroFlags=new Hashtable();
	
	}
	
	public synchronized void clear() {
		firstTier.clear();
		secondTier.clear();
		thirdTier.clear();
		fourthTier.clear();
		
		oneFlags.clear();
		twoFlags.clear();
		threeFlags.clear();
		zeroFlags.clear();
	}

	public ConnectionTable get(Value oid, boolean one,boolean two, boolean three,boolean zero){
		
		if(oid==null){
			log.E(unnamed.XorStringDecoder.decode(""));
			return null;
		}
		
		ConnectionTable ctp=collect(oid, one, two, three, zero);
		
		return ctp;
	}
		
}
