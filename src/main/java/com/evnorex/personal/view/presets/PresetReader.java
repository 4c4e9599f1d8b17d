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
        // the text of each point follows its token: name, x and y between delimiters, then the pairs;
        // the collection's own pairs come before the first point
        String[] points = text.substring( start ).split( Pattern.quote( NamedPoint.POINT_TOKEN ) );
        for (int i = 0; i < points.length; ++i)
        {
            String[] fields = points[i].split( Pattern.quote( NamedPoint.POINT_DELIMITER ) );
            Entity point = i == 0 ? collection : new NamedPoint( fields[1].trim(), 
                Double.parseDouble( fields[2].trim() ), Double.parseDouble( fields[3].trim() ) );
            String[] pairs = points[i].split( Pattern.quote( KeyValue.PAIR_TOKEN ) );
            for (int j = 1; j < pairs.length; ++j)
            {
                String[] pair = pairs[j].split( Pattern.quote( KeyValue.PAIR_MARKER ) );
                point.addProperty( new KeyValue( pair[1].trim(), pair[2].trim() ) );
            }
            if (i > 0)
                collection.add( (NamedPoint)point );
        }
        return collection;
    }
}
