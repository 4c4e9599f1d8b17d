package com.evnorex.personal.filebrowser;

import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.applet.request.RequestSender;
import com.evnorex.applet.request.Response;

import java.io.File;
import java.net.URLEncoder;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Request sender that stores the requested file details in the HTTP session.
 */
public final class UrlSessionHandler implements RequestSender {
    @Override
    public Response send(Value key, Object modifier)
            throws Exception {
        final HttpServletRequest req = (HttpServletRequest) modifier;
        final HttpSession session = req.getSession();
        final String docval = FileManager.unwrapLocation( key ).toString();
        Item node = FileManager.toNode(docval);
        if ( docval == null )
            throw new Exception( unnamed.XorStringDecoder.decode("") + key);
        final String dlg = unnamed.XorStringDecoder.decode("");
        StringBuilder sb = new StringBuilder( dlg );
        sb.append( unnamed.XorStringDecoder.decode("") );
        sb.append( unnamed.XorStringDecoder.decode("") );
        sb.append(URLEncoder.encode(docval, unnamed.XorStringDecoder.decode("")));
        String pagesSpec = unnamed.XorStringDecoder.decode("");
        File[] siblings = FileManager.listChildFiles(node, false,
                false, false);
        if( siblings.length != 0 )
        {
            pagesSpec += siblings[0].getPath();
            for( int i = 1; i < siblings.length; i++ )
            {
                pagesSpec += unnamed.XorStringDecoder.decode("");
                pagesSpec += siblings[i].getPath();
            }
        }
        else
        {
            pagesSpec = docval;
        }
        session.setAttribute( unnamed.XorStringDecoder.decode(""), node );        
        session.setAttribute( unnamed.XorStringDecoder.decode(""), pagesSpec.replaceAll( unnamed.XorStringDecoder.decode(""), unnamed.XorStringDecoder.decode("") ) );                
        session.setAttribute( unnamed.XorStringDecoder.decode(""), cookieName );
        String location = (String) session.getAttribute( unnamed.XorStringDecoder.decode("") );
        final String fullRelativePath = location + suffix;
        final Response r = new Response( new Vector(), fullRelativePath );
        return r;
    }

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public Response sendTo(Value key, String request, Object modifier) throws Exception {
		throw new UnsupportedOperationException( unnamed.XorStringDecoder.decode("") );
	}

	/**
	 * Reads the cookie name from the resource bundle and marks the remote session as initialized.
	 */
	public UrlSessionHandler() {
		ResourceBundle config;		
		config = ResourceBundle.getBundle( unnamed.XorStringDecoder.decode("") );
		cookieName = config.getString( unnamed.XorStringDecoder.decode("") );
		RemoteSession.initialized = true;
	}

	@Override
	public Response sendToPort(Value key, String port, String request, Object modifier) throws Exception {
        throw new UnsupportedOperationException( unnamed.XorStringDecoder.decode("") );
	}

    private String suffix;
    private String cookieName;
}
