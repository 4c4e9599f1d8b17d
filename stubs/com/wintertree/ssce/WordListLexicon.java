// Stand-in helper for the spelling engine's lexicons (commercial, not served): a word list read one word a line.
package com.wintertree.ssce;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class WordListLexicon implements Lexicon {
    protected final Set<String> words = new LinkedHashSet<String>();

    public Set<String> words() {
        return words;
    }

    protected void read(InputStream in) throws IOException {
        read(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    protected void read(Reader reader) throws IOException {
        BufferedReader r = new BufferedReader(reader);
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() > 0) {
                words.add(line);
            }
        }
    }
}
