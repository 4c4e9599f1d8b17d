package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JApplet;

import unnamed.XorStringDecoder;

/**
 * Contains an Applet object used to retrieve parameters from the html used in
 * some browser.  The applet object is used to retrieve the parameters which are
 * stored in a hashtable.  The hashtable is then passed to the DisplayOptions
 * object to manage the settings.
 */
public final class AppletParamLoader {

    private DisplayOptions settings;
    private Hashtable params;
    private JApplet applet = null;

    //PUBLIC ________________________________________________________________________

    /**
     * Constructor of the AppletParamLoader.  This constructor takes the passed
     * in Applet and DisplayOptions object and stores them.
     *
     * @param applet the JApplet to use as a property source
     * @param options the DisplayOptions to store the property values in
     */
    public AppletParamLoader(JApplet applet, DisplayOptions options)
            throws IllegalArgumentException {
        super();
        this.applet = applet;
        this.settings = options;
        this.params = new Hashtable();
        this.settings.setDebugMode( false );

        if ( null != applet.getParameter( XorStringDecoder.decode( "" ) ) &&
             applet.getParameter(
                        XorStringDecoder.decode( "" ) ).equalsIgnoreCase(
                        XorStringDecoder.decode( "" ) ) ) {
            this.settings.setDebugMode( true );
        }

        if ( !settings.isVisible() ) {
            loadAllParams( params );
            this.settings.setProperties( params );
        }
    }

    //PRIVATE _________________________________________________________________________

    /**
     * Load all the param hashtable with all params in the applet.
     *
     * @param paramsTable a Hashtable of params to put the Applet's parameters
     *        into
     */
    private void loadAllParams(Hashtable paramsTable) {
        loadNamedParams( paramsTable, settings.getKeyNames() );
        loadNamedParams( paramsTable, settings.getFontNames() );
        loadNamedParams( paramsTable, settings.getFontKeys() );
        loadNamedParams( paramsTable, settings.getValueNames() );
        loadNamedParams( paramsTable, settings.getColorNames() );
        loadIndexedParams( paramsTable );
        loadNumberedParams( paramsTable );
        copyAppletParams( paramsTable );
    }

    private void copyAppletParams(Hashtable paramsTable) {
        for ( Enumeration eNamesElements = settings.getBookmarks().elements(); eNamesElements.hasMoreElements(); ) {
            String strName = ( String ) eNamesElements.nextElement();
            String strValue;
            if ( ( strValue = applet.getParameter( strName ) ) != null ) {
                paramsTable.put( strName, strValue );
            }
        }
    }

    /**
     * Loads parameters whose names end in a running index starting at 0,
     * stopping at the first index that is missing.
     *
     * @param paramsTable hashtable to store the parameters
     */
    private void loadNumberedParams(Hashtable paramsTable) {
        int paramCount = 0;
        String value = applet.getParameter( XorStringDecoder.decode( "" ) +
                                            new Integer( paramCount ).toString() );

        while ( value != null ) {
            paramsTable.put( XorStringDecoder.decode( "" ) +
                             new Integer( paramCount ).toString(),
                    value );
            paramCount++;
            value = applet.getParameter( XorStringDecoder.decode( "" ) +
                                         new Integer( paramCount ).toString() );
        }
    }

    /**
     * Loads the given properties from the current applet.
     *
     * @param paramsTable hashtable to store the parameters
     * @param names to load
     */
    private void loadNamedParams(Hashtable paramsTable, String[] names) {
        for ( int i = 0; i < names.length; i++ ) {
            String value;
            if ( ( value = this.applet.getParameter( names[ i ] ) ) != null ) {
                paramsTable.put( names[ i ], value );
            }
        }
    }

    /**
     * Loads parameters whose names end in a running index starting at 0,
     * stopping at the first index that is missing.
     *
     * @param paramsTable hashtable to store the parameters
     */
    private void loadIndexedParams(Hashtable paramsTable) {
        int paramCount = 0;
        String value = applet.getParameter( XorStringDecoder.decode( "" ) +
                                            new Integer( paramCount ).toString() );

        while ( value != null ) {
            paramsTable.put( XorStringDecoder.decode( "" ) +
                             new Integer( paramCount ).toString(),
                    value );
            paramCount++;
            value = applet.getParameter( XorStringDecoder.decode( "" ) +
                                         new Integer( paramCount ).toString() );
        }
    }

}
