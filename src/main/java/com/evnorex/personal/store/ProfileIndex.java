package com.evnorex.personal.store;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.util.ArrayList;

import unnamed.XorStringDecoder;

/**
 * Lists the locally stored profiles.
 */
public final class ProfileIndex {
	private static ArrayList profileNames=null;
	private static final String profileExtension=XorStringDecoder.decode("");
		 
	/**
	* @param index number of a profile in the last listing
	* @return profile name as a string
	*/
	public static String getProfileName(int index) {
		return((String)profileNames.get(index));
	}
	
	/**
	* @param name profile name
	* @return path of the profile file
	*/
	public static String buildProfilePath(String name) {
		return(Launcher.getIconFile()+DialogHelper.separator+name+XorStringDecoder.decode(""));
	}
	
	
	/**
	* @return display names of the profiles found; their names are kept for getProfileName
	*/
	public static String[] listProfiles() {
		LocaleStrings strings=LocaleStrings.getInstance();
		File[] files=new File(Launcher.getIconFile()).listFiles();

		ArrayList list1=new ArrayList();
		ArrayList list3;
		profileNames=list3=new ArrayList();
		String s,s1;

		for(int i=0;i<files.length;i++) {		
			s=files[i].getName();
			if(!s.endsWith(XorStringDecoder.decode(""))) continue;
			s1=s.substring(0, s.length()-XorStringDecoder.decode("").length());
			if(s1.indexOf(XorStringDecoder.decode(""))!=-1) continue;
			
			String profile=s1.toUpperCase();
			String name=strings.getText(profile);
			
			if(name!=null) {
				list1.add(name);
				list3.add(s1);
			} else {
				System.err.println(XorStringDecoder.decode("") + s1);
			}
		}
		
		return((String[])list1.toArray(new String[0]));
	}
}
