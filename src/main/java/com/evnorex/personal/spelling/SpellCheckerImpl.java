package com.evnorex.personal.spelling;

import com.lorvoria.editlive.spelling.DictionaryChangedListener;
import com.lorvoria.editlive.spelling.SpellChecker;
import com.evnorex.personal.net.Launcher;
import com.evnorex.spellcheck.Suggestion;
import com.evnorex.spellcheck.SuggestionList;
import com.evnorex.spellcheck.SpellChecker2;
import com.wintertree.ssce.CompressedLexicon;
import com.wintertree.ssce.FileTextLexicon;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.LexiconUpdateException;
import com.wintertree.ssce.LicenseKey;
import com.wintertree.ssce.SpellingSession;
import com.wintertree.ssce.StreamTextLexicon;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.TypographicalComparator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * A spell checker backed by the Wintertree SSCE library.
 *
 */
public final class SpellCheckerImpl implements SpellChecker2, SpellChecker
{
    /** The default dictionary.	 */
    private final static String DICT_NAME = XorStringDecoder.decode(""); 

    /**
     * The maximum number of error suggestions.
     */    
    private static final int MAX_SUGGESTIONS = 5;
    
    /** The maximum number of error candidates. */
    private static final int MAX_CANDIDATES = 100;

    /** The license key. */
    private static final int LICENSE_KEY = 1791840857;
    
    /** The dictionary filter. */
    private static final String DICT_SUFFIX = XorStringDecoder.decode("");

    /** The spelling session. */
    private SpellingSession session;

    /** The user's lexicon. */
    private FileTextLexicon userLexicon;
    
    /** The comparator. */
    private TypographicalComparator comparator;
    
    /** The logger. */
    static final Logger LOG = LoggerFactory.getLogger(SpellCheckerImpl.class);
    
    /**
     * A list of listeners.
     */
    private Vector listeners;

    public SpellCheckerImpl(File f) throws Exception
    {
        super();
        LicenseKey.setKey( LICENSE_KEY );
        session = new SpellingSession();
        comparator = new TypographicalComparator();
        listeners = new Vector();
        session.setLexicons(loadLexicons(f));
    }

    /**
     * Add a listener to be notified when a new word is added to the user dictionary.
     *
     * @param l The listener.
     */
    public void addChangeListener(WordAddedListener l)
    {
        if(l !=null && !listeners.contains(l))
        {
            listeners.add(l);
        }
    }
    
    /**
     * @param word The word to look up.
     * @return A list of suggestions.
     * @see com.evnorex.spellcheck.SpellChecker2#getSuggestions(java.lang.String)
     */
    @Override
    public synchronized SuggestionList getSuggestions(String word)
    {
        SuggestionList sList = new SuggestionList(word);

        SuggestionSet suggestions = new SuggestionSet(MAX_SUGGESTIONS);
        session.suggest(word, MAX_CANDIDATES, comparator, suggestions);
        for (int i = 0; i < suggestions.size(); i++)
        {
            String sugg = suggestions.wordAt(i);
            int numChars = sList.size();
            sList.addSuggestion(new Suggestion(sugg, numChars));
        }
        return sList;
    }
    
