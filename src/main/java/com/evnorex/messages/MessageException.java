/*
 * Checked exception carrying a message key and format params for later lookup; no detail text
 * reaches Exception, so its getMessage returns null.
 */
package com.evnorex.messages;

public final class MessageException extends Exception
{ private Object[] params;

  private String key;

  public MessageException(String key, Object[] params)
  { setKey(key);
    setParams(params);
  }

  public void setKey(String key)
  { this.key = key;
  }

  public void setParams(Object[] params)
  { this.params = params;
  }

  public String getKey()
  { return this.key;
  }

  public Object[] getParams()
  { return this.params;
  }
}
