package net.a.a.model.tree;

import java.io.PrintStream;
import java.util.ListIterator;

import net.soltetix.MessageRuntimeException;
import net.soltetix.util.TypedList;

import unnamed.XorStringDecoder;

/**
  Prints the elements of a typed list one by one through
  {@link #printNode}, restoring the iterator position afterwards.
*/
public abstract class TreePrinter
{
  private PrintStream out = System.out;

  protected abstract void printNode (PrintStream strm,
                                     a step,
                                     int indent, int dx);

  private int depth = 0;


  public TreePrinter ()
  {}

  public void print (TypedList.TypeCheckingListIterator i, PrintStream strm)
  {
    print(i, strm, depth);
  }

  public void print (TypedList.TypeCheckingListIterator i, PrintStream strm,
                     int indent, int dx)
  {
    NodeListIteratorWrapper raw = new NodeListIteratorWrapper(i);

    int startAt = raw.index();

    raw.rewind();

    while (i.hasNext())
    {
      printNode(strm, raw.nextStep(), indent, dx);
    }

    raw.moveTo(startAt);
  }

  public TreePrinter (PrintStream strm)
  {
    this.out = strm;
  }

  public TreePrinter (int depth)
  {
    this.depth = depth;
  }

  public void print (TypedList.TypeCheckingListIterator i, int indent)
  {
    print(i, indent, indent);
  }

  public TreePrinter (PrintStream strm, int depth)
  {
    this.out = strm;
    this.depth = depth;
  }

  public void print (TypedList.TypeCheckingListIterator i)
  {
    print(i, out);
  }

  public void print (TypedList.TypeCheckingListIterator i, PrintStream strm,
                     int indent)
  {
    print(i, strm, indent, indent);
  }

  static Class nodeClass;

  private static final class NodeListIteratorWrapper
  {
    private ListIterator iterator;

    public void rewind ()
    {
      moveTo(-1);
    }


    public int moveTo (int aim)
    {
      if (index() < aim)
      {
        while ((index() < aim) && iterator.hasNext())
        {
          iterator.next();
        }

      }
      else
      if (index() > aim)
      {
        int savedIndex = index();

        while ((savedIndex > aim) && iterator.hasPrevious())
        {
          iterator.previous();
          savedIndex = index();
        }
      }

      return index();
    }

    public int index ()
    {
      return iterator.nextIndex() - 1;
    }

    public void toEnd ()
    {
      moveTo(Integer.MAX_VALUE);
    }

    public void toStart ()
    {
      moveTo(0);
    }

    public a previousStep ()
    {
      return (a) iterator.previous();
    }


    public a nextStep ()
    {
      return (a) iterator.next();
    }

    public NodeListIteratorWrapper (TypedList.TypeCheckingListIterator iterator)
    {
      if (!
          (nodeClass == null
          ? (nodeClass = loadClass("net.a.a.model.tree.a"))
          : nodeClass
          )
          .isAssignableFrom(
          iterator.getElementType())
          )
      {
        throw new MessageRuntimeException(
            XorStringDecoder.decode(""),
            new Object [] {
            nodeClass == null
            ? (nodeClass = loadClass("net.a.a.model.tree.a"))
            : nodeClass
            ,
            iterator.getElementType()
            });
      }
      else
      {
        this.iterator =
            iterator;
      }
    }
  }


  static Class loadClass (String s)
  {
    try
    {
      return Class.forName(s);
    } catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  public void print (TypedList.TypeCheckingListIterator i, int indent, int dx)
  {
    print(i, out, indent, dx);
  }
}
