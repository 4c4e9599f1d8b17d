package com.evnorex.personal.importer;

import com.evnorex.common.crypto.NaturalKey;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.core.markup.html.HtmlDocument;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 * Builds indented text trees from the paths leading to each thought.
 *
 */
public final class ThoughtPathBuilder
{
  /**
   * Link hierarchy path data.
   *
   */
  private final class ThoughtIDWithPath implements Comparable<Object>
  {
    /**
     * node id with path.
     */
    private Value thoughtId;

    /**
     * Used for ordering on sort.
     */
    private String sortKey;

    /**
     * List of parents.
     */
    private List<Value> path;

    /**
     * Used to delimit.
     */
    private final String delimiter = XorStringDecoder.decode("");

    /**
     * @return the thoughtId
     */
    public Value getThoughtId()
    {
      return thoughtId;
    }

    /**
     * Builds the sort key from the path.
     * @param thoughtId the thought.
     * @param path to the thought.
     */
    ThoughtIDWithPath(final Value thoughtId, final List<Value> path)
    {
      alternate = false;
      this.thoughtId = thoughtId;
      this.path = (List<Value>) (List) path;
      sortKey = XorStringDecoder.decode("");
      for (int i = 0; i < this.path.size(); i++)
      {
        sortKey += resolver.getUrl((Value) this.path.get(i))
            + XorStringDecoder.decode("");
      }
    }

    /** {@inheritDoc} */
    @Override
    public int compareTo(final Object object)
    {
      final ThoughtIDWithPath idWithPath = (ThoughtIDWithPath) object;

      int result = 0;
      result = NaturalKey.compareIgnoreCase(sortKey.toLowerCase(),
          idWithPath.sortKey.toLowerCase());

      if (result != 0)
      {
        return result;
      }

      return NaturalKey.compareIgnoreCase(buildPathString().toLowerCase(),
          idWithPath.buildPathString().toLowerCase());
    }

    /**
     * Describe the thought based on hierarchy path.
     *
     * @return described.
     */
    private String buildPathString()
    {
      if (path == null)
      {
        return null;
      }

      String result = XorStringDecoder.decode("");
      for (int i = 0; i < path.size(); i++)
      {
        result += path.get(i).toString() + XorStringDecoder.decode("");
      }

      return result;
    }

    boolean alternate;
  }

  /**
   * Used to calculate the path to each thought.
   */
  ModelFacade resolver;

  /**
   * Used to provide data access.
   */
  ConnectionSource session;

  /**
   * Used to describe the path.
   */
  final String separator = XorStringDecoder.decode("");

  /**
   * Verbose flag.
   */
  final boolean verbose = true;

  /**
   * Generate an ascii string of all the paths to each node.
   *
   * @param thoughts
   *          to be formatted.
   * @param detailed
   *          set to describe in more detail.
   * @return described string of paths.
   */
  public String formatTree(final List<?> thoughts, final boolean detailed)
  {
    return formatTree(thoughts, null, detailed);
  }

  /**
   * Sets the session context to this instance.
   *
   * @param session
   *          to be bound with this instance.
   */
  public ThoughtPathBuilder(final ConnectionSource session)
  {
    resolver = null;
    this.session = session;
    resolver = new ModelFacade(session);
  }

