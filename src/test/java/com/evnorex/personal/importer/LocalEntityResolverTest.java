/*
 * Points the evnorex.home property at a temporary folder holding one DTD under resources and one
 * at the root. A LocalEntityResolver must return a source only for the DTD under resources. It
 * must return null for a path climbing out with .. and for a file that does not exist.
 */
package com.evnorex.personal.importer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalEntityResolverTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @After
    public void clearHome() {
        // The property is global to the JVM, so it is cleared after each test to keep the
        // temporary folder from leaking into others.
        System.clearProperty("evnorex.home");
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileWriter out = new FileWriter(file);
        out.write("<!ENTITY brain \"brain\">");
        out.close();
    }

    @Test
    public void importReadsDtdsFromTheResourceFolderOnly() throws Exception {
        System.setProperty("evnorex.home", home.getRoot().getAbsolutePath());
        write(new File(home.getRoot(), "resources/brain.dtd"));
        write(new File(home.getRoot(), "secret.dtd"));

        LocalEntityResolver resolver = new LocalEntityResolver();

        assertNotNull(resolver.resolveEntity(null, "/brain.dtd"));
        assertNull(resolver.resolveEntity(null, "/../secret.dtd"));
        assertNull(resolver.resolveEntity(null, "/missing.dtd"));
    }
}
