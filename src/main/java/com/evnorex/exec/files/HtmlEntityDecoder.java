/*
 * Copies a text file to another file, replacing each bracketed tag and each ampersand-to-semicolon
 * entity with a fixed string. decodeEntities runs a character-by-character state machine and hands
 * each complete tag to normalizeEntity and each complete entity to mapEntityName. Both helpers
 * only compare against constants and return constants, so those tables choose the text of every
 * replacement.
 */
package com.evnorex.exec.files;

import unnamed.XorStringDecoder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class HtmlEntityDecoder {
    
    /**
     * Drops the first and last character of the collected tag, trims it and removes one leading
     * slash, so a buffer holding "</p >" is compared as "p". Only a case-insensitive match with
     * the constant gets the first replacement; every other tag gets the fallback, including any
     * tag of two characters or fewer.
     */
    private static String normalizeEntity(String entity) {
        if (entity.length() > 2) {
            entity = entity.substring(1, entity.length() - 1).trim();
            if (entity.length() > 1 && entity.charAt(0) == '/')
                entity = entity.substring(1, entity.length()).trim();
            if (entity.equalsIgnoreCase(XorStringDecoder.decode("")))
                return XorStringDecoder.decode("");
        }
        return XorStringDecoder.decode("");
    }
    

    
    /**
     * Tries the known names in order with case-insensitive matches and returns the replacement for
     * the first hit. An unknown name yields the fallback string, so no entity is written back as
     * it was read.
     */
    private static String mapEntityName(String entityName) {
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
            return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
            return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
            return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
            return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
            return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        if (entityName.equalsIgnoreCase(XorStringDecoder.decode("")))
			return XorStringDecoder.decode("");
        return XorStringDecoder.decode("");
    }
    
    /**
     * Copy the source file to the destination file, replacing tags and
     * entities.
     */
    public static void decodeEntities(File srcFile, File dstFile)
        throws Exception {
        FileReader reader = null;
        FileWriter writer = null;
        try {
            if (dstFile.exists())
                dstFile.delete();
            dstFile.createNewFile();
            reader = new FileReader(srcFile);
            writer = new FileWriter(dstFile);
            // tagLevel counts unclosed openings, so nested brackets such as "<a<b>>" form one tag
            // that is flushed only when the count drops back to zero. parsingEntity stays true
            // from an ampersand until the next semicolon.
            int tagLevel = 0;
            boolean parsingEntity = false;
            StringBuffer stringTag = new StringBuffer();
            StringBuffer stringEntity = new StringBuffer();
            // Reads one character per pass while the reader reports data ready. A tag or entity
            // still open when the loop ends is dropped and never written.
            while (reader.ready()) {
                int index = reader.read();
                char ch = (char)index;
                // An opening bracket (60) starts or deepens a tag only outside an entity; inside
                // one it becomes part of the entity name.
                if (index == 60 && !parsingEntity) {
                    tagLevel++;
                    stringTag.append(XorStringDecoder.decode(""));
                } else if (index == 62 && tagLevel > 0) {
                    tagLevel--;
                    stringTag.append(XorStringDecoder.decode(""));
                    if (tagLevel == 0) {
                        stringTag = new StringBuffer
                            (normalizeEntity(stringTag.toString()));
                        writer.write(stringTag.toString());
                        stringTag = new StringBuffer();
                    }
                } else if (index == 38 && tagLevel == 0) {
                    parsingEntity = true;
                    stringEntity = new StringBuffer(XorStringDecoder.decode(""));
                } else if (index == 59 && parsingEntity) {
                    parsingEntity = false;
                    stringEntity.append(XorStringDecoder.decode(""));
                    String entity = mapEntityName(stringEntity.toString());
                    writer.write(entity);
                    stringEntity = new StringBuffer();
                } else if (tagLevel > 0) {
                    stringTag.append(ch);
                } else if (parsingEntity) {
                    stringEntity.append(ch);
                } else {
                    // Text outside tags and entities is copied unchanged, including a closing
                    // bracket with no open tag.
                    writer.write(index);
                }
            }
        } finally {
            // The reader and writer are closed in separate try blocks, so a failure closing one
            // still closes the other. Errors here are printed, not thrown.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
    

}
