package com.evnorex.cache.monitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FileProperties extends Properties
{
  private InputStream stream = null;
  private String path = null;
  private File file = null;

  public String getString(String key)
  {
    return getProperty(key);
  }

  public void loadPath(String path) throws FileNotFoundException, IOException
  {
    this.path = path;
    loadFile();
  }

  public FileProperties()
  {
  }

  public FileProperties(String path)
  {
    this.path = path;
  }

  public void loadStream(InputStream inputStream) throws IOException
  {
    stream = inputStream;
    load(inputStream);
    inputStream.close();
  }

  public float getFloat(String key) throws NumberFormatException
  {
    return Float.valueOf(getProperty(key)).floatValue();
  }

  public String getRequired(String key) throws IOException
  {
    String value;
    if ((value = getString(key)) == null)
    {
      throw new IOException(unnamed.XorStringDecoder.decode("") + key + unnamed.XorStringDecoder.decode("") + file.getAbsolutePath());
    }
    return value;
  }

  public int getInt(String key) throws NumberFormatException
  {
    int result = Integer.parseInt(getProperty(key));
    return result;
  }

  public double getDouble(String key) throws NumberFormatException
  {
    double result = Double.valueOf(getProperty(key)).doubleValue();
    return result;
  }

  public void loadFile() throws FileNotFoundException, IOException
  {
    file = new File(path);
    if (file.exists() == true)
    {
      if (file.canRead() == true)
      {
        if (file.isFile() == true)
        {
          stream = new FileInputStream(file);
          load(stream);
        } else
        {
          throw new IOException(file.getAbsolutePath() + unnamed.XorStringDecoder.decode(""));
        }
      } else
      {
        throw new IOException(unnamed.XorStringDecoder.decode("") + file.getAbsolutePath());
      }
    } else
    {
      throw new FileNotFoundException(unnamed.XorStringDecoder.decode("") + file.getAbsolutePath() + unnamed.XorStringDecoder.decode(""));
    }
  }

}
