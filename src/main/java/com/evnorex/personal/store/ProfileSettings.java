package com.evnorex.personal.store;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.XorStringDecoder;

public final class ProfileSettings extends XmlWriter {
	/**
	 *  Create a new profile settings collector
	 */
	public ProfileSettings() {
		super(null);
		path = null;
		title=null;
		description=null;
		timestamp=0;
		flags=0;
		profileName=null;
		priority=0;
		level=0;
		maxItems=0;
		revision=0;
		createdDate=null;
		modifiedDate=null;
		expiresDate=null;
		author=null;
		comment=null;
	}

	/**
	 * Returns the text between the start and end markers of the first line wrapped in them.
	 */
	public static String readMarkedLine(File file) {
		try {
			BufferedReader br=new BufferedReader(new FileReader(file));
			String s=null;
			while((s=br.readLine())!=null) {
		   		s=s.trim();
		   		if(s.startsWith(XorStringDecoder.decode(""))&&s.endsWith(XorStringDecoder.decode(""))) {
		   			return(s.substring(XorStringDecoder.decode("").length(), s.indexOf(XorStringDecoder.decode(""))));
		   		}
			}
		} catch(Exception e) {}
		return(null);
	}
	
	public boolean load(File file) {
		if(file==null)return(false);
		Element root,element; String ename;
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder;
		try {
			// Keep external entities out of the parsed settings
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
		    builder = factory.newDocumentBuilder();
		    Document document = builder.parse(file);
    		root=document.getDocumentElement();
    		NodeList elementlist = root.getElementsByTagName(XorStringDecoder.decode(""));
    		
    		for(int e=0;e<elementlist.getLength();e++) {
    			element=(Element)elementlist.item(e);
	    		ename=element.getTagName();
	    		
	    		if(ename.equals(XorStringDecoder.decode(""))) {
	    			version=getIntValue(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			profileName=getText(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			maxItems=getIntValue(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			revision=getIntValue(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			description=getText(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			this.setTimestamp(getLongValue(element));
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			priority=getIntValue(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			level=getIntValue(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			createdDate=new Date(getLongValue(element));
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			modifiedDate=new Date(getLongValue(element));
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			expiresDate=new Date(getLongValue(element));
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			path=getText(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			author=getText(element);
	    		} else if(ename.equals(XorStringDecoder.decode(""))) {
	    			title=getText(element);
	    		} else {
	    			System.err.println(XorStringDecoder.decode("") + ename + XorStringDecoder.decode(""));
	    		}
		    }
			return(true);
		} catch(Exception e) {			
			System.err.println(XorStringDecoder.decode("") + file + XorStringDecoder.decode(""));
			e.printStackTrace();
			return(false);
		}
	}
	
	public String toXml() {
		org.w3c.dom.Element       element = null;
		org.w3c.dom.Element       root = null;
		org.w3c.dom.Node          node = null;
		org.w3c.dom.DOMImplementation impl = null;
		org.w3c.dom.Document         document = null;
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder;
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);

	    try {
			builder = factory.newDocumentBuilder();
			impl = builder.getDOMImplementation();
			document = impl.createDocument(null, XorStringDecoder.decode(""), null);
    		root=document.getDocumentElement();

    		element = createIntElement(document,XorStringDecoder.decode(""),version);
    		root.appendChild(element);
    		element = createStringElement(document,XorStringDecoder.decode(""),profileName);
    		root.appendChild(element);
    		element = createIntElement(document,XorStringDecoder.decode(""),maxItems);
    		root.appendChild(element);
    		element = createIntElement(document,XorStringDecoder.decode(""),revision);
    		root.appendChild(element);
    		element = createStringElement(document,XorStringDecoder.decode(""),description);
    		root.appendChild(element);
    		element = createIntElement(document,XorStringDecoder.decode(""),priority);
    		root.appendChild(element);
    		
    		element = createIntElement(document,XorStringDecoder.decode(""),level);
    		root.appendChild(element);
    		element = createLongElement(document,XorStringDecoder.decode(""),createdDate.getTime());
    		root.appendChild(element);
    		if(modifiedDate!=null) {
    			element = createLongElement(document,XorStringDecoder.decode(""),modifiedDate.getTime());
    			root.appendChild(element);
    		}
    		if(expiresDate!=null) {
        		element = createLongElement(document,XorStringDecoder.decode(""),expiresDate.getTime());
        		root.appendChild(element);
    		}
    		element = createStringElement(document,XorStringDecoder.decode(""),path);
    		root.appendChild(element);
    		element = createStringElement(document,XorStringDecoder.decode(""),author);
    		root.appendChild(element);
    		element = createStringElement(document,XorStringDecoder.decode(""),title);
    		root.appendChild(element);
        	
    		DOMSource source = new DOMSource(document);
    		StreamResult result = new StreamResult(printWriter);
    		TransformerFactory tfactory = TransformerFactory.newInstance();
    		Transformer transformer = tfactory.newTransformer();
    		transformer.setOutputProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    		transformer.setOutputProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    		transformer.setOutputProperty(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
    		transformer.setParameter(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

    		transformer.transform(source, result);
    		
    	} catch(Exception e) {
    		e.printStackTrace();
    		printWriter.close();
    		try {stringWriter.close();}catch(Exception ee){ee.printStackTrace();}
    		return(null);
    	} 
    	
    	printWriter.close();
    	try {stringWriter.close();}catch(Exception e){e.printStackTrace();return(null);}
	    	return(stringWriter.toString());
	    }

	public void setTimestamp(long timestamp) {
		this.timestamp=timestamp;
	}

	public long getTimestamp() {
		return(timestamp);
	}

	public String getPath() {
		return(path);
	}

	public void setPath(String path) {
		this.path=path;
	}

	public Date createdDate;
	
	public Date modifiedDate;	
	
	public Date expiresDate;
	
	public String path;
	
	public String author;
	
	public String title;
	
	public int revision;

	public int maxItems;
	
	private long timestamp;

	public int priority;
	
	public int flags;
	
	public int version = 0;

	public int level;

	public String profileName;

	public String description;
	
	public String comment;
}
