package com.evnorex.searchengine.properties;

import java.io.File;

import org.apache.log4j.Category;

import com.evnorex.core.errors.ConfigError;
import com.evnorex.xml.Config;
import com.evnorex.xml.Entry;
import com.evnorex.xml.Section;
import com.evnorex.xml.Table;

/**
 * Reads engine, index and field configuration properties, falling back to built-in defaults
 * when a property is not defined.
 */
public final class PropertiesReader {

  /**
   * Shared by all getters to log values that were rejected and replaced by the lower-level value.
   */
  private static final Category LOG = 
      Category.getInstance(PropertiesReader.class);

    //------------------------------------------------------------------------------------------
    // PUBLIC PROPERTY DEFINITIONS
    //------------------------------------------------------------------------------------------
    /** indexHome property */
    public static final String INDEX_HOME = "indexHome";
    /** wordNetConfigFile property */
    public static final String WORD_NET_CONFIG_FILE = "wordNetConfigFile";
    /** spelling dictionary file property */
    public static final String SPELLING_DICTIONARY = "spellingDictionary";

    /** mergeFactor property */
    public final static String MERGE_FACTOR = "mergeFactor";
    /** maxMergeDocs property */
    public final static String MAX_MERGE_DOCS = "maxMergeDocs";
    /** minMergeDocs property */
    public final static String MIN_MERGE_DOCS = "minMergeDocs";
    /** maxFieldLength property */
    public final static String MAX_FIELD_LENGTH = "maxFieldLength";
    /** unlimited value for maxFieldLength property */
    public final static String UNLIMITED_FIELD_LENGTH = "unlimited";

    /** defaultField property key */
    public static final String KEY_DEFAULT_FIELD = "defaultField";
    /** defaultOperator property key */
    public static final String KEY_DEFAULT_OPERATOR = "defaultOperator";
    /** minimumScore property key */
    public static final String KEY_MINIMUM_SCORE = "minimumScore";
    /** maxResultsSize property key */
    public static final String KEY_MAX_RESULTS_SIZE = "maxResultsSize";
    /** maxSummaryFragments property key */
    public static final String KEY_MAX_SUMMARY_FRAGMENTS = "maxSummaryFragments";
    /** summaryFragmentsSeparator property key */
    public static final String KEY_SUMMARY_FRAGMENTS_SEPARATOR = "summaryFragmentsSeparator";
    /** summaryHighlightPreTag property key */
    public static final String KEY_SUMMARY_HIGHLIGHT_PRE_TAG = "summaryHighlightPreTag";
    /** summaryHighlightPostTag property key */
    public static final String KEY_SUMMARY_HIGHLIGHT_POST_TAG = "summaryHighlightPostTag";
    /** summaryDepth property key */
    public static final String KEY_SUMMARY_DEPTH = "summaryDepth";
    /** unlimited value for the summaryDepth property */
    public final static String UNLIMITED_SUMMARY_DEPTH = "unlimited";

    /** indexed property */
    public static final String KEY_INDEXED = "indexed";
    /** tokenized property */
    public static final String KEY_TOKENIZED = "tokenized";
    /** stored property */
    public static final String KEY_STORED = "stored";

    /** additionalBreakSymbols property */
    public final static String KEY_ADDITIONAL_BREAK_SYMBOLS = "additionalBreakSymbols";

    /** enableStopFilter property */
    public static final String KEY_ENABLE_STOP_FILTER = "enableStopFilter";
    /** stopFile property */
    public static final String KEY_STOP_FILE = "stopFile";

    /** enableStemmerFilter property */
    public static final String KEY_ENABLE_STEMMER_FILTER = "enableStemmerFilter";

    /** enableSynonymsFilter property */
    public static final String KEY_ENABLE_SYNONYMS_FILTER = "enableSynonymsFilter";
    /** synonymsFile property */
    public static final String KEY_SYNONYMS_FILE = "synonymsFile";

    /** enableWordNetFilter property */
    public static final String KEY_ENABLE_WORDNET_FILTER = "enableWordNetFilter";

    /** enablePhoneticsFilter property */
    public static final String KEY_ENABLE_PHONETICS_FILTER = "enablePhoneticsFilter";

