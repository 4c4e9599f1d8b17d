/*
 * Shows a custom tag as a generated badge image instead of loading an image from a URL. The text
 * of the badge is the element's SRC attribute. parseSrc reads that attribute at construction and
 * again on each attribute change. It also decides whether the badge is a plain rectangle or a
 * six-sided shape with pointed ends. loadImage draws the badge once a container exists, using that
 * container's toolkit to measure the font.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.Element;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;

public class CustomTagView extends LorvoriaImageView {
    private static final Color backgroundColor = new java.awt.Color(255,252,215);
    /**
     * One font is used both to measure and to draw the label, so the measured width matches the
     * drawn text.
     */
    private static final Font font = new Font("sansserif", Font.PLAIN, 12);
    
    protected String src;
    protected boolean rectangular = false;

    public CustomTagView(EditorCommandHandler edCommand, Element elem, ViewUtils viewUtils) {
        super(edCommand != null ? edCommand.getThreadPool() : null, elem, viewUtils);
        parseSrc();
    }

    /**
     * No resizer is supplied for these badges.
     */
    protected Resizer createResizer() {
        return null;
    }

    private void parseSrc(){
        Object obj = getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
        if(obj instanceof String){
            src = (String)obj;
            // These exact values, or any value starting with "WCM" or "/WCM", select a rectangle.
            // Every other string selects the pointed shape.
            if(src.equals("%") || src.equals("!") || src.equals("?") || src.equals("#") || src.startsWith("WCM") || src.startsWith("/WCM")||src.equals("{%}")){
                this.rectangular = true;
            }
            else{
                this.rectangular = false;
            }
        }
        else{
            // A non-string SRC gives an empty label, and the earlier shape choice is left as it
            // was.
            this.src = "";
        }
    }

    public void loadImage(){
        Container container = getContainer();
        // Without a container there is no toolkit to measure text, so nothing is loaded and the
        // flags stay unchanged.
        if(container != null){
            this.image = createTagImage(src, container);
            this.imageLoaded = true;
            this.loadPending = false;
        }
    }

    protected Image createTagImage(String tagName, Component comp){
        Toolkit kit = comp.getToolkit();
        FontMetrics metrics = kit.getFontMetrics(font);
        int width = SwingUtilities.computeStringWidth(metrics, tagName);
        int height = metrics.getHeight() + 1;
        // Adds 14 pixels, 7 on each side. The label is drawn starting at x = 7.
        width+=14;

        BufferedImage img = ImageUtils.createNewImage(comp, width, height, Transparency.TRANSLUCENT);
        Graphics2D g = img.createGraphics();
        g.setFont(font);
        g.setColor(new Color(255,255,255,0));
        g.fillRect(0,0,width,height);

        Shape s;
        if(rectangular){
            // The shape is 2 pixels short on each axis to leave room for the shadow drawn 2 pixels
            // lower and to the right.
            s = new Rectangle(0,0,width  - 2,height - 2);
        }
        else {
            Polygon poly = new Polygon();
            // For example, a label 40 wide in a font 15 high gives an image 54 by 16. The points
            // are then (0,7), (5,0), (47,0), (52,7), (47,14) and (5,14), and the outline is closed
            // back at (0,7).
            poly.addPoint(0,(int)((height-2)/2));
            poly.addPoint(5,0);
            poly.addPoint(width - 2 - 5,0);
            poly.addPoint(width - 2,(int)((height-2)/2));
            poly.addPoint(width - 2 - 5,height - 2);
            poly.addPoint(5,height - 2);
            poly.addPoint(0,(int)((height-2)/2));
            s = poly;
        }

        // drop shadow
        g.setColor(Color.darkGray);
        g.translate(2,2);
        g.fill(s);
        g.translate(-2,-2);

        g.setColor(getBackgroundColor());
        g.fill(s);
        g.setColor(Color.black);
        g.draw(s);

        // The baseline sits a third of the height above the bottom edge, which is y 11 for a
        // height of 16.
        g.drawString(tagName, 7, height - height / 3);
        return img;
    }

    protected Color getBackgroundColor(){
        return backgroundColor;
    }
    
    public void changedUpdate(DocumentEvent e, Shape allocation, ViewFactory factory) {
        // Re-parsed first so src and the shape choice match the changed attributes before the
        // superclass handles the change.
        parseSrc();
        super.changedUpdate(e, allocation, factory);
    }
}
