/*
 * Reads a license file, splits it into a key block and an encrypted body, and turns the body into
 * a LicenseRecord. The constructor loads six classes by reflection, using names from
 * XorStringDecoder, and uses them to build two instances and a key handle from Streams.modulus.
 * readLicense first calls initKey, which reads 16 bytes from the key block through keyStore and
 * builds keySpec from them. It then calls decrypt, which runs the body through cipher with
 * keySpec. Because the constructor and initKey store their results in instance fields, every call
 * shares them, and failures are logged and reported as null.
 */
package com.evnorex.personal.license2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class LegacyLicenseReader {
    
    static final Logger LOG = LoggerFactory.getLogger(LegacyLicenseReader.class);
    
    /**
     * Set by initKey from the first bytes read from the key block; it reaches decrypt only through
     * keySpec.
     */
    byte[] iv;
    /**
     * Rebuilt by initKey from iv on each readLicense call and read by decrypt; it keeps its
     * previous value if initKey fails before assigning it.
     */
    Object keySpec;
    
    /**
     * Obtained in the constructor from the same static factory as keyStore, and initialised again
     * by decrypt for every body.
     */
    Object cipher;
    
    /**
     * Class handles are loaded once in the constructor, and every reflective lookup below goes
     * through them, so they stay null if loading failed.
     */
    Class cipherClass;
    Class ivSpecClass;
    Class cipherStreamClass;
    Class secretKeyClass;
    Class streamClass;
    Class keySpecClass;
    
    /**
     * Instance that initKey initialises with keyHandle to read the key block.
     */
    Object keyStore;
    
    /**
     * Result of the constructor's last reflective call, which applies a spec built from
     * Streams.modulus and a second big integer to the loaded key object.
     */
    private Object keyHandle;

    /**
     * Initialises cipher in mode 2 with keySpec, wraps content in a streamClass stream around
     * cipher, and collects all output in memory. Any exception is logged and gives null, which
     * makes readLicense fail when it builds the String.
     */
    private byte[] decrypt(byte[] content) {
        try {
            Method m = cipherStreamClass.getMethod(XorStringDecoder.decodeWithCallerKey(""), int.class, keySpecClass);
            // mode 2: decrypt
            m.invoke(cipher, 2, keySpec);
            InputStream reader = (InputStream) streamClass.getConstructor(
                    InputStream.class, cipherStreamClass).newInstance(
                            new ByteArrayInputStream(content),
                            cipher);

            final ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Streams.copy reads until end of stream but closes nothing, so the reader is closed
            // here.
            Streams.copy(reader, bout);
            reader.close();
            bout.close();
            return bout.toByteArray();
        } catch (Exception e) {
            LOG.error(XorStringDecoder.decodeWithCallerKey(""), e);
            return null;
        }
    }

    /**
     * Returns null for a missing file, a missing marker or any exception. Otherwise it decodes the
     * decrypted body with the charset name from XorStringDecoder and parses it with
     * LicenseRecord's text constructor.
     */
    public LicenseRecord readLicense(File file) {
        if (!file.exists())
            return null;
        FileInputStream inputStream = null;
        ByteArrayOutputStream bout = null;
        try {
            inputStream = new FileInputStream(file);
            bout = new ByteArrayOutputStream();
            // The whole file is buffered in memory through 10240-byte reads before it is split.
            final byte[] buf = new byte[10240];
            int count = 0;
            while ((count = inputStream.read(buf)) != -1) {
                bout.write(buf, 0, count);
            }
            final byte[] contents = bout.toByteArray();
            
            byte[] marker = Streams.EMPTY_BYTES;
            
            // split the file at the marker: key block before it, encrypted record after it
            int pos = 0;
            byte[] initKey = null;
            byte[] encryptedContent = null;
            // Takes the first position where every marker byte matches. For example, a 2-byte
            // marker at pos 5 in a 20-byte file gives key bytes 0 to 4 and body bytes 7 to 19.
            for (pos = 0; pos < contents.length - marker.length; pos++) {
                boolean found = true;
                for (int i = 0; i < marker.length; i++) {
                    if (marker[i] != contents[pos + i]) {
                        found = false;
                        break;
                    }
                }
                if (!found)
                    continue;
                
                initKey = new byte[pos];
                for (int i = 0; i < initKey.length; i++) {
                    initKey[i] = contents[i];
                }
                final int offset = pos + marker.length;
                encryptedContent = new byte[contents.length - offset];
                for (int i = 0; i < encryptedContent.length; i++) {
                    encryptedContent[i] = contents[i + offset];
                }
                // Stopping at the first match keeps any later occurrence of the marker inside the
                // body.
                break;
            }
            
            
            // initKey stays null only when no position matched, so this branch is the
            // missing-marker case.
            if (initKey == null) {
                LOG.error(XorStringDecoder.decodeWithCallerKey(""));
                return null;
            }
    
            
            // This call must come before decrypt, because it sets keySpec, which decrypt uses.
            initKey(initKey);
            byte[] licenseContent = decrypt(encryptedContent);
            
            // If decrypt failed, licenseContent is null, so this String constructor throws and the
            // catch below logs the error and returns null.
            final LicenseRecord record = new LicenseRecord(new String(licenseContent, XorStringDecoder.decodeWithCallerKey("")));
            return record;

        } catch (Exception e) {
            LOG.error(XorStringDecoder.decodeWithCallerKey(""), e);
            return null;
        } finally {
            try {
                if (bout != null) {
                    bout.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LOG.error(XorStringDecoder.decodeWithCallerKey(""), e);
            }
        }
    }

    /**
     * Loads six classes by name and gets keyStore and cipher from one static factory. It then
     * builds a spec from Streams.modulus and a second big integer and stores the result of
     * applying that spec to a key object in keyHandle. Exceptions are only logged, so a failed
     * step leaves the later fields null, and readLicense then ends in its own catch blocks with
     * null.
     */
    public LegacyLicenseReader() {
        try {
            cipherClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            secretKeyClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            cipherStreamClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            ivSpecClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            keySpecClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            streamClass = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            
            // One factory method serves both keyStore and cipher, each with its own name argument.
            Method getInstance = cipherStreamClass.getMethod(XorStringDecoder.decodeWithCallerKey(""), String.class);
            keyStore = getInstance.invoke(null, XorStringDecoder.decodeWithCallerKey(""));
            
            cipher = getInstance.invoke(null, XorStringDecoder.decodeWithCallerKey(""));
            
            // This method is looked up with an ivSpecClass parameter and later invoked on the key
            // object rather than statically.
            Method getInstance2 = cipherClass.getMethod(XorStringDecoder.decodeWithCallerKey(""), ivSpecClass);
            Class bigIntegerClazz = Class.forName(XorStringDecoder.decodeWithCallerKey(""));
            Object bigInteger = bigIntegerClazz.getConstructor(String.class).newInstance(XorStringDecoder.decodeWithCallerKey(""));
            // The two-argument constructor takes the shared modulus first and the new big integer
            // second.
            Object spec = Class.forName(XorStringDecoder.decodeWithCallerKey(""))
                .getConstructor(bigIntegerClazz, bigIntegerClazz)
                .newInstance(Streams.modulus, bigInteger);
            Method getKey = cipherClass.getMethod(XorStringDecoder.decodeWithCallerKey(""), String.class);
            Object key = getKey.invoke(null, XorStringDecoder.decodeWithCallerKey(""));
            
            this.keyHandle = getInstance2.invoke(key, spec);
        }catch(Exception e) {
            LOG.error(XorStringDecoder.decodeWithCallerKey(""), e);
        }
    }

    /**
     * Initialises keyStore in mode 2 with keyHandle, reads from the key block through it into iv,
     * and builds keySpec from iv and a name string. Errors are only logged, so decrypt then uses
     * the previous keySpec, or null.
     */
    private void initKey(byte[] keyBytes) {
        try{
            Method m = keyStore.getClass().getMethod(
                    XorStringDecoder.decodeWithCallerKey(""),
                    int.class, keySpecClass);
            // mode 2: decrypt
            m.invoke(keyStore, 2, keyHandle);
            
            
            // A single read call fills at most these 16 bytes; any further bytes the stream would
            // yield are not read.
            this.iv = new byte[16];
            final InputStream reader = (InputStream) streamClass.getConstructor(
                    InputStream.class, cipherStreamClass).newInstance(
                            new ByteArrayInputStream(keyBytes),
                            keyStore);
            reader.read(iv);
            
            keySpec = Class.forName(XorStringDecoder.decodeWithCallerKey(""))
                .getConstructor(byte[].class, String.class)
                .newInstance(iv, XorStringDecoder.decodeWithCallerKey(""));
        }catch(Exception e) {
            LOG.error(XorStringDecoder.decodeWithCallerKey(""), e);
        }
    }

}
