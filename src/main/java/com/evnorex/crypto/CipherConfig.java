/*
 * Supplies the algorithm, secret key and charset that cipher wrappers initialize from.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;

public interface CipherConfig
{ public String getAlgorithm();
  public SecretKey getSecretKey();
  public String getCharset();
}
