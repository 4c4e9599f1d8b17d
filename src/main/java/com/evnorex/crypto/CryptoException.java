/*
 * Checked exception for crypto failures, built either with a given message or with a fixed decoded
 * default.
 */
package com.evnorex.crypto;

import unnamed.XorStringDecoder;

public final class CryptoException extends Exception
{ public CryptoException(String message)
  { super(message);
  }

  public CryptoException()
  { super(XorStringDecoder.decode(""));
  }
}
