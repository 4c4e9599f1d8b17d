package com.evnorex.personal.view.matching;

import com.evnorex.id.Value;

/**
 * Says which thoughts a view filter lets through.
 */
public interface NodeFilter {

    boolean matches(Value thought);
}
