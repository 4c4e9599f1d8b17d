package com.evnorex.cache4;

import com.evnorex.crypto.AttributeStore;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class PageCache implements AttributeStore
{
    public static final String KEY_11 = XorStringDecoder.decode("");

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
		return url;
	}

    private String content;

    public String getContent() {
        return content;
    }

	public static final String KEY_4 = XorStringDecoder.decode("");
    private String url;
    public static final String KEY_8 = XorStringDecoder.decode("");
    public static final String KEY_6 = XorStringDecoder.decode("");
    public static final String KEY_2 = XorStringDecoder.decode("");
    public static final String KEY_9 = XorStringDecoder.decode("");
    public static final String KEY_7 = XorStringDecoder.decode("");
    private String host;
    private String title;
    private String checksum;
    private String etag;
    private String expiry;

    public String getChecksum() {
        return checksum;
    }

    public String getEtag() {
        return etag;
    }

    private String path;
    private String name;
    public static final String KEY_5 = XorStringDecoder.decode("");

	public void setContent(String content) {
        this.content = content;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
    public static final String KEY_1 = XorStringDecoder.decode("");

	public String getTitle() {
        return title;
    }
    public static final String KEY_3 = XorStringDecoder.decode("");
    
    public void setName(String name) {
		this.name = name;
	}

	public static final String KEY_10 = XorStringDecoder.decode("");

	public String getExpiry() {
		return expiry;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private static t log = t.F(PageCache.class);

	public String valueAfter(String paramString, int paramInt) {
		int n = paramString.indexOf(markers[paramInt]) + markers[paramInt].length();
		String str = paramString.substring(n);
		if (log.G()) {
			log.C(XorStringDecoder.decode("") + str);
		}
		return str;
	}

	public int indexOfMarker(String paramString) {
		for (int i = 0; i < markers.length; i++) {
			if (paramString.indexOf(markers[i]) != -1) {
				if (log.G()) {
					log.C(XorStringDecoder.decode("") + markers[i]);
				}
				return i;
			}
		}
		return -1;
	}

	private static final String[] markers = new String[] {
			XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
			XorStringDecoder.decode(""), XorStringDecoder.decode("") };

	@Override
	public void put(String keyId, Object valueId) {
		String value = (String) valueId;
		
		if(keyId!=null) {
			if (keyId.equals(XorStringDecoder.decode(""))) {
				setLabel(value);
			} else if (keyId.equals(XorStringDecoder.decode(""))) {
				setTitle(value);
	        } else if (keyId.equals(XorStringDecoder.decode(""))) {
				setUrl(value);
			} else if (keyId.equals(XorStringDecoder.decode(""))) {
            setHost(value);
        } else if (keyId.equals(XorStringDecoder.decode(""))) {
            setChecksum(value);
        } else if (keyId.equals(XorStringDecoder.decode(""))) {
            setName(value);
        } else if (keyId.equals(XorStringDecoder.decode(""))) {
            setEtag(value);
        } else if(keyId.equals(XorStringDecoder.decode(""))) {
        	setPath(value);
        } else if(keyId.equals(XorStringDecoder.decode(""))) {
        	setContent(value);
        } else if(keyId.equals(XorStringDecoder.decode(""))) {
        	scheduleExpiry(value);
        }
	}
	}
	
	@Override
	public Object get(String key) {
		if(key!=null) {
			if (key.equals(XorStringDecoder.decode(""))) {
				return getLabel();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getTitle();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getUrl();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getHost();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getChecksum();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getName();
			} else if (key.equals(XorStringDecoder.decode(""))) {
				return getEtag();
			} else if(key.equals(XorStringDecoder.decode(""))) {
				return getPath();
			} else if(key.equals(XorStringDecoder.decode(""))) {
				return getContent();
			} else if(key.equals(XorStringDecoder.decode(""))) {
				return getExpiry();
			}	
		}
		return null;
	}

	public PageCache() {
	}

	// each token that contains a known marker stores the text after the marker under that marker
	public PageCache(String s) {
		StringTokenizer st = new StringTokenizer(s, XorStringDecoder.decode(""));
		while ( st.hasMoreTokens() ) {
			String x = st.nextToken();
			int n = 0;
			if ( (n = indexOfMarker(x)) != -1 ) {
				String z = valueAfter(x, n);
				put(markers[n], z);
				if(log.G()) log.C(XorStringDecoder.decode("")+markers[n]+XorStringDecoder.decode("")+z);
			}
		}
	}
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		if (log.G()) {
			log.C(label);
		}
		return this.label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	private String label;

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

	// stores the given time in milliseconds moved 12 hours ahead
	public void scheduleExpiry(String value) {
		Date timeStamp = new Date(Long.parseLong(value));
		Calendar cal = new GregorianCalendar() ;
		cal.setTime(timeStamp);
		cal.add(Calendar.HOUR, 12);
		value= Long.toString(cal.getTimeInMillis());
		expiry = value;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	public String getName() {
		return name;
	}
}
