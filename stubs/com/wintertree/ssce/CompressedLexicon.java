// Stand-in for the spelling engine's CompressedLexicon (commercial, not served): a word list, gzipped or plain.
package com.wintertree.ssce;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedLexicon extends WordListLexicon {
    public CompressedLexicon(InputStream in) throws IOException {
        BufferedInputStream b = new BufferedInputStream(in);
        b.mark(2);
        int magic = b.read() | (b.read() << 8);
        b.reset();
        read(magic == GZIPInputStream.GZIP_MAGIC ? new GZIPInputStream(b) : b);
    }
}
