/*
 * Answers synonym queries from one binary index kept in static fields, so every instance shares
 * it. The static loadIndex method must run first: it hands the file to Messages.load and then
 * takes HitResult.getInstance() as the index. The constructor refuses to build an instance until
 * Messages reports it is initialized. Each query normalizes and lowercases its word, and
 * collectSynonyms then looks that term up in every Source. For each hit it gathers entry names
 * from every child, plus names from link targets whose recipient name matches a fixed value. If a
 * load fails, unload clears the index, the file and the Messages state so the load can be retried.
 */
package com.evnorex.thesaurus;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.soltetix.Messages;
import net.lexicon.engine.index.HitResult;
import net.lexicon.engine.model.Link;
import net.a.a.model.NodeEntry;
import net.a.a.model.QualifiedName;
import net.lexicon.engine.model.Recipient;
import net.lexicon.engine.model.Resizable;
import net.lexicon.engine.model.Source;

import com.evnorex.core.errors.EncodingError;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Synonym lookup against a binary thesaurus index.
 */
public final class BinaryThesaurus extends Thesaurus {

  private static final t log = t.F(
      BinaryThesaurus.class );

  private static final String defaultKey = 
    XorStringDecoder.decode(
        "" );

  /**
   * Null until loadIndex succeeds, and while it is null every query returns false, null or 0.
   */
  private static HitResult index = null;

  /**
   * The file of the last successful load, reported by getIndexFile; unload sets it back to null.
   */
  private static File indexFile = null;

  /**
   * Fails unless a binary index has already been loaded.
   */
  public BinaryThesaurus() throws Exception {
    super();
    if( !Messages.isInitialized() ) {
      throw new EncodingError(
          XorStringDecoder.decode(
              "" ) );
    }
  }

  @Override
  public boolean isSynonym(
      String word1,
      String word2 ) {
    boolean result = false;
    // Both the Messages state and the index are checked, so a query before loading, or with a null
    // word, gives false instead of throwing.
    if( Messages.isInitialized() &&
        BinaryThesaurus.index != null &&
        word1 != null &&
        word2 != null ) {
      // The test runs one way only: word2, normalized and lowercased, must be an exact member of
      // the set built for word1.
      Set set = BinaryThesaurus.collectSynonyms(
          Thesaurus.normalize(
              word1 ).toLowerCase() );
      if( set != null ) {
        result = set.contains(
            Thesaurus.normalize(
                word2 ).toLowerCase() );
      }
    }
    return result;
  }

  @Override
  public Set getSynonyms(
      String word ) {
    Set result = null;
    if( Messages.isInitialized() &&
        BinaryThesaurus.index != null &&
        word != null ) {
      // The result is null, not an empty set, when nothing is loaded or no synonym is found.
      result = BinaryThesaurus.collectSynonyms(
          Thesaurus.normalize(
              word ).toLowerCase() );
    }
    return result;
  }

  @Override
  public int countSynonyms(
      String word ) {
    int result = 0;
    if( Messages.isInitialized() &&
        BinaryThesaurus.index != null &&
        word != null ) {
      // The count is the size of the de-duplicated set, and it is 0 when collectSynonyms returns
      // null.
      Set set = BinaryThesaurus.collectSynonyms(
          Thesaurus.normalize(
              word ).toLowerCase() );
      if( set != null ) {
        result = set.size();
      }
    }
    return result;
  }

