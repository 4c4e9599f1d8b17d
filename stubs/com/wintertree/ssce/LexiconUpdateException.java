// Stand-in for the spelling engine's LexiconUpdateException (commercial, not served).
package com.wintertree.ssce;

public class LexiconUpdateException extends Exception {
    public LexiconUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
