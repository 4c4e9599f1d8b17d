package net.soltetix;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.soltetix.model.Recipient;
import net.soltetix.model.Registry;
import net.soltetix.util.MessageBundle;
import net.soltetix.util.node.Component;
import net.soltetix.util.node.ComponentGroup;
import net.soltetix.util.node.HitResult;
import net.soltetix.util.node.NamedComponent;
import net.soltetix.util.node.Resizable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.XorStringDecoder;

/**
 * <b><code>Messages</code></b> provides localized messages and fields based on resource files.
 */
public final class Messages
{


            public static final String KEY_DEFAULT = XorStringDecoder.decode("");
    /** Loading has started. */
    private static final int STATE_LOADED = 1;
    /**
     * Gets a string formatted according to a message key and interpolation argument.
     *
     * @param key
     *            A key identifying a message in the application resource bundles
     *
     * @param arg
     *            A single object to interpolate into the message
     * @return the string, interpolated with an argument
     */
    public static String format(final String key, final Object arg)
    {
    return format(key, new Object[] { arg });
    }


    /**
     * Gets the version metadata about the application specification that is currently loaded.
     *
     * @return an object containing version information
     * @exception MessageRuntimeException
     *            when the version data has not been loaded yet
     */
    public static Version getVersion()
    {
    checkState(STATE_CONFIG);
    return version;
    }


    /**
     * Reads a system property and parses its first three characters as a number.
     *
     * @return the parsed number
     */
    public static double getNumericProperty()
    {
    return Double.parseDouble(System.getProperty(XorStringDecoder.decode("")).substring(0, 3));
    }


    /**
     * Gets a string formatted according to a message key value.
     *
     * @param key
     *            A key identifying a message in the application resource bundles
     * @return the string from the resource bundle associated with the given <var>key</var> identifier
     */
    public static String format(final String key)
    {
    return format(key, new Object[0]);
    }


    /**
     * Clears the currently loaded content and creates a fresh resource bundle.
     */
    public static void reset()
    {
    state = STATE_NEW;
        net.soltetix.store.Store.reset();
    version = null;

    createBundle();
    }


    /**
     * Reports whether the message properties system has successfully <code>load</code>ed a complete translation.
     *
     * @return <code>true</code> if content has been loaded, otherwise <code>false</code>
     */
    public static boolean isInitialized()
    {
    return state == STATE_READY;
    }



    /**
     * Throws an exception when the load operation has not yet reached the
     * given state.
     *
     * @param limitState
     *            The state that must have been reached.
     * @exception MessageRuntimeException
     *            When <var>limitState</var> is greater than the internal state.
     */
    private static void checkState(final int limitState)
    {
    if(limitState > state)
        throw new MessageRuntimeException(XorStringDecoder.decode(""));
    }


    /**
     * Gets the platform detected from a system property when the class was loaded.
     *
     * @return the matching platform, or {@link #OTHER} when none matched
     */
    public static OS getPlatform()
    {
    return platform;
    }


    /**
     * Performs argument interpolation on a <var>message</var> template.
     * <p>
     * For each argument index in turn, the first marker for that index found after the
     * previous replacement is replaced with the argument's <code>toString()</code> value,
     * or <code>null</code> for a <code>null</code> argument. Markers are three characters
     * long. The text after the last replacement is copied unchanged.
     * </p>
     *
     * @param message
     *            a message optionally containing argument markers
     * @param args
     *            the objects to be expanded into the message
     * @return the interpolated message
     */
    private static String interpolate(final String message, final Object[] args)
    {

    // create a character buffer to construct the message
    StringBuffer buf = new StringBuffer();

    int start = 0;
        for(int i = 0, itemIndex = 0; i < args.length; i++)
        {
        if(start > message.length())
        break;
        itemIndex = message.indexOf(XorStringDecoder.decode("") + i, start);
        if(itemIndex != -1)
        {
            buf.append(message.substring(start, itemIndex));
            buf.append(args[i] == null ? null : args[i].toString());
            start = itemIndex + 3;
        }
    }

    // close the message
    buf.append(message.substring(start, message.length()));

    return buf.toString();
    }


    /**
     * Gets a string formatted according to a message key and interpolation arguments.
     *
     * @param key
     *            A key identifying a message in the application resource bundles
     * @param args
     *            The objects to interpolate into the message
     * @return the string, interpolated with the arguments
     */
    public static String format(final String key, final Object[] args)
    {
    checkState(STATE_NEW);
    return interpolate(bundle.getString(key), args);
    }


