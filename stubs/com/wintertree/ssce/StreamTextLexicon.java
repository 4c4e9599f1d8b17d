// Stand-in for the spelling engine's StreamTextLexicon (commercial, not served): a read-only word list from a stream.
package com.wintertree.ssce;

import java.io.IOException;
import java.io.InputStream;

public class StreamTextLexicon extends WordListLexicon {
    public StreamTextLexicon(InputStream in) throws IOException {
        read(in);
    }
}