    /** boostFactor property */
    public static final String KEY_BOOST_FACTOR = "boostFactor";
    /** fuzzyFactor property */
    public static final String KEY_FUZZY_FACTOR = "fuzzyFactor";
    /** slopFactor property */
    public static final String KEY_SLOP_FACTOR = "slopFactor";
    /** synonymsBoostFactor property */
    public static final String KEY_SYNONYMS_BOOST_FACTOR = "synonymsBoostFactor";
    /** wordNetBoostFactor property */
    public static final String KEY_WORDNET_BOOST_FACTOR = "wordNetBoostFactor";
    /** phoneticsBoostFactor property */
    public static final String KEY_PHONETICS_BOOST_FACTOR = "phoneticsBoostFactor";
    /** highlightPreTag property */
    public static final String KEY_HIGHLIGHT_PRE_TAG = "highlightPreTag";
    /** highlightPostTag property */
    public static final String KEY_HIGHLIGHT_POST_TAG = "highlightPostTag";

    /** enableSimilarBoost property */
    public static final String KEY_ENABLE_SIMILAR_BOOST = "enableSimilarBoost";
    /** maxSimilarTokensParsed property */
    public static final String KEY_MAX_SIMILAR_TOKENS_PARSED = "maxSimilarTokensParsed";
    /** maxSimilarQueryTerms property key */
    public static final String KEY_MAX_SIMILAR_QUERY_TERMS = "maxSimilarQueryTerms";
    /** maxSimilarWordLength property key */
    public static final String KEY_MAX_SIMILAR_WORD_LENGTH = "maxSimilarWordLength";
    /** minSimilarWordLength property key */
    public static final String KEY_MIN_SIMILAR_WORD_LENGTH = "minSimilarWordLength";
    /** minSimilarTermFreq property key */
    public static final String KEY_MIN_SIMILAR_TERM_FREQ = "minSimilarTermFreq";
    /** minSimilarScore property key */
    public static final String KEY_MIN_SIMILAR_SCORE = "minSimilarScore";
    /** maxSimilarResults property key */
    public static final String KEY_MAX_SIMILAR_RESULTS = "maxSimilarResults";

    // Defaults
    //------------------------------------------------------------------------------------------

    // Engine Config
    private static final String DEFAULT_INDEX_HOME = null;
    /**
     * Null defaults mean an unset path is returned as null, so callers must check before opening a
     * file.
     */
    private static final String DEFAULT_WORD_NET_CONFIG_FILE = null;
    private static final String DEFAULT_SPELLING_DICTIONARY = null;

    // Index Config
    private final static int DEFAULT_MERGE_FACTOR = 10;
    /**
     * A configured maxMergeDocs must be a number of at least 2. "unlimited" is not accepted for
     * this key, although Integer.MAX_VALUE is the default.
     */
    private final static int DEFAULT_MAX_MERGE_DOCS = Integer.MAX_VALUE;
    private final static int DEFAULT_MIN_MERGE_DOCS = 10;
    /**
     * A configured value may be "unlimited", which becomes Integer.MAX_VALUE.
     */
    private final static int DEFAULT_MAX_FIELD_LENGTH = 10000;

    // Search Config
    private static final String DEFAULT_FIELD_VALUE = "Body";
    private static final String DEFAULT_OPERATOR_VALUE = "AND";
    /**
     * 0 lies inside the accepted range of 0 to 1.
     */
    private static final float DEFAULT_MINIMUM_SCORE = 0;
    /**
     * 0 is within the allowed range; configured values must be 0 or more.
     */
    private static final int DEFAULT_MAX_RESULTS_SIZE = 0;
    private static final int DEFAULT_MAX_SUMMARY_FRAGMENTS = 3;
    private static final String DEFAULT_FRAGMENT_SEPARATOR = "...";
    private static final String DEFAULT_PRE_TAG = "<B>";
    private static final String DEFAULT_POST_TAG = "</B>";
    /**
     * 51200 is 50 × 1024. Configuring "unlimited" replaces it with Integer.MAX_VALUE.
     */
    private static final int DEFAULT_SUMMARY_DEPTH = 51200;

