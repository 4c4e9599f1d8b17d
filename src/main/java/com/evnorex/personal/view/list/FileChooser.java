package com.evnorex.personal.view.list;

import com.evnorex.id.Value;
import com.evnorex.personal.view.dialogs.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick one of the files and web addresses attached to a thought
 * when it has more than one; the choice is made by double click.
 */
public final class FileChooser
{
  /** Mode of a chosen attached file */
  public static final String MODE_FILE = "file";

  /** Mode of a chosen web address */
  public static final String MODE_LOCATION = "location";

  private static String lastMode = MODE_FILE;

  private FileChooser() {}

  /**
   * Shows the thought's files and addresses (an address under its label when
   * one is given) and answers the chosen file's path or address, or null
   */
  public static String choose(Frame owner, Value node, String title, File[] files, String[] texts, String[] labels)
  {
    final Vector<String> rows = new Vector<String>();
    final Vector<String> targets = new Vector<String>();
    for (int i = 0; i < files.length; i++)
    {
      rows.add(files[i].getName());
      try
      {
        targets.add(files[i].getCanonicalPath());
      }
      catch (IOException e)
      {
        targets.add(files[i].getAbsolutePath());
      }
    }
    for (int i = 0; i < texts.length; i++)
    {
      rows.add(labels != null && i < labels.length && labels[i] != null && labels[i].length() > 0 ? labels[i] : texts[i]);
      targets.add(texts[i]);
    }

    final EscapeDialog dialog = new EscapeDialog(owner, title, true);
    final JList list = new JList(rows);
    final int[] chosen = { -1 };
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setVisibleRowCount(Math.min(Math.max(rows.size(), 5), 20));
    list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int index = list.locationToIndex(e.getPoint());
        if (e.getClickCount() == 2 && index >= 0)
        {
          chosen[0] = index;
          dialog.dispose();
        }
      }
    });
    dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);

    if (chosen[0] < 0)
    {
      return null;
    }
    lastMode = chosen[0] < files.length ? MODE_FILE : MODE_LOCATION;
    return targets.get(chosen[0]);
  }

  /** Answers whether the last choice was a file or a web address */
  public static String getLastMode()
  {
    return lastMode;
  }
}
