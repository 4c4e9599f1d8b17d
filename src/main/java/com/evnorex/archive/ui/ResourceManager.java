package com.evnorex.archive.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import unnamed.XorStringDecoder;

public final class ResourceManager
{
	/**
	 * Load a graphic image from a file.
	 */

	public Image loadImage( String path )
	{
		File file = new File( path );
		String pathName = null;

		try { pathName = file.getCanonicalPath(); }
		catch ( Exception ex )
		{
			ex.printStackTrace();
			return null;
		}

		return Toolkit.getDefaultToolkit().getImage( pathName );
	}

	/**
	 * Get an image object.
	 */

	public Image getImage2( String name )
	{
		return ( Image ) resources.get( name );
	}

	/**
	 * Get a stored resource.
	 */

	public Object getObject( String name )
	{
		return resources.get( name );
	}

	/**
	 * Resolve a file name against the base path.
	 */

	public String resolvePath( String fileName )
	{
		if ( basePath.length() < 1 ) basePath = System.getProperty( XorStringDecoder.decode( "" ) );

		String path = basePath + XorStringDecoder.decode( "" ) + fileName;
		return path;
	}

	/**
	 * Constructor.
	 */

	public ResourceManager()
	{
		Dimension dimension = null;
		basePath = XorStringDecoder.decode( "" );
		iconPath = resolvePath( XorStringDecoder.decode( "" ) );
		backgroundPath = resolvePath( XorStringDecoder.decode( "" ) );
		fontPath = resolvePath( XorStringDecoder.decode( "" ) );
		soundPath = resolvePath( XorStringDecoder.decode( "" ) );
		musicPath = resolvePath( XorStringDecoder.decode( "" ) );
		bannerPath = resolvePath( XorStringDecoder.decode( "" ) );
		splashPath = resolvePath( XorStringDecoder.decode( "" ) );
		buttonPath = resolvePath( XorStringDecoder.decode( "" ) );
		errorPath = resolvePath( XorStringDecoder.decode( "" ) );
		helpPath = resolvePath( XorStringDecoder.decode( "" ) );

		if ( instance != null ) return;

		instance = this;

		// Store the icon path.

		resources.put( XorStringDecoder.decode( "" ), iconPath );

		// Load the splash image and record its dimensions.

		splashIcon = new ImageIcon( splashPath );
		resources.put( XorStringDecoder.decode( "" ), splashIcon.getImage() );
		dimension = new Dimension( splashIcon.getIconWidth(), splashIcon.getIconHeight() );
		resources.put( XorStringDecoder.decode( "" ), dimension );

		// Load the remaining images.

		bannerImage = loadImage( bannerPath );
		resources.put( XorStringDecoder.decode( "" ), bannerImage );
		Image otherImage = loadImage( backgroundPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( fontPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( soundPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( musicPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( buttonPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( errorPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
		otherImage = loadImage( helpPath );
		resources.put( XorStringDecoder.decode( "" ), otherImage );
	}

	/**
	 * Get the shared instance.
	 */

	public static Object getInstance()
	{
		return instance;
	}

	// Instance variables.

	private static Object instance = null;
	private Image bannerImage;
	private Hashtable resources = new Hashtable();
	private ImageIcon splashIcon;
	private String bannerPath;
	private String backgroundPath;
	private String fontPath;
	private String soundPath;
	private String musicPath;
	private String splashPath;
	private String buttonPath;
	private String errorPath;
	private String iconPath;
	private String helpPath;
	private String basePath;
}
