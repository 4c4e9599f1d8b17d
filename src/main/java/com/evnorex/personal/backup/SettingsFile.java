package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.cache.FileLogger;
import com.evnorex.personal.importer.ArchiveWriter;

import java.io.File;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class SettingsFile {

    static final Logger LOG = LoggerFactory.getLogger(SettingsFile.class);

    protected ArchiveWriter status;
    protected FileLogger fileHandle;

    public SettingsFile(ConnectionSource source, String filePath) {
        this(source, filePath != null ? new File(filePath) : null);
    }

    public SettingsFile(ConnectionSource source, File file) {

        this.fileHandle = file != null ? new FileLogger(file) : null;

        this.status = new ArchiveWriter(source);
        this.status.write(XorStringDecoder.decode("") + (this.fileHandle != null ? this.fileHandle.getFile().getAbsolutePath() : XorStringDecoder.decode("")) + XorStringDecoder.decode(""));
    }

    public String readFirstLine() {

        String line = XorStringDecoder.decode("");

        if (this.fileHandle != null) {

            final File file = this.fileHandle.getFile();

            if (file != null) {

                FileReader reader = null;

                try {

                    int ch;

                    reader = new FileReader(file);

                    while (reader.ready()) {

                        ch = reader.read();

                        if ((ch == '\n') || (ch == '\r')) break;

                        line += (char) ch;
                    }

                    line = line.trim();

                } catch (Exception e) {

                    SettingsFile.LOG.error(XorStringDecoder.decode(""), e);

                } finally {

                    if (reader != null) {

                        try {
                            reader.close();
                        } catch (Exception e) {
                            SettingsFile.LOG.error(XorStringDecoder.decode(""), e);
                        }
                    }
                }
            }
        }

        this.status.write(XorStringDecoder.decode("") + (line.length() > 0 ? line : XorStringDecoder.decode("")) + XorStringDecoder.decode(""));

        return line;
    }

    public void writeLine(String _line) {

        if (this.fileHandle != null) {

            this.fileHandle.clear();

            this.fileHandle.writeLine(_line);

            if (_line == null || _line.length() <= 0) {
                this.status.write(XorStringDecoder.decode(""));
            } else {
                this.status.write(XorStringDecoder.decode("") + _line + XorStringDecoder.decode(""));
            }
        }
    }
}
