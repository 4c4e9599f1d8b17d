package com.evnorex.personal.backup;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;

import unnamed.XorStringDecoder;

import java.io.File;
import java.util.Calendar;

//
// **** AutoBackup ****
//
// Simple run-once timer call back for executing the 
// registered call-back at some interval.
//
public final class AutoBackup implements Callback {

    // static tag for this class
    final protected static String tag = XorStringDecoder.decode("");

    // connection context
    protected ConnectionSource context;
    
    // file holding the last timestamp
    protected SettingsFile store;
    
    // interval in hours
    protected int intervalHours;

    // one shot timer
    protected ExpiryTask timer;
    
    // singleton reference of this scheduler 
    protected static AutoBackup instance = null;

    // construct this object 
    protected AutoBackup(ConnectionSource context)  {
        this.context = context;
        this.intervalHours = 0;
        this.timer = null;
        this.store = null;
    }
    
    // instance of this class
    public static synchronized AutoBackup getInstance(ConnectionSource context) {
        if (AutoBackup.instance == null) {
            AutoBackup.instance = new AutoBackup(context);
        }
        return AutoBackup.instance;
    }
    
    // expiry callback handler
    @Override
    public synchronized void call() {
        // current time
        Calendar now = Calendar.getInstance();
        
        // write update timestamp
        this.store.writeLine(this.formatTimestamp(now));
        
        // create index generator
        IndexRunner r = new IndexRunner(this.context);
        
        // enable logging 
        r.setLogEnabled(true);
        
        r.setDirectory(XorStringDecoder.decode(""));
        r.start();
    }

    // cancel any existing timer
    public synchronized void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }
    
    // setup task execution for next event
    public synchronized void schedule() {
        // schedule next execution event
        this.cancelTimer();
        
        // pick the interval from the settings
        if (MainWindow.settings.navigator.equals(XorStringDecoder.decode(""))) {
            this.intervalHours = 24;
        } else if (MainWindow.settings.navigator.equals(XorStringDecoder.decode(""))) {
            // one week 
            this.intervalHours = 168;
        } else if (MainWindow.settings.navigator.equals(XorStringDecoder.decode(""))) {
            // 28 days      
            this.intervalHours = 672;
        } else {
            // do not schedule anything
            return;
        }
        
        // get active data root
        ModelFacade facade = ModelFacade.forConnection(this.context);
        
        // timestamp file under the data root
        this.store = new SettingsFile(this.context, facade.getDirectory() + File.separator + XorStringDecoder.decode(""));
        
        // get last backup 
        String timestamp = null;
        
        // check if timestamp is defined
        if ((timestamp = this.store.readFirstLine()).length() > 0) {
            Calendar cutoff = this.parseTimestamp(timestamp);
            
            // add interval hours to timestamp for expiry
            cutoff.set(Calendar.HOUR_OF_DAY, cutoff.get(Calendar.HOUR_OF_DAY) + this.intervalHours);
            this.timer = new ExpiryTask(this, cutoff.getTime());
        } else {
            Calendar now = Calendar.getInstance();
            // no timestamp defined
            this.store.writeLine(this.formatTimestamp(now));
            now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) + this.intervalHours);
            this.timer = new ExpiryTask(this, now.getTime());
        }
    }
    
    // generate yyyymmddhhmm string from argument
    protected String formatTimestamp(Calendar cal) {
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int mi = cal.get(Calendar.MINUTE);
        
        StringBuilder buf = new StringBuilder();
        buf.append(y);
        
        // month 
        buf.append((m < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
        buf.append(m);
        
        // day 
        buf.append((d < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
        buf.append(d);
        
        // hour 
        buf.append((h < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
        buf.append(h);
        
        // minute 
        buf.append((mi < 10) ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
        buf.append(mi);
        
        return buf.toString();
    }
    
    // parse yyyymmddhhmm string into Calendar object
    protected Calendar parseTimestamp(final String s) {
        int y  = Integer.parseInt(s.substring(0, 4));
        int m  = Integer.parseInt(s.substring(4, 6));
        int d  = Integer.parseInt(s.substring(6, 8));
        int h  = Integer.parseInt(s.substring(8, 10));
        int mi = Integer.parseInt(s.substring(10, 12));
        
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, y);
        cal.set(Calendar.MONTH, m - 1);
        cal.set(Calendar.DATE, d);
        cal.set(Calendar.HOUR_OF_DAY, h);
        cal.set(Calendar.MINUTE, mi);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        
        return cal;
    }
}
