/*
 * Keeps algorithm, charset and key bytes in static fields that every constructor overwrites, while
 * the SecretKeySpec is held per instance.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import unnamed.XorStringDecoder;

public final class DefaultCipherConfig implements CipherConfig
{ private static byte[] keyBytes;
  private static String algorithm;
  private static String charset;
  private SecretKey key;

  static
  { algorithm = XorStringDecoder.decode("");
    charset = XorStringDecoder.decode("");
    keyBytes = new byte[]{};
  }

  public DefaultCipherConfig()
  { this(keyBytes, algorithm, charset);
  }

  public DefaultCipherConfig(byte[] keyBytes, String algorithm, String charset)
  { DefaultCipherConfig.algorithm = algorithm;
    DefaultCipherConfig.charset = charset;
    DefaultCipherConfig.keyBytes = keyBytes;
    this.key = new SecretKeySpec(keyBytes, algorithm);
  }

  public String getCharset()
  { return charset;
  }

  public String getAlgorithm()
  { return algorithm;
  }

  public SecretKey getSecretKey()
  { return key;
  }
}
