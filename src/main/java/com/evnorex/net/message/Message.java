package com.evnorex.net.message;

import java.io.Serializable;

/**
 *  This defines the serializable interface for network messages.
 */

public interface Message extends Serializable {
}
