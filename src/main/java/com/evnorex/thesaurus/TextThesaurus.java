/*
 * Loads a text file of "key = value; value" lines into a map from each word to the set of other
 * words on its lines, and answers queries by following that map transitively. The constructor
 * checks the path, looks for a byte-order mark with detectEncoding, and reads through one of two
 * readFile overloads. Both overloads parse each non-comment line with parseKey and parseValues and
 * merge the group with addGroup. Parsed maps are cached statically by absolute path, so later
 * instances for the same path share one map and do not re-read the file. Queries normalize and
 * lowercase the word because lines were stored in that same form.
 */
package com.evnorex.thesaurus;

import com.evnorex.cache.ParamMap;
import com.evnorex.core.errors.EncodingError;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Thesaurus read from a text file of "key = value; value; ..." lines.
 */
public final class TextThesaurus extends Thesaurus {

  /**
   * Shared by all instances and created on the first file that yields entries; files that yield no
   * entries are never cached.
   */
  private static ParamMap cache = null;

  /**
   * A line is a comment only when '#' is its first non-blank character; in "car = auto # note" the
   * "# note" stays part of the last value.
   */
  private static final int COMMENT_CHAR = (int) '#';

  /**
   * Logger
   */
  private static final t log = t.F(
      TextThesaurus.class );

  private static final int KEY_SEPARATOR = (int) '=';

  private static final int VALUE_SEPARATOR = (int) ';';

  /**
   * Null when the file yielded no entries, and then every query returns false, null or 0.
   */
  private Map entries = null;

  private File file = null;

  public TextThesaurus(
      String name )
      throws Exception {
    super();
    // A null name or a path that is missing or not a regular file throws EncodingError before
    // anything is read.
    if( name == null ) {
      throw new EncodingError(
          XorStringDecoder.decode( "" ) );
    }
    File file = new File(
        name );
    if( !file.exists() || !file.isFile() ) {
      throw new EncodingError(
          XorStringDecoder.decode( "" ) );
    }
    this.file = file;
    // detectEncoding returns null when no mark is found, and readFile then falls back to the
    // reader with the default charset.
    this.entries = TextThesaurus.readFile(
        this.file,
        TextThesaurus.detectEncoding(
            this.file ) );
  }

  @Override
  public boolean isSynonym(
      String word1,
      String word2 ) {
    if( this.entries == null || word1 == null || word2 == null ) {
      return false;
    }
    // Membership is tested against the transitive closure, so lines "a = b" and "b = c" make
    // isSynonym("a", "c") true.
    Vector list = TextThesaurus.transitiveSynonyms(
        this.entries,
        Thesaurus.normalize(
            word1 ).toLowerCase() );
    if( list == null ) {
      return false;
    } else {
      return list.contains(
          Thesaurus.normalize(
              word2 ).toLowerCase() );
    }
  }

  @Override
  public Set getSynonyms(
      String word ) {
    if( this.entries == null || word == null ) {
      return null;
    }
    Vector list = TextThesaurus.transitiveSynonyms(
        this.entries,
        Thesaurus.normalize(
            word ).toLowerCase() );
    // The closure is copied into a set, and an empty or missing closure gives null.
    if( list != null && list.size() > 0 ) {
      HashSet set = new HashSet();
      for( int i = 0; i < list.size(); i++ ) {
        set.add(
            list.get(
                i ) );
      }
      return set;
    } else {
      return null;
    }
  }

  @Override
  public int countSynonyms(
      String word ) {
    if( this.entries == null || word == null ) {
      return 0;
    }
    int result = 0;
    Vector list = TextThesaurus.transitiveSynonyms(
        this.entries,
        Thesaurus.normalize(
            word ).toLowerCase() );
    if( list != null ) {
      // The count is the closure size, which excludes the word itself and any duplicates.
      result = list.size();
    }
    return result;
  }

