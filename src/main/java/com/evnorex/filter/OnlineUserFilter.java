package com.evnorex.filter;

import com.evnorex.dao.Slot;
import com.evnorex.dao.impl.ItemMapper;
import com.evnorex.graph.Item;
import com.evnorex.core.web.session.context.AppContext;
import com.evnorex.data.store.ConnectionSource;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import unnamed.XorStringDecoder;

public final class OnlineUserFilter extends HttpServlet implements RequestFilter {
	private ConnectionSource ruleSet;
	private boolean online;
	private long lastCheckTime;
	private long checkIntervalMillis;
	private ItemMapper listing = null;
	private String userName = null;
	private static org.apache.log4j.t log = org.apache.log4j.t.F(OnlineUserFilter.class);

	// re-reads the online list at most once per check interval
	private boolean refreshOnlineStatus() {

		if ((System.currentTimeMillis() - lastCheckTime) > checkIntervalMillis) {
			lastCheckTime = System.currentTimeMillis();
			List onlineList = null;
			try {
				onlineList = listing.listItems();
			} catch (Exception ex) {
				log.m((Object) ex.getMessage());
				ex.printStackTrace();
				online = false;
				return false;
			}
			for (Iterator i = onlineList.iterator(); i.hasNext() == true;) {
				Slot slot = (Slot) i.next();
				if (slot.getName().equalsIgnoreCase(userName)) {
					online = true;

					return true;
				}
			}
		} else {

			return online;
		}
		online = false;
		return false;
	}

	public boolean accept(Item item, HttpServletRequest request) {

		log.C(XorStringDecoder.decode("") + item); //$NON-NLS-1$
		if (ruleSet == null) {

			return true;
		}
		if (request == null) {
			log.m((Object) XorStringDecoder.decode("")); //$NON-NLS-1$

			return true;
		}

		HttpSession session = request.getSession(true);
		Status requestStatus = (Status) session.getAttribute(XorStringDecoder.decode(""));

		try {
			if (!refreshOnlineStatus()) {
				// not online
				log.C(XorStringDecoder.decode("") + userName + XorStringDecoder.decode("")); //$NON-NLS-1$
				return true;
			}
			if (requestStatus == null) {
				return true;
			} else if (requestStatus.getLevel() == Status.CODE_20) {
				return true;
			}

			StatusListing timetable = new StatusListing(requestStatus, ruleSet);

			List onlineList = timetable.getItems();

			for (Iterator i = onlineList.iterator(); i.hasNext() == true;) {
				Slot slot = (Slot) i.next();
				if (slot.getName().equalsIgnoreCase(userName)) {
					log.C(XorStringDecoder.decode("") + userName); //$NON-NLS-1$
					return true;
				}
			}
		} catch (Exception ex) {
			log.m((Object) ex.getMessage());
			ex.printStackTrace();
		}
		log.C(XorStringDecoder.decode("") + userName); //$NON-NLS-1$

		return false;
	}

	public OnlineUserFilter(String name) {
		lastCheckTime = 0;
		online = false;

		// 10 secs
		checkIntervalMillis = 10000;
		userName = name;
		AppContext appContext = AppContext.getInstance(getServletConfig());
		if (appContext != null) {

			ruleSet = appContext.getBindingFor(XorStringDecoder.decode("")); //$NON-NLS-1$
			listing = new ItemMapper(ruleSet);
		} else {
			ruleSet = null;
			listing = null;
		}
	}
}
