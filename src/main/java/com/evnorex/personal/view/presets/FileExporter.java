package com.evnorex.personal.view.presets;

import java.io.File;
import java.io.FileWriter;

/**
 * This class is designed for exporting the content in a PointCollection 
 * object into a file on the disk.
 */
final class FileExporter 
{
    private PointCollection model;
    
    /**
     * construct the exporter with a model (data).
     */
    public FileExporter( 
        PointCollection model )
    {
        this.model = model;
    }
    
    /**
     * Writes the text form of the model to the file, replacing any existing
     * file and creating missing parent folders.
     */
    public void save( 
        File file ) 
        throws Exception
    {
        if (model != null && file != null) 
        {
            if (!file.exists()) 
            {
                File d = file.getParentFile();
                if (d != null && !d.exists())
                    d.mkdirs();
            } else {
                file.delete();
            }
            file.createNewFile();
            FileWriter writer = null;
            try
            {
                writer = new FileWriter( file, false );  
                writer.write( model.toString() );
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }
}
