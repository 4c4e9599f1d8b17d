package com.evnorex.reader;

/**
 * What PdbReader takes from an e-book database.
 */
public class Options {

    /** Also take the pages that are new since the last import. */
    public boolean includeNew;

    /** Also take the pages that carry images. */
    public boolean includeImages;

    /** Join the files beside the database to the pages by their titles. */
    public boolean matchNames;

    /** Join the files beside the database to the pages by their numbers. */
    public boolean useIdFiles;
}