  /**
   * Expands breadth-first: it starts from the direct synonyms of index, then walks entries while
   * appending to it, so newly added words are expanded too. Each word is added once, which ends
   * the walk. Example with a={b}, b={a,c}, c={b}: start [b]; b adds c and skips a; c adds nothing
   * new; result [b, c].
   */
  private static Vector transitiveSynonyms(
      Map associations,
      String index ) {
    Vector entries = new Vector();
    Set range;
    if( associations.containsKey(
        index ) ) {
      range = (Set) associations.get(
          index );
      Iterator iter = range.iterator();
      while( iter.hasNext() ) {
        entries.add(
            iter.next() );
      }
    }
    for( int i = 0; i < entries.size(); i++ ) {
      String key = (String) entries.get(
          i );
      if( associations.containsKey(
          key ) ) {
        range = (Set) associations.get(
            key );
        Iterator iter = range.iterator();
        while( iter.hasNext() ) {
          String o = (String) iter.next();
          // The start word is skipped so a word never lists itself as its own synonym.
          if( !index.equals(
              o ) ) {
            if( !entries.contains(
                o ) ) {
              entries.add(
                  o );
            }
          }
        }
      }
    }
    // Null is returned instead of an empty Vector, which callers check for.
    return entries.size() > 0 ? entries : null;
  }

  public boolean hasEntry(
      String word ) {
    if( this.entries != null && word != null ) {
      return this.entries.containsKey(
          Thesaurus.normalize(
              word ).toLowerCase() );
    } else {
      return false;
    }
  }

  /**
   * Returns the map that is also held in the cache, so changes show up in every instance loaded
   * from the same path.
   */
  public Map getEntries() {
    return this.entries;
  }

  public Set getWords() {
    // The key set is backed by the map, and it is null when there are no entries.
    return this.entries != null ? this.entries.keySet() : null;
  }

  public int size() {
    return this.entries == null ? 0 : this.entries.size();
  }

  public File getFile() {
    return this.file;
  }

  /**
   * Makes every word in one line a synonym of every other, merging with earlier lines. "car =
   * auto; vehicle" gives car->{auto,vehicle}, auto->{car,vehicle} and vehicle->{car,auto}. A later
   * "auto = motor" adds to auto and motor but not to car; transitiveSynonyms bridges that gap.
   */
  private static void addGroup(
      Map synonyms,
      String word,
      Vector groups ) {
    String[] result = new String[
        groups.size() + 1];
    result[0] = word;
    String key;
    String other;
    HashSet list;
    for( int i = 0; i < groups.size(); i++ ) {
      result[i + 1] = (String) groups.get(
          i );
    }
    /**
     * Add all words to hashtable of synonyms:
     */
    for( int i = 0; i < result.length; i++ ) {
      key = result[i];
      list = null;
      if( synonyms.containsKey(
          key ) ) {
        list = (HashSet) synonyms.get(
            key );
        // The old set is removed and put back only if it is non-empty, so "car = car" leaves car
        // without an entry unless it already had synonyms.
        synonyms.remove(
            key );
      } else {
        list = new HashSet();
      }
      for( int r = 0; r < result.length; r++ ) {
        other = result[r];
        if( i != r ) {
          if( !list.contains(
              other ) && !key.equals(
              other ) ) {
            list.add( 
                other );
          }
        }
      }
      if( list.size() > 0 ) {
        synonyms.put(
            key,
            list );
      }
    }
  }

  /**
   * Compares the first two or three characters with the byte-order-mark patterns FF FE, FE FF and
   * EF BB BF and returns the matching encoding name. Any other start, or a read error, gives null.
   */
  private static String detectEncoding(
      File file ) {
    String encoding = null;
    FileReader areader = null;
    try {
      areader = new FileReader(
          file );
      int first = -1;
      int second = -1;
      int third = -1;
      // Each read is guarded by ready(), so a short file leaves -1, which matches no pattern.
      if( areader.ready() ) {
        first = areader.read();
      }
      if( areader.ready() ) {
        second = areader.read();
      }
      if( areader.ready() ) {
        third = areader.read();
      }
      if( first == 0xFF && second == 0xFE ) {
        encoding = XorStringDecoder.decode( "" ); 
      } else
      if( first == 0xFE && second == 0xFF ) {
        encoding = XorStringDecoder.decode( "" ); 
      } else
      if( first == 0xEF && second == 0xBB && third == 0xBF ) {
        encoding = XorStringDecoder.decode( "" ); 
      }
    } catch( Exception excp ) {
      // Errors are only printed, and null is returned, so the caller falls back to reading without
      // an encoding.
      System.out.println(
          excp.getMessage() );
      excp.printStackTrace();
    } finally {
      if( areader != null ) {
        try {
          areader.close();
        } catch( Exception excp ) {
          System.out.println(
              excp.getMessage() );
          excp.printStackTrace();
        }
      }
    }
    return encoding;
  }

