/*
 * Mirror of Decryptor. It holds one Cipher initialized in encrypt mode. encrypt encodes the string
 * with the configured charset, runs doFinal and returns standard Base64 without line breaks.
 */
package com.evnorex.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class Encryptor
{ private javax.crypto.Cipher cipher;
  private String charset;

  public Encryptor(CipherConfig config)
    throws NoSuchPaddingException, NoSuchAlgorithmException,
    InvalidKeyException
  { cipher = javax.crypto.Cipher.getInstance(config.getAlgorithm());
    cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, config.getSecretKey());
    charset = config.getCharset();
  }

  public String encrypt(String s) throws
    javax.crypto.BadPaddingException,
    javax.crypto.IllegalBlockSizeException,
    UnsupportedEncodingException,  IOException
  { byte[] utf8 = s.getBytes(charset);
    byte[] enc = cipher.doFinal(utf8);
    java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
    return encoder.encodeToString(enc);
  }
}
