package net.a.a.model.tree;

import net.soltetix.util.Snapshottable;

/**
  An element of an edge or node chain.
*/
public interface a
extends Snapshottable
{}
