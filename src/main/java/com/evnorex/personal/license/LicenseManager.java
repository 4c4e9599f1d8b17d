package com.evnorex.personal.license;

import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.license2.LegacyLicenseReader;
import com.evnorex.personal.license2.LicenseFileReader;
import com.evnorex.personal.license2.LicenseRecord;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Manages the application's license state.
 *
 */
public final class LicenseManager
{
	/** Whether to activate the license code. */
	public static final boolean ENABLED = true;
	public static final boolean DEMO_MODE = false;
	public static final boolean TRIAL_MODE = false;
	public static final boolean DEBUG_LOG = false;
	public static final boolean SKIP_CHECKS = false;
	
	/** The name the license file is stored under in the resource directory. */
	private static final String STORE_NAME = XorStringDecoder.decodeWithCallerKey("");
	
	/** 
	 * The salt to use to transform the orginal key into one usable as the final key.
	 */
	private static final String SALT = XorStringDecoder.decodeWithCallerKey("");
	
	/** Reference to the class's logger. */
	static final Logger LOG = LoggerFactory.getLogger(LicenseManager.class);

	/** Whether an unexpired legacy license was found. */
	public static boolean legacyLicense = false;
	
	/** Cached value for the current mode. */
	private static int status = -1;
	private static int trialState = -1;
	
