package com.evnorex.calendar;

import java.awt.Color;
import java.awt.SystemColor;

import unnamed.XorStringDecoder;

/**
 * Provides colors based on the current system colors.
 */
public final class ColorScheme
{
    /**
     * Color of window background.
     */
    private static Color windowBackground = SystemColor.window;
    
    /**
     * Light gray.
     */
    private static final Color lightGray = Color.lightGray;
    
    /**
     * Local equivalent to SystemColor.windowText.
     */
    private static final Color windowText = SystemColor.windowText;
    
    /**
     * Local equivalent to SystemColor.windowBorder.
     */
    private static final Color windowBorder = SystemColor.windowBorder;
    
    /**
     * Blend of the window border and window background colors.
     */
    private static final Color borderColor;
    
    /**
     * Red component of text color.
     */
    private final static int textRed = SystemColor.windowText.getRed();
    private final static int textGreen = SystemColor.windowText.getGreen();
    private final static int textBlue = SystemColor.windowText.getBlue();
    
    static
    {
        borderColor = blend(windowBorder, windowBackground, 0.5);
    }
    
    /**
     * 0 or 255, depending on the {@link #textRed} value.
     */
    private static final int contrastValue = computeContrast();
    
    private static final Color contrastColor = new Color(contrastValue, textGreen, textBlue);
    
    /**
     * Local equivalent to SystemColor.activeCaptionText.
     */
    private static final Color activeCaptionText = SystemColor.activeCaptionText;

    /**
     * Local equivalent to SystemColor.control.
     */
    private static final Color controlColor = SystemColor.control;
    
    /**
     * Blend of the control and window background colors.
     */
    private static Color alternateBackground = ColorScheme.blend(controlColor, windowBackground, 0.5);
    
    /**
     * Blend of SystemColor.textHighlight and the window background.
     */
    private static final Color selectionColor = blend(SystemColor.textHighlight, windowBackground, 0.5);
    
    private static Color grayColor = Color.gray;

    private static Color blackColor = Color.black;
    private static Color redColor = Color.red;

    private static Color backgroundFor(boolean highlight)
    {
        return highlight ? lightGray : windowBackground;
    }
	
    private static Color stateTint(int state)
    {
        if (state == -1)
        {
            return grayColor;
        }
        else if (state == 1)
        {
            return redColor;
        }
        return blackColor;
    }
    
    public static Color pickTextColor(int state, boolean highlight, boolean forceSelectedColor)
    {
        if (forceSelectedColor)
        {
            return stateTint(state);
        }
        return backgroundFor(highlight);
    }
    
    public static Color pickColor(int state, boolean highlight, boolean forceSelectedColor)
    {
        if (forceSelectedColor)
        {
            return backgroundFor(highlight);
        }
        return stateTint(state);
    }
    
    /**
     * Blends the two given colors by the given proportion.
     * @param color1 the first color to blend.
     * @param color2 the second color to blend.
     * @param proportion the share of the first color.
     * @return a blended version of both given colors.
     */
    private static final Color blend(Color color1, Color color2, double proportion)
    {
        int blendRed = (int)(proportion * color1.getRed() + (1.0 - proportion) * color2.getRed());
        int blendGreen = (int)(proportion * color1.getGreen() + (1.0 - proportion) * color2.getGreen());
        int blendBlue = (int)(proportion * color1.getBlue() + (1.0 - proportion) * color2.getBlue());
        return new Color(blendRed, blendGreen, blendBlue);
    }
    
    private final static int computeContrast()
    {
        int value = 255;
        if (textRed > 128)
        {
            value = 0;
        }
        return value;
    }
    
    public static Color getContrastColor()
    {
        return contrastColor;
    }

    public static Color getBorderColor()
    {
        return borderColor;
    }

    public static Color getControlColor()
    {
        return controlColor;
    }
    
    public static Color getAlternateBackground()
    {
        return alternateBackground;
    }

    public static Color getSelectionColor()
    {
        return selectionColor;
    }

    public static Color getWindowBackground()
    {
        return windowBackground;
    }
    
    public static Color getWindowText()
    {
        return windowText;
    }

    public static Color getWindowBorder()
    {
        return windowBorder;
    }

    public static Color getActiveCaptionText()
    {
        return activeCaptionText;
    }
    
    // Swap the window and alternate backgrounds when the system property matches.
    static
    {
        if (System.getProperty(XorStringDecoder.decode("")).indexOf(XorStringDecoder.decode("")) != -1)
        {
            windowBackground = alternateBackground;
            alternateBackground = SystemColor.window;
        }    
    }

}