  /**
   * Retrieve all synonyms from all lexical sources and store them
   * in scores; if no thesaurus result entry is found the method
   * returns null.
   */
  private static Set collectSynonyms(
      String term ) {
    // The HashSet merges duplicates across all sources and children, comparing names exactly as
    // stored, while the check against term ignores case.
    HashSet scores = new HashSet();
    // Sources are queried in list order, and each has its own try block, so a failing source is
    // logged and the loop moves on to the next one.
    List lstSrc = Source.getAll();
    for( int r = 0; r < lstSrc.size(); r++ ) {
      try {
        QualifiedName qName = BinaryThesaurus.index.lookup(
            (Source) lstSrc.get( r ),
            term );
        if( qName != null ) {
          int l = qName.size();
          // Children are read with indexes 1 through size() inclusive; for example, a size of 3
          // reads children 1, 2 and 3.
          for( int q = 1; q <= l; q++ ) {
            Resizable data = qName.getChild(
                q );
            // Direct thesaurus entries:
            int p = data.getEntryCount();
            for( int s = 0; s < p; s++ ) {
              NodeEntry entry = data.getEntry(
                  s );
              String name = entry.getName();
              name = name.replaceAll(
                  XorStringDecoder.decode( "" ),
                  XorStringDecoder.decode( "" ) );
              // The queried word is left out whatever its case, so term "car" drops an entry named
              // "Car".
              if( !name.equalsIgnoreCase(
                  term ) ) {
                if( !scores.contains(
                    name ) ) {
                  scores.add(
                      name );
                }
              }
            }
            // Entries reached through links whose recipient name matches:
            Link[] links = data.getLinks();
            for( int t = 0; t < links.length; t++ ) {
              Link link = links[t];
              Recipient recipient = link.getRecipient();
              Resizable hit = link.getTarget();
              // A link counts only when it has a recipient whose name matches the fixed value,
              // ignoring case, and a non-null target; other links are skipped.
              if( recipient != null && (recipient.getName().equalsIgnoreCase(
                  XorStringDecoder.decode( "" ) )) && (hit != null) ) {
                int u = hit.getEntryCount();
                for( int v = 0; v < u; v++ ) {
                  NodeEntry entry = hit.getEntry(
                      v );
                  String name = entry.getName();
                  name = name.replaceAll(
                      XorStringDecoder.decode( "" ),
                      XorStringDecoder.decode( "" ) );
                  if( !name.equalsIgnoreCase(
                      term ) ) {
                    if( !scores.contains(
                        name ) ) {
                      scores.add(
                          name );
                    }
                  }
                }
              }
            }
          }
        }
      } catch( Exception excp ) {
        // An exception stops work on this source only, and names already added from it stay in
        // scores.
        BinaryThesaurus.log.m( (Object) excp.getMessage() );
        excp.printStackTrace();
      }
    }
    // An empty set becomes null, and all three query methods check for that.
    return (scores.size() > 0) ? scores : null;
  }

  /**
   * This reports only the Messages state, not whether the index field has been set.
   */
  public static boolean isAvailable() {
    return Messages.isInitialized();
  }

  /**
   * Synchronized on the class so that two loads cannot interleave. EncodingError is thrown for a
   * null name, for a path that is missing or not a regular file, and when Messages is already
   * initialized, so a second load fails until the state is reset.
   */
  public static synchronized void loadIndex(
      String name )
      throws Exception {
    if( name != null ) {
      File file = new File(
          name );
      if( file.exists() && file.isFile() ) {
        if( !Messages.isInitialized() ) {
          try {
            Messages.load(
                new FileInputStream(
                    file ) );
            // The index is taken only after Messages.load returns, and indexFile is set last.
            BinaryThesaurus.index = HitResult.getInstance();
            BinaryThesaurus.indexFile = file;
          } catch( Exception excp ) {
            // Any failure resets whatever was partly set up and then rethrows the original
            // exception, which leaves the class ready for another loadIndex call.
            BinaryThesaurus.unload();
            throw excp;
          }
        } else {
          throw new EncodingError(
              XorStringDecoder.decode(
                  "" ) );
        }
      } else {
        throw new EncodingError(
            XorStringDecoder.decode(
                "" ) );
      }
    } else {
      throw new EncodingError(
          XorStringDecoder.decode( "" ) );
    }
  }

  public static File getIndexFile() {
    return BinaryThesaurus.indexFile;
  }

  /**
   * Each piece is cleared only if it is set: the index is closed before it is dropped, and
   * Messages is reset last.
   */
  private static void unload() {
    if( BinaryThesaurus.indexFile != null ) {
      BinaryThesaurus.indexFile = null;
    }
    if( BinaryThesaurus.index != null ) {
      BinaryThesaurus.index.close();
      BinaryThesaurus.index = null;
    }
    if( Messages.isInitialized() ) {
      Messages.reset();
    }
  }
}
