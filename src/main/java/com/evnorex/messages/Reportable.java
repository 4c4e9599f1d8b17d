package com.evnorex.messages;

/** Marks a class whose outcome is reported through localized messages. */
public interface Reportable
{
}
