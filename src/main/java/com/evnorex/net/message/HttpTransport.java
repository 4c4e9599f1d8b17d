package com.evnorex.net.message;

import unnamed.XorStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class HttpTransport {
    private URL url = null;

    public HttpTransport(URL masterURL) {
        url = masterURL;
    }

    @Override
    public String toString() {
        return (new StringBuilder(XorStringDecoder.decode("")).toString() + url);
    }

    public Object send(Object event) throws
            NotSerializableException,
            MalformedURLException,
            IOException,
            ClassNotFoundException {

        Object connectionReply = null;
        URLConnection connection = url.openConnection();
        ObjectInputStream in = null;
        try {
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
            connection.setRequestProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(connection.getOutputStream()));
            out.writeObject(event);
            out.flush();
            out.close();

            in = new ObjectInputStream(new BufferedInputStream(connection.getInputStream()));
            connectionReply = in.readObject();
        } finally {
            if (in != null) {
                in.close();
            }
            connection = null;
        }
        return connectionReply;
    }

}
