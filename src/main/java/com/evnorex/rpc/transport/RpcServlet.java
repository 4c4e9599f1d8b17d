/*
 * Serves remote calls over HTTP: init picks a base path, builds a connection pool from it and
 * publishes the pool on the servlet context. service then reads a serialized Message through
 * ServletMessageIO, lets HandlerFactory pick a RequestHandler for that message and a pooled
 * connection, and writes the handler's result back. Failures become a serialized ErrorReply, not
 * an HTTP error.
 */
package com.evnorex.rpc.transport;

import com.evnorex.core.remote.protocol.handler.ErrorReply;
import com.evnorex.graph.RemoteException2;
import com.evnorex.core.remote.protocol.handler.HandlerFactory;
import com.evnorex.core.remote.protocol.handler.RequestHandler;
import com.evnorex.net.message.Message;
import com.evnorex.servlet.bridge.AbstractConnection;
import com.evnorex.servlet.bridge.ConfigPropertiesLoader;
import com.evnorex.servlet.cache.ResourceSource;
import com.evnorex.servlet.cache.ConnectionPool;
import com.evnorex.cache2.Catalog;
import com.evnorex.cache2.PageEnvironment;
import com.evnorex.core.web.session.context.AppContext;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 * Servlet that reads a serialized request message, dispatches it to a
 * handler using a pooled connection and writes back the serialized reply.
 */
public final class RpcServlet extends HttpServlet {

  public static final String BASE_PATH_PARAM = XorStringDecoder.decode("");
  public static String servletBasePath;
  public static final String ENCODING_PARAM = XorStringDecoder.decode("");
  public static String contextPath = null;
  private ConnectionPool resourcePool;
  private t logger = t.F(RpcServlet.class);  
  private ProviderHolder providerHolder;

  public void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException,
      IOException {

    // The provider is added to the JVM's security providers on the first secure request; the
    // static flag that register sets makes later requests skip this.
    if (request.isSecure() && !ProviderHolder.isRegistered()) {
      providerHolder.register();

      logger.E(
          (Object)XorStringDecoder.decode(""));
    }

    ServletMessageIO comm = new ServletMessageIO();
    AbstractConnection conn = null;
    Object response2client = null;

    try { 
      comm.attach(request, response);
      // Acquired inside the try so the finally block hands it back to the pool even if reading or
      // handling the request throws.
      conn = (AbstractConnection)resourcePool.acquire();
      Message message = (Message)comm.readRequest();

      if (logger.G()) {
        logger.C(
            new StringBuilder(XorStringDecoder.decode("")).append(message.getClass())
            .toString());
      }

      RequestHandler handler = HandlerFactory.create(message, conn);

      if (logger.G()) {
        logger.C(
            new StringBuilder(XorStringDecoder.decode("")).append(handler.getClass())
            .toString());
      }

      // The handler gets the raw HTTP request in addition to the message and connection it was
      // built with.
      response2client = handler.handle(request);
    } catch (RemoteException2 remoteException) {

logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append(remoteException.getMessage()).toString());

      remoteException.printStackTrace();
      ErrorReply e = new ErrorReply();
      response2client = e;
      e.setCode(remoteException.getCode());
      e.setMessage(remoteException.getMessage());
      // Returning still runs the finally block, and that is what sends this ErrorReply to the
      // client.
      return;
    } catch (Exception e) {

logger.m((Object)new StringBuilder(XorStringDecoder.decode("")).append(e.getMessage()).toString());

      e.printStackTrace();
      ErrorReply errorReply = new ErrorReply();
      response2client = errorReply;
      // Any failure other than RemoteException2 is reported with code 17 and the exception's
      // message.
      errorReply.setCode(17);
      errorReply.setMessage(e.getMessage());
      return;
    } finally { 
      resourcePool.release(conn);
      // Runs on success and on both error paths, writing either the handler result or the
      // ErrorReply.
      comm.writeResponse(response2client);
    }
  }

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    // Wraps the SunJSSE provider and sets a system property without registering the provider;
    // service registers it on the first secure request.
    this.providerHolder = new ProviderHolder();

    try {
      AppContext appContext = AppContext.getInstance(config);
      Catalog webIndex = appContext.getIndex();

      int len = webIndex.size();
      // An empty catalog aborts init; the generic catch below turns this into a ServletException.
      if (len == 0) {
        throw new Exception(XorStringDecoder.decode(""));
      }

      this.servletBasePath = getServletContext()
          .getInitParameter(XorStringDecoder.decode("")); 
      // With no context init parameter, a catalog with exactly one entry supplies that entry's
      // target. A null target gives "", and so does a catalog with several entries: for example,
      // three entries and no parameter give "".
      if (this.servletBasePath == null) {
        if (len == 1) {
          // the last entry's target wins
          for (Enumeration e = webIndex.values(); e.hasMoreElements();) {
            PageEnvironment e2 = (PageEnvironment)e.nextElement();
            this.servletBasePath = e2.getTarget();
          }
          if (this.servletBasePath == null) {
            this.servletBasePath = "";
          }
        } else {
          this.servletBasePath = "";
        }
      }

      logger.E(
          (Object)new StringBuilder(XorStringDecoder.decode("")).append(this.servletBasePath)
          .append(XorStringDecoder.decode("")).toString());

      ResourceSource resourceSource = 
        new ConfigPropertiesLoader(config,
        this.servletBasePath);
      this.resourcePool = new ConnectionPool(resourceSource);

      if (resourcePool == null) {
        throw new ServletException(
            XorStringDecoder.decode(""));
      }

      getServletContext().setAttribute(XorStringDecoder.decode(""), resourcePool);
      contextPath = getInitParameter(XorStringDecoder.decode(""));
      if (contextPath == null) {
        contextPath = XorStringDecoder.decode("");
      }
	  } catch (IllegalAccessException e) {
	    e.printStackTrace();
	    throw new ServletException(
	        XorStringDecoder.decode(""));
	  } catch (InstantiationException e) {
	    e.printStackTrace();
	    throw new ServletException(
        XorStringDecoder.decode(""));
	  } catch (ClassNotFoundException e) {
	    e.printStackTrace();
	    throw new ServletException(
	        XorStringDecoder.decode(""));
	  } catch (Exception e) {
	    e.printStackTrace();
	    throw new ServletException(e);
	  }
  }
}
