package com.evnorex.core.service.filter;

/** Thrown when the user's status does not allow an operation on a node of the tree. */
public class NodeException extends Exception
{
	public NodeException(String message)
	{
		super(message);
	}
}
