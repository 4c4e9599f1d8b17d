package com.evnorex.searchengine.synonyms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.thesaurus.SynonymFilter;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.b.d.g;
import org.apache.b.d.x;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomSynonymsDictionaryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String write(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return file.getPath();
    }

    @Test
    public void tokensOfATextGainTheSynonymsFromTheFile() throws Exception {
        String path = write("synonyms.txt", "# vehicles\nCar = automobile; auto\nauto = motorcar\n");
        SynonymFilter filter = new SynonymFilter(new x().F("body", new StringReader("red car")));
        filter.addThesaurus(new CustomSynonymsDictionary(path));

        List<String> words = new ArrayList<String>();
        List<Integer> steps = new ArrayList<Integer>();
        for (g token = filter.m(); token != null; token = filter.m()) {
            words.add(token.B());
            steps.add(token.getPositionIncrement());
        }

        assertEquals(Arrays.asList("red", "car"), words.subList(0, 2));
        assertEquals(new HashSet<String>(Arrays.asList("automobile", "auto", "motorcar")),
                new HashSet<String>(words.subList(2, words.size())));
        assertEquals(Arrays.asList(1, 1, 0, 0, 0), steps);
    }

    @Test
    public void fileLinesAreReadByTheirRules() throws Exception {
        CustomSynonymsDictionary dictionary = new CustomSynonymsDictionary(
                write("rules.txt", "a = b;\n  # c = d\nb = c\nf = g # h\ne = e"));
        assertEquals(new HashSet<String>(Arrays.asList("b", "c")), dictionary.getSynonyms("A"));
        assertTrue(dictionary.getSynonyms("c").contains("a"));
        assertNull(dictionary.getSynonyms("d"));
        assertNull(dictionary.getSynonyms("e"));
        assertTrue(dictionary.getSynonyms("f").contains("g # h"));

        for (String broken : new String[] { "a b\n", " = b\n", "a = b;;c\n", "a =\n" }) {
            try {
                new CustomSynonymsDictionary(write("broken" + broken.hashCode() + ".txt", broken));
                fail(broken);
            } catch (Exception expected) {
            }
        }
        try {
            new CustomSynonymsDictionary(new File(folder.getRoot(), "none.txt").getPath());
            fail();
        } catch (Exception expected) {
        }
    }
}
