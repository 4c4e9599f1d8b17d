package com.evnorex.personal.spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import com.evnorex.personal.net.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpellCheckerImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dictionaries() throws Exception {
        File jar = tmp.newFile("dicts.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new JarEntry("english"));
        out.write("hello\nworld\nhelp\nspelling\n".getBytes(StandardCharsets.UTF_8));
        out.close();
        return jar;
    }

    @Test
    public void checksSuggestsAndLearnsWords() throws Exception {
        String userDir = System.getProperty("evnorex.user");
        System.setProperty("evnorex.user", tmp.getRoot().getPath());
        try {
            // the user's words go to the dictionary file in the user's data folder
            check(dictionaries(), new File(Launcher.getUserDirPath()));
        } finally {
            if (userDir == null) {
                System.clearProperty("evnorex.user");
            } else {
                System.setProperty("evnorex.user", userDir);
            }
        }
    }

    private void check(File jar, File userDict) throws Exception {
        SpellCheckerImpl checker = new SpellCheckerImpl(jar);

        assertEquals(0, checker.checkWord("world"));
        assertTrue(checker.checkWord("helo") != 0);
        assertEquals("hello", checker.getSuggestions("helo").getSuggestion(0).getWord());

        assertTrue(checker.checkWord("zorbly") != 0);
        checker.addWord2("zorbly");
        assertEquals(0, checker.checkWord("zorbly"));
        assertTrue(Files.readAllLines(userDict.toPath()).contains("zorbly"));
        assertEquals("the user lexicon is read back", 0, new SpellCheckerImpl(jar).checkWord("zorbly"));
    }
}
