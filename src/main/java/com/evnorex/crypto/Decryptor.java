/*
 * Reverses Encryptor. The constructor initializes one Cipher in decrypt mode from a CipherConfig.
 * decrypt turns Base64 text back into bytes, runs the cipher over them and decodes the plaintext
 * with the configured charset.
 */
package com.evnorex.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class Decryptor
{ private javax.crypto.Cipher cipher;

  private String charset;

  public Decryptor(CipherConfig config)
    throws NoSuchPaddingException, NoSuchAlgorithmException,
    InvalidKeyException
  { cipher = javax.crypto.Cipher.getInstance(config.getAlgorithm());
    cipher.init(javax.crypto.Cipher.DECRYPT_MODE, config.getSecretKey());
    charset = config.getCharset();
  }

  public String decrypt(String encStr) throws
    javax.crypto.BadPaddingException,
    javax.crypto.IllegalBlockSizeException,
    UnsupportedEncodingException, IOException
  { java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
    // The MIME decoder skips line separators and other characters outside the Base64 alphabet, so
    // wrapped input still decodes.
    byte[] enc = decoder.decode(encStr);
    byte[] utf8 = cipher.doFinal(enc);
    return new String(utf8, charset);
  }
}