    /**
     * Loads a document instance into memory and parses it into a useful application resource.
     *
     * @param stream
     *            Reader for the document. Must not be <code>null</code>.
     * @exception MessageException
     *            If there is a problem decoding the document stream
     */
    @SuppressWarnings("unchecked")
    public static void load(final InputStream stream)
        throws MessageException
    {

    checkState(STATE_NEW);

    // indicate that loading has started
    state = STATE_LOADED;

    // the stream must not be null or empty
    try { if(stream == null || stream.available() <= 0) throw new MessageException(XorStringDecoder.decode("")); }
    catch(IOException e) { throw new MessageException(XorStringDecoder.decode(""), e); }

        final Document doc;
        IOException e = null;

        try
        {
        // create a document builder factory instance and parse the stream
            final DocumentBuilderFactory dbf;
            dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            // do not resolve external entities or load external DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            final DocumentBuilder builder;
            builder = dbf.newDocumentBuilder();

        doc = builder.parse(stream);
    }
    catch(Exception onParseError)
    {
        throw new MessageException(XorStringDecoder.decode(""), onParseError);
    }

    // close the stream
    try { stream.close(); } catch(IOException close) { }


        // read the application configuration
        final Element config = doc.getDocumentElement();

        bundle.setLocale(createLocale(getAttribute(config, XorStringDecoder.decode("")), getAttribute(config, XorStringDecoder.decode(""))));


            final NodeList bundleNodes;

            bundleNodes = config.getElementsByTagName(XorStringDecoder.decode(""));

            // register the bundle name given by each listed element
            for(int i = 0; i < bundleNodes.getLength(); i++)
            {
            final String name;
            if((name = getAttribute(bundleNodes.item(i), XorStringDecoder.decode(""))) != null)
            bundle.addBundleName(name);
    }

        Recipient.prepare();

        Registry.initialize();

    net.soltetix.model.Cache.clear();

        // read the version element
        final NodeList appVersionList;
        final Node version;

        if((appVersionList = config.getElementsByTagName(XorStringDecoder.decode(""))).getLength() == 0)
        throw new MessageException(XorStringDecoder.decode(""));

        version = appVersionList.item(0);

        // indicate that the version element has been located
        state = STATE_LATEST;

    final String numberText = getAttribute(version, XorStringDecoder.decode(""));

        Messages.version = new Version(
    getAttribute(version, XorStringDecoder.decode("")),
        (numberText == null ? 0 : Double.parseDouble(numberText)),
            createLocale(getAttribute(version, XorStringDecoder.decode("")), getAttribute(version, XorStringDecoder.decode(""))));

        // indicate that the version data has been read
        state = STATE_CONFIG;

        // read the first group element and apply it
        final NodeList groupList;

        if((groupList = config.getElementsByTagName(XorStringDecoder.decode(""))).getLength() == 0)
        throw new MessageException(XorStringDecoder.decode(""));

        parseGroup(groupList.item(0)).apply();

        // indicate that loading has finished
        state = STATE_READY;
    }


    /**
     * Gets the currently loaded openly available resource bundle.
     * @return the resource bundle
     */
    public static ResourceBundle getBundle()
    {
    return bundle;
    }



    /**
     * Creates a resizable grouping from an XML element and its child components.
     *
     * @param component
     *            an XML element describing the group
     * @return the group
     * @exception MessageException
     *            when a child component is invalid
     */
    private static Resizable parseGroup(final Node component)
        throws MessageException
    {
    return new Resizable(getAttribute(component, XorStringDecoder.decode("")), parseComponents(component.getChildNodes()));
    }


    /** Storage for the decoded application language resources. */
    static private MessageBundle bundle;
    /** Version metadata of the loaded application. */
    static private Version version;
    /** Current phase of the load operation. */
    static private int state;
    /** Loading has finished and the content may be requested. */
    private static final int STATE_READY = 4;
    /** The version data has been read. */
    private static final int STATE_CONFIG = 3;

    /** Nothing has been loaded yet. */
    private static final int STATE_NEW = 0;
    /** The version element has been located. */
    private static final int STATE_LATEST = 2;
    private static final String SEVENTH_KEY;
    private static final String TENTH_KEY;
    public static final OS FIRST_OS = new OS(XorStringDecoder.decode(""));
    public static final OS SECOND_OS = new OS(XorStringDecoder.decode(""));
    public static final OS THIRD_OS = new OS(XorStringDecoder.decode(""));
    public static final OS OTHER = new OS(XorStringDecoder.decode(""));
    private static final String THIRD_KEY;
    private static final String SIXTH_KEY;
    private static final String THIRTEENTH_KEY;
    private static final String TWELFTH_KEY;
    private static final String FOURTH_KEY;
    private static final String ELEVENTH_KEY;
    private static final String EIGHTH_KEY;
    private static final String NINTH_KEY;
    private static final String FIRST_KEY;
    private static final String FIFTH_KEY;

    public static final OS[] PLATFORMS = { FIRST_OS, SECOND_OS, THIRD_OS };

    private static OS platform = Messages.OTHER;

    static
    {
    createBundle();
    String value = System.getProperty(XorStringDecoder.decode(""));

    for(int i = 0; i < PLATFORMS.length; i++)
        if(PLATFORMS[i].matches(value))
        platform = PLATFORMS[i];
    }

    /**
     * Creates a locale from a pair of character ISO-language and region codes.
     *
     * @param language The primary language identification characters
     * @param country The regional identification characters
     * @return a locale that identifies the instance language
     */
    private static Locale createLocale(final String language, final String country)
    {

    if(language == null)
        return Locale.getDefault();
    else if(country == null)
        return new Locale(language, XorStringDecoder.decode(""));

    return new Locale(language, country);
    }