  /**
   * Generate a tree of the described data.
   *
   * @param thoughts
   *          to be formatted.
   * @param result
   *          receives the thoughts in output order.
   * @param detailed
   *          set to describe abstracted paths.
   * @return ascii description of all the nodes, or null on failure.
   */
  public String formatTree(final List<?> thoughts, ArrayList<Value[]> result,
      final boolean detailed)
  {
    if (result == null)
    {
      result = new ArrayList<Value[]>();
    }

    final StringBuilder buffer = new StringBuilder();

    try
    {
      final List<Value> roots = new ArrayList<Value>();
      final List<ThoughtIDWithPath> paths = new ArrayList<ThoughtIDWithPath>();
      final HashMap<Value, ThoughtIDWithPath> map =
          new HashMap<Value, ThoughtIDWithPath>();

      for (int index = 0; index < thoughts.size(); index++)
      {
        final Value id = (Value) thoughts.get(index);
        Enumeration parents = resolver.getLinks(id);

        boolean parentFound = false;
        if (parents != null)
        {
          while (parents.hasMoreElements())
          {
            final Item link = (Item) parents.nextElement();
            if (thoughts.contains(link.getId()))
            {
              parentFound = true;
              break;
            }
          }
        }

        if (!parentFound)
        {
          roots.add(id);
          final List<Value> lead = new ArrayList<Value>();
          lead.add(id);

          final ThoughtIDWithPath pair = new ThoughtIDWithPath(id, lead);
          paths.add(pair);
          map.put(id, pair);
        }
      }

      // no root found: start at the most recent thought
      if (roots.size() == 0)
      {
        Value bestId = (Value) thoughts.get(0);

        long ticks =
            session.getSessionManager().getItemStore().getDate(bestId).getTime();
        for (int index = 1; index < thoughts.size(); index++)
        {
          final Value id = (Value) thoughts.get(index);
          final long x = session.getSessionManager().getItemStore()
              .getDate(id).getTime();
          if (x > ticks)
          {
            bestId = id;
            ticks = x;
          }
        }

        roots.add(bestId);
        final List<Value> lead = new ArrayList<Value>();
        lead.add(bestId);

        final ThoughtIDWithPath pair = new ThoughtIDWithPath(bestId, lead);
        paths.add(pair);
        map.put(bestId, pair);
      }

      for (int index = 0; index < roots.size(); index++)
      {
        final Value id = (Value) roots.get(index);
        final Enumeration children = resolver.getChildren(id);

        while (children.hasMoreElements())
        {
          final Item link = (Item) children.nextElement();
          final Value id2 = link.getId();

          if (thoughts.contains(id2) == false)
          {
            continue;
          }

          if (map.containsKey(id2))
          {
            continue;
          }

          final Enumeration parents = resolver.getLinks(id2);
          int parentCount = 0;
          Value parentID = null;
          while (parents.hasMoreElements())
          {
            final Item link2 = (Item) parents.nextElement();

            if (roots.contains(link2.getId()) == false)
            {
              continue;
            }

            parentCount++;
            parentID = link2.getId();
          }

          if (parentCount == 0)
          {
            throw new Exception(XorStringDecoder.decode(""));
          }
          else if (parentCount != 1)
          {
            // several parents: take the one with the most children
            final Enumeration parents2 = resolver.getLinks(id2);

            int maxChildren = -1;
            while (parents2.hasMoreElements())
            {
              final Item link2 = (Item) parents2.nextElement();

              if (roots.contains(link2.getId()) == false)
              {
                continue;
              }

              final Enumeration items = resolver
                  .getChildren(link2.getId());
              int mm = 0;
              while (items.hasMoreElements())
              {
                items.nextElement();
                mm++;
              }

              if ((maxChildren == -1) || (mm > maxChildren))
              {
                maxChildren = mm;
                parentID = link2.getId();
              }
            }
          }

          final List<Value> path = new ArrayList<Value>();
          final ThoughtIDWithPath parentIDWithPath = map.get(parentID);
          if (parentIDWithPath != null)
          {
            if (parentIDWithPath.path != null)
            {
              path.addAll((List) parentIDWithPath.path);
            }
          }

          path.add(id2);
          final ThoughtIDWithPath pair = new ThoughtIDWithPath(id2, path);
          paths.add(pair);
          map.put(id2, pair);

          roots.add(id2);
        }
      }

      for (int index = 0; index < thoughts.size(); index++)
      {
        final Value id = (Value) thoughts.get(index);
        final Enumeration parents = resolver.getLinks(id);

        if (parents.hasMoreElements() == false)
        {
          continue;
        }

        final ThoughtIDWithPath x =
            (ThoughtIDWithPath) map.get(id);
        if (x == null)
        {
          continue;
        }

        final List<Value> path = x.path;
        if (path.size() < 2)
        {
          continue;
        }

        final Value prevID = (Value) path.get(path.size() - 2);

        while (parents.hasMoreElements())
        {
          final Item link = (Item) parents.nextElement();
          if (prevID.equals(link.getId()))
          {
            continue;
          }

          if (thoughts.contains(link.getId()) == false)
          {
            continue;
          }

          final List<Value> xpath = new ArrayList<Value>();
          final ThoughtIDWithPath y =
              (ThoughtIDWithPath) map.get(link.getId());
          xpath.addAll((List) y.path);
          xpath.add(id);

          final ThoughtIDWithPath pair = new ThoughtIDWithPath(id, xpath);
          pair.alternate = true;
          paths.add(pair);
        }
      }

      Collections.sort(paths);
      final Value[] order = new Value[paths.size()];
      result.add(order);
      int rowIndex = 0;

      for (int index = 0; index < paths.size(); index++)
      {
        final ThoughtIDWithPath pair =
            (ThoughtIDWithPath) paths.get(index);
        final int depth = pair.path.size();
        for (int i = 0; i < (depth - 1); i++)
        {
          buffer.append(XorStringDecoder.decode(""));
        }

        if (pair.alternate == true)
        {
          buffer.append(XorStringDecoder.decode(""));
        }

        buffer.append(resolver.getUrl(pair.getThoughtId()));
        buffer.append(XorStringDecoder.decode(""));

        if (pair.alternate || (detailed == false))
        {
          order[rowIndex++] = pair.getThoughtId();
          continue;
        }

        String prefix = XorStringDecoder.decode("");

        for (int i = 0; i < depth; i++)
        {
          prefix += XorStringDecoder.decode("");
        }

        final String[] details =
            resolver.getPaths(pair.getThoughtId(), (Vector) null);
        for (int i = 0; i < details.length; i++)
        {
          buffer.append(prefix + details[i] + XorStringDecoder.decode(""));
        }

        prefix = XorStringDecoder.decode("");

        for (int i = 0; i < depth; i++)
        {
          prefix += XorStringDecoder.decode("");
        }

        final String abstraction = resolver.getBody(pair.getThoughtId());

        if ((abstraction == null) || (abstraction.trim().length() == 0))
        {
          continue;
        }

        final HtmlDocument paragraph = new HtmlDocument(abstraction);
        final String plainText = paragraph.getText();
        final String content = org.apache.commons.c.k.U(plainText);

        final String[] lines = content.split(XorStringDecoder.decode(""));
        for (int i = 0; i < lines.length; i++)
        {
          buffer.append(prefix + lines[i] + XorStringDecoder.decode(""));
        }

        order[rowIndex++] = pair.getThoughtId();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }

    final String s = buffer.toString();
    return s;
  }
}
