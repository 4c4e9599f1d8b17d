package com.evnorex.personal.license;

import com.evnorex.common.http.HttpRequest;
import com.evnorex.common.http.PageLoader;
import com.evnorex.personal.sync2.ClientInfo;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.MainWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Builds the service request URL, downloads a resource
 * and stores it in a local cache file.
 *
 */
public final class ResourceDownloader {
	static final Logger log = LoggerFactory.getLogger(ResourceDownloader.class);
	int timeout = 10000;

	/**
	 * Download and save resource to the local file.
	 *
	 * @param  file  Resource file name
	 *
	 * @return  1 - resource downloaded and saved, 0 - response too small, the local file is deleted, -1 - resource not downloaded
	 */
	public int download(String file) {
		try {
			HttpRequest request = new HttpRequest(timeout);
			PageLoader loader = new PageLoader(baseUrl);

			loader.setQueryString(buildUrl(file, false));

			if (MainWindow.settings.enabled)
				MainWindow.settings.applyProxy(request);

			if (request.execute(loader) != 200)
				return -1;

			byte[] toWrite = loader.getContent();
			File localFile = LicenseManager.cacheFile(false);

			if (toWrite.length > MIN_PAYLOAD_SIZE) {
				try {
					FileOutputStream fs = new FileOutputStream(localFile);
					fs.write(toWrite);
					fs.close();
				} catch (Exception e) {
					log.error(XorStringDecoder.decodeWithCallerKey("") + localFile + XorStringDecoder.decodeWithCallerKey("") + e.getMessage());
					localFile = LicenseManager.cacheFile(true);
					FileOutputStream fs = new FileOutputStream(localFile);
					fs.write(toWrite);
					fs.close();
				}

				log.info(XorStringDecoder.decodeWithCallerKey("") + localFile);

				return 1;
			} else if (localFile.exists()) {
				localFile.delete();
			} else {
				localFile = LicenseManager.cacheFile(true);
				if (localFile.exists()) {
					localFile.delete();
				}
			}

			return 0;
		} catch (IOException e) {
			log.error(XorStringDecoder.decodeWithCallerKey("") + e.getMessage());
			return -1;
		}
	}

	/**
	 * Build request URL.
	 *
	 * @param  resourceName  Resource file name
	 * @param  secure  If <code>true</code>, the resource name, timestamp and OS are left out of the query
	 *
	 * @return  Request query string
	 */
	public static String buildUrl(String resourceName, boolean secure) {
		String osType = DialogHelper.getSystemProperty();
		String sysId = LicenseManager.getMachineId();
		int version = DialogHelper.detectMode();
		int productId = Launcher.getAppId();

		return buildQuery(resourceName, secure, productId, sysId, version, osType);
	}

	/**
	 * Build query string.
	 *
	 * @param  resourceName  Resource file name
	 * @param  secure  If <code>true</code>, the resource name, timestamp and OS are left out of the query
	 * @param  productId  Product identifier
	 * @param  sysId  Machine identifier
	 * @param  version  Product edition
	 * @param  osType  Current OS
	 *
	 * @return  Request query string, or <code>null</code> if encoding fails
	 */
	public static String buildQuery(String resourceName, boolean secure, int productId, String sysId, int version, String osType) {
		SimpleDateFormat sdf = new SimpleDateFormat(XorStringDecoder.decodeWithCallerKey(""));
		Date now = new Date();
		String timestampStr = sdf.format(now);

		try {
			return XorStringDecoder.decodeWithCallerKey("") + URLEncoder.encode("" + productId, XorStringDecoder.decodeWithCallerKey("")) + (ClientInfo.getClientId() == null ? XorStringDecoder.decodeWithCallerKey("") : XorStringDecoder.decodeWithCallerKey("") + ClientInfo.getClientId()) + (secure ? XorStringDecoder.decodeWithCallerKey("") : XorStringDecoder.decodeWithCallerKey("") + URLEncoder.encode(resourceName, XorStringDecoder.decodeWithCallerKey("")))
					+ (secure ? XorStringDecoder.decodeWithCallerKey("") : XorStringDecoder.decodeWithCallerKey("") + URLEncoder.encode(timestampStr, XorStringDecoder.decodeWithCallerKey("")))
					+ (secure ? XorStringDecoder.decodeWithCallerKey("") : XorStringDecoder.decodeWithCallerKey("") + URLEncoder.encode(osType, XorStringDecoder.decodeWithCallerKey("")))
					+ XorStringDecoder.decodeWithCallerKey("") + URLEncoder.encode(sysId, XorStringDecoder.decodeWithCallerKey("")) + XorStringDecoder.decodeWithCallerKey("") + version;

		} catch (UnsupportedEncodingException e) {
			log.error(XorStringDecoder.decodeWithCallerKey(""), e);
		}

		return null;
	}

	private static final int MIN_PAYLOAD_SIZE = 10;

	String baseUrl = ClientInfo.getServiceUrl();

}