    // Analyzer Config
    private static final boolean DEFAULT_INDEXED = true;
    private static final boolean DEFAULT_TOKENIZED = true;
    private static final boolean DEFAULT_STORED = true;
    /**
     * An empty string rather than null, so callers can use it without a null check.
     */
    private static final String DEFAULT_BREAK_SYMBOLS = "";
    private static final boolean DEFAULT_ENABLE_STOP_FILTER = false;
    /**
     * Null unless a stop file is configured; with the filter enabled and no file set, callers
     * receive null.
     */
    private static final String DEFAULT_STOP_FILE = null;
    private static final boolean DEFAULT_ENABLE_STEMMER_FILTER = false;
    private static final boolean DEFAULT_ENABLE_SYNONYMS_FILTER = false;
    /**
     * Null unless a synonyms file is configured.
     */
    private static final String DEFAULT_SYNONYMS_FILE = null;
    private static final boolean DEFAULT_ENABLE_WORDNET_FILTER = false;
    private static final boolean DEFAULT_ENABLE_PHONETICS_FILTER = false;
    /**
     * 1 passes the strictly-positive check applied to configured boost factors.
     */
    private static final float DEFAULT_BOOST_FACTOR = 1F;
    private static final float DEFAULT_FUZZY_FACTOR = 1F;
    /**
     * 0 is the lowest value that validation accepts.
     */
    private static final int DEFAULT_SLOP_FACTOR = 0;
    private static final float DEFAULT_SYNONYMS_BOOST_FACTOR = 1F;
    private static final float DEFAULT_WORDNET_BOOST_FACTOR = 1F;
    private static final float DEFAULT_PHONETICS_BOOST_FACTOR = 1F;
    private static final String DEFAULT_HIGHLIGHT_PRE_TAG = "<B>";
    private static final String DEFAULT_HIGHLIGHT_POST_TAG = "</B>";

    // Similar Documents Boost Config
    private static final boolean DEFAULT_ENABLE_SIMILAR_BOOST = false;
    private static final int DEFAULT_MAX_SIMILAR_TOKENS_PARSED = 5000;
    private static final int DEFAULT_MAX_SIMILAR_QUERY_TERMS = 25;
    /**
     * 0 is the lowest value that validation accepts for both word length limits.
     */
    private static final int DEFAULT_MAX_SIMILAR_WORD_LENGTH = 0;
    private static final int DEFAULT_MIN_SIMILAR_WORD_LENGTH = 0;
    /**
     * 1 is also the minimum that validation accepts for this key.
     */
    private static final int DEFAULT_MIN_SIMILAR_TERM_FREQ = 1;
    /**
     * 0.01 lies inside the accepted range of 0 to 1.
     */
    private static final float DEFAULT_MIN_SIMILAR_SCORE = 0.01F;
    private static final int DEFAULT_MAX_SIMILAR_RESULTS = 0;

    //------------------------------------------------------------------------------------------

    private Config engineProperties;

