package com.evnorex.spellcheck;

/**
 * This class provides static access to an installed
 * SpellChecker2 interface implementation.
 */
public final class SpellCheckerRegistry
{
	/**
	 * Singleton installation.
	 */
	private static SpellCheckerRegistry instance = null;
	
	/**
	 * Reference to our specific spell checker.
	 */
	private SpellChecker2 checker;
	
	/**
	 * So the caller knows if there's a SpellCheckerRegistry already installed
	 * @return  true if a SpellCheckerRegistry is installed.
	 */
	public static boolean isInstalled() {
		if (instance != null)
			return true;
		
		return false;
	}
	
	/**
	 * Accessor for our spell checker interface.
	 * @return the current spell checker instance
	 */
	public SpellChecker2 getChecker() {
		return checker;
	}
	
	/**
	 * Installs the spell checker unless one is already installed or the
	 * given checker is null.
	 * @param checker  our spell checker implementation
	 * @throws Exception declared for callers
	 */
	public static synchronized void install(SpellChecker2 checker) throws Exception {
		if (instance != null)
			return;
	
		if (checker == null)
			return;
	
		instance = new SpellCheckerRegistry(checker);
	}
	
	/**
	 * Constructor.
	 */
	private SpellCheckerRegistry(SpellChecker2 checker) {
		this.checker = checker;
	}

	/**
	 * Returns the current installed registry instance or null if
	 * none is installed.
	 */
	public static synchronized SpellCheckerRegistry getInstance() {
		return instance;
	}
	
	/**
	 * Our uninstaller
	 */
	public static synchronized void uninstall() {
		instance = null;
	}
}