  /**
   * Takes the text after the first '=', strips trailing ';' characters, then splits on ';' and
   * trims each piece. "car = auto; vehicle;;" yields [auto, vehicle]. "car = auto;;vehicle" throws
   * because of the empty piece between separators, and so does "car =" with no values.
   */
  private static Vector parseValues(
      String entry )
      throws Exception {
    String value;
    int i = entry.indexOf(
        TextThesaurus.KEY_SEPARATOR );
    if( i == -1 ) {
      throw new EncodingError(
          XorStringDecoder.decode( "" ) ); 
    } else {
      value = entry.substring(
          i + 1 ).trim();
      // aux holds the text not yet split, and each pass of the loop below takes one value off its
      // front.
      String aux = value;
      /**
       * Clear final ';':
       */
      while( value.length() > 0 && aux.charAt(
          aux.length() - 1 ) == ';' ) {
        value = aux.substring(
            0,
            aux.length() - 1 ).trim();
        aux = value;
      }
      Vector result = new Vector();
      // When no ';' is left, the remainder is the last value and the loop ends after adding it.
      while( true ) {
        i = aux.indexOf(
            TextThesaurus.VALUE_SEPARATOR );
        if( i == -1 ) {
          value = aux;
        } else {
          value = aux.substring(
              0,
              i ).trim();
          aux = aux.substring(
              i + 1 ).trim();
        }
        if( value.length() > 0 ) {
          result.add(
              /* value = */
              value );
        } else {
          throw new EncodingError(
              XorStringDecoder.decode( "" ) ); 
        }
        if( i == -1 ) {
          break;
        }
      }
      return result;
    }
  }

  /**
   * Both parse methods split at the first '=', so a later '=' stays in the values; a blank key
   * throws EncodingError.
   */
  private static String parseKey(
      String entry )
      throws Exception {
    String result;
    int i = entry.indexOf(
        TextThesaurus.KEY_SEPARATOR );
    if( i == -1 ) {
      throw new EncodingError(
          XorStringDecoder.decode( "" ) ); 
    } else {
      result = entry.substring(
          0,
          i ).trim();
      if( result.length() == 0 ) {
        throw new EncodingError(
            XorStringDecoder.decode( "" ) ); 
      }
    }
    return result;
  }

  /**
   * Used when no byte-order mark was found: the file is read one character at a time with the
   * default charset, and each '\n' ends a line. A trailing '\r' is removed by the trim in
   * normalize.
   */
  private static synchronized Map readFile(
      File resource )
      throws Exception {
    // A path that was already parsed returns the cached map without touching the file again.
    if( TextThesaurus.cache != null ) {
      if( TextThesaurus.cache.containsKey(
          resource.getAbsolutePath() ) ) {
        return (Map) TextThesaurus.cache.get(
            resource.getAbsolutePath() );
      }
    }
    Hashtable entries = new Hashtable();
    FileReader areader = null;
    try {
      areader = new FileReader(
          resource );
      int token;
      String current = XorStringDecoder.decode( "" ); 
      int index = -1;
      while( areader.ready()
          && (token = areader.read()) != -1 ) {
        if( (char) token == '\n' ) {
          index = current.indexOf(
              TextThesaurus.COMMENT_CHAR );
          boolean isComment = false;
          if( index != -1 ) {
            isComment = (current.substring(
                    0,
                    index ).trim().length() == 0);
          } else {
            isComment = false;
          }
          // Non-comment lines are normalized and lowercased before parsing, blank lines are
          // skipped, and a malformed line throws, which aborts the whole load; finally still
          // closes the reader.
          if( !isComment ) {
            current = TextThesaurus.normalize(
                current ).toLowerCase();
            if( current.length() > 0 ) {
              String key = TextThesaurus.parseKey(
                  current );
              Vector values = TextThesaurus.parseValues(
                  current );
              TextThesaurus.addGroup(
                  entries,
                  key,
                  values );
            }
          }
          current = XorStringDecoder.decode( "" ); 
        } else {
          current = current + (char) token;
        }
      }
      // The text after the last newline gets the same comment check and parsing as any other line.
      index = current.indexOf(
          TextThesaurus.COMMENT_CHAR );
      boolean isComment = false;
      if( index != -1 ) {
        isComment = (current.substring(
                0,
                index ).trim().length() == 0);
      } else {
        isComment = false;
      }
      if( !isComment ) {
        current = TextThesaurus.normalize(
            current ).toLowerCase();
        if( current.length() > 0 ) {
          String key = TextThesaurus.parseKey(
              current );
          Vector values = TextThesaurus.parseValues(
              current );
          TextThesaurus.addGroup(
              entries,
              key,
              values );
        }
      }
    } finally {
      if( areader != null ) {
        areader.close();
      }
    }
    // Only non-empty maps are cached; if the cache put fails it is logged and the map is still
    // returned.
    if( entries.size() > 0 ) {
      if( TextThesaurus.cache == null ) {
        TextThesaurus.cache = new ParamMap();
      }
      try {
        TextThesaurus.cache.put(
            /* key = */
            resource.getAbsolutePath(),
            /* value = */
            entries );
      } catch( Exception excp ) {
        TextThesaurus.log.m( (Object) excp.getMessage() );
        excp.printStackTrace();
      }
      return entries;
    } else {
      return null;
    }
  }

