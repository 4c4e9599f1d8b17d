package com.evnorex.rpc.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

/**
 * The UrlRpcClient encapsulates the sending and reception of serialized objects
 * to and from a URL.  It can be used like an object facade to the HTTP protocol.
 *
 */
public final class UrlRpcClient {

  private URL url;
  private static String sessionHeader = XorStringDecoder.decode("");

  /**
   * Creates a new <code>UrlRpcClient</code> instance.
   *
   * @param url a <code>java.net.URL</code> value
   */
  public UrlRpcClient(URL url) {
    this.url = url;
  }

  /**
   * Returns a string representation of the object.
   * 
   * @return A string representation of the object
   */
  @Override
  public String toString() {
    return new StringBuilder(XorStringDecoder.decode("")).append(this.url)
        .toString();
  }

  /**
   * invoke sends requestObject to the server at the indicated url and returns
   * the reply object. The request object must be a <code>Hashtable</code>.
   *
   * @param requestObject an <code>Object</code> value
   * @return an <code>Object</code> value
   * @exception NotSerializableException if an error occurs
   * @exception MalformedURLException if an error occurs
   * @exception IOException if an error occurs
   * @exception ClassNotFoundException if an error occurs
   */
  public synchronized Object invoke(Object requestObject)
      throws NotSerializableException,
      MalformedURLException, IOException, ClassNotFoundException {

    Object replyObject = null;
    ByteArrayOutputStream byteOutputStream;

    URLConnection connection = this.url.openConnection();
    ObjectInputStream inputStream = null;
    ObjectOutputStream objectOutputStream = null;
    BufferedOutputStream outputStream = null;
    byteOutputStream = null;

    try {
      connection.setUseCaches(false);
      connection.setDoOutput(true);
      connection.setDoInput(true);

      byteOutputStream = new ByteArrayOutputStream();
      objectOutputStream = new ObjectOutputStream(byteOutputStream);
      objectOutputStream.writeObject(requestObject);
      objectOutputStream.flush();

      byte[] objectBytes = byteOutputStream.toByteArray();

      connection.setRequestProperty(
          XorStringDecoder.decode(""),
          XorStringDecoder.decode(""));
      connection.setRequestProperty(
          XorStringDecoder.decode(""),
          XorStringDecoder.decode(""));
      connection.setRequestProperty(
          sessionHeader, ((Integer)((Hashtable)requestObject).get(XorStringDecoder.decode(""))).toString());
      connection.setRequestProperty(
          XorStringDecoder.decode(""), new StringBuilder().append(objectBytes.length)
          .toString());

      outputStream = new BufferedOutputStream(connection.getOutputStream());
      outputStream.write(objectBytes);
      outputStream.flush();

      inputStream = new ObjectInputStream(
          new BufferedInputStream(connection.getInputStream()));
      replyObject = inputStream.readObject();

    } finally {
      if (inputStream != null) {
        inputStream.close();
      }

      if (objectOutputStream != null) {
        objectOutputStream.close();
      }

      if (byteOutputStream != null) {
        byteOutputStream.close();
      }

      if (outputStream != null) {
        outputStream.close();
      }

      connection = null;
    }

    return replyObject;
  }
}
