package com.evnorex.common;

public interface Validatable {
  boolean isValid();
}
