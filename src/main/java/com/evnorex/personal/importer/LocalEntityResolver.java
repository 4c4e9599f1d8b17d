package com.evnorex.personal.importer;

import com.evnorex.common.model.DtdResolver;
import com.evnorex.personal.net.Launcher;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.XorStringDecoder;

/**
 * This class is used to provide local copies of the DTD paths referenced in the
 * brain files that we can import.
 *
 */
public final class LocalEntityResolver implements DtdResolver
{
  /** The prefix of the local files. */
  private static final String PREFIX = XorStringDecoder.decode("");

  /** {@inheritDoc} */
  @Override
  public InputSource resolveEntity(final String publicID,
      final String systemID) throws SAXException
  {
    if (systemID.startsWith(XorStringDecoder.decode("")))
    {
      final String extracted =
          systemID.substring(XorStringDecoder.decode("").length());

      final File file = new File(Launcher.getResourceDir()
          + XorStringDecoder.decode("") + extracted);

      final File base = new File(String.valueOf(Launcher.getResourceDir()));

      if (file.exists() && isWithin(base, file))
      {
        try
        {
          final FileReader reader = new FileReader(file);
          final InputSource inputSource = new InputSource(reader);
          return inputSource;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    return null;
  }

  /**
   * Tells whether a file lies inside a folder once both are resolved.
   *
   * @param base the folder.
   * @param file the file.
   * @return true when the file is the folder or lies below it.
   */
  private static boolean isWithin(final File base, final File file)
  {
    try
    {
      final File root = base.getCanonicalFile();
      for (File f = file.getCanonicalFile(); f != null; f = f.getParentFile())
      {
        if (f.equals(root))
        {
          return true;
        }
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    return false;
  }
}
