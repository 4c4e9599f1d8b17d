package com.evnorex.reader;

/**
 * A note stored beside an e-book database, tied to a page by its id.
 */
public class Annotation {

    public String name;

    public String text;

    public String hexId;

    public int id;
}
