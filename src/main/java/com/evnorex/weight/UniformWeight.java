/*
 * Both overrides return 1.0 whatever the document number and document total, so every document
 * weighs the same.
 */
package com.evnorex.weight;

import org.apache.b.a.fh;

public final class UniformWeight extends fh
{
    @Override
    public float m(int documentNumber, int numTotalDocuments)
    {
        return 1.0f;
    }
    
    @Override
    public float F(int documentNumber, int numTotalDocuments)
    {
        return 1.0f;
    }
}
