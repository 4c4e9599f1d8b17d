/*
 * Declares the three queries every thesaurus answers, plus a normalize helper that subclasses
 * apply to words, and that TextThesaurus also applies to whole lines, before lowercasing.
 */
package com.evnorex.thesaurus;

import java.util.Set;

import unnamed.XorStringDecoder;

public abstract class Thesaurus {

  public abstract boolean isSynonym(
      String word1,
      String word2 );

  public abstract Set getSynonyms(
      String word );

  public abstract int countSynonyms(
      String word );

  /**
   * Trims the text, applies one replacement once, then repeats a second replacement until a pass
   * leaves the length unchanged; a null text throws, so callers check for null first.
   */
  protected static String normalize(
      String text ) {
    text = text.trim();
    text = text.replaceAll(
        XorStringDecoder.decode( "" ),
        XorStringDecoder.decode( "" ) );
    int l0 = 0;
    int l1 = 0;
    // Repeat the replacement until the length no longer changes:
    do {
      l0 = text.length();
      text = text.replaceAll(
          XorStringDecoder.decode( "" ),
          XorStringDecoder.decode( "" ) );
      l1 = text.length();
    } while( l0 != l1 );
    return text;
  }
}
