/*
 * Encrypts plain strings and serialized records through a CipherConfig, decrypts them back, and
 * can write the latest ciphertext to a file. encrypt and encryptRecord each build a fresh
 * Encryptor, and decrypt builds a fresh Decryptor, so every call looks up and initializes a new
 * Cipher. Both encrypt methods store their output in result, which saveToFile reads; a save writes
 * the text null unless an encryption came first. serialize accepts only PageCache records and
 * flattens their fields into one separator-delimited line.
 */
package com.evnorex.crypto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import com.evnorex.cache4.PageCache;

import unnamed.XorStringDecoder;

public final class RecordProtector
{ private static final String labelA;
  private static final String labelB;
  private static final String labelC;
  private static final String labelD;
  private static org.apache.log4j.t log;
  /**
   * Target path of saveToDefaultFile; it is set at construction and never reassigned in this
   * class.
   */
  private String filePath = XorStringDecoder.decode("");
  private String result;
  private CipherConfig config;

  static
  { labelA = XorStringDecoder.decode("");
    labelB = XorStringDecoder.decode("");
    labelC = XorStringDecoder.decode("");
    labelD = XorStringDecoder.decode("");
    log = org.apache.log4j.t.F(RecordProtector.class);
  }

  public void saveToDefaultFile() throws FileNotFoundException, IOException
  { File file = new File(filePath);
    saveToFile(file);
  }

  public void saveToFile(File file) throws FileNotFoundException, IOException
  { PrintWriter out = new PrintWriter(new FileOutputStream(file));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(XorStringDecoder.decode(""));
    out.println(result);
    out.println(XorStringDecoder.decode(""));
    out.close();
  }

  public RecordProtector(CipherConfig config)
  { this.config = config;
  }

  public String encrypt(String s) throws CryptoException,
       InvalidKeyException, NoSuchAlgorithmException,
    NoSuchPaddingException, IOException, javax.crypto.IllegalBlockSizeException, Exception
  { String encStr = s;
    Encryptor encryptor = new Encryptor(config);
    log.C
      (XorStringDecoder.decode("") + s);
    result = encryptor.encrypt(s);
    encStr = result;
    return encStr;
  }

  public String encryptRecord(AttributeStore record) throws CryptoException,
       InvalidKeyException, NoSuchAlgorithmException,
    NoSuchPaddingException, IOException, javax.crypto.IllegalBlockSizeException, Exception
  { String encStr = null;
    // Serialization runs before the Encryptor is built, so an unsupported record or an invalid
    // field fails before any cipher is initialized.
    String serialized = serialize(record);
    Encryptor encryptor = new Encryptor(config);
    log.C
      (XorStringDecoder.decode("") +
       serialized);
    result = encryptor.encrypt(serialized);
    encStr = result;
    return encStr;
  }

  public static void main(String[] args)
  { CipherConfig config = new DefaultCipherConfig();
    RecordProtector protector = new RecordProtector(config);
    try
    { String original = XorStringDecoder.decode("");
      String encStr = protector.encrypt(original);
      String decStr = protector.decrypt(encStr);
      System.out.println(encStr + XorStringDecoder.decode("") +
        decStr);
    }
    catch(Exception e)
    {
    }
  }

  public String decrypt(String encStr) throws
       InvalidKeyException, NoSuchAlgorithmException,
    NoSuchPaddingException, IOException, javax.crypto.IllegalBlockSizeException, Exception
  { String decStr = encStr;
    Decryptor decryptor = new Decryptor(config);
    log.C
      (XorStringDecoder.decode("") + encStr);
    decStr = decryptor.decrypt(encStr);
    return decStr;
  }

  /**
   * Appended after every value, including the last, so a serialized record ends with this
   * character.
   */
  private char separator = '|';

  /**
   * Turns a missing field into a CryptoException carrying a per-field message instead of a later
   * NullPointerException.
   */
  private void requireNonNull(Object obj, String msg)
    throws CryptoException
  { if(obj == null) throw new CryptoException(msg);
  }

  /**
   * Only the side effect matters: a non-numeric string throws the unchecked NumberFormatException,
   * which passes through serialize without being wrapped.
   */
  private void validateInt(String s)
  { Integer.parseInt(s);
  }

  /**
   * Same check in long range, so values beyond Integer.MAX_VALUE pass here.
   */
  private void validateLong(String s)
  { Long.parseLong(s);
  }

  private String serialize(AttributeStore record)
    throws CryptoException
  { StringBuilder buf = new StringBuilder();
    // Only PageCache records are supported; any other AttributeStore reaches the no-argument
    // CryptoException at the end.
    if(record instanceof PageCache)
    { PageCache p = (PageCache)record;
      String label = p.getLabel();
      // Each null check runs before its numeric check because Integer.parseInt(null) would throw
      // NumberFormatException and lose the field-specific message. The label is the only field
      // without a numeric check.
      requireNonNull(label, XorStringDecoder.decode(""));
      String title = p.getTitle();
      requireNonNull(title, XorStringDecoder.decode(""));
      validateInt(title);
      String url = p.getUrl();
      requireNonNull(url, XorStringDecoder.decode(""));
      validateInt(url);
      String host = p.getHost();
      requireNonNull(host, XorStringDecoder.decode(""));
      validateInt(host);
      String checksum = p.getChecksum();
      requireNonNull(checksum, XorStringDecoder.decode(""));
      validateInt(checksum);
      String name = p.getName();
      requireNonNull(name, XorStringDecoder.decode(""));
      validateInt(name);
      String etag = p.getEtag();
      requireNonNull(etag, XorStringDecoder.decode(""));
      validateInt(etag);
      String path = p.getPath();
      requireNonNull(path, XorStringDecoder.decode(""));
      validateInt(path);
      String content = p.getContent();
      requireNonNull(content, XorStringDecoder.decode(""));
      validateInt(content);
      String expiry = p.getExpiry();
      log.C
        (XorStringDecoder.decode("") + expiry);
      requireNonNull(expiry, XorStringDecoder.decode(""));
      validateLong(expiry);

      // Fields are written in a fixed order, each as a decoded prefix, then the raw unescaped
      // value, then the separator, so ten fields yield ten separators.
      buf.append(XorStringDecoder.decode("")).append(label).append(separator);
      buf.append(XorStringDecoder.decode("")).append(title).append(separator);
      buf.append(XorStringDecoder.decode("")).append(url).append(separator);
      buf.append(XorStringDecoder.decode("")).append(host).append(separator);
      buf.append(XorStringDecoder.decode("")).append(checksum).append(separator);
      buf.append(XorStringDecoder.decode("")).append(name).append(separator);
      buf.append(XorStringDecoder.decode("")).append(etag).append(separator);
      buf.append(XorStringDecoder.decode("")).append(path).append(separator);
      buf.append(XorStringDecoder.decode("")).append(content).append(separator);
      buf.append(XorStringDecoder.decode("")).append(expiry).append(separator);

      return buf.toString();
    }

    throw new CryptoException();
  }
}
