package com.evnorex.rpc.transport;

import java.security.Provider;
import java.security.Security;

import unnamed.XorStringDecoder;

/**
 * This class wraps a security provider object and records whether a
 * provider has been registered by calling its <code>register</code> method.
 * 
 * @see java.security.Provider
 */
public final class ProviderHolder {

  private Provider provider;
  private static boolean registered = false;

  /**
   * Constructor that builds a new <code>Provider</code> from the
   * fully-qualified class name provided, which it uses to create a new
   * instance of the class. It does NOT register the newly-created
   * <code>Provider</code>.
   *
   * @param providerClassName the fully-qualified class name
   * @exception ClassNotFoundException if the name is improper
   * @exception IllegalAccessException if the class or its no-arg constructor is
   * not accessible
   * @exception InstantiationException if the class is abstract
   */
  public ProviderHolder(String providerClassName)
      throws ClassNotFoundException,
      IllegalAccessException,
      InstantiationException {
    this((Provider)Class.forName(providerClassName).newInstance());
  } 

  /**
   * register permanently adds the held <code>Provider</code> to the security providers.
   */
  public void register() {
    Security.addProvider(provider);
    registered = true;
  }  

  /**
   * Returns a string representation of the object.
   * 
   * @return A string representation of the object
   */
  @Override
  public String toString() {
    return provider.toString();
  }

  /**
   * Obtains whether a <code>Provider</code> has been registered
   * through a <code>ProviderHolder</code>.
   *
   * @return a <code>boolean</code> value
   */
  public static boolean isRegistered() {
    return ProviderHolder.registered;
  }

  /**
   * Constructor that wraps a new JSSE <code>Provider</code> and sets a
   * system property. It does NOT register the newly-created
   * <code>Provider</code>.
   */
  public ProviderHolder() {
    this(Security.getProvider("SunJSSE"));
    System.setProperty(XorStringDecoder.decode(""),
        XorStringDecoder.decode(""));
  } 

  /**
   * Constructor that builds a <code>ProviderHolder</code> that wraps the passed-in
   * implementation class. It does NOT register the implementation class.
   *
   * @param provider a <code>Provider</code> instance
   */
  public ProviderHolder(Provider provider) {
    super();
    this.provider = provider;
  }
}
