/*
 * Carries one serialized object each way for a servlet call: attach stores the request and
 * response, readRequest deserializes the request body and writeResponse serializes a reply into
 * the response. attach must come first, because both other methods use the stored fields.
 */
package com.evnorex.rpc.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamConstants;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.ProtocolException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.XorStringDecoder;

/**
 * Reads a serialized object from a servlet request and writes a
 * serialized object to the matching response.
 */
public final class ServletMessageIO {

  private HttpServletResponse response = null;
  private HttpServletRequest request = null;

  public Object readRequest() throws NotSerializableException,
      ProtocolException, StreamCorruptedException, ObjectStreamException,
      EOFException, OptionalDataException, ClassNotFoundException, IOException {

    Object object = null;
    ObjectInputStream inputStream = null;

    inputStream = new ObjectInputStream(new BufferedInputStream(request.getInputStream()));
    // The content type is set here, before any response bytes are written, so it is in place
    // before the response is committed.
    this.response.setContentType(XorStringDecoder.decode(""));
    object = inputStream.readObject();
    inputStream.close();
    return object;
  }

  public synchronized void attach(HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    this.response = response;
    this.request = request;
  }

  public void writeResponse(Object obj) throws NotSerializableException,
      ProtocolException, StreamCorruptedException, ObjectStreamException,
      EOFException, OptionalDataException, IOException {

    // Serializing into memory first gives the exact byte count for the Content-Length header
    // before the body is sent.
    ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
    ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayStream);

    // This must come before writeObject, because ObjectOutputStream rejects a protocol change once
    // objects have been written.
    outputStream.useProtocolVersion(ObjectStreamConstants.PROTOCOL_VERSION_1);
    outputStream.writeObject(obj);
    outputStream.flush();
    outputStream.close();
    byte [] p = byteArrayStream.toByteArray();
    this.response.setContentLength(p.length);

    BufferedOutputStream bufferedStream = new BufferedOutputStream(
        this.response.getOutputStream());
    bufferedStream.write(p);
    bufferedStream.close();
  }
}
