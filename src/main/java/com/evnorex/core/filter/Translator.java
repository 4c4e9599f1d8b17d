/*
 * Runs text through a processor of type o, built once in the constructor from the shared Affixer
 * and a y made from the query. translate(String, String) parses raw text through a TokenCounter,
 * passes the workspace and the text length to the processor, and appends any input beyond the last
 * counted position. translate(TextSource) loads the source up to a per-source limit, normalizes
 * punctuation, rewrites markers, and runs with the stored grammar plus a window and an identifier.
 * Both overloads set the Affixer's prefix and suffix from the FieldPolicy before processing.
 */
package com.evnorex.core.filter;

import com.evnorex.cache.PunctuationNormalizer;
import com.evnorex.cache.TextLoader;
import com.evnorex.source.TextSource;
import com.evnorex.xml.Config;
import com.evnorex.xml.FieldPolicy;

import java.io.Serializable;
import java.io.StringReader;

import org.apache.b.a.b.b;
import org.apache.b.a.b.o;
import org.apache.b.a.b.v;
import org.apache.b.a.b.y;
import org.apache.b.a.i;
import org.apache.b.d.c;
import org.apache.b.d.x;

import unnamed.XorStringDecoder;

public final class Translator implements Serializable {

    protected Config resources;
    protected String bundleName;
    protected o processor;
    protected v grammar;
    protected x parserFactory;
    protected b workspace;
    /**
     * Initialized at declaration, which runs before the constructor body, so it already exists
     * when the constructor passes it to the processor; each translate call updates this instance
     * with setAffixes before running.
     */
    protected Affixer affixer = new Affixer();

    public String translate(String source, String text) {
        FieldPolicy handler = resources.getHandler();
        // These lookups run before the try block, so an unchecked exception from them reaches the
        // caller instead of producing a null result.
        String prefix = handler.F(XorStringDecoder.decode(""), bundleName, source);
        String suffix = handler.F(XorStringDecoder.decode(""), bundleName, source);
        c parser = null;
        TokenCounter counter = null;
        try {
            // A null text fails inside the try, so the method prints the error and returns null.
            parser = parserFactory.F(source, new StringReader(text));
            // The wrapper lets the value from the last token be read once processing finishes.
            counter = new TokenCounter(parser);
            affixer.setAffixes(prefix, suffix);
            processor.F(workspace);
            processor.F(text.length());
            String result;
            if ((result = processor.F(counter, text)) != null) {
                // If the text has 20 characters and the counter last recorded 15,
                // text.substring(15) appends the final five characters; a count of 20 or more
                // appends nothing, and a null processor result is returned as is.
                int position;
                // append the text that follows the last token
                if ((position = counter.getCount()) < text.length()) result = result + text.substring(position);
            }
            return result;
        } catch (Exception e) {
            // The message goes to standard output and the stack trace to standard error, then null
            // is returned, so callers cannot tell a failure from a null processor result.
            System.out.println(e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (parser != null) parser.F();
                if (counter != null) counter.F();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the first marker string from position and the second marker string at or after that
     * point, and replaces everything from the first match through one character past the start of
     * the second. position is not advanced, so the next search restarts where the replaced span
     * began. The loop stops as soon as either string is missing.
     */
    private static String stripMarkers(String text) {
        int position = 0;
        StringBuffer buffer = new StringBuffer(text);
        while ((position = buffer.indexOf(XorStringDecoder.decode(""), position)) != -1) {
            int i1 = buffer.indexOf(XorStringDecoder.decode(""), position);
            if (i1 == -1) break;
            buffer.replace(position, i1 + 1, XorStringDecoder.decode(""));
        }
        return buffer.toString();
    }

    /**
     * The processor is built once here, grammar is read from it for later use by
     * translate(TextSource), and workspace is a fresh b used by translate(String, String).
     */
    public Translator(Config resources, String bundleName, x factory, i query) {
        this.resources = resources;
        this.bundleName = bundleName;
        parserFactory = factory;
        processor = new o(affixer, new y(query));
        grammar = processor.C();
        workspace = new b();
    }

    /**
     * For each pair of marker matches, replaces one character at the first match and one at three
     * past the second, then resumes searching five past the second. For example, matches at 2 and
     * 6 change characters 2 and 9, and the search restarts at 11.
     */
    private static String fixMarkers(String text) {
        StringBuffer buffer = new StringBuffer(text);
        int position = 0;
        while ((position = buffer.indexOf(XorStringDecoder.decode(""), position)) != -1) {
            int i1 = buffer.indexOf(XorStringDecoder.decode(""), position);
            if (i1 == -1) break;
            buffer.replace(position, position + 1, XorStringDecoder.decode(""));
            buffer.replace(i1 + 3, i1 + 4, XorStringDecoder.decode(""));
            position = i1 + 5;
        }
        return buffer.toString();
    }

    /**
     * Unlike the other overload, every FieldPolicy lookup happens inside the try, so a failing
     * lookup yields null; no TokenCounter is used and no trailing text is appended.
     */
    public String translate(TextSource source) {
        c parser = null;
        try {
            FieldPolicy handler = resources.getHandler();
            String name = source.getName();
            int window = handler.B(XorStringDecoder.decode(""), bundleName, name);
            String identifier = handler.F(XorStringDecoder.decode(""), bundleName, name);
            String prefix = handler.F(XorStringDecoder.decode(""), bundleName, name);
            String suffix = handler.F(XorStringDecoder.decode(""), bundleName, name);
            int limit = handler.B(XorStringDecoder.decode(""), bundleName, name);
            // The same limit is passed both to TextLoader and later to the processor.
            String text = new TextLoader(source.getReader(), limit).getString();
            text = PunctuationNormalizer.normalize(text);
            // marker handling depends on which markers the text already contains
            if (text.indexOf(XorStringDecoder.decode("")) != -1 || text.indexOf(XorStringDecoder.decode("")) != -1) {
                // Reached when either marker string already occurs; the spans between them are
                // removed.
                text = stripMarkers(text);
            } else {
                // Otherwise characters around each marker pair are rewritten in place.
                text = fixMarkers(text);
            }
            parser = parserFactory.F(name, new StringReader(text));
            affixer.setAffixes(prefix, suffix);
            // This overload hands the processor the grammar where the other hands it the
            // workspace, and passes window and identifier into the run.
            processor.F(grammar);
            processor.F(limit);
            String result = processor.F(parser, text, window, identifier);
            return result;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Only the parser needs closing here because no wrapper was created.
                if (parser != null) parser.F();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
