/*
 * Wraps an upstream source and passes each g it reads straight through. For each one, it first
 * asks every registered Thesaurus, in the order they were added, for the synonyms of word.B(), and
 * queues a new g for each distinct synonym. The queued values are handed out one per call before
 * the next value is read from upstream.
 */
package com.evnorex.thesaurus;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.b.d.g;

import unnamed.XorStringDecoder;

/**
 * Token filter that adds the synonyms of each token, taken from
 * the registered thesauri, as extra tokens.
 */
public final class SynonymFilter extends org.apache.b.d.v {

  public static final String filterName = XorStringDecoder.decode(
      "" );

  /**
   * A first-in, first-out queue: items are taken from index 0, so synonyms come out in the order
   * they were queued.
   */
  private Vector pending;

  /**
   * Filled by addThesaurus, which ignores null.
   */
  private Vector thesauri;

  public SynonymFilter(
      org.apache.b.d.c arg ) {
    super(
        arg );
    thesauri = new Vector();
    pending = new Vector();
  }

  public void addThesaurus(
      Thesaurus thesaurus ) {
    if( thesaurus != null ) {
      thesauri.add(
          thesaurus );
    }
  }

  @Override
  public g m()
      throws IOException {
    // Queued synonyms are drained before any new input is read, so each word is followed directly
    // by its synonyms.
    if( pending.size() > 0 ) {
      return (g) pending.remove(
          0 );
    } else {
      g word = g.m();
      // The queue is empty at this point, so ending on null loses nothing.
      if( word == null ) {
        return null;
      }
      /**
       * Get synonyms from all thesauri for current word:
       */
      HashSet synMapper = new HashSet();
      // synMapper removes duplicates across all thesauri for this word only, ignoring case; "Auto"
      // from one thesaurus and "auto" from another give one queued item, spelled as first seen.
      for( int i = 0; i < thesauri.size(); i++ ) {
        Thesaurus thesaurus = (Thesaurus) thesauri.get(
            i );
        Set synonyms = thesaurus.getSynonyms(
            word.B() );
        if( synonyms != null && synonyms.size() > 0 ) {
          Iterator iter = synonyms.iterator();
          while( iter.hasNext() ) {
            String aSynonym = (String) iter.next();
            if( !synMapper.contains(
                aSynonym.toLowerCase() ) ) {
              synMapper.add(
                  /* value = */
                  aSynonym.toLowerCase() );
              // The new item takes the synonym text and copies two values from the original word.
              g newWord = new g(
                  aSynonym,
                  word.m(),
                  word.C(),
                  XorStringDecoder.decode( "" ) );
              newWord.F(
                  0 );
              pending.add(
                  newWord );
            }
          }
        }
      }
      // The original is returned now, and its synonyms come out on the following calls.
      return word;
    }
  }

  public int thesaurusCount() {
    return thesauri.size();
  }
}
