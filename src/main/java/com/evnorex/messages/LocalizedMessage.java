/*
 * Resolves a key to text through a ResourceBundle and formats the pattern with params via
 * MessageFormat. The bundle comes from a constructor argument or from a servlet context attribute.
 * enabled is stored but is not read by getMessage.
 */
package com.evnorex.messages;

import java.text.MessageFormat;

import com.evnorex.servlet.cache.ConfigAware;

public class LocalizedMessage implements ConfigAware,
  com.evnorex.messages.Reportable
{ private java.util.ResourceBundle bundle;
  private Object[] params;
  private String key;
  private boolean enabled;

  /**
   * Leaves bundle null and enabled false, so getMessage returns the key until a bundle is loaded.
   */
  public LocalizedMessage()
  {
  }

  public LocalizedMessage(java.util.ResourceBundle newBundle)
  { this.bundle = newBundle;
    this.enabled = true;
  }

  public LocalizedMessage(javax.servlet.ServletConfig config)
  { loadBundle(config);
    this.enabled = true;
  }

  /**
   * The attribute must hold a ResourceBundle or the cast throws ClassCastException; a missing
   * attribute leaves bundle null.
   */
  public void loadBundle(javax.servlet.ServletConfig config)
  { this.bundle =
      (java.util.ResourceBundle)config.getServletContext().getAttribute
      (unnamed.XorStringDecoder.decode(""));
  }

  public void setEnabled(boolean enable)
  { this.enabled = enable;
  }

  public boolean isEnabled()
  { return enabled;
  }

  public String getKey()
  { return key;
  }

  public Object[] getParams()
  { return this.params;
  }

  public void setKey(String key)
  { this.key = key;
  }

  public String getMessage()
  { String message = key;
    String pattern;
    try
    { pattern = bundle.getString(key);
      message = MessageFormat.format(pattern, params);
    }
    catch(Exception e)
    { // no usable pattern: fall back to the key itself
      message = key;
    }
    return message;
  }

  public void setParams(Object[] params)
  { this.params = params;
  }
}