	/**
	 * Returns the license status: 0 without a valid license, 2 for a legacy license,
	 * otherwise the level of the stored key. The value is cached.
	 *
	 * @return The status.
	 */
	public static int getStatus()
	{		
		if(Launcher.isPlatformMatch())
		{
		}		
		if (status != -1)
		{
			return status;
		}
		if(!isValid())
		{
			status = 0;
		}
		else
		{
			if(legacyLicense)
			{
				status = 2;
			}
			else
			{
				int mode = DialogHelper.detectMode();
				status = checkKeyLevel(readLicenseKey(), mode, 8);
			}
		}
		
		return status;
	}
	public static boolean isEnabled()
	{
		if(!ENABLED)
		{
			return true;
		}
		
		return false;
	}
	/**
	 * @return Whether the license is appropriate.
	 */
	public static boolean isValid()
	{
		if(trialState != -1)
		{
			if(trialState == 1)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		/* A legacy license with an expiry date is checked first. */
		Date expiry = readExpiryDate();
		if (expiry != null)
		{
			Date now = new Date();
			if (expiry.before(now))
			{
				trialState = 0;
			}
			else
			{
				trialState = 1;
				legacyLicense = true;
			}
		}
		else
		{
			String key = readLicenseKey();
			if (key != null)
			{
				int mode = DialogHelper.detectMode();
				int level = checkKeyLevel(key, mode, 8);
				if (level == 0)
				{
					trialState = 0;
				}
				else
				{
					trialState = 1;
				}
	
			}
		}
		
		if(trialState == 1)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * @return The expiry date, if it can be read.
	 */
	private static Date readExpiryDate()
	{
		LicenseRecord record = readLicenseRecord();
		if (record == null)
		{
			return null;
		}
		else if (!getMachineId().equals(record.extra))
		{
			return null;
		}
		else if(!record.isInRange(Launcher.getAppId()))
		{
			return null;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat(XorStringDecoder.decodeWithCallerKey(""));
		Date date = null;
		try
		{
			date = sdf.parse(record.user);
		}
		catch (ParseException pex)
		{
			LOG.error(XorStringDecoder.decodeWithCallerKey(""), pex);
		}
		return date;
	}
	
	/**
	 * Returns the expiry date in text form. Return may be null if there is no expiry date.
	 *
	 * @return The text form of the date.
	 */
	public static String getExpiryText()
	{
		Date expiry = readExpiryDate();
		if (expiry == null)
		{
			return null;
		}
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		now.add(Calendar.DATE, 18250);
		
		Date cmp = now.getTime();
		if (expiry.after(cmp))
		{
			return LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""));
		}
		else
		{
			return LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("") 
					+ DateUtils.formatRelativeDate(expiry, false) + XorStringDecoder.decodeWithCallerKey("");
		}
	}
	
	/**
	 * @return The stored license key, if it exists. This key needs to be checked for
	 * whether it is the correct type and version.
	 */
	public static String readLicenseKey()
	{
		LicenseRecord record = readLicenseFile();
		if (record == null)
		{
			return null;
		}
		else if (!getMachineId().equals(record.extra))
		{
			return null;
		}
		else
		{
			return record.user;
		}
	}
	
	/**
	 * @param status The status to be described.
	 * @param capitalize Whether to capitalize the result or not.
	 * @return A text constant to be displayed to the user to describe the status.
	 */
	public static String describeStatus(int status, boolean capitalize)
	{
		String val = null;
		
		switch (status)
		{
		case 1:
			if (capitalize)
			{
				val = XorStringDecoder.decodeWithCallerKey("");
			}
			else
			{
				val = XorStringDecoder.decodeWithCallerKey("");
			}
			break;
			
		case 2:
			val = XorStringDecoder.decodeWithCallerKey("");
			break;
			
		case 3:
			val = XorStringDecoder.decodeWithCallerKey("");
			break;
			
		default:
			val = XorStringDecoder.decodeWithCallerKey("");
		}
		
		return val;
	}
	
	/**
	 * @return The secret of the current license record, or null if there is no valid license.
	 */
	public static String getLicenseKey()
	{
		if (!isValid())
		{
			return null;
		}
		if(legacyLicense)
		{
			LicenseRecord record = readLicenseRecord();
			if (record != null)
			{
				return record.getSecret();
			}
			else
			{
				return null;
			}
		}
		else
		{
			LicenseRecord record = readLicenseFile();
			if (record != null)
			{
				return record.getSecret();
			}
			else
			{
				return null;
			}			
		}		
	}
	
	/**
	 * Checks if the key passed is a valid key for level 2 or level 3. It
	 * returns zero if it matches neither.
	 *
	 * @param key The key to be checked.
	 * @param stored The key version.
	 * @param pathType The path value passed on to the key check.
	 * @return The level.
	 */
	public static int checkKeyLevel(String key, int stored, int pathType)
	{
        if (key == null)
        {
        	return 0;
        }
		
		if (matchesKey(key, 2, stored, pathType))
		{
			return 2;
		}
		else if (matchesKey(key, 3, stored, pathType))
		{
			return 3;
		}
		else
		{
			return 0;
		}		
	}

	
	/**
	 * @param key The key to be checked.
	 * @param keyType The key type; type 2 is tried with versions 0 to 2.
	 * @param keyVersion The key version.
	 * @param pathType The path value passed on to the key check.
	 * @return Whether the given key matches.
	 */
	public static boolean matchesKey(String key, int keyType, int keyVersion, int pathType)
	{
		if (keyType == 2)
		{
			for (keyVersion = 0; keyVersion <= 2; keyVersion++)
			{
				boolean result = KeyCodec.verifyKey(key.toUpperCase(), 2, keyVersion, pathType);
				if (result)
				{
					return true;
				}
			}
			
			return false;
		}
		else
		{
			return KeyCodec.verifyKey(key.toUpperCase(), keyType, keyVersion, pathType);
		}
	}
	
	/**
	 * Returns a machine id for the current system, derived from a fingerprint of
	 * system information.
	 *
	 * @return A string to use as a machine id.
	 */
	public static String getMachineId()
	{
		String val = machineFingerprint();
		val = hashToCode(val);
		return val;
	}
	
	/**
	 * @return A function of system information to standardize the encoding.
	 */
	private static String machineFingerprint()
	{
		String val;
		if(Launcher.hasPortableHome())
		{
			val = XorStringDecoder.decodeWithCallerKey("");
			String homeDir = Launcher.getPortableHomeDir();
			val += homeDir.substring(3);
			String letter = homeDir.substring(0, 3);
			val += DialogHelper.getDiskSpace(letter);
			return val;
		}
		else
		{
			val = DialogHelper.getSystemProperty() + XorStringDecoder.decodeWithCallerKey("");
		}
		
		if(DialogHelper.isPrimaryMode())
		{
			String[] attribs = { XorStringDecoder.decodeWithCallerKey(""), 
					XorStringDecoder.decodeWithCallerKey(""),
					XorStringDecoder.decodeWithCallerKey(""),
					XorStringDecoder.decodeWithCallerKey(""),
					XorStringDecoder.decodeWithCallerKey(""),							};
			for(int i = 0; i < attribs.length; i++)
			{
				String path = DialogHelper.resolveCommandPath(attribs[i]);
				val += path + XorStringDecoder.decodeWithCallerKey("");
			}
			return val;
		}
		
		String disk = System.getProperty(XorStringDecoder.decodeWithCallerKey(""));
		val += disk;
		
		return val;
	}
	
	/**
	 * Hashes the string and turns it into four hex groups.
	 *
	 * @param toEncode The string to be encoded.
	 * @return The encoded string.
	 */
	private static String hashToCode(String toEncode)
	{
		long initVal = (long)toEncode.hashCode();
		SeedRandom rng = new SeedRandom(initVal);
		String key = XorStringDecoder.decodeWithCallerKey("");
		
		for (int i = 0; i < 4; i++)
		{
			if (i != 0)
			{
				key += XorStringDecoder.decodeWithCallerKey("");
			}
			key += KeyCodec.randomHex4(rng);
		}
		
		return key;
	}
	
	/**
	 * Mark checks as needing to run again.
	 */
	public static void resetState()
	{
		status = -1;
		trialState = -1;
	}
		
	private static LicenseRecord readLicenseFile()
	{
		return new LegacyLicenseReader().readLicense(licenseFile(false));
	}
	
	private static LicenseRecord readLicenseRecord()
	{
		return new LicenseFileReader().readLicense(cacheFile(false));
	}
	
	/**
	 * @param create Whether the file is wanted in the user directory even if it does not exist.
	 * @return The license record file.
	 */
	public static File cacheFile(boolean create)
	{
		return resolveFile(create, XorStringDecoder.decodeWithCallerKey(""));
	}
	
	/**
	 * @param create Whether the file is wanted in the user directory even if it does not exist.
	 * @return The license file.
	 */
	public static File licenseFile(boolean create)
	{
		return resolveFile(create, XorStringDecoder.decodeWithCallerKey(""));
	}
	
	/**
	 * @param create Whether the file is wanted in the user directory even if it does not exist.
	 * @param name The name of the file.
	 * @return The licensing file with the given name.
	 */
	public static File resolveFile(boolean create, String name)
	{
		File resFile;
		if(!Launcher.hasPortableHome())
		{
			resFile = new File(Launcher.getUserDir(), name);
			if(resFile.exists() || create)
			{
				return resFile;
			}
			if(DialogHelper.isPrimaryMode())
			{
				File licenseDir = new File(WindowsShell.getInstallFolder());
				if(!licenseDir.exists())
				{
					licenseDir.mkdirs();
				}
				return new File(licenseDir, name);
			}
			else
			{
				return resFile;
			}
		}
		
		return new File(Launcher.getResourceDir(), name);
	}
}
