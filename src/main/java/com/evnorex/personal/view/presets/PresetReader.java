package com.evnorex.personal.view.presets;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

/**
 * Reads back the text a FileExporter wrote: a collection of named points,
 * each with its name, its two coordinates and its properties. The markup is
 * made of the hidden tokens of PointCollection, NamedPoint and KeyValue.
 */
final class PresetReader
{
    /**
     * @return the collection in the file, or null when the file holds none
     */
    public PointCollection read( 
        File file ) 
        throws Exception
    {
        String text = new String( Files.readAllBytes( file.toPath() ), "UTF-8" );
        int start = text.indexOf( PointCollection.COLLECTION_TOKEN );
        if (start == -1)
            return null;
        PointCollection collection = new PointCollection();
        // the collection's own pairs come before the first point; the text of each point follows its token:
        // name, x and y between delimiters, then the pairs
        String[] points = text.substring( start ).split( Pattern.quote( NamedPoint.POINT_TOKEN ) );
        readPairs( points[0], collection );
        for (int i = 1; i < points.length; ++i)
        {
            String[] fields = points[i].split( Pattern.quote( NamedPoint.POINT_DELIMITER ) );
            NamedPoint point = new NamedPoint( fields[1].trim(), 
                Double.parseDouble( fields[2].trim() ), Double.parseDouble( fields[3].trim() ) );
            readPairs( points[i], point );
            collection.add( point );
        }
        return collection;
    }

    /** Adds the key/value pairs in the text to the entity. */
    private static void readPairs( String text, Entity entity )
    {
        String[] pairs = text.split( Pattern.quote( KeyValue.PAIR_TOKEN ) );
        for (int j = 1; j < pairs.length; ++j)
        {
            String[] pair = pairs[j].split( Pattern.quote( KeyValue.PAIR_MARKER ) );
            entity.addProperty( new KeyValue( pair[1].trim(), pair[2].trim() ) );
        }
    }
}
