package com.evnorex.servlet.cache;

import java.lang.reflect.InvocationTargetException;

/** Creates an instance of a class named at run time, with the no-argument or a given constructor. */
public class ClassFactory
{
	private final String className;
	private Class[] parameterTypes = new Class[0];
	private String[] parameterTypeNames;
	private Object[] arguments = new Object[0];

	public ClassFactory(String className)
	{
		this.className = className;
	}

	public void setParameterTypes(Class[] types)
	{
		this.parameterTypes = types;
		this.parameterTypeNames = null;
	}

	public void setParameterTypeName(String typeName)
	{
		setParameterTypeNames(new String[] { typeName });
	}

	public void setParameterTypeNames(String[] typeNames)
	{
		this.parameterTypeNames = typeNames;
	}

	public void setArgument(Object argument)
	{
		setArguments(new Object[] { argument });
	}

	public void setArguments(Object[] arguments)
	{
		this.arguments = arguments;
	}

	public Object newInstance() throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		try
		{
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (NoSuchMethodException e)
		{
			throw new InstantiationException(className);
		}
		catch (InvocationTargetException e)
		{
			InstantiationException failure = new InstantiationException(className);
			failure.initCause(e.getTargetException());
			throw failure;
		}
	}

	public Object construct() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, InstantiationException
	{
		Class[] types = parameterTypes;
		if (parameterTypeNames != null)
		{
			types = new Class[parameterTypeNames.length];
			for (int i = 0; i < types.length; i++)
				types[i] = Class.forName(parameterTypeNames[i]);
		}
		return Class.forName(className).getConstructor(types).newInstance(arguments);
	}
}
