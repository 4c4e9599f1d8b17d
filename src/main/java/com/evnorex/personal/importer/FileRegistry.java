package com.evnorex.personal.importer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.desktop.FileText;
import com.evnorex.personal.net.Launcher;

import unnamed.XorStringDecoder;

/**
 * Used to track the paths of external files.
 *
 */
public final class FileRegistry
{
  /** All events logged here. */
  static final Logger LOG = LoggerFactory.getLogger(FileRegistry.class);

  /** Backing file used to track paths. */
  private File file;

  /** The entries for all path mappings. */
  private HashMap<String, String> entries;

  /** Singleton instance. */
  private static FileRegistry instance = null;

  /** Prevent instantiation. */
  private FileRegistry()
  {
    file = new File(Launcher.getUserDir() + XorStringDecoder.decode(""));
    load();
  }

  /**
   * Stores a path under the given key, dropping other keys of that path.
   *
   * @param key of the value.
   * @param value of the value.
   */
  public void put(final String key, final String value)
  {
    while (entries.containsValue(value))
    {
      for (final Iterator iterator = entries.keySet().iterator();
          iterator.hasNext();)
      {
        final String keyx = (String) iterator.next();
        final String existing = (String) entries.get(keyx);

        if (existing.equals(value))
        {
          entries.remove(keyx);
          break;
        }
      }
    }

    entries.put(key, value);
    save();
  }

  /**
   * Get singleton instance.
   *
   * @return the instance.
   */
  public static FileRegistry getInstance()
  {
    if (instance == null)
    {
      instance = new FileRegistry();
    }

    return instance;
  }

  /**
   * Get the stored path when that file still exists.
   *
   * @param fileName of the file.
   * @return the path
   */
  public String getPath(final String fileName)
  {
    String result = (String) entries.get(fileName);

    if (result == null)
    {
      return null;
    }

    if (new File(result).exists())
    {
      return result;
    }

    result = null;

    return result;
  }

  /** Read file. */
  private void load()
  {
    entries = new HashMap();

    if (file.exists() == false)
    {
      return;
    }

    final String content = FileText.readText(file);
    final String[] lines = content.split(XorStringDecoder.decode(""));
    for (final String line : lines)
    {
      String[] name = null;
      final int p = line.indexOf(XorStringDecoder.decode(""));

      if (p > 0)
      {
        name = new String[2];
        name[0] = line.substring(0, p).trim();
        name[1] = line.substring(p + 3).trim();
      }

      if (name != null)
      {
        entries.put(name[0].trim(), name[1].trim());
      }
    }
  }

  /** Write file. */
  private void save()
  {
    final StringBuilder content = new StringBuilder();
    final Iterator keys = entries.keySet().iterator();

    while (keys.hasNext())
    {
      final String key = (String) keys.next();
      content.append(key);
      content.append(XorStringDecoder.decode(""));
      content.append(entries.get(key));
      content.append(XorStringDecoder.decode(""));
    }

    try
    {
      FileCopier2.writeFile(file, content.toString());
    }
    catch (IOException e)
    {
      LOG.error(XorStringDecoder.decode(""), e);
    }
  }
}
