package com.evnorex.remote.transport;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.RemoteException2;
import com.evnorex.net.message.AckMessage;
import com.evnorex.net.message.AttachmentMessage;
import com.evnorex.net.message.HttpTransport;
import com.evnorex.net.message.ProgressMessage;
import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.remote.StoreContract;
import com.evnorex.servlet.cache.Command2;

import java.io.IOException;
import java.net.URL;

public final class UrlRequestHandler implements StoreContract {

  private PacketHandler listener;

  private URL url;

  private void checkError(Object obj)
  throws RemoteException2 {
    if (obj instanceof ErrorReply) {
      ErrorReply er = (ErrorReply) obj;
      throw new RemoteException2(er.getCode(), er.getMessage());
    }
  }

  /**
   * Constructs an object that posts requests to the given URL.
   */
  public UrlRequestHandler(URL url) {
    this.url = url;
  }

  /**
   * Posts the commands carried by incoming messages to the server.
   */
  @Override
  public synchronized void deliver(Message msg) {
    switch (msg.getId()) {

      case 167:
        if (msg.getPayload() != null && msg.getPayload() instanceof Command2) {
          try {
            sendConfig((Command2) msg.getPayload());
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;


      case 168:
        if (msg.getPayload() != null && msg.getPayload() instanceof Command2) {
          try {
            sendData((Command2) msg.getPayload());
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;

      case 169:
        try {
          sendStart();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        break;

      default:
        break;
    }

  }

  @Override
  public void onAttached(PacketHandler listener) {
    this.listener = listener;
  }

  private void sendStart() throws Exception {
    AckMessage msg = new AckMessage();
    post(msg);
  }

  private Object post(com.evnorex.net.message.Message msg)
  throws RemoteException2,
  ClassNotFoundException,
  IOException {

    Object obj = (new HttpTransport(url)).send(msg);
    checkError(obj);
    return obj;
  }

  /**
   * Posts the command as an attachment message.
   */
  private void sendConfig(Command2 cmd2) throws Exception {
    AttachmentMessage msg = new AttachmentMessage();
    msg.setAttachment(cmd2);
    post(msg);
  }


  /**
   * Posts the command as a progress message.
   */
  private void sendData(Command2 cmd2) throws Exception {
    ProgressMessage msg = new ProgressMessage();
    msg.setProgress(cmd2);
    post(msg);
  }

}
