package com.evnorex.cache2;

import java.util.Enumeration;

public interface Catalog {
   PageEnvironment findEntry(String key);

   PageEnvironment getEntry(String key);

   Enumeration keys();

   int size();

   Enumeration values();
}
