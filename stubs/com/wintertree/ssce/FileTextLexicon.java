// Stand-in for the spelling engine's FileTextLexicon (commercial, not served): a word list file that added words are appended to.
package com.wintertree.ssce;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileTextLexicon extends WordListLexicon implements EditableLexicon {
    private final String fileName;

    /** Opens an existing word list file. */
    public FileTextLexicon(String fileName) throws IOException {
        this.fileName = fileName;
        InputStream in = new FileInputStream(fileName);
        try {
            read(in);
        } finally {
            in.close();
        }
    }

    /** Opens the word list file, creating it empty when it is missing (the flags are the engine's creation options). */
    public FileTextLexicon(String fileName, int flags) throws IOException {
        this.fileName = fileName;
        File file = new File(fileName);
        if (!file.exists()) {
            new FileOutputStream(file).close();
        }
        InputStream in = new FileInputStream(file);
        try {
            read(in);
        } finally {
            in.close();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void addWord(String word) throws LexiconUpdateException {
        if (words.contains(word)) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(fileName, true);
            try {
                out.write((word + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new LexiconUpdateException(fileName, e);
        }
        words.add(word);
    }
}
