package com.evnorex.cache2;

import com.evnorex.id.Value;
import com.evnorex.remote.ServletEndpoint;

import javax.servlet.ServletConfig;

public interface RouteManager extends ServletEndpoint {
   void setProperty(String key, String value) throws Exception;

   void clearTarget(Value target) throws Exception;

   void removeHandler(String id) throws Exception;

   void deactivate(String id) throws Exception;

   void setPriority(String id, short priority) throws Exception;

   void setTargetPriority(Value target, short priority) throws Exception;

   void init(ServletConfig config) throws Exception;
}
