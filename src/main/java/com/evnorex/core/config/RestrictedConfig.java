/*
 * Settings variant whose setName refuses a fixed set of reserved names, compared without regard to
 * case. The Settings constructors call setName, so the check also applies to the name given at
 * construction. Because the override is final and the name field is only set through setName, an
 * instance never carries one of those names.
 */
package com.evnorex.core.config;

import java.io.Reader;

import unnamed.XorStringDecoder;

public final class RestrictedConfig extends Settings {


    public RestrictedConfig(String name, String source) throws Exception {
        super(name, source);
    }

    public RestrictedConfig(String name, Reader reader) throws Exception {
        super(name, reader);
    }
    @Override
    public final void setName(String name)
            throws Exception {
        if (name == null)
            throw new Exception(XorStringDecoder.decode(""));
        // Each of the five candidates is compared with equalsIgnoreCase; a match throws with the
        // rejected name appended to the message, and only a name matching none reaches
        // super.setName.
        if (name.equalsIgnoreCase(XorStringDecoder.decode("")) ||
            name.equalsIgnoreCase(XorStringDecoder.decode("")) ||
            name.equalsIgnoreCase(XorStringDecoder.decode("")) ||
            name.equalsIgnoreCase(XorStringDecoder.decode("")) ||
            name.equalsIgnoreCase(XorStringDecoder.decode(""))) {
            throw new Exception(XorStringDecoder.decode("") + name);
        } else {
            super.setName(name);
        }
    }
}
