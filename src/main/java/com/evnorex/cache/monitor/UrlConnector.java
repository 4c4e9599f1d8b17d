/*
 * Wraps one URLConnection, opened at construction, for a single request and response exchange.
 * Objects are serialized into an in-memory buffer through openObjectStream and writeObject.
 * finishBody copies the buffer as the request body and sets three request headers, one of them the
 * body length, and sendBody writes that body to the connection. The response is read back either
 * as concatenated text lines or as one deserialized object. Call order matters: configure or
 * resetOptions comes before any stream is fetched, openObjectStream before writeObject,
 * flushStream before finishBody so buffered object data reaches the buffer, and finishBody before
 * sendBody.
 */
package com.evnorex.cache.monitor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import unnamed.XorStringDecoder;

public final class UrlConnector {
  /**
   * These flags hold what configure last pushed to the connection. The setters alone do not change
   * the connection.
   */
  private boolean useCaches = false;
  private boolean doOutput = true;
  private boolean doInput = true;

  private URLConnection connection;
  /**
   * Collects the serialized bytes until finishBody copies them into body.
   */
  private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  private ObjectOutputStream objectStream;

  /**
   * Stays null until finishBody runs, so sendBody needs finishBody first.
   */
  private byte[] body;

  public void writeBytes(OutputStream out, byte[] bytes)
      throws IOException {

    BufferedOutputStream bos = new BufferedOutputStream(out);
    bos.write(bytes);
    bos.flush();
    // Closing the buffered stream also closes the connection's output stream, so a body can be
    // sent only once.
    bos.close();
  }

  public void sendBody()
      throws IOException {

    OutputStream out = connection.getOutputStream();
    writeBytes(out, body);
  }

  public void resetOptions() {
    // Disables caching and enables both output and input on the connection.
    configure(false, true, true);
  }

  public void flushStream()
      throws IOException {
    objectStream.flush();
  }

  public void setUseCaches(boolean useCaches) {
    this.useCaches = useCaches;
  }

  public UrlConnector(URL url)
      throws MalformedURLException, IOException {



    // openConnection prepares the connection but does not contact the server yet.
    connection = url.openConnection();
  }

  public StringBuilder readResponse()
      throws IOException {
    InputStream in = connection.getInputStream();
    return readText(in);
  }

  public void configure(boolean useCaches,
                        boolean doOutput,
                        boolean doInput) {
    setUseCaches(useCaches);
    setDoOutput(doOutput);
    setDoInput(doInput);

    // URLConnection rejects these settings with IllegalStateException once it is connected, so
    // configure must run before any stream is fetched.
    connection.setUseCaches(this.useCaches);
    connection.setDoOutput(this.doOutput);
    connection.setDoInput(this.doInput);
  }

  public Object readObject2()
      throws IOException, ClassNotFoundException {

    InputStream in = connection.getInputStream();
    return readObjectFrom(in);
  }

  public void setDoOutput(boolean doOutput) {
    this.doOutput = doOutput;
  }

  public void finishBody() {
    body = buffer.toByteArray();
    connection.setRequestProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    connection.setRequestProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    // The length header is the byte count of the body as a decimal string, for example "128" for a
    // 128-byte body.
    connection.setRequestProperty(XorStringDecoder.decode(""), body.length + "");
  }

  public StringBuilder readText(InputStream in)
      throws IOException {

    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    StringBuilder sb = new StringBuilder(300);
    String line = null;
    // Line terminators are dropped and lines are appended with no separator, so a two-line reply a
    // and b comes back as ab.
    while ( (line = reader.readLine()) != null) {
      sb.append(line);
    }
    reader.close();

    return sb;
  }

  public void setDoInput(boolean doInput) {
    this.doInput = doInput;
  }

  public UrlConnector(String address)
      throws MalformedURLException, IOException {

    URL url = new URL(address);
    connection = url.openConnection();
  }

  public Object readObjectFrom(InputStream in)
      throws IOException, ClassNotFoundException {
    BufferedInputStream bis = new BufferedInputStream(in);
    // ObjectInputStream reads the stream header as soon as it is constructed. Closing it also
    // closes the connection's input stream.
    ObjectInputStream ois = new ObjectInputStream(bis);

    Object object = ois.readObject();

    ois.close();

    return object;
  }

  public void openObjectStream()
      throws IOException {
    // The stream header is written into the buffer immediately, and a second call would write
    // another header into the same buffer.
    objectStream = new ObjectOutputStream(buffer);
  }

  public void writeObject(Object object)
      throws IOException {
    objectStream.writeObject(object);
  }
}
