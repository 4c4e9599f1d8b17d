package com.evnorex.values;

// the error of a value list; the kind (its first part) leads the message
public class ValueError extends Exception
{
	public ValueError(String kind, String message){super(kind + message);}}
