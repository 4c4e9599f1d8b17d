package com.evnorex.reader;

import com.evnorex.log.Log2;
import com.evnorex.personal.desktop.ZipUtil;

import java.io.File;
import java.util.Vector;

/**
 * Runs the archive wizard's job: reads an e-book database with PdbReader and packs it, with the
 * files the reader joined to its pages, into the destination archive.
 * args: the option letters, the database path, the archive path.
 */
public class Installer {

    private final String[] args;

    private final boolean verbose;

    private Options options;

    private File source;

    private File target;

    private Database db;

    public Installer(String[] args, boolean verbose) {
        this.args = args;
        this.verbose = verbose;
    }

    /** Reads the option letters and the database; fails when the database can not be read. */
    public void prepare() throws Exception {
        if (args == null || args.length < 3) {
            throw new Exception("missing arguments");
        }
        String flags = args[0];
        options = new Options();
        options.includeImages = flags.indexOf('P') >= 0;
        options.matchNames = flags.indexOf('n') >= 0;
        options.useIdFiles = flags.indexOf('f') >= 0;
        options.includeNew = flags.indexOf('u') >= 0;
        source = new File(args[1]);
        target = new File(args[2]);
        if (!source.isFile()) {
            throw new Exception("not found: " + source);
        }
        PdbReader reader = new PdbReader();
        reader.load(options, source);
        db = reader.getDb();
        if (db.name == null) {
            throw new Exception("not readable: " + source);
        }
        log("read " + db.pages.size() + " pages, " + (db.idFiles.size() + db.nameFiles.size()) + " files");
    }

    /** Writes the archive: the database first, then the files joined to its pages. */
    public void execute() throws Exception {
        if (db == null) {
            prepare();
        }
        Vector<File> files = new Vector<File>();
        files.add(source);
        addFiles(files, db.idFiles);
        addFiles(files, db.nameFiles);
        ZipUtil.zipFiles(files.toArray(new File[files.size()]), target, null, false);
        log("wrote " + target + " (" + files.size() + " files)");
    }

    private static void addFiles(Vector<File> files, Vector entries) {
        for (Object o : entries) {
            File f = new File(((FileEntry) o).filePath);
            if (f.isFile()) {
                files.add(f);
            }
        }
    }

    private void log(String line) {
        Log2.log(line);
        if (verbose) {
            System.out.println(line);
        }
    }
}
