// Stand-in for the spelling engine's TypographicalComparator (commercial, not served): counts swapped neighbour letters as one typo.
package com.wintertree.ssce;

public class TypographicalComparator extends WordComparator {
    protected boolean transpositions() {
        return true;
    }
}
