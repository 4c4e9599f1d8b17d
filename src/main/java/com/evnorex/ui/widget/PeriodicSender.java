/*
 * A background thread that, once configured by a type-204 message, keeps sending a type-256
 * message to the attached handler. Each message carries the configured text, enabled flag and
 * interval, and the thread sleeps delay milliseconds between sends. A type-351 message ends the
 * loop after its current sleep. Only the first 204 message counts, because a thread can be started
 * once.
 */
package com.evnorex.ui.widget;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

public final class PeriodicSender
  extends Thread
  implements PacketHandler
{
  /**
   * Volatile, so the stop written by deliver is seen by the run loop on its own thread.
   */
  private volatile boolean running;
  private String text;
  private int interval;
  private boolean enabled;
  private PacketHandler listener;
  private Message message;
  private int delay;
  private boolean started;
  
  public PeriodicSender()
  {
    running = true;
    delay = 0;
    
    text = null;
    enabled = false;
    started = false;
    interval = 50;
    listener = null;
    message = new Message(this);
  }
  
  @Override
  public void onAttached(PacketHandler packethandler) { listener = packethandler; }
  
  @Override
  public void deliver(Message message1)
  {
    switch (message1.getType()) {
    case 351: 
      running = false;
      break;
    case 204: 
      if (!started) {
        text = message1.getText();
        delay = message1.getDelay();
        enabled = message1.isEnabled();
        interval = message1.getInterval();
        start();
        started = true;
      }
      
      break;
    }
  }
  
  @Override
  public void run()
  {
    try
    {
      while (running) {
        // Nothing is sent while the text is empty or no listener is attached, but the loop keeps
        // sleeping and checking again.
        if ((text.length() > 0) && (listener != null))
        {
          message.setType((short) 256);
          message.setText(text);
          message.setEnabled(enabled);
          message.setInterval(interval);
          listener.handle(message);
        }
        sleep(delay);
      }
    }
    catch (InterruptedException localInterruptedException) {}
  }
}