    /**
      * Creates new PropertiesReader
      *
      * @param engineProperties The engine properties to read from, may be null
      */
    public PropertiesReader(Config engineProperties) {
        // When this is null, every getter returns only the built-in defaults, and keys without a
        // default return null.
        this.engineProperties = engineProperties;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. This method will check the specified engineProperties if defined otherwise it will
      * just return the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @return The request property value or the default value if not defined
      */
    public String getStringProperty(String propertyName) {

        // For a key with no built-in default this stays null unless the engine properties define
        // it. Such keys are returned unvalidated.
        String propertyValue = null;

        // A null name returns null without reading any properties.
        if (propertyName != null) {

            // Load the defaults if they are defined
            if (propertyName.equals(INDEX_HOME)) {
                propertyValue = DEFAULT_INDEX_HOME;
            } else if (propertyName.equals(WORD_NET_CONFIG_FILE)) {
                propertyValue = DEFAULT_WORD_NET_CONFIG_FILE;
            } else if (propertyName.equals(SPELLING_DICTIONARY)) {
                propertyValue = DEFAULT_SPELLING_DICTIONARY;
            } else if (propertyName.equals(KEY_DEFAULT_FIELD)) {
                propertyValue = DEFAULT_FIELD_VALUE;
            } else if (propertyName.equals(KEY_DEFAULT_OPERATOR)) {
                propertyValue = DEFAULT_OPERATOR_VALUE;
            } else if (propertyName.equals(KEY_SUMMARY_FRAGMENTS_SEPARATOR)) {
                propertyValue = DEFAULT_FRAGMENT_SEPARATOR;
            } else if (propertyName.equals(KEY_SUMMARY_HIGHLIGHT_PRE_TAG)) {
                propertyValue = DEFAULT_PRE_TAG;
            } else if (propertyName.equals(KEY_SUMMARY_HIGHLIGHT_POST_TAG)) {
                propertyValue = DEFAULT_POST_TAG;
            } else if (propertyName.equals(KEY_ADDITIONAL_BREAK_SYMBOLS)) {
                propertyValue = DEFAULT_BREAK_SYMBOLS;
            } else if (propertyName.equals(KEY_STOP_FILE)) {
                propertyValue = DEFAULT_STOP_FILE;
            } else if (propertyName.equals(KEY_SYNONYMS_FILE)) {
                propertyValue = DEFAULT_SYNONYMS_FILE;
            } else if (propertyName.equals(KEY_HIGHLIGHT_PRE_TAG)) {
                propertyValue = DEFAULT_HIGHLIGHT_PRE_TAG;
            } else if (propertyName.equals(KEY_HIGHLIGHT_POST_TAG)) {
                propertyValue = DEFAULT_HIGHLIGHT_POST_TAG;
            }

            // If engineProperties are Defined then try to parse the property value
            if (engineProperties != null) {
                // Any parse or validation failure is caught here, logged and dropped, so the
                // caller gets the built-in default (or null when there is none) and never an
                // exception. A typo in the configuration therefore shows up only in the log.
                try {
                    String property_value = parseStringValue(engineProperties, propertyName);
                    // Null means the key is absent here, so the default loaded above survives.
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    // Only the exception message is logged; the stack trace goes to standard
                    // error.
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. This method will check the specified engineProperties if defined otherwise it will
      * just return the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @return The request property value or the default value if not defined
      */
    public Float getFloatProperty(String propertyName) {

        Float propertyValue = null;

        if (propertyName != null) {

            // Load the defaults if they are defined
            if (propertyName.equals(KEY_MINIMUM_SCORE)) {
                propertyValue = new Float(DEFAULT_MINIMUM_SCORE);
            } else if (propertyName.equals(KEY_BOOST_FACTOR)) {
                propertyValue = new Float(DEFAULT_BOOST_FACTOR);
            } else if (propertyName.equals(KEY_FUZZY_FACTOR)) {
                propertyValue = new Float(DEFAULT_FUZZY_FACTOR);
            } else if (propertyName.equals(KEY_SYNONYMS_BOOST_FACTOR)) {
                propertyValue = new Float(DEFAULT_SYNONYMS_BOOST_FACTOR);
            } else if (propertyName.equals(KEY_WORDNET_BOOST_FACTOR)) {
                propertyValue = new Float(DEFAULT_WORDNET_BOOST_FACTOR);
            } else if (propertyName.equals(KEY_PHONETICS_BOOST_FACTOR)) {
                propertyValue = new Float(DEFAULT_PHONETICS_BOOST_FACTOR);
            } else if (propertyName.equals(KEY_MIN_SIMILAR_SCORE)) {
                propertyValue = new Float(DEFAULT_MIN_SIMILAR_SCORE);
            }

            // If engineProperties are Defined then try to parse the property value
            if (engineProperties != null) {
                try {
                    Float property_value = parseFloatValue(engineProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. This method will check the specified engineProperties if defined otherwise it will
      * just return the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @return The request property value or the default value if not defined
      */
    public Integer getIntegerProperty(String propertyName) {

        Integer propertyValue = null;

        if (propertyName != null) {

            // Load the defaults if they are defined
            if (propertyName.equals(MERGE_FACTOR)) {
                propertyValue = new Integer(DEFAULT_MERGE_FACTOR);
            } else if (propertyName.equals(MAX_MERGE_DOCS)) {
                propertyValue = new Integer(DEFAULT_MAX_MERGE_DOCS);
            } else if (propertyName.equals(MIN_MERGE_DOCS)) {
                propertyValue = new Integer(DEFAULT_MIN_MERGE_DOCS);
            } else if (propertyName.equals(MAX_FIELD_LENGTH)) {
                propertyValue = new Integer(DEFAULT_MAX_FIELD_LENGTH);
            } else if (propertyName.equals(KEY_MAX_RESULTS_SIZE)) {
                propertyValue = new Integer(DEFAULT_MAX_RESULTS_SIZE);
            } else if (propertyName.equals(KEY_MAX_SUMMARY_FRAGMENTS)) {
                propertyValue = new Integer(DEFAULT_MAX_SUMMARY_FRAGMENTS);
            } else if (propertyName.equals(KEY_SUMMARY_DEPTH)) {
                propertyValue = new Integer(DEFAULT_SUMMARY_DEPTH);
            } else if (propertyName.equals(KEY_SLOP_FACTOR)) {
                propertyValue = new Integer(DEFAULT_SLOP_FACTOR);
            } else if (propertyName.equals(KEY_MAX_SIMILAR_TOKENS_PARSED)) {
                propertyValue = new Integer(DEFAULT_MAX_SIMILAR_TOKENS_PARSED);
            } else if (propertyName.equals(KEY_MAX_SIMILAR_QUERY_TERMS)) {
                propertyValue = new Integer(DEFAULT_MAX_SIMILAR_QUERY_TERMS);
            } else if (propertyName.equals(KEY_MAX_SIMILAR_WORD_LENGTH)) {
                propertyValue = new Integer(DEFAULT_MAX_SIMILAR_WORD_LENGTH);
            } else if (propertyName.equals(KEY_MIN_SIMILAR_WORD_LENGTH)) {
                propertyValue = new Integer(DEFAULT_MIN_SIMILAR_WORD_LENGTH);
            } else if (propertyName.equals(KEY_MIN_SIMILAR_TERM_FREQ)) {
                propertyValue = new Integer(DEFAULT_MIN_SIMILAR_TERM_FREQ);
            } else if (propertyName.equals(KEY_MAX_SIMILAR_RESULTS)) {
                propertyValue = new Integer(DEFAULT_MAX_SIMILAR_RESULTS);
            }

            // If engineProperties are Defined then try to parse the property value
            if (engineProperties != null) {
                try {
                    Integer property_value = parseIntegerValue(engineProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. This method will check the specified engineProperties if defined otherwise it will
      * just return the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @return The request property value or the default value if not defined
      */
    public Boolean getBooleanProperty(String propertyName) {

        Boolean propertyValue = null;

        if (propertyName != null) {

            // Load the defaults if they are defined
            if (propertyName.equals(KEY_INDEXED)) {
                propertyValue = new Boolean(DEFAULT_INDEXED);
            } else if (propertyName.equals(KEY_TOKENIZED)) {
                propertyValue = new Boolean(DEFAULT_TOKENIZED);
            } else if (propertyName.equals(KEY_STORED)) {
                propertyValue = new Boolean(DEFAULT_STORED);
            } else if (propertyName.equals(KEY_ENABLE_STOP_FILTER)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_STOP_FILTER);
            } else if (propertyName.equals(KEY_ENABLE_STEMMER_FILTER)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_STEMMER_FILTER);
            } else if (propertyName.equals(KEY_ENABLE_SYNONYMS_FILTER)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_SYNONYMS_FILTER);
            } else if (propertyName.equals(KEY_ENABLE_WORDNET_FILTER)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_WORDNET_FILTER);
            } else if (propertyName.equals(KEY_ENABLE_PHONETICS_FILTER)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_PHONETICS_FILTER);
            } else if (propertyName.equals(KEY_ENABLE_SIMILAR_BOOST)) {
                propertyValue = new Boolean(DEFAULT_ENABLE_SIMILAR_BOOST);
            }

            // If engineProperties are Defined then try to parse the property value
            if (engineProperties != null) {
                try {
                    Boolean property_value = parseBooleanValue(engineProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Index properties override engine properties, which override the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @return The request property value or the default value if not defined
      */
    public String getStringProperty(String propertyName, String indexName) {

        String propertyValue = null;

        // Start from the engine value or default. The index value overrides it only when it is
        // present and valid.
        propertyValue = getStringProperty(propertyName);

        // If the index is unknown or the engine properties are null, the engine-level result is
        // returned unchanged.
        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    String property_value = parseStringValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Index properties override engine properties, which override the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @return The request property value or the default value if not defined
      */
    public Float getFloatProperty(String propertyName, String indexName) {

        Float propertyValue = null;

        // Same precedence as the string variant: default, then engine, then a valid index value.
        propertyValue = getFloatProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Float property_value = parseFloatValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Index properties override engine properties, which override the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @return The request property value or the default value if not defined
      */
    public Integer getIntegerProperty(String propertyName, String indexName) {

        Integer propertyValue = null;

        // Same precedence as the string variant: default, then engine, then a valid index value.
        propertyValue = getIntegerProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Integer property_value = parseIntegerValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Index properties override engine properties, which override the default value.
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @return The request property value or the default value if not defined
      */
    public Boolean getBooleanProperty(String propertyName, String indexName) {

        Boolean propertyValue = null;

        // Same precedence as the string variant: default, then engine, then a valid index value.
        propertyValue = getBooleanProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Boolean property_value = parseBooleanValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Values are taken, in increasing precedence, from:
      * <br>
      * <ol>
      * <li>Default Value</li>
      * <li>Specified Engine Properties if defined</li>
      * <li>Specified Index Properties if defined</li>
      * <li>Specified Field Properties if defined</li>
      * </ol>
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @param fieldName The name of the field
      * @return The request property value or the default value if not defined
      */
    public String getStringProperty(String propertyName, String indexName, String fieldName) {

        String propertyValue = null;

        // Start from the engine value or default. Index and then field values override it in turn,
        // each only when present and valid.
        propertyValue = getStringProperty(propertyName);

        // If the index is unknown, field properties are never consulted, even if the field name
        // matches elsewhere.
        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    String property_value = parseStringValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                    // The index and field values are read inside one try block. An invalid index
                    // value throws before the field level is reached, so the result falls back to
                    // the engine value or the default and a valid field value is never seen. An
                    // invalid field value leaves the already assigned index value in place.
                    if (indexProperties.hasEntry(fieldName)) {
                        // Field properties are looked up only under the named index. There is no
                        // engine-wide field level.
                        Entry fieldProperties = indexProperties.getEntry(fieldName);
                        if (fieldProperties != null) {
                            property_value = parseStringValue(fieldProperties, propertyName);
                            if (property_value != null) {
                                propertyValue = property_value;
                            }
                        }
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Values are taken, in increasing precedence, from:
      * <br>
      * <ol>
      * <li>Default Value</li>
      * <li>Specified Engine Properties if defined</li>
      * <li>Specified Index Properties if defined</li>
      * <li>Specified Field Properties if defined</li>
      * </ol>
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @param fieldName The name of the field
      * @return The request property value or the default value if not defined
      */
    public Float getFloatProperty(String propertyName, String indexName, String fieldName) {

        Float propertyValue = null;

        propertyValue = getFloatProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Float property_value = parseFloatValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                    // One try block covers both levels, as in the string variant. A malformed
                    // index value skips the field lookup entirely, and a malformed field value
                    // keeps the index value.
                    if (indexProperties.hasEntry(fieldName)) {
                        Entry fieldProperties = indexProperties.getEntry(fieldName);
                        if (fieldProperties != null) {
                            property_value = parseFloatValue(fieldProperties, propertyName);
                            if (property_value != null) {
                                propertyValue = property_value;
                            }
                        }
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Values are taken, in increasing precedence, from:
      * <br>
      * <ol>
      * <li>Default Value</li>
      * <li>Specified Engine Properties if defined</li>
      * <li>Specified Index Properties if defined</li>
      * <li>Specified Field Properties if defined</li>
      * </ol>
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @param fieldName The name of the field
      * @return The request property value or the default value if not defined
      */
    public Integer getIntegerProperty(String propertyName, String indexName, String fieldName) {

        Integer propertyValue = null;

        propertyValue = getIntegerProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Integer property_value = parseIntegerValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                    // One try block covers both levels. A bad index value, for example a
                    // non-numeric mergeFactor, means the field-level value is never read.
                    if (indexProperties.hasEntry(fieldName)) {
                        Entry fieldProperties = indexProperties.getEntry(fieldName);
                        if (fieldProperties != null) {
                            property_value = parseIntegerValue(fieldProperties, propertyName);
                            if (property_value != null) {
                                propertyValue = property_value;
                            }
                        }
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    /**
      * Returns the value of the requested property or the default value if the property is not
      * defined. Values are taken, in increasing precedence, from:
      * <br>
      * <ol>
      * <li>Default Value</li>
      * <li>Specified Engine Properties if defined</li>
      * <li>Specified Index Properties if defined</li>
      * <li>Specified Field Properties if defined</li>
      * </ol>
      *
      * @param propertyName The name of the property to retrieve
      * @param indexName The name of the index
      * @param fieldName The name of the field
      * @return The request property value or the default value if not defined
      */
    public Boolean getBooleanProperty(String propertyName, String indexName, String fieldName) {

        Boolean propertyValue = null;

        propertyValue = getBooleanProperty(propertyName);

        if (propertyName != null && engineProperties != null && engineProperties.hasSection(indexName)) {

            Section indexProperties = engineProperties.getSection(indexName);
            if (indexProperties != null) {
                try {
                    Boolean property_value = parseBooleanValue(indexProperties, propertyName);
                    if (property_value != null) {
                        propertyValue = property_value;
                    }
                    // One try block covers both levels. An index value other than true or false
                    // stops the field-level value from being read.
                    if (indexProperties.hasEntry(fieldName)) {
                        Entry fieldProperties = indexProperties.getEntry(fieldName);
                        if (fieldProperties != null) {
                            property_value = parseBooleanValue(fieldProperties, propertyName);
                            if (property_value != null) {
                                propertyValue = property_value;
                            }
                        }
                    }
                } catch (Exception exception) {
                    LOG.error(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        }

        return propertyValue;
    }

    //-------------------------------------------------------------------------------------

    private static String parseStringValue(Table properties, String propertyName) throws Exception{

        // A key that is absent, or present with a null value, yields null. Callers treat null as
        // "not set" and keep the lower-level value.
        String propertyValue = null;

        // if the value has the propertyName key then grab it otherwise use the default
        if (properties.containsKey(propertyName)) {
            propertyValue = properties.get(propertyName);

            // Validation runs only for keys listed below. Any other string key is returned exactly
            // as configured.
            if (propertyValue != null) {
                if (propertyName.equals(INDEX_HOME)) {
                    // The index home is not checked for existence, so a directory that does not
                    // exist yet is accepted. An existing relative path comes back relative; a
                    // missing one comes back absolute.
                    File file = resolveFile(propertyValue);
                    propertyValue = file.getPath();
                } else if (propertyName.equals(WORD_NET_CONFIG_FILE)) {
                    File file = resolveFile(propertyValue);
                    // The file must exist and be a regular file; a directory is rejected. The
                    // absolute path is returned, so later reads do not depend on the working
                    // directory.
                    if (file.exists() && file.isFile()) {
                        propertyValue = file.getAbsolutePath();
                    } else {
                        throw new ConfigError("Invalid wordNetConfigFile");
                    }
                } else if (propertyName.equals(SPELLING_DICTIONARY)) {
                    // the spelling dictionary value is used as given
                } else if (propertyName.equals(KEY_DEFAULT_OPERATOR)) {
                    // Only AND or OR are accepted, in any case, and they are normalised to upper
                    // case; "or" becomes "OR". Any other word throws, and the caller keeps the
                    // default of AND.
                    if (propertyValue.equalsIgnoreCase("AND") || propertyValue.equalsIgnoreCase("OR")) {
                        propertyValue = propertyValue.toUpperCase();
                    } else {
                        throw new ConfigError("Invalid defaultOperator");
                    }
                } else if (propertyName.equals(KEY_STOP_FILE)) {
                    // The same exists-and-is-a-file rule as the WordNet config applies. On failure
                    // the caller keeps the default stop file, which is null.
                    File file = resolveFile(propertyValue);
                    if (file.exists() && file.isFile()) {
                        propertyValue = file.getAbsolutePath();
                    } else {
                        // The absolute path goes to standard output, not to the log. The exception
                        // message that the caller logs does not include the path.
                        System.out.println("Stop file did not exist at " + file.getAbsolutePath());
                        throw new ConfigError("Invalid stopFile");
                    }
                } else if (propertyName.equals(KEY_SYNONYMS_FILE)) {
                    File file = resolveFile(propertyValue);
                    if (file.exists() && file.isFile()) {
                        propertyValue = file.getAbsolutePath();
                    } else {
                        throw new ConfigError("Invalid synonymsFile");
                    }
                }
            }
        }

        return propertyValue;
    }

    /**
     * A path that exists is returned unchanged, so a relative path stays relative. A path that
     * does not exist is rebuilt from its absolute form, resolved against the JVM working
     * directory. It still does not exist, so callers that check exists() reject it while reporting
     * the absolute location.
     */
    private static File resolveFile(String propertyValue) {
        File file = new File(propertyValue);
        if (file.exists()) {
            return file;
        } else {
            String sub = file.getAbsolutePath();
            file = new File(sub);
            return file;
        }
    }

    private static Float parseFloatValue(Table properties, String propertyName) throws Exception {

        Float propertyValue = null;

        // if the value has the propertyName key then grab it otherwise use the default
        if (properties.containsKey(propertyName)) {
            String property_value = properties.get(propertyName);
            if (property_value != null) {
                // Float parsing trims surrounding whitespace, unlike the integer parse.
                // Non-numeric text throws NumberFormatException, which the caller catches like any
                // range error.
                propertyValue = new Float(property_value);
                if (propertyName.equals(KEY_MINIMUM_SCORE)) {
                    // minimumScore must lie in the closed range 0 to 1, so both 0 and 1 are
                    // accepted.
                    if (propertyValue.floatValue() < 0 || propertyValue.floatValue() > 1) {
                        throw new ConfigError("Invalid minimumScore");
                    }
                } else if (propertyName.equals(KEY_BOOST_FACTOR)) {
                    // Boost factors must be strictly positive; 0 and negative values are rejected.
                    if (propertyValue.floatValue() <= 0) {
                        throw new ConfigError("Invalid boostFactor");
                    }
                } else if (propertyName.equals(KEY_FUZZY_FACTOR)) {
                    // fuzzyFactor must lie in the closed range 0 to 1.
                    if (propertyValue.floatValue() < 0 || propertyValue.floatValue() > 1) {
                        throw new ConfigError("Invalid fuzzyFactor");
                    }
                } else if (propertyName.equals(KEY_SYNONYMS_BOOST_FACTOR)) {
                    if (propertyValue.floatValue() <= 0) {
                        throw new ConfigError("Invalid synonymsBoostFactor");
                    }
                } else if (propertyName.equals(KEY_WORDNET_BOOST_FACTOR)) {
                    if (propertyValue.floatValue() <= 0) {
                        throw new ConfigError("Invalid wordNetBoostFactor");
                    }
                } else if (propertyName.equals(KEY_PHONETICS_BOOST_FACTOR)) {
                    if (propertyValue.floatValue() <= 0) {
                        // A plain Exception is thrown here instead of ConfigError.
                        // All callers catch Exception, so both kinds are handled the same way.
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MIN_SIMILAR_SCORE)) {
                    if (propertyValue.floatValue() < 0 || propertyValue.floatValue() > 1) {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                }
            }
        }

        return propertyValue;
    }

    private static Integer parseIntegerValue(Table properties, String propertyName) throws Exception {

        Integer propertyValue = null;

        // if the value has the propertyName key then grab it otherwise use the default
        if (properties.containsKey(propertyName)) {
            String property_value = properties.get(propertyName);
            if (property_value != null) {
                // "unlimited", in any case, is accepted only for maxFieldLength and summaryDepth.
                // It maps to Integer.MAX_VALUE, which then passes the >= 0 check below. For any
                // other key the word reaches new Integer and throws NumberFormatException.
                if (propertyName.equals(MAX_FIELD_LENGTH) && property_value.equalsIgnoreCase(UNLIMITED_FIELD_LENGTH) ) {
                   propertyValue = new Integer(Integer.MAX_VALUE);
                } else if(propertyName.equals(KEY_SUMMARY_DEPTH) && property_value.equalsIgnoreCase(UNLIMITED_SUMMARY_DEPTH) ) {
                   propertyValue = new Integer(Integer.MAX_VALUE);
                } else {
                   // Integer parsing does not trim, so " 10" or "10.0" throws
                   // NumberFormatException and the caller keeps the default.
                   propertyValue = new Integer(property_value);
                }
                // mergeFactor, maxMergeDocs and minMergeDocs must each be at least 2. The empty if
                // branch accepts the value and only the else branch acts.
                if (propertyName.equals(MERGE_FACTOR)) {
                    if (propertyValue.intValue() >= 2) {
                    } else {
                        throw new ConfigError("Invalid mergeFactor");
                    }
                } else if (propertyName.equals(MAX_MERGE_DOCS)) {
                    if (propertyValue.intValue() >= 2) {
                    } else {
                        throw new ConfigError("Invalid maxMergeDocs");
                    }
                } else if (propertyName.equals(MIN_MERGE_DOCS)) {
                    if (propertyValue.intValue() >= 2) {
                    } else {
                        throw new ConfigError("Invalid minMergeDocs");
                    }
                } else if (propertyName.equals(MAX_FIELD_LENGTH)) {
                    // maxFieldLength accepts 0 and above. "unlimited" has already become
                    // Integer.MAX_VALUE by this point.
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MAX_RESULTS_SIZE)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new ConfigError("Invalid maxResultsSize");
                    }
                } else if (propertyName.equals(KEY_MAX_SUMMARY_FRAGMENTS)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new ConfigError("Invalid maxSummaryFragments");
                    }
                } else if (propertyName.equals(KEY_SUMMARY_DEPTH)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new ConfigError("Invalid summaryDepth");
                    }
                } else if (propertyName.equals(KEY_SLOP_FACTOR)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MAX_SIMILAR_TOKENS_PARSED)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MAX_SIMILAR_QUERY_TERMS)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MAX_SIMILAR_WORD_LENGTH)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MIN_SIMILAR_WORD_LENGTH)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MIN_SIMILAR_TERM_FREQ)) {
                    // minSimilarTermFreq must be at least 1, matching its default; 0 is rejected
                    // although most other counts allow it.
                    if (propertyValue.intValue() >= 1) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                } else if (propertyName.equals(KEY_MAX_SIMILAR_RESULTS)) {
                    if (propertyValue.intValue() >= 0) {
                    } else {
                        throw new Exception("Invalid " + propertyName + " - " + propertyValue);
                    }
                }
            }
        }

        return propertyValue;
    }

    private static Boolean parseBooleanValue(Table properties, String propertyName) throws Exception {

        Boolean propertyValue = null;

            // if the value has the propertyName key then grab it otherwise use the default
            if (properties.containsKey(propertyName)) {
                String property_value = properties.get(propertyName);
                if (property_value != null) {
                    // Only "true" or "false", in any case, are accepted. Text such as "yes" or "1"
                    // throws instead of quietly reading as false.
                    if (property_value.equalsIgnoreCase("true")) {
                        propertyValue = true;
                    } else if (property_value.equalsIgnoreCase("false")) {
                        propertyValue = false;
                    } else {
                        throw new ConfigError("Invalid boolean value");
                    }
                }
            }

            return propertyValue;
    }
}