    /**
     * Adds a word to the user dictionary, if there is one.
     *
     * @param word The word to add.
     */
    public void addWord(String word)
    {
        if (userLexicon != null)
        {
            try
            {
                userLexicon.addWord(word);
            }
            catch (LexiconUpdateException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * @param word The word to add.
     * @see com.evnorex.spellcheck.SpellChecker2#addWord2(java.lang.String)
     */
    @Override
    public void addWord2(String word)
    {
        try
        {
        		if(userLexicon != null)
        		{
               userLexicon.addWord(word);
        		}
        }
        catch(LexiconUpdateException luex)
        {
            luex.printStackTrace();
        }
    }

    /**
     * Loads the dictionaries found in the given jar, with the user dictionary in front.
     *
     * @param dictsDir The jar holding the dictionaries.
     * @return The array of lexicons, or null if none were found or loading failed.
     */
    private Lexicon[] loadLexicons( File dictsDir )
    {
        Vector v = new Vector();

        try
        {
       		 JarFile jar = new JarFile(dictsDir);
       		 Enumeration entries = jar.entries(); //gives ALL entries in jar

				if (entries != null) {
				while (entries.hasMoreElements()) {
					JarEntry dict = (JarEntry) entries.nextElement();

					if (dict.isDirectory()) {
						continue; // it's a directory
					} else {

						String fileName = dict.getName();
						String fileExt = XorStringDecoder.decode("");
						int dotPos = fileName.lastIndexOf('.');

						if (dotPos != -1)
							fileExt = fileName.substring(dotPos);

						if (fileExt.equals(XorStringDecoder.decode(""))) {

							InputStream dStream = jar.getInputStream(jar.getEntry(fileName));
							CompressedLexicon lexicon = new CompressedLexicon(dStream);
							dStream.close();
							v.add(lexicon);
						}
						else if(fileExt.equals(XorStringDecoder.decode("")))
						{
							InputStream dStream = jar.getInputStream(jar.getEntry(fileName));
							StreamTextLexicon sLexicon = new StreamTextLexicon(dStream);
							dStream.close();
							v.add(sLexicon);
						}
					}
				}
				}

            if (v.size() > 0)
            {
                // Add the user dictionary lexicon and the lexicons we found above.  
                // Remember to factor in the space allocated for the user dictionary lexicon.
                // A missing user dictionary file is opened with creation flags.
                File userDictFile = new File(Launcher.getUserDirPath());
                if(!userDictFile.exists())
                {
                	userLexicon = new FileTextLexicon( userDictFile.getPath(), 24941);
                }
                else
                {
                	userLexicon = new FileTextLexicon( userDictFile.getPath());
                }
                
//              The user dictionary is the first lexicon in the following array
                Lexicon[] lexicons = new Lexicon[ v.size() + 1 ];
                lexicons[ 0 ] = userLexicon;
                
                for( int i = 0; i < v.size(); i++ )
                {
                    lexicons[ i + 1 ] = (Lexicon)v.get( i );
                }
    
                return lexicons;
            }
            else
            {
                return null;
            }
        }
        catch (Exception ex)
        {
        	LOG.error(XorStringDecoder.decode(""), ex);
            return( null );
        }
    }
    
    /**
     * @return True if the spell checker is available.
     * @see com.evnorex.spellcheck.SpellChecker2#isAvailable()
     */
    @Override
    public boolean isAvailable()
    {
        return true;
    }
    
    /**
     * Find out if the given word is spelled correctly/accepted.
     *
     * @param word The word to check.
     * @return True if the word was spelled correctly.
     */
    public boolean correct(String word)
    {
    	int checkResult = session.check( word );
        return checkResult == 0;

    }
    
    @Override
    public synchronized int checkWord(String word)
    {
        return session.check( word );
    }
    
    /**
     * Get a list of spelling suggestions.
     *
     * @param word The word to look up.
     * @return The suggestions.
     */
    public List<String> suggest(String word)
    {
        List<String> suggestions = new ArrayList<String>();
            
        SuggestionSet suggestSet = new SuggestionSet( MAX_SUGGESTIONS );
        session.suggest( word, MAX_CANDIDATES, comparator, suggestSet );
        
        for( int j = 0; j < suggestSet.size(); j++ )
        {
            String sugg = suggestSet.wordAt( j );
            suggestions.add( sugg );
        }
        return suggestions;
    }
    
    public void addDictionaryChangedListener(DictionaryChangedListener listener) {
	}
    
 	public void removeDictionaryChangedListener(DictionaryChangedListener listener) {
 	}

	public String autoCorrect(String word) {
		return null;
	}
}
