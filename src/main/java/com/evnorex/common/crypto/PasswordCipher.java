package com.evnorex.common.crypto;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

import static unnamed.XorStringDecoder.decode;

/**
 * Implementation of a password-based cipher encoded base 64 result hiding use of reflection and obfuscation
 */
public final class PasswordCipher {

    final static Logger logger = LoggerFactory.getLogger(PasswordCipher.class);

    private Object encryptor;
    private Object decryptor;
    private static Class cipherClass, pbeKeySpecClass, keyFactoryClass, keySpecClass, paramSpecClass;
    private byte[] salt = new byte[] {};
    private int iterationCount = 19;

    /**
     * Load the classes used through reflection by this cipher; failures are logged
     */
    private static void loadClasses() {
        try {
            cipherClass = Class.forName(decode(""));
            keyFactoryClass = Class.forName(decode(""));
            keySpecClass = Class.forName(decode(""));
            paramSpecClass = Class.forName(decode(""));
            pbeKeySpecClass = Class.forName(decode(""));
        } catch(Exception e) {
            logger.error(decode(""), e);
        }
    }


    /**
     * Use the encryption method to encode a string and return the result base-64 string (HIDING THE USE OF REFLECTION)
     * @param in_str the string to encode (Could be null for a null pointer exception)
     * @return the result of the encryption process
     */
    public String encrypt(final String in_str) {
        try {
            final Method method = cipherClass.getMethod(decode(""), byte[].class);
            byte[] ciphertext = (byte[]) method.invoke(encryptor, new Object[] {in_str.getBytes(decode(""))});
            return Base64.getMimeEncoder().encodeToString(ciphertext);
        } catch(Exception e) {
            logger.error(decode(""), e);
            return null;
        }
    }

    /**
     * Use the decryption method to decrypt a password base-64 string (HIDING THE USE OF REFLECTION)
     * @param ciphertext the base-64 string containing the cypher text (Could be null for a null pointer exception)
     * @return the decrypted string
     */
    public String decrypt(final String ciphertext) {
        try {
            final Method method = cipherClass.getMethod(decode(""), byte[].class);
            byte[] decodedValue = Base64.getMimeDecoder().decode(ciphertext);
            byte[] text = (byte[]) method.invoke(decryptor, new Object[] {decodedValue});
            return new String(text, decode(""));
        } catch(Exception e) {
            logger.error(decode(""), e);
            return null;
        }
    }


    /**
     * Init a password cipher from the given password
     * @param passwd the password to use for this cipher
     */
    public PasswordCipher(final String passwd) {
        loadClasses();
        try {
            // key spec built from the password, the salt and the iteration count
            final Object keySpec = pbeKeySpecClass.getConstructor(char[].class, byte[].class, int.class).
                newInstance(passwd.toCharArray(), salt, iterationCount);

            // key factory instance
            final Method get1Method = keyFactoryClass.getMethod(decode(""), String.class);
            final Object factory = get1Method.invoke(null, decode(""));

            // secret key generated from the key spec
            final Method get2Method = keyFactoryClass.getMethod(decode(""), keySpecClass);
            final Object pbeKey = get2Method.invoke(factory, keySpec);

            // one cipher instance per direction, both for the key's algorithm
            final Method instatiateCipher = cipherClass.getMethod(decode(""), String.class);
            final Object algorithm = Class.forName(decode("")).
                getMethod(decode("")).invoke(pbeKey);
            encryptor = instatiateCipher.invoke(null, algorithm);
            decryptor = instatiateCipher.invoke(null, algorithm);

            // parameter spec built from the salt and the iteration count
            final Object pbeParamSpec = Class.forName(decode("")).
                getConstructor(byte[].class, int.class).newInstance(salt, iterationCount);


            // initialise the encryptor in encrypt mode and the decryptor in decrypt mode
            final Method init = cipherClass.getMethod(decode(""), int.class, Class.forName(decode("")), paramSpecClass);
            init.invoke(encryptor, Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec);
            init.invoke(decryptor, Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);
        } catch(Exception e) {
            logger.error(decode(""), e);
        }
    }
}
