package com.evnorex.personal;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.evnorex.personal.net.Launcher;

/**
 * This class allows for injecting instances from the Google injection api.
 *
 */
public final class EvnoRexBootstrap
{
  /** Registry of guice bindings.*/
  private static final class EvnoRexModule extends AbstractModule
  {
    /** {@inheritDoc} */
    @Override
    protected void configure()
    {
      bind(Launcher.class);
    }
  }

  /**
   * Main entry method of this application.
   *
   * @param args command line arguments.
   * @throws Exception accounts for all the things that can go wrong.
   */
  public static void main(final String[] args) throws Exception
  {
    final Injector injector = Guice.createInjector(new EvnoRexModule());
    final Launcher launcher = injector.getInstance(Launcher.class);
    launcher.runStartup(args);
  }
}
