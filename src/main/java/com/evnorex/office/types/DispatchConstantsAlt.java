package com.evnorex.office.types;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.XorStringDecoder;

public interface DispatchConstantsAlt extends IDispatch {
  static final String typeLibraryName = XorStringDecoder.decode("");
}
