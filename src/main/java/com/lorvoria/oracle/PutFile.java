/*
 * Drives a cookie-carrying HTTP session against one host and port. get fetches a page and copies
 * Set-Cookie headers into the shared cookie map. put posts a multipart form that carries one
 * uploaded stream in slot 1 and empty placeholders in slots 2 to 8. Both read the response through
 * readPageBody, which refreshes pageBody and currentCS, so callers read those getters after each
 * request. setHostname and setPort must be called before any request, since every URL and two
 * cookie names are built from them.
 */
package com.lorvoria.oracle;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PutFile
{
 
  private static final Log log = LogFactory.getLog("com.lorvoria.editlive.oracle.PutFile");

 /**
  * Cookie name to value map; get adds entries and buildCookieHeader sends them. The one-argument
  * constructor keeps the caller's map, so cookies gathered here are visible to that caller.
  */
 Map cookies;
 String hostname;
 int port;
 /**
  * Every part begins with boundaryPrefix plus this value, and put ends the body with the same
  * line.
  */
 String boundary =  "-----------------7d481f60643";
 String crlf = "\r\n";
 String boundaryPrefix = "--";
 String saveVersion = "SAVE_VERSION";
 String language = "ENGLISH";
 String charset = "ISO8859_1";
 /**
  * Replaced on every body read; empty when the page has no $CS= marker.
  */
 String currentCS;
 String pageBody;


	public PutFile()
   {
    cookies = new HashMap();

    }

	public PutFile(Map hm)
	{
		cookies = hm;
	}

 public void setHostname(String sHOSTNAME)
	{
		hostname = sHOSTNAME;
	}

 public void setPort(int iPort)
	{
		port = iPort;
	}

 public String getCurrentCS()
	{
		return currentCS;
		
	}

 public String getPageBody()
	{
		return pageBody ;
		
	}

 /**
  * Posts the upload form to targetURL on the configured host and returns 1 in every case. An
  * IOException is printed and swallowed, which leaves code at 0 so no redirect is followed. The
  * stream is closed once its bytes are copied.
  */
 public int put(String targetURL, InputStream fileInputStream, String sFileName, String sDescription )
		{
		String newuri = null;
		int code = 0;

    try {

      URL u = new URL("http://" + hostname + ":" + port + targetURL);




      HttpURLConnection huc = (HttpURLConnection) u.openConnection ();


      huc.setDoInput( true );
      huc.setDoOutput( true );


      huc.setUseCaches ( false );
      huc.setRequestMethod( "POST" );
      huc.setRequestProperty("Cookie", buildCookieHeader());
      huc.setRequestProperty("Host", hostname);
      huc.setInstanceFollowRedirects( false );
      huc.setRequestProperty("Connection", "Keep-Alive");
      huc.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + 
                                              boundary);

      DataOutputStream dos = new DataOutputStream(huc.getOutputStream());
      addFormField(dos, "UploadLanguage", language );
      addFormField(dos, "UploadCharset", charset );
      addFormField(dos, "UploadOverwrite1", saveVersion);
      addFormField(dos, "UploadName1", "");
      addFormField(dos, "UploadDescription1", sDescription);


      dos.writeBytes(boundaryPrefix+boundary+crlf);
      dos.writeBytes("Content-Disposition: " +
                     "form-data; name=\"UploadFile1\"; " +
                     "filename=\"" + sFileName + "\""+crlf);
      dos.writeBytes("Content-Type: text/plain" + crlf);
      dos.writeBytes(crlf);

      // Each read is sized by available() and capped at 1048576 bytes. The copy stops as soon as a
      // read returns 0 or -1. For example, when available() reports 0, the next read asks for 0
      // bytes and ends the loop.
      int maxBufferSize = 1048576;
      int bytesAvailable = fileInputStream.available();
      int bufferSize = Math.min(bytesAvailable, maxBufferSize);

      byte[] buffer = new byte[bufferSize];

      int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

      while (bytesRead > 0)
        {
          dos.write(buffer, 0, bytesRead);
          bytesAvailable = fileInputStream.available();
          bufferSize = Math.min(bytesAvailable, maxBufferSize);
          bytesRead = fileInputStream.read(buffer, 0, bufferSize); 
        }
      fileInputStream.close();
      dos.writeBytes(crlf) ;
      addFormField(dos, "Fake_UploadName1", "");
      addFormField(dos, "Fake_UploadDescription1", "");

      // Slots 2 to 8 repeat slot 1's fields with an empty file part, giving eight upload entries
      // in total.
      for( int i=2; i<9 ; i++)
					{
						addFormField(dos, "UploadOverwrite" + i, saveVersion);
						addFormField(dos, "UploadName" + i, "");
						addFormField(dos, "UploadDescription" + i, "");

            dos.writeBytes(boundaryPrefix + boundary + crlf);
            dos.writeBytes("Content-Disposition: " +
                     				 "form-data; name=\"UploadFile" + i + "\";" + 
                     				 " filename=" + "\"" + "\"" +crlf);

            dos.writeBytes("Content-Type: application/octet-stream" + crlf ) ;
            dos.writeBytes(crlf);
            dos.writeBytes(crlf) ;

						addFormField(dos, "Fake_UploadName" + i, "");
						addFormField(dos, "Fake_UploadDescription" + i, "");

					}
      addFormField(dos, "Fake_UploadLanguage", language );
      addFormField(dos, "Fake_UploadCharset", charset );


      dos.writeBytes(boundaryPrefix + boundary  + crlf);

      dos.flush();
      dos.close();
      
			code = huc.getResponseCode();

      
      // HttpURLConnection puts the status line at header index 0, so the scan starts at 1. It ends
      // when both key and value are null, and it keeps the Location value for the redirect below.
      int n=1;
      for(;;)  {
        String headerKey = huc.getHeaderFieldKey( n );
        String  headerVal = huc.getHeaderField( n );
        if ( headerKey == null && headerVal == null ) break;
				if(log.isDebugEnabled()) log.debug(headerKey + "=" + headerVal );
				if(headerKey.equals("Location"))	newuri = headerVal;
        n++;
      }
      // Refreshes currentCS and pageBody, which UploadFile inspects right after this call.
      readPageBody(huc);
			huc.disconnect();
      } catch ( IOException e ) {
        System.out.println( e.toString() );
      }
			if(code == 302 )
			{
				if(newuri != null )
				{
					newuri = newuri.substring(newuri.indexOf(hostname));
					newuri = newuri.substring(newuri.indexOf('/'));
					get(newuri);
				}
			}


		return 1;
	}

 /**
  * Writes one text part: the boundary line, the Content-Disposition header, a blank line, then the
  * value followed by CRLF.
  */
 private void addFormField(DataOutputStream dos, String formname, String formvalue) throws IOException
	{
    dos.writeBytes(boundaryPrefix + boundary  + crlf);
    dos.writeBytes("Content-Disposition: form-data; name=\"" + formname + "\"" + crlf + crlf );
    dos.writeBytes(formvalue + crlf);
	}




 /**
  * Returns -4 for any status outside 200 to 299 without reading the body, so pageBody and
  * currentCS keep their previous values. Otherwise it returns 1, including after a printed
  * IOException.
  */
 public int get(String targetURL)
 {

    try {

			log.debug("Get URL: " + targetURL);
      URL u = new URL("http://" + hostname + ":" + port + targetURL);
      
      HttpURLConnection huc = (HttpURLConnection) u.openConnection ();
   
      huc.setRequestMethod( "GET" );
      huc.setRequestProperty("Cookie", buildCookieHeader());
      huc.setRequestProperty("Host", hostname );
      huc.setInstanceFollowRedirects( false );

      huc.connect();

      int code = huc.getResponseCode();
    

			if(code <200 || code >= 300 )
			{
				return -4;
			}

      int n=1;
      for(;;)  {
        String headerKey = huc.getHeaderFieldKey( n );
        String  headerVal = huc.getHeaderField( n );
        if ( headerKey == null && headerVal == null ) break;
				if(log.isDebugEnabled())	log.debug(headerKey + "=" + headerVal );
				if(headerKey.equals("Set-Cookie"))
				{
					// The cookie name ends at the first '=', and the value ends three characters
					// before the next "ath=". For JSESSIONID=abc; path=/ the '=' is at 10 and
					// "ath=" at 17, so the value is substring(11,14), which is abc.
					int eq = headerVal.indexOf('=');
					int eq2 = headerVal.indexOf("ath=",eq);
					cookies.put(headerVal.substring(0,eq ), headerVal.substring(eq + 1,eq2-3));
				}
        n++;
      }


      readPageBody(huc);
      huc.disconnect();
      
    } catch ( IOException e ){
      System.out.println( e.toString() );
    }
    
		return 1;

	}
 /**
  * Decodes with the platform default charset and rejoins the lines with \n, so every stored line,
  * including the last, ends in \n.
  */
 private void readPageBody(HttpURLConnection huc) throws IOException
	{
      BufferedReader rd = new BufferedReader(new InputStreamReader(huc.getInputStream() ) );
      StringBuffer sbPageBody = new StringBuffer();
      String line;
      while ((line = rd.readLine()) != null) 
      {
        sbPageBody.append(line);
        sbPageBody.append("\n");
      }
      rd.close();

      String sPageBody = sbPageBody.toString();
			if(log.isDebugEnabled())	log.debug(sPageBody);
      currentCS = extractCurrentCS(sPageBody);
			pageBody = sPageBody;
		}


 /**
  * Returns the text between $CS= and the first '?' after it, or the first '>' if no '?' follows.
  * For ...$CS=AB12?event=x the result is AB12. The result is empty when the marker is absent, and
  * it is the whole tail from the marker when neither delimiter follows.
  */
 private String extractCurrentCS(String sHtml)
	{
    	String s = "";
    	if(sHtml.indexOf("$CS=") > -1)

    	{
        		s = sHtml.substring(sHtml.indexOf("$CS="));
    	}
    	if(s.length() > 0 )
    	{
    	 	if(s.indexOf('?') > -1)
			{
    	 		s = s.substring(4,s.indexOf('?'));
			}
			else
			{
				if(s.indexOf('>') > -1)
				{
    	 			s = s.substring(4,s.indexOf('>'));
				}
			}
    	}
    	return s;
	}



 /**
  * Only the orasso and JSESSIONID cookies and the APP- and OHS- names built from hostname and port
  * are sent. Each is written as name=value followed by "; ", and the final two characters are cut
  * off.
  */
 private String buildCookieHeader()
 {
  String sCookies = "";

  for(Iterator iter = cookies.entrySet().iterator() ; iter.hasNext();  )
  {
      Map.Entry e = (Map.Entry)iter.next();
      String sKey = (String)e.getKey();
      String sValue = (String)e.getValue();
		  if(sKey.equals("orasso") ||
			      sKey.equals("JSESSIONID") ||
						sKey.equals("APP-" + hostname + "-" + port )  ||
						sKey.equals("OHS-" + hostname + "-" + port ) 
			)
      	sCookies = sCookies + sKey + "=" + sValue + "; ";
  }
  sCookies = sCookies.substring(0,sCookies.length() - 2 );
  return sCookies;
 }

 /**
  * Returns the text from the first double quote after action= up to the next '?'. For
  * action="/files/app/Up?x" this is /files/app/Up. It returns null when no quote is found or no
  * '?' follows it.
  */
 public String GetUploadURL(String sHtml)
 {
	 String sReturn=null;
 	 int iact = sHtml.indexOf("action="); 
	 int iq1 = sHtml.indexOf('\"',iact);
	 int iq2 = sHtml.indexOf('?',iq1+1);
	 if(iq1 > 0 && iq2 > iq1)
	 {
		 sReturn = sHtml.substring(iq1+1,iq2);
	 }
	 return sReturn; 
 }
}
