package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.ItemCollection;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.XorStringDecoder;

public interface DocumentCollection extends IDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");
  PropertyValue getFirstItem() throws ComException;

  CollectionDispatch3 getLastItem() throws ComException;
  NameApi getPrevious() throws ComException;
  TextDispatch getNext() throws ComException;
  void clear() throws ComException;
  VariantValueDispatch getRange() throws ComException;
  PropertyDispatch2 getSelection() throws ComException;
  ItemCollection getCursor() throws ComException;
  Int32 getSize() throws ComException;
  PropertyDispatch2 getHead() throws ComException;
  VariantValueDispatch getTail() throws ComException;
  PropertyDispatch2 getAt(Int32 int32) throws ComException;
  ItemAccessor getMarker() throws ComException;
  PropertyDispatch2 getFooter() throws ComException;
  PropertyDispatch2 getHeader() throws ComException;
  PropertyDispatch2 getByIndex(Int32 int32) throws ComException;
  ItemCollection getCaret() throws ComException;
  NameApi getBody() throws ComException;
  NameApi getDefault() throws ComException;
  NameApi getActive() throws ComException;
}
