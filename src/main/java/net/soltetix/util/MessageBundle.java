package net.soltetix.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Compound resource bundle that looks up resources in a list of named bundles.
 *
 */
public final class MessageBundle
	extends ResourceBundle
{

    /**
     * Constructs a <code>MessageBundle</code> instance.
     * @param names The base names of the resource bundles
     */
    public MessageBundle(final String[] names)
    {
    for(int i = 0; i < names.length; i++)
        addBundleName(names[i]);
    }

    protected Object handleGetObject(final String key)
    {
        Iterator names = resourceBundleList.iterator();
        String value;
        ResourceBundle bundle;
        while(names.hasNext())
        {
        try
        {
        if((value = (bundle = loadBundle((String) names.next())).getString(key)) == null)
            continue;
            }
            catch(Exception e)
            {
            // try the next bundle
            continue;
            }

        return value;
        }

    return key;
    }


    public void setLocale(Locale locale)
    {
    this.locale = locale;
    }

    public Enumeration getKeys()
    {
        return new Enumeration()
        {

            {
                names = resourceBundleList.iterator();
        }

        public boolean hasMoreElements()
        {
          if ((current == null || !current.hasMoreElements()) && names.hasNext())
        {
        current = loadBundle((String) names.next()).getKeys();
        }

          if(current != null)
                  return current.hasMoreElements();

                return false;
            }

            public Object nextElement()
            {
            return current.nextElement();
            }


            private Enumeration current;
            /** Iterator over the bundle names. */
            private Iterator names;

            };
    }


    public MessageBundle(String basename)
    {
    this.addBundleName(basename);
    }


    public void addBundleName(String bundleName)
    {
    resourceBundleList.add(bundleName);
    }


    /** Loads the named bundle for the current locale. */
    private ResourceBundle loadBundle(final String bundleName)
    {
    return ResourceBundle.getBundle(bundleName, locale);
    }








    /**
     * Returns the list of bundle resource names.
     * @return a list of resource names.
     */
    public String[] getBundleNames()
    {
        return (String[]) resourceBundleList.toArray(new String[resourceBundleList.size()]);
    }



    /** Locale determines which language properties are loaded. */
    private java.util.Locale locale = Locale.getDefault();
    /** Base names of the bundles, in lookup order. */
    private List resourceBundleList = new ArrayList();
}