    private static void createBundle()
    {
    bundle = new MessageBundle(XorStringDecoder.decode(""));
    }


    /**
     * Creates components from the matching child elements of an XML node list.
     *
     * @param nodes an XML node list
     * @return an array containing the created components, or an array of length 0 if
     *          no matching element exists
     * @exception MessageException
     *            when an element has neither of the identifying attributes
     */
    private static Component[] parseComponents(final NodeList nodes)
    throws MessageException
    {

    final List elements = new ArrayList();
        Node member;

    for(int i = 0; i < nodes.getLength(); i += 1)
    {
    // only element nodes with the expected name are read
        if((member = nodes.item(i)).getNodeType() == Node.ELEMENT_NODE && member.getNodeName().equals(XorStringDecoder.decode("")))
    {
            Component mount;

            final String key = getAttribute(member, XorStringDecoder.decode(""));
            final String caption = getAttribute(member, XorStringDecoder.decode(""));

        if(key == null && caption == null)
        throw new MessageException(XorStringDecoder.decode(""));

        // the attributes present decide which component subclass is created
            if(caption == null)
                mount = new HitResult(key.toLowerCase(), parseComponents(member.getChildNodes()));
            else if(key == null)
                mount = new ComponentGroup(caption, parseComponents(member.getChildNodes()));
            else
                mount = new NamedComponent(key.toLowerCase(), caption, parseComponents(member.getChildNodes()));

            elements.add(mount);
        }
    }

    return (Component[]) elements.toArray(new Component[elements.size()]);
    }




    /**
     * Reads one attribute from an element, by name.
     *
     * @param node A markup element; nil values are not accepted
     * @param attribute The attribute name
     * @return the named attribute's value, or <code>null</code> if there is none such
     */
    private static String getAttribute(final Node node, final String attribute)
    {
    final NamedNodeMap list;

    Node entry = null;
    if((list = node.getAttributes()) != null)
        if((entry = list.getNamedItem(attribute)) != null)
        return entry.getNodeValue();
    return null;
    }


    /**
     * <code>Version</code> represents the name, number and locale of the
     * application document that is currently loaded.
     */
    public static final class Version
    {

        private static final String TEMPLATE = XorStringDecoder.decode("");
        private String name;
        private double number;
        private Locale locale;

        public Version(String name, final double version, final Locale locale)
        {
        if(name == null)
        name = XorStringDecoder.decode("");
        this.name = name;
        this.number = version;
        this.locale = locale;
        }

        public boolean equals(final Object object)
        {
    return object instanceof Version && name.equals(((Version) object).name) && number == ((Version) object).number && locale.equals(((Version) object).locale);
        }


        /**
         * Gets an application-specific version.
         * @return a number
         */
        public double getNumber()
        {
        return number;
        }

        /**
     * Gets a string describing a version in terms of its name, number and locale.
         * @return a version description
         */
        public String toString()
        {
    return Messages.format(XorStringDecoder.decode(""), new Object[] { name, new Double(number), locale });
        }

        /**
         * Returns version's hashcode based on its name and number.
         * @return an integer
         */
        public int hashCode()
        {
        return name.hashCode() ^ (int) (number * 100);
        }


        /**
         * Gets the locale of the application.
         * @return the locale property
         */
        public Locale getLocale()
        {
        return locale;
        }


        /**
     * Gets the application-specific name of this version.
         * @return the name
         */
        public String getName()
        {
        return name;
        }
    }




    /**
     * Represents a recognizable system runtime environment.
     *
     */
    public static final class OS
    {




        protected OS(final String pattern)
        {
        this.pattern = pattern;
        }

        /** Reports if the given string contains this platform's pattern, ignoring case. */
        public boolean matches(final String string)
        {
        return string.toLowerCase().indexOf(pattern.toLowerCase()) >= 0;
        }

            public String toString()
            {
            return Messages.format(XorStringDecoder.decode(""), pattern);
            }

        private String pattern;
    }



    /** Constant declarations used internally. */
    static
    {
    FIRST_KEY = XorStringDecoder.decode("");
    SECOND_KEY = XorStringDecoder.decode("");
    THIRD_KEY = XorStringDecoder.decode("");
    FOURTH_KEY = XorStringDecoder.decode("");
    FIFTH_KEY = XorStringDecoder.decode("");
    SIXTH_KEY = XorStringDecoder.decode("");
    SEVENTH_KEY = XorStringDecoder.decode("");
    EIGHTH_KEY = XorStringDecoder.decode("");
    NINTH_KEY = XorStringDecoder.decode("");
    TENTH_KEY = XorStringDecoder.decode("");
    ELEVENTH_KEY = XorStringDecoder.decode("");
    TWELFTH_KEY = XorStringDecoder.decode("");
    THIRTEENTH_KEY = XorStringDecoder.decode("");
    }





    private static final String SECOND_KEY;


    /**
     * Private constructors.
     */
    private Messages() { }
}
