package com.evnorex.remote.transport;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.remote.StoreContract;
import com.evnorex.applet.request.AppletWorker;

public final class ForwardingHandler implements StoreContract {

  private AppletWorker dispatcher = null;

  public ForwardingHandler(AppletWorker dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void deliver(Message msg) {

    String queryName = null;

    switch (msg.getType()) {
      case 166:
        int querytype = 0;
        // Map the message option to a lookup type
        if (msg.getType() == 258) {
          querytype = 1;
        }

        queryName = msg.getText();
        dispatcher.openPage(queryName, querytype);
        break;
      default:
        break;
    }
  }

  @Override
  public void onAttached(PacketHandler listener) {
  }
}
