package com.evnorex.cache.monitor;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;
import com.evnorex.data.store.Schema;
import com.evnorex.events.Callback;
import com.evnorex.id.CompositeValue;
import com.evnorex.id.Value;

public final class UrlQueryHandler implements RequestSender {

  private String baseUrl;
  private static final String contextKey = unnamed.XorStringDecoder.decode("");
  public static final String tokenParam = unnamed.XorStringDecoder.decode("");
  private Schema dataSource;
  private static final String sessionParamName = unnamed.XorStringDecoder.decode("");

  @Override
  public synchronized Response sendToPort(
      Value query,
      String location,
      String url,
      Object context) throws Exception {

    storeContext(
        query,
        ((HttpServletRequest) context).getSession());

    HttpServletRequest request = (HttpServletRequest) context;
    URL link = new URL(
        request.getScheme(),
        request.getServerName(),
        request.getServerPort(),
        request.getContextPath() + unnamed.XorStringDecoder.decode(""));
    return new Response(null, link.toString());
  }

  @Override
  public synchronized Response sendTo(
      Value query,
      String location,
      Object context) throws Exception {

    storeContext(
        query,
        ((HttpServletRequest) context).getSession());

    UrlConnector connector = new UrlConnector(location);

    connector.resetOptions();
    connector.openObjectStream();
    connector.writeObject(query);
    connector.flushStream();
    connector.finishBody();
    connector.sendBody();

    return new Response(new Vector(), connector.readResponse().toString());
  }

  private void storeContext(
      Value query,
      HttpSession session) {

    if (query == null
        || session == null) {
      return;
    }

    session.setAttribute(
        unnamed.XorStringDecoder.decode(""), query);
  }

  @Override
  public synchronized Response send(
      Value query,
      Object context) throws Exception {

    String location = baseUrl;

    if (context != null
        && (context instanceof HttpServletRequest)) {
      HttpServletRequest request = (HttpServletRequest) context;
      storeContext(
          query,
          request.getSession());
      location = absoluteUrl(
          baseUrl,
          request);
    }

    QueryStringBuilder builder = new QueryStringBuilder(
        (CompositeValue) query,
        dataSource);
    StringBuilder queryString = new StringBuilder(
        location);

    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        URLEncoder.encode(
            builder.getQuery(),
            unnamed.XorStringDecoder.decode("")));

    String[] names = builder.getNames();
    String[] values = builder.getValues();

    for (int i = 0; i < names.length; i++) {
      queryString.append(
          unnamed.XorStringDecoder.decode(""));
      queryString.append(
          URLEncoder.encode(
              names[ i],
              unnamed.XorStringDecoder.decode("")));
      queryString.append(unnamed.XorStringDecoder.decode(""));
      queryString.append(
          URLEncoder.encode(
              values[ i],
              unnamed.XorStringDecoder.decode("")));
    }

    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        URLEncoder.encode(
            query.toString(),
            unnamed.XorStringDecoder.decode("")));

    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        unnamed.XorStringDecoder.decode(""));
    queryString.append(
        unnamed.XorStringDecoder.decode(""));

    queryString.append(
        URLEncoder.encode(
            toContext((CompositeValue) query).toString(),
            unnamed.XorStringDecoder.decode("")));

    Vector callbacks = new Vector();
    Callback callback = toResultItem(query);
    callbacks.addElement(callback);

    Response response = new Response(
        callbacks,
        queryString.toString());

    return response;
  }

  private String absoluteUrl(
      String url,
      HttpServletRequest request) throws MalformedURLException {

    String location = url;

    if (url != null
        && request != null) {

      if (url.startsWith(
          unnamed.XorStringDecoder.decode(""))) {
        return location;
      }

      URL link = new URL(
          request.getScheme(),
          request.getServerName(),
          request.getServerPort(),
          request.getContextPath() + url);

      location = link.toString();
    }

    return location;
  }

  public UrlQueryHandler(Schema source) {
    this(
        unnamed.XorStringDecoder.decode(""),
        source);
  }

  public UrlQueryHandler(
      String url,
      Schema source) {
    this.baseUrl = url;
    this.dataSource = source;
  }

  private Callback toResultItem(Value value) {

    Callback callback = new Callback(null);

    callback.setType((short) 52);
    callback.setValue(value);

    return callback;
  }

  private Value toContext(CompositeValue query) {
    return query.get(unnamed.XorStringDecoder.decode(""));
  }
}
