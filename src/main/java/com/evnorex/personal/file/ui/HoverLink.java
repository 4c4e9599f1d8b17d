package com.evnorex.personal.file.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class HoverLink extends JPanel implements MouseListener {
	protected static Color highlight = SystemColor.textHighlight;
	protected static Color darkHighlight = new Color((int)(highlight.getRed()*0.5), (int)(highlight.getGreen()*0.5), (int)(highlight.getBlue()*0.5));
	protected static Color darkBackground = darkHighlight;
	protected static Color highlightBackground = highlight;
	protected Theme owner;
	protected Color normalBackground = Theme.BACKGROUND;
	protected Color themeBackground = Theme.MARKED_BACKGROUND;
	protected String key;
	protected String text;
	protected String openMarker;
	protected String closeMarker;

	protected static final String blank = XorStringDecoder.decode("");
	protected static final String separator = XorStringDecoder.decode("");

	protected static Font boldFont = null;
	protected static Font plainFont = null;
	protected static FontMetrics boldMetrics = null;
	protected static FontMetrics plainMetrics = null;
	protected  int labelWidth;

	@Override
	public void mouseExited(MouseEvent ev) {
		recolor(this, darkHighlight);
	}

	@Override
	public void mouseEntered(MouseEvent ev) {
		recolor(this, highlight);
	}

	public HoverLink(Theme owner, String key, String text) {
		this(owner, key, text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
	}

	@Override
	public void mouseClicked(MouseEvent ev) {
		if(ev.getButton()==MouseEvent.BUTTON1&&ev.getClickCount()==1&&owner!=null) {
			owner.linkClicked(key);
		}
	}

	public HoverLink(Theme owner, String key, String text, String openMarker, String closeMarker) {
		//
		// ensures static defaults are configured
		//
		if(boldFont==null) {
			boldFont = getFont().deriveFont(Font.BOLD, AffineTransform.getScaleInstance(1.1, 1.1));
			plainFont = boldFont;
		}

		if(boldMetrics==null) {
			boldMetrics = getFontMetrics(boldFont);
			plainMetrics = getFontMetrics(plainFont);
		}

		//
		// sets the instance defaults
		//
		this.owner = owner;
		this.key = key;
		this.text = text!=null?text:XorStringDecoder.decode("");
		this.openMarker = openMarker!=null?openMarker:XorStringDecoder.decode("");
		this.closeMarker = closeMarker!=null?closeMarker:XorStringDecoder.decode("");
		labelWidth = 0;

		setLayout(new BorderLayout());
		setBackground(normalBackground);
		addMouseListener(this);
		buildLabels();
	}

	protected void recolor(JPanel container, Color color) {
		for(int i = 0; i<container.getComponentCount(); i++) {
			Object ob = container.getComponent(i);
			if(ob instanceof JLabel) {
				JLabel label = (JLabel)ob;
				label.setForeground(color);
			} else if(ob instanceof JPanel) {
				JPanel panel = (JPanel)ob;
				if(panel.getBackground().equals(themeBackground)) {
					if(color.equals(darkHighlight)) {
						recolor(panel, darkBackground);
					} else if(color.equals(highlight)) {
						recolor(panel, highlightBackground);
					} else {
						recolor(panel, color);
					}
				} else {
					recolor(panel, color);
				}
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent ev) {
	}

	@Override
	public boolean equals(Object ob) {
		if(ob instanceof HoverLink) {
			HoverLink link = (HoverLink)ob;
			if(link.key!=null&&this.key!=null) {
				return link.key.equals(this.key);
			}
		}
		return false;
	}

	@Override
	public void mouseReleased(MouseEvent ev) {
	}

	protected void buildLabels() {
		removeAll();

		JPanel container = new JPanel();
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		container.setBackground(normalBackground);

		StringBuilder text = new StringBuilder(this.text);
		int boldDepth = 0;
		while(text.length()>0) {
			int open = text.indexOf(openMarker);
			int close = text.indexOf(closeMarker);
			//
			// chasing the first of any markers encountered
			//
			if(open!=-1&&close!=-1) {
				if(open<=close) {
					close = -1;
				} else {
					open = -1;
				}
			}
			if(open!=-1) {
				StringBuilder segment = new StringBuilder(text.substring(0, open));
				if(boldDepth==0) {
					if(segment.length()>0) {
						String memo = segment.toString();

						JLabel label = new JLabel(memo);
						label.setFont(boldFont);
						label.setForeground(darkHighlight);
						label.setCursor(Theme.LINK_CURSOR);

						JPanel panel = new JPanel();
						panel.setLayout(new BorderLayout());
						panel.setBackground(normalBackground);
						panel.add(label, XorStringDecoder.decode(""));
						container.add(panel);
						labelWidth += boldMetrics.stringWidth(memo);
					}
					text = new StringBuilder(text.substring(open+openMarker.length()));
				} else {
					segment.append(text.substring(open+openMarker.length()));
					text = new StringBuilder(segment.toString());
				}
				boldDepth++;
				continue;
			}
			if(close!=-1) {
				if(boldDepth>0) {
					boldDepth--;
				}
				StringBuilder segment = new StringBuilder(text.substring(0, close));
				if(boldDepth==0) {
					if(segment.length()>0) {
						String memo = segment.toString();

						JLabel label = new JLabel(memo);
						label.setFont(plainFont);
						label.setForeground(darkBackground);
						label.setCursor(Theme.LINK_CURSOR);

						JPanel panel = new JPanel();
						panel.setLayout(new BorderLayout());
						panel.setBackground(themeBackground);
						panel.add(label, XorStringDecoder.decode(""));
						container.add(panel);
						labelWidth += plainMetrics.stringWidth(memo);
					}
					text = new StringBuilder(text.substring(close+closeMarker.length()));
				} else {
					segment.append(text.substring(close+closeMarker.length()));
					text = new StringBuilder(segment.toString());
				}
				continue;
			}
			String memo = text.toString();
			if(boldDepth==0) {
				JLabel label = new JLabel(memo);
				label.setFont(boldFont);
				label.setForeground(darkHighlight);
				label.setCursor(Theme.LINK_CURSOR);

				JPanel panel = new JPanel();
				panel.setLayout(new BorderLayout());
				panel.setBackground(normalBackground);
				panel.add(label, XorStringDecoder.decode(""));
				container.add(panel);
				labelWidth += boldMetrics.stringWidth(memo);
			} else {
				JLabel label = new JLabel(memo);
				label.setFont(plainFont);
				label.setForeground(darkBackground);
				label.setCursor(Theme.LINK_CURSOR);

				JPanel panel = new JPanel();
				panel.setLayout(new BorderLayout());
				panel.setBackground(themeBackground);
				panel.add(label, XorStringDecoder.decode(""));
				container.add(panel);
				labelWidth += plainMetrics.stringWidth(memo);
			}
			text = new StringBuilder();
		}

		add(container, XorStringDecoder.decode(""));
		validate();
	}

	/**
	 * Returns how long in pixels this label is for the current font settings.
	 * @return the summed pixel width of the label texts, or 0 if none has been built.
	 */
	public int getLabelWidth() {
		return labelWidth;
	}
}
