/*
 * Wraps a root e node and searches, expands and prints the tree formed by the root's following
 * chain and the chains below it. Searches try the root first, then hand off to NodeChain's
 * depth-first walk. expandAll turns every route from root to leaf into an edge chain, and
 * stepKinds returns those chains reversed.
 */
package net.a.a.model.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.a.a.model.Path;
import net.a.a.model.Resizable;

/**
  A tree of nodes reachable from a root node through the nodes' following
  chains.
*/
public final class Tree
{
  private e root;


  public e findNode (e node)
  {
    return (e) (find(new NodeChain.FindNodeOperation(node)));
  }

  public Tree (Resizable target, NodeChain next)
  {
    // The root gets no step kind and no parent; the given chain becomes its followers.
    this.root = new e(target);
    root.setNext(next);
  }

  public e findTarget (Path what)
  {
    return (e) (find(new NodeChain.FindTargetOperation(what)));
  }

  public e getRoot ()
  {
    return root;
  }


  public EdgeChain [] stepKinds ()
  {
    List paths;

    if ((paths = expandAll()) != null)
    {
      EdgeChain [] chains = new EdgeChain[paths.size()];

      for (int i = 0; i < chains.length; i++)
      {
        chains[i] = ((EdgeChain) paths.get(i)).reversed();
      }

      return chains;
    }

    return null;
  }

  public Object find (NodeChain.Operation op)
  {
    Object rc;

    // The root is tried first; its following chain is searched only when the root gives null.
    if (((rc = op.apply(getRoot())) == null)
        && (getRoot().hasNextNode())
        )
    {
      rc = getRoot().getNext().find(op);
    }

    return rc;
  }


  public List findAll (NodeChain.Operation op)
  {
    List rc = new ArrayList();

    if (op.apply(getRoot())
        != null)
    {
      // Adds the root node itself rather than the operation's result, while the chains below add
      // what op returns; both operations here return the node, so the two agree.
      rc.add(getRoot());
    }

    if (getRoot().hasNextNode())
    {
      getRoot().getNext().findAll(op, rc);
    }

    return rc;
  }

  public boolean equals (Object o)
  {
    return o instanceof Tree
        && getRoot().equals(((Tree) o).getRoot());
  }

  public e [] findAllTargets (Path what)
  {
    List rc = findAll(new NodeChain.FindTargetOperation(what));
    return (e []) rc.toArray(new e[rc.size()]);
  }

  public e [] findAllNodes (e what)
  {
    List rc = findAll(new NodeChain.FindNodeOperation(what));
    return (e []) rc.toArray(new e[rc.size()]);
  }

  /**
    Returns one edge chain per path from the root; the first edge of each
    chain takes the step kind of the second.
  */
  public List expandAll ()
  {
    List res = getRoot().expand(new EdgeChain());

    for (Iterator i = res.iterator(); i.hasNext();)
    {
      EdgeChain chain = (EdgeChain) i.next();

      // Chains of one edge are left as they are; otherwise the root edge takes the step kind of
      // the edge after it, replacing whatever it had.
      if (chain.size() >= 2)
      {
        g edge1 = (g) chain.get(0),
            edge2 = (g) chain.get(1);

        edge1.setStepKind(edge2.getStepKind());
      }
    }

    return res;
  }

  public Tree (e root)
  {
    this.root = root;
  }

  /**
    Prints the root node and the chain following it to standard output.
  */
  public void print ()
  {
    if (getRoot()
        != null)
    {
      System.out.println(getRoot());

      if (getRoot().hasNextNode())
      {
        getRoot().getNext().print();
      }
    }
  }
}
