/*
 * Uploads one stream into a folder by stepping a shared PutFile through fixed pages: load the
 * start page, stop if it is a sign-on form, change to the root and then to the target folder, open
 * the upload page, post the file to that page's form action, and scan the result page. Each
 * request path embeds the $CS= value taken from the previous response, so the steps must run in
 * this order.
 */
package com.lorvoria.oracle;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;

import java.io.InputStream;
import java.util.Map;

public class UploadFile
{
  private static final Log log = LogFactory.getLog("com.lorvoria.editlive.oracle.UploadFile");


  PutFile putFile;
  /**
   * Set only on -3 results and never cleared, so it can hold text from an earlier call.
   */
  public String ErrorMessage;

  
  public UploadFile(Map hmc, String sHostname, int iPort )
  {
    log.debug("Upload File.  Hostname: " + sHostname + "  Port: " + iPort );
    putFile = new PutFile(hmc);
    putFile.setHostname(sHostname);
    putFile.setPort(iPort);
  }
 
	/**
	 * Returns -2 when the first page is a sign-on form. Returns -3, with ErrorMessage set, when
	 * the result page reports an error or lacks the file name. Returns 1 otherwise.
	 */
	public int Send(InputStream fileInputStream, String sFilename, String sFolder, String sDescription )
  {
    log.debug("Send filename: " + sFilename + "   sFolder: " + sFolder + "  Description: " + sDescription);
		putFile.get("/files/app/");
		if(isSsoPage(putFile.getPageBody()))
		{
				return -2;
		}
		putFile.get("/files/app/FileBrowsePage$PP=$|files$|page$|FileBrowse$CS=" + putFile.getCurrentCS() + "?event=ChangeDir&FBP=/");
		putFile.get("/files/app/FileBrowsePage$PP=$|files$|page$|FileBrowse$CS=" + putFile.getCurrentCS() + "?event=ChangeDir&FBP=" + sFolder);
		putFile.get("/files/app/UploadFile$PP=$|files$|page$|FileBrowse$CS=" + putFile.getCurrentCS() + "?event=UploadFileBegin");
		putFile.put(putFile.GetUploadURL(putFile.pageBody) + "?event=DoFileUpload", fileInputStream, sFilename, sDescription );
		int iReturn = checkUploadResult(putFile.pageBody, sFilename);
		return iReturn;
	}
   private int checkUploadResult(String sHtml,String sFilename)
   {
		 if(sHtml.indexOf("Upload Files Error") > -1)
		 {
			ErrorMessage = "Upload Files Error";
			return -3;
		 }
		 // Only the part after the last '/' is searched for, so a/b/report.txt is matched as
		 // report.txt.
		 String sName = sFilename.substring(sFilename.lastIndexOf('/')+1);
		 if(sHtml.indexOf(sName) > -1)
		 {
			return 1;
		 }
		 else
		 {
			ErrorMessage = "Could not file: " + sName + " in the folder";
		 	return -3;
		 }
	}

	private boolean isSsoPage(String sHtml)
	{
		if(sHtml.indexOf("SsoServerForm")> -1)
		{
			return true;
		}
		return false;
	}


}
