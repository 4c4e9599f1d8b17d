package com.evnorex.personal.file.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

class WrappedTextPanel extends JPanel {
	protected static Color background = Theme.BACKGROUND;
	protected static Color mutedColor = null;
	protected static Color textColor = null;
	protected Color highlightBackground = Theme.MARKED_BACKGROUND;
	protected static Font normalFont = null;
	protected static Font labelFont = null;
	protected static Font highlightFont = null;
	protected static FontMetrics normalMetrics = null;
	protected static FontMetrics labelMetrics = null;
	protected static FontMetrics highlightMetrics = null;
	protected static Color labelBackground = background;
	protected static Color highlightTextColor = null;
	protected static final String noText = XorStringDecoder.decode("");
	protected static final String separator = XorStringDecoder.decode("");

	protected String openMarker;
	protected String closeMarker;
	protected Vector lines;
	protected int maxWidth;
	protected String title;

	public WrappedTextPanel(String text, int maxWidth) {
		this(null, text, XorStringDecoder.decode(""), XorStringDecoder.decode(""), maxWidth); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public WrappedTextPanel(String title, String text, int maxWidth) {
		this(title, text, XorStringDecoder.decode(""), XorStringDecoder.decode(""), maxWidth); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected Vector splitMarked(StringBuilder text) {
		Vector result = new Vector();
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
						result.add(segment.toString());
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
						segment.insert(0, openMarker);
						segment.append(closeMarker);
						result.add(segment.toString());
					}
					text = new StringBuilder(text.substring(close+closeMarker.length()));
				} else {
					segment.append(text.substring(close+closeMarker.length()));
					text = new StringBuilder(segment.toString());
				}
				continue;
			}
			if(boldDepth==0) {
				result.add(text.toString());
			} else {
				text.insert(0, openMarker);
				text.append(closeMarker);
				result.add(text.toString());
			}
			text = new StringBuilder();
		}

		return result;
	}

	protected StringBuilder collapseWhitespace(String memo) {
		StringBuilder text = new StringBuilder(memo.trim());
		StringBuilder result = new StringBuilder();
		boolean allow = false;
		for(int i = 0; i<text.length(); i++) {
			char ch = text.charAt(i);
			if(ch<=' ') {
				if(allow) {
					result.append(' ');
					allow = false;
				}
			} else {
				result.append(ch);
				allow = true;
			}
		}

		return result;
	}

	private Color blend(Color a, Color b, double alpha) {
		int red = (int)(a.getRed()*alpha+b.getRed()*(1-alpha));
		int green = (int)(a.getGreen()*alpha+b.getGreen()*(1-alpha));
		int blue = (int)(a.getBlue()*alpha+b.getBlue()*(1-alpha));

		return new Color(red, green, blue);
	}

	public WrappedTextPanel(String title, String text, String openMarker, String closeMarker, int maxWidth) {
		super();

		mutedColor = blend(SystemColor.window, SystemColor.windowText, 0.3);
		highlightTextColor = SystemColor.windowText;
		textColor = SystemColor.windowText;
		textColor = new Color(textColor.getRed()>128?0:255, textColor.getGreen(), textColor.getBlue());

		if(normalFont==null) {
			normalFont = getFont();
			highlightFont = normalFont;
			labelFont = normalFont;
		}

		if(normalMetrics==null) {
			normalMetrics = getFontMetrics(normalFont);
			highlightMetrics = getFontMetrics(highlightFont);
			labelMetrics = getFontMetrics(labelFont);
		}

		this.openMarker = openMarker!=null?openMarker:XorStringDecoder.decode("");
		this.closeMarker = closeMarker!=null?closeMarker:XorStringDecoder.decode("");
		this.title = title;

		lines = splitMarked(collapseWhitespace(text!=null?text:XorStringDecoder.decode("")));
		this.maxWidth = maxWidth;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(background);
		buildLayout();
	}

	public WrappedTextPanel(String text, String openMarker, String closeMarker, int maxWidth) {
		this(null, text, openMarker, closeMarker, maxWidth);
	}

	protected void buildLayout() {
		removeAll();

		JPanel iterator = new JPanel();
		JPanel container = new JPanel();
		iterator.setLayout(new BorderLayout());
		iterator.setBackground(background);
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		container.setBackground(background);
		if(lines.size()>0) {
			int comparable = 0;
			int remaining = maxWidth;
			boolean newLine = true;

			if(title!=null) {
				JLabel label = new JLabel(title);

				label.setFont(labelFont);
				label.setForeground(textColor);

				JPanel holder = new JPanel();
				holder.setLayout(new BorderLayout());
				holder.setBackground(labelBackground);
				holder.add(label, XorStringDecoder.decode(""));

				container.add(holder);
				remaining -= labelMetrics.stringWidth(title);
			}
			while(comparable<lines.size()) {
				String segment = (String)lines.get(comparable);
				Font lineFont = normalFont;
				FontMetrics metrics = normalMetrics;
				Color lineColor = mutedColor;
				Color holderColor = background;

				if(segment.startsWith(openMarker)) {
					segment = segment.substring(openMarker.length(), segment.length()-closeMarker.length()); 
					lineFont = highlightFont;
					metrics = highlightMetrics;
					lineColor = highlightTextColor;
					holderColor = highlightBackground;
				}
				//
				// emits the segment piece by piece, each piece fitting the rest of the current line
				//
				while(segment.length()>0) {
					String chunk = segment;
					while(metrics.stringWidth(chunk)>remaining) {
						int at = chunk.lastIndexOf(' ');
						String discarded = XorStringDecoder.decode("");
						if(at!=-1) {
							discarded = chunk;
							chunk = chunk.substring(0, at);
						}
						//
						// no word break fits: on a partly filled line a new line is started and the
						// segment is tried again, on an empty line the piece is taken as it is.
						//
						if(at==-1||chunk.length()==0) {
							if(remaining!=maxWidth) {
								iterator.add(container, XorStringDecoder.decode(""));
								add(iterator);
								iterator = new JPanel();
								iterator.setLayout(new BorderLayout());
								iterator.setBackground(background);
								container = new JPanel();
								container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
								container.setBackground(background);
								chunk = segment;
								remaining = maxWidth;
								newLine = true;
								continue;
							}
							if(chunk.length()==0) {
								if(discarded.length()>0) {
									chunk = discarded;
								} else {
									chunk = segment;
								}
							}

							break;
						}
					}
					String line = chunk;
					if(newLine) {
						int chase = 0;
						while(line.length()>chase&&line.charAt(chase)<=' ') {
							chase++;
						}
						line = line.substring(chase);
					}
					if(line.length()>0) {
						JLabel label = new JLabel(line);

						label.setFont(lineFont);
						label.setForeground(lineColor);

						JPanel holder = new JPanel();
						holder.setLayout(new BorderLayout());
						holder.setBackground(holderColor);
						holder.add(label, XorStringDecoder.decode(""));
						container.add(holder);
						remaining -= metrics.stringWidth(line);
						newLine = false;
						if(remaining<=0) {
							iterator.add(container, XorStringDecoder.decode(""));
							add(iterator);
							iterator = new JPanel();
							iterator.setLayout(new BorderLayout());
							iterator.setBackground(background);
							container = new JPanel();
							container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
							container.setBackground(background);
							remaining = maxWidth;
							newLine = true;
						}
					}
					segment = segment.substring(chunk.length());
				}
				comparable++;
			}
		}
		iterator.add(container, XorStringDecoder.decode(""));
		add(iterator);
		validate();
	}
}