  /**
   * Reads with the given encoding when one was detected, and delegates to the one-argument
   * overload when the encoding is null.
   */
  private static synchronized Map readFile(
      File resource,
      String encoding )
      throws Exception {
    if( encoding == null ) {
      return TextThesaurus.readFile(
          resource );
    } else {
      if( TextThesaurus.cache != null ) {
        if( TextThesaurus.cache.containsKey(
            resource.getAbsolutePath() ) ) {
          return (Map) TextThesaurus.cache.get(
              resource.getAbsolutePath() );
        }
      }
      Hashtable entries = new Hashtable();
      FileInputStream fis = null;
      InputStreamReader isr = null;
      BufferedReader bReader = null;
      try {
        fis = new FileInputStream(
            resource );
        isr = new InputStreamReader(
            fis,
            encoding );
        bReader = new BufferedReader(
            isr );
        // This overload is reached only when detectEncoding found a mark, so the first character
        // of the first line is dropped as that mark.
        boolean skipUnicodeByte = true;
        // Lines are read while the reader is ready, and the comment and parsing rules match the
        // one-argument overload.
        while( bReader.ready() ) {
          String current = bReader.readLine();
          if( skipUnicodeByte ) {
            current = current.substring(
                /* start = */
                1 );
            skipUnicodeByte = false;
          }
          int index = current.indexOf(
              TextThesaurus.COMMENT_CHAR );
          boolean isComment = false;
          if( index != -1 ) {
            isComment = (current.substring(
                    0,
                    index ).trim().length() == 0);
          } else {
            isComment = false;
          }
          if( !isComment ) {
            current = TextThesaurus.normalize(
                current ).toLowerCase();
            if( current.length() > 0 ) {
              String key = TextThesaurus.parseKey(
                  current );
              Vector values = TextThesaurus.parseValues(
                  current );
              TextThesaurus.addGroup(
                  entries,
                  key,
                  values );
            }
          }
        }
      } finally {
        if( bReader != null ) {
          bReader.close();
        }
        if( isr != null ) {
          isr.close();
        }
        if( fis != null ) {
          fis.close();
        }
      }
      // Caching and the null result for an empty map work exactly as in the one-argument overload.
      if( entries.size() > 0 ) {
        if( TextThesaurus.cache == null ) {
          TextThesaurus.cache = new ParamMap();
        }
        try {
          TextThesaurus.cache.put(
              /* key = */
              resource.getAbsolutePath(),
              /* value = */
              entries );
        } catch( Exception excp ) {
          TextThesaurus.log.m( (Object) excp.getMessage() );
          excp.printStackTrace();
        }
        return entries;
      } else {
        return null;
      }
    }
  }
}
