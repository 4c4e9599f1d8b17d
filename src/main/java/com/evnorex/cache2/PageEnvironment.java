package com.evnorex.cache2;

/*
** Interface used to talk to environment settings.
*/
public interface PageEnvironment {

   public java.lang.String getName();

   public com.evnorex.config.StatusCounters getConfig();

   public com.evnorex.config.ComponentFactory getSettings();

   public boolean isEnabled();

   public java.lang.String getPrefix();
   public javax.servlet.ServletConfig getServletConfig();
   public java.lang.String getRoot();
   public java.lang.String getHost();
   public com.evnorex.schemaio.XmlLoader getContext();
   public java.lang.String getUser();
   public java.lang.String getLocale();
   public com.evnorex.data.store.ConnectionSource getRegistry();
   public java.lang.String getTarget();
   public int getPort();

   public com.evnorex.config.FilterFactory getRequest();
}
