package com.evnorex.personal.export;

import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.core.markup.html.HtmlDocument;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.servlet.cache.TextUtils;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.editor.EditorUtils;
import com.evnorex.personal.editor.NoteChecks;
import com.evnorex.personal.editor.NoteFormat;
import com.evnorex.personal.editor.TextTemplate;
import com.evnorex.personal.fetch.FileCopier;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.util.LinkNames;
import com.evnorex.personal.desktop.ThoughtComparator;
import com.evnorex.personal.desktop.ZipUtil;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.palette.ColorEntry;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.XorStringDecoder;

public final class SiteExporter implements ExportListener {
	
	/**
	 * Title and id of an exported node, collected for the search index pages.
	 */
	private final class InstantSearchInfo {
		String title;
		int nodeId;
	}

	private String[] templateTokens;

	private Vector validIds;
	
	// Upper bound of the pause after each record, in milliseconds.
	private static final double MAX_DELAY_MS = 3000.0;
	private static final double MIN_DELAY_MS = 0.0;
	
	String outputDir = null;

	/**
	 * The name of the root node.
	 */
	String rootName = null;

	private ModelFacade repository;
	
	WorkspaceSession workspace;
	
	private int skippedCount;

	private double speed;

	private static final double DEFAULT_SPEED = 0.5;

	/**
	 * Extension of the template file, also used for the generated pages.
	 */
	String templateName = null;
	
	Vector allowedIds;

	private static boolean running;

	/**
	 * Ids of nodes whose files were removed from the output folder.
	 */
	private Vector staleIds;
	
	boolean includePrivate = true;

	private Vector cachedChildNodes;

	/**
	 * Written into the format file; a change forces a full export.
	 */
	private static int formatVersion = 4210;
	
	/**
	 * Whether attached files are copied into the export.
	 */
	boolean copyAttachments = true;
	
	/**
	 * Whether links of a node are written into its page.
	 */
	boolean includeLinks;
	
	/**
	 * Whether the notes of a node and their files are exported.
	 */
	boolean includeEmbeds;
	
	private static final Logger logger = LoggerFactory.getLogger(SiteExporter.class);

	public static final String DEFAULT_TEXT = XorStringDecoder.decode("");
	
	private static boolean aborted = false;

	/**
	 * Whether only the selected nodes are exported.
	 */
	boolean restrictToSelection;
	
	/**
	 * Passed on when node titles are turned into link names.
	 */
	boolean preserveCase;
	
	/**
	 * Controls how a node's single attachment or link is used for its details link.
	 */
	int linkMode;
	
	public SiteExporter(WorkspaceSession active) {
		super();
		
		includeLinks = true;
		
		includeEmbeds = true;
		
		restrictToSelection = false;
		
		allowedIds = null;
		
		linkMode = 0;

		cachedChildNodes = null;

		staleIds = null;
		validIds = null;
		
		searchEntries = null;
		
		workspace = active;
		
		repository = new ModelFacade(active.getBrainDatabase());

		speed = DEFAULT_SPEED;
	}
	
	/**
	 * True if the node is newer than the file or was not found valid in the output folder.
	 */
	private boolean isUpToDate(Item node, Date latest, Date fileDate) {
		latest = getLatestModified(node, latest);

		if (fileDate.compareTo(latest) < 0) {
			return true;
		}
		
		if (staleIds.contains(node.getId())) {
			return true;
		}

		if (!validIds.contains(node.getId())) {
			return true;
		}

		return false;
	}

	/**
	 * Titles and ids collected for the search index pages.
	 */
	private ArrayList searchEntries;

	private int recordCount;
	
	@Override
	public boolean onRecord(Value id, int current, int maximum, ResultSet resultSet) {
		long startTime = System.currentTimeMillis();
		
		if (aborted) {
			return false;
		}
		
		recordCount++;

		LocaleStrings stringBundle = LocaleStrings.getInstance();
		
		String caption = stringBundle.getText(XorStringDecoder.decode(""));
		caption = stringBundle.replaceText(caption, XorStringDecoder.decode(""), Integer.toString(current));
		caption = stringBundle.replaceText(caption, XorStringDecoder.decode(""), Integer.toString(maximum));
		
		setStatus(caption);
		
		try {
			Item nodeCopy = repository.fetchItem(id, true, false);
			
			if (isExcluded(nodeCopy)) {
				// Excluded nodes get no page.
			}
			else {
				writeNode(templateTokens, nodeCopy);

				InstantSearchInfo searchInfo = new InstantSearchInfo();
				searchInfo.nodeId = ValueUtil.parseIntValue(id);
				searchInfo.title = nodeCopy.getName();
				
				searchEntries.add(searchInfo);
			}
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}
		
		long endTime = System.currentTimeMillis();
		
		long elapsed = endTime - startTime;
		
		// Pause in proportion to the work time so that the export runs at the given speed.
		double factor = (1.0 / speed) - 1.0;
		
		double delay = 0.0;
		
		if ((delay = (elapsed * factor)) < MIN_DELAY_MS) {
			delay = 0.0;
		}
		else if (delay > MAX_DELAY_MS) {
			delay = MAX_DELAY_MS;
		}
		
		try {
			Thread.sleep((long) delay);
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}
		
		return true;
	}
	
	@Override
	public void onFinished(boolean success) {
	}
	
	/**
	 * Returns the folder of a node, either as its bare id or below the output folder.
	 */
	private String nodeFolderName(Value child, boolean relative) {
		int key = ValueUtil.parseIntValue(child);
		
		if (relative) {
			return Integer.toString(key);
		}
		else {
			return outputDir + XorStringDecoder.decode("") + key;
		}
	}
	
	private boolean isExcluded(Item node) {
		if (node == null) {
			return true;
		}

		if (!includePrivate && repository.isHidden(node.getId())) {
			return true;
		}
		
		if (restrictToSelection && !allowedIds.contains(node.getId())) {
			// The node is not part of the selection.
			return true;
		}
		
		return false;
	}
	
	private void substituteInFile(File resultFile, String nodeName) throws IOException {
		String[] newTokens = tokenizeTemplate(resultFile.getAbsolutePath());

		FileWriter dummyWriter = new FileWriter(resultFile, false);
		
		int i = 0;
		
		while (i < newTokens.length) {
			String outputLine = newTokens[i];
			
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode("") + nodeName);
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode("") + nodeName);
			
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			
			dummyWriter.write(outputLine);
			
			i++;
		}
		
		dummyWriter.close();
	}
	
	/**
	 * Records a node id as stale or as still valid.
	 */
	private void markNode(Value id, boolean stale) {
		if (stale) {
			if (!staleIds.contains(id)) {
				staleIds.add(id);
			}
		}
		else {
			if (!validIds.contains(id)) {
				validIds.add(id);
			}
		}
	}

	private void renderTemplate(String virtualRoot, String[] tokens, Item node, Writer outputWriter, String nodeName, String lastModified, ConnectionTable connectionTable, Vector cachedNodes, boolean scanEmbeds) throws IOException, Exception {
		ModelFacade session = Launcher.getMainWindow().getWorkspace().getItemStore();

		int i = 0;
		
		while (i < tokens.length) {
			String outputLine = tokens[i];
			
			if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				// The current node itself.
				cachedNodes.add(node);
				
				String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, nodeName));
				outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), StringEscapeUtils.escapeHtml(nodeName));
				
				outputLine0 = buildNodeHtml(outputLine0, node, virtualRoot);
				
				outputWriter.write(outputLine0);
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				Enumeration e = connectionTable.nodesOf(2);

				List sortedArray = new ArrayList();
					
				while (e.hasMoreElements()) {
					sortedArray.add(e.nextElement());
				}

				Collections.sort(sortedArray, new ThoughtComparator(workspace, MainWindow.settings.sortOrder));
				
				int j = 0;

				while (j < sortedArray.size()) {
					Item related = (Item) sortedArray.get(j); 
					
					if (isExcluded(related)) {
						// Excluded nodes are not listed.
					}
					else {
						cachedNodes.add(related);
						
						String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, related.getName()));

						outputLine0 = buildNodeHtml(outputLine0, related, virtualRoot);
						
						outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
					}
					
					j++;
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				Enumeration e = connectionTable.nodesOf(3);

				List sortedArray = new ArrayList();
					
				while (e.hasMoreElements()) {
					sortedArray.add(e.nextElement());
				}

				Collections.sort(sortedArray, new ThoughtComparator(workspace, MainWindow.settings.sortOrder));
				
				int j = 0;

				while (j < sortedArray.size()) {
					Item related = (Item) sortedArray.get(j); 
					
					if (isExcluded(related)) {
						// Excluded nodes are not listed.
					}
					else {
						cachedNodes.add(related);
						
						String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, related.getName()));

						outputLine0 = buildNodeHtml(outputLine0, related, virtualRoot);
						
						outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
					}
					
					j++;
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				Enumeration e = connectionTable.nodesOf(1);
				
				List sortedArray = new ArrayList();
					
				while (e.hasMoreElements()) {
					sortedArray.add(e.nextElement());
				}

				Collections.sort(sortedArray, new ThoughtComparator(workspace, MainWindow.settings.sortOrder));
				
				int j = 0;

				while (j < sortedArray.size()) {
					Item related = (Item) sortedArray.get(j); 
					
					if (isExcluded(related)) {
						// Excluded nodes are not listed.
					}
					else {
						cachedNodes.add(related);
						
						String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, related.getName()));

						outputLine0 = buildNodeHtml(outputLine0, related, virtualRoot);
						
						outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
					}
					
					j++;
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				Enumeration e = connectionTable.nodesOf(2);

				List sortedArray = new ArrayList();
					
				while (e.hasMoreElements()) {
					sortedArray.add(e.nextElement());
				}

				Collections.sort(sortedArray, new ThoughtComparator(workspace, MainWindow.settings.sortOrder));
				
				int j = 0;

				while (j < sortedArray.size()) {
					Item related = (Item) sortedArray.get(j); 
					
					if (isExcluded(related)) {
						// Excluded nodes are not listed.
					}
					else {
						ConnectionTable cachedTable = workspace.loadNeighborhood(related.getId(), 1, true, false, false);
						
						Iterator i2 = cachedTable.connectionIterator(1);
						
						while (i2.hasNext()) {
							Connection2 conn = (Connection2) i2.next();
							
							if (!conn.getToId().equals(node.getId())) {
								connectionTable.addConnection(conn, 1);
							}
						}
						
						Enumeration sibling = cachedTable.nodesOf(1);
						
						List sortedArray2 = new ArrayList();
							
						while (sibling.hasMoreElements()) {
							sortedArray2.add(sibling.nextElement());
						}

						Collections.sort(sortedArray2, new ThoughtComparator(workspace, MainWindow.settings.sortOrder));
						
						int k = 0;

						while (k < sortedArray2.size()) {
							Item sibling0 = (Item) sortedArray2.get(k); 
						
							if (isExcluded(sibling0)) {
								// Excluded nodes are not listed.
							}
							else {
								// A node reached through several entries is written only once.
								if (!cachedNodes.contains(sibling0)) {
									cachedNodes.add(sibling0);
										
									String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, sibling0.getName()));

									outputLine0 = buildNodeHtml(outputLine0, sibling0, virtualRoot);
									
									outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
								}
							}
							
							k++;
						}
					}
					
					j++;
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				Enumeration listed = getChildNodesAll();
				
				while (listed.hasMoreElements()) {
					Item listedNode = (Item) listed.nextElement();
					
					if (!isExcluded(listedNode) && repository.isVisible(listedNode.getId())) {
						String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, listedNode.getName()));
						
						outputLine0 = buildNodeHtml(outputLine0, listedNode, virtualRoot);
						
						outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
					}
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				if (includeEmbeds) {
					String notes = NoteFormat.toHtml(Launcher.getMainWindow().getWorkspace().getNotes(node.getId()));
					
					notes = applyLinkStyle(virtualRoot, notes, false);
					
					int nodeId = ValueUtil.parseIntValue(node.getId());
					
					notes = TextUtils.replace(notes, XorStringDecoder.decode(""), nodeId + XorStringDecoder.decode(""));
					notes = TextTemplate.expandTags(notes, Launcher.getMainWindow().getWorkspace().getThoughtModel(), preserveCase);
					
					HtmlDocument notesDocument = new HtmlDocument(notes);
					String notesText = notesDocument.getText();
					
					if (EditorUtils.isEditable(notesText) || NoteChecks.hasMedia(notes)) {
						String outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), notes);
						
						outputWriter.write(outputLine0);
					}
					
					String notesFolderName = session.getRootPath(node.getId()) + XorStringDecoder.decode("") + XorStringDecoder.decode("");
					
					File notesFolder = new File(notesFolderName);
					
					if (notesFolder.exists()) {
						File[] notesFiles = notesFolder.listFiles();
						
						int j = 0;
						
						while (j < notesFiles.length) {
							File targetFolder = new File(nodeFolderName(node.getId(), false) + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
							
							if (!targetFolder.exists()) {
								targetFolder.mkdirs();
							}
							
							File targetFile = new File(targetFolder, notesFiles[j].getName());
							
							boolean unchanged = false;
							
							if (targetFile.exists() && targetFile.lastModified() == notesFiles[j].lastModified()) {
								unchanged = true;
							}
							
							if (!unchanged) {
								try {
									org.apache.commons.d.t.F(notesFiles[j], targetFile);
								}
								catch (Exception exception) {
									logger.error(XorStringDecoder.decode("") + exception.getMessage());
								}
							}
							
							j++;
						}
					}
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				if (copyAttachments) {
					File[] files = session.getFiles(node.getId());
					
					int j = 0;
					
					while (j < files.length) {
						String ext = PathUtils.getExtension(files[j].getName());
						
						String extName = XorStringDecoder.decode("");
						
						if (ext.length() > 0) {
							extName = ext.substring(1).toLowerCase();
						}
						
						String outputLine0 = outputLine;
						
						String href = XorStringDecoder.decode("");
						
						String fileName = files[j].getName().trim();
						
						int dotIndex = fileName.lastIndexOf(XorStringDecoder.decode(""));
						
						if (dotIndex < 0) {
							dotIndex = fileName.length();
						}
						
						// A file name without a base name gets a prefix, numbered until it is free.
						if (fileName.substring(0, dotIndex).length() == 0) {
							String originalName = fileName;
							
							fileName = XorStringDecoder.decode("") + originalName;
							
							File candidate = new File(files[j].getParentFile(), fileName);
							
							int counter = 1;
							
							while (candidate.exists()) {
								fileName = XorStringDecoder.decode("") + (counter++) + originalName;
								
								candidate = new File(virtualRoot, fileName);
							}
						}
						
						href = href + nodeFolderName(node.getId(), true) + XorStringDecoder.decode("") + fileName;
						
						outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), resolveLink(virtualRoot, files[j].getName()));
						outputLine0 = outputLine0.replaceAll(XorStringDecoder.decode(""), href);
						
						String iconName = extName;
						
						File iconFile = new File(Launcher.getResourceDir() + XorStringDecoder.decode("") + extName + XorStringDecoder.decode(""));
						
						if (!iconFile.exists()) {
							iconName = XorStringDecoder.decode("");
						}
						
						outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), iconName);
						
						outputWriter.write(outputLine0);
						
						File targetFolder = new File(nodeFolderName(node.getId(), false));
						
						if (!targetFolder.exists()) {
							targetFolder.mkdirs();
						}
						
						File targetFile = new File(targetFolder, fileName);
						
						boolean unchanged = false;
						
						if (targetFile.exists() && targetFile.lastModified() == files[j].lastModified()) {
							unchanged = true;
						}
						
						if (!unchanged) {
							try {
								org.apache.commons.d.t.F(files[j], targetFile);
							}
							catch (Exception exception) {
								logger.error(XorStringDecoder.decode("") + exception.getMessage());
							}
						}
						
						j++;
					}
				}
				
				if (includeLinks) {
					Vector descriptions = new Vector();
					
					String[] urls = session.getSubNames(node.getId(), descriptions);
					
					int j = 0;
					
					while (j < urls.length) {
						if (urls[j].startsWith(XorStringDecoder.decode(""))) {
							// Links to other nodes point to their exported pages.
							int separatorIndex = urls[j].lastIndexOf(XorStringDecoder.decode(""));
							
							String idText = null;
							
							if (separatorIndex > 0) {
								idText = urls[j].substring(separatorIndex + 1);
							}
							
							Value linkedId = ModelFacade.toKey(idText);
							
							if (idText != null && linkedId != null) {
								String linkedName = repository.getName(linkedId);
								
								descriptions.add(j, linkedName);
								descriptions.remove(j + 1);
								
								if (preserveCase) {
									urls[j] = XorStringDecoder.decode("") + ValueUtil.parseIntValue(linkedId) + XorStringDecoder.decode("");
								}
								else {
									urls[j] = XorStringDecoder.decode("") + ValueUtil.parseIntValue(linkedId) + XorStringDecoder.decode("");
								}
							}
						}
						
						String outputLine0 = outputLine;
						outputLine0 = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, (String) descriptions.get(j)));
						outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), urls[j]);
						outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
						
						outputWriter.write(outputLine0);
						
						j++;
					}
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode(""))!= -1) {
				Iterator connIter = null;
				
				connIter = connectionTable.connectionIterator(1);
				
				while (connIter.hasNext()) {
					Connection2 current = (Connection2) connIter.next();
					
					if (isLinkExcluded(current)) {
						continue;
					}
					
					int startId = ValueUtil.parseIntValue(current.getFromId());
					int endId = ValueUtil.parseIntValue(current.getToId());
					
					String outputLine0 = outputLine;
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(startId).toString());
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(endId).toString());
					
					outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
				}
				
				connIter = connectionTable.connectionIterator(2);
				
				while (connIter.hasNext()) {
					Connection2 current = (Connection2) connIter.next();
					
					if (isLinkExcluded(current)) {
						continue;
					}
					
					int startId = ValueUtil.parseIntValue(current.getFromId());
					int endId = ValueUtil.parseIntValue(current.getToId());
					
					String outputLine0 = outputLine;
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(endId).toString());
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(startId).toString());
					
					outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
				}
				
				connIter = connectionTable.connectionIterator(3);

				while (connIter.hasNext()) {
					Connection2 current = (Connection2) connIter.next();
					
					if (isLinkExcluded(current)) {
						continue;
					}
					
					int startId = ValueUtil.parseIntValue(current.getFromId());
					int endId = ValueUtil.parseIntValue(current.getToId());
					
					String outputLine0 = outputLine;
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(startId).toString());
					outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(endId).toString());
					
					outputWriter.write(outputLine0 + XorStringDecoder.decode(""));
				}
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				String attachmentPath = null;
				
				if (linkMode != 0) {
					File[] files = new File[0];
					String[] urls = new String[0]; 
					
					if (copyAttachments) {
						files = session.getFiles(node.getId());
					}
					
					if (includeLinks) {
						Vector descriptions = new Vector();
						urls = session.getSubNames(node.getId(), descriptions);
					}
					
					// Attachments and links are counted together.
					if (files.length + urls.length == 1) {
						boolean mediaFile = false;
						
						if (files.length == 1) {
							String ext = PathUtils.getExtension(files[0].getName()).toLowerCase();
							
							if (ext.startsWith(XorStringDecoder.decode(""))) {
								ext = ext.substring(1);
							}
							
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
							if (ext.equals(XorStringDecoder.decode(""))) mediaFile = true;
						}
						
						if (linkMode == 3 || (urls.length == 1) || (linkMode == 1 && mediaFile)) {
							if (urls.length == 1) {
								attachmentPath = resolveLink(virtualRoot, urls[0]);
							}
							else {
								attachmentPath = XorStringDecoder.decode("") + nodeFolderName(node.getId(), true) + XorStringDecoder.decode("") + resolveLink(virtualRoot, files[0].getName());
							}
						}
					}
				}
				
				int nodeId = ValueUtil.parseIntValue(node.getId());
				String idText = nodeId + XorStringDecoder.decode("");
				
				if (attachmentPath == null) {
					// Without a single attachment or link the tag points to the node's details page.
					outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), XorStringDecoder.decode("") + idText);
					
					outputWriter.write(outputLine);
				}
				else {
					outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), attachmentPath);
					
					outputWriter.write(outputLine);
				}
				
				// Write the details page of the node from its own template.
				String[] tokens2 = tokenizeTemplate(Launcher.getResourceDir() + XorStringDecoder.decode(""));
				
				File nodeFolder = new File(getNodeOutputPath(node.getId(), false)).getParentFile();
				
				if (!nodeFolder.exists()) {
					nodeFolder.mkdir();
				}
				
				File detailsFile = new File(nodeFolder, idText);
				
				FileWriter fileWriter = new FileWriter(detailsFile, false);

				renderTemplate(virtualRoot, tokens2, node, fileWriter, nodeName, lastModified, connectionTable, cachedNodes, false);
				
				fileWriter.close();
			}		
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), new StringBuilder().append(ValueUtil.parseIntValue(node.getId())).toString());
				
				outputWriter.write(outputLine);
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				String rootURL = resolveLink(virtualRoot, rootName);
				
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), rootURL);
				
				outputWriter.write(outputLine);
			}
			else if (outputLine.indexOf(XorStringDecoder.decode("")) != -1) {
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), scanEmbeds ? XorStringDecoder.decode("") : XorStringDecoder.decode(""));
				
				outputWriter.write(outputLine);
			}
			else {
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), lastModified);
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), resolveLink(virtualRoot, Launcher.getAssociationUrl()));
				outputLine = TextUtils.replace(outputLine, XorStringDecoder.decode(""), Launcher.getVersionString());
				
				outputWriter.write(outputLine);
			}
			
			i++;
		}
	}
	
	private void writeNode(String[] tokens, Item node) throws Exception {
		if (isExcluded(node)) {
			return;
		}

		Date modified = Launcher.getMainWindow().getWorkspace().getThoughtModel().getModifiedDate(node.getId());
		
		Date lastModified = modified;
		
		Date contentModified = Launcher.getMainWindow().getWorkspace().lastModifiedOf(node.getId());
		
		if (contentModified != null) {
			if (contentModified.compareTo(lastModified) > 0) {
				lastModified = contentModified;
			}
		}

		ConnectionTable connectionTable = workspace.loadNeighborhood(node.getId(), 1, true, true, true);
		
		String nodePath = getNodeOutputPath(node.getId(), false);
		
		File resultFile = new File(nodePath);
		
		if (!resultFile.exists()) {
			resultFile.createNewFile();
		}
		else {
				// The page is skipped when neither the node nor its neighbours changed since it was written.
				boolean stale = false;
				
				Date fileDate = new Date(resultFile.lastModified());
				
				if (fileDate.compareTo(lastModified) > 0) {
					Enumeration e = connectionTable.nodesOf(1);
					
					while (e.hasMoreElements()) {
						Item linkedNode = (Item) e.nextElement();
						
						if (isUpToDate(linkedNode, lastModified, fileDate)) {
							stale = true;
							break;
						}
					}
					
					if (fileDate.compareTo(lastModified) > 0) {
						Enumeration e2 = connectionTable.nodesOf(3);
						
						while (e2.hasMoreElements()) {
							Item jumpNode = (Item) e2.nextElement();
							
							if (isUpToDate(jumpNode, lastModified, fileDate)) {
								stale = true;
								break;
							}
						}
						
						if (fileDate.compareTo(lastModified) > 0) {
							Enumeration e3 = connectionTable.nodesOf(2);
							
							while (e3.hasMoreElements()) {
								Item neighbour = (Item) e3.nextElement();
								
								if (isUpToDate(neighbour, lastModified, fileDate)) {
									stale = true;
									
									break;
								}
								
								Date neighbourModified = Launcher.getMainWindow().getWorkspace().lastModifiedOf(neighbour.getId());
								
								if (neighbourModified != null) {
									if (neighbourModified.compareTo(lastModified) > 0) {
										lastModified = neighbourModified;
									}
								}
								
								if (fileDate.compareTo(lastModified) < 0) {
									break;
								}

								ConnectionTable cachedTable = workspace.loadNeighborhood(neighbour.getId(), 1, true, false, false);
								
								Enumeration sibling = cachedTable.nodesOf(1);
								
								while (sibling.hasMoreElements()) {
									Item sibling0 = (Item) sibling.nextElement();
									
									if (isUpToDate(sibling0, lastModified, fileDate)) {
										stale = true;
										
										break;
									}
								}
								
								if (fileDate.compareTo(lastModified) < 0) {
									break;
								}
							}

							if (!stale) {
								if (fileDate.compareTo(lastModified) > 0) {
									skippedCount++;

									logger.info(XorStringDecoder.decode("") + node.getName());
									
									return;
								}
							}							
						}
					}
				}
			}

		String nodeName = node.getName();
		String lastModifiedString = DateUtils.formatRelativeDateTime(modified, false);
		
		String lastModifiedText = org.apache.commons.c.t.k(lastModifiedString);
		
		Vector cachedNodes = new Vector();
		
		StringWriter outputWriter = null;
		FileOutputStream outputStream = null;
		
		try {
			outputWriter = new StringWriter();
			renderTemplate(templateName, tokens, node, outputWriter, nodeName, lastModifiedText, connectionTable, cachedNodes, false);
	
			outputStream = new FileOutputStream(nodePath);
			outputStream.write(outputWriter.toString().getBytes());
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}
		finally {
			if (outputStream != null) {
				outputStream.close();
			}
			
			outputWriter.close();
		}
	}
	
	public static boolean aborted() {
		return aborted;
	}
	
	public static void setAborted(boolean value) {
		aborted = value;
	}
	
	private String applyLinkStyle(String virtualRoot, String originalHref, boolean hashLinkText) {
		String href = originalHref;
		
		if (virtualRoot.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			href = TextUtils.replace(href, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		}
		
		if (virtualRoot.equalsIgnoreCase(XorStringDecoder.decode("")) || virtualRoot.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			href = LinkNames.toFileName(href, hashLinkText);
		}
		
		return href;
	}

	/**
	 * Converts text for use in a page of the given extension.
	 */
	private String resolveLink(String virtualRoot, String originalHref) {
		return applyLinkStyle(virtualRoot, originalHref, true);
	}

	/**
	 * Returns the path of a node's page: its folder name followed by the page extension.
	 */
	private String getNodeOutputPath(Value id, boolean localPath) {
		return nodeFolderName(id, localPath) + templateName;
	}
	
	private boolean isLinkExcluded(Connection2 current) {
		Item node = repository.fetchItem(current.getFromId(), true, false);
		
		if (isExcluded(node)) {
			return true;
		}

		node = repository.fetchItem(current.getToId(), true, false);
		
		if (isExcluded(node)) {
			return true;
		}
		
		return false;
	}

	public static boolean isRunning() {
		return running;
	}

	private Date getLatestModified(Item node, Date lastModified) {
		Date modified = Launcher.getMainWindow().getWorkspace().getThoughtModel().getModifiedDate(node.getId());

		if (modified != null && modified.compareTo(lastModified) > 0) {
			return modified;
		}
		
		return lastModified;
	}

	private String buildNodeHtml(String outputLine0, Item nodeCopy, String virtualRoot) {
		outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), getNodeOutputPath(nodeCopy.getId(), true));
		outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), new StringBuilder().append(ValueUtil.parseIntValue(nodeCopy.getId())).toString());
		outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		
		String color = getColorHex(nodeCopy);
		
		outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), color);

		String label = getNodeLabel(nodeCopy);
		
		Vector colorEntries = repository.listColorsSorted(nodeCopy.getId());
		
		for (int k = 0; k < colorEntries.size(); k++) {
			ColorEntry entry = (ColorEntry) colorEntries.get(k);
			
			if (label.length() > 0 && k == 0) {
				label += XorStringDecoder.decode("") + entry.getName();
			}
			else if (label.length() > 0 && k > 0) {
				label += XorStringDecoder.decode("") + entry.getName();
			}
			else {
				label = entry.getName();
			}
		}
		
		outputLine0 = TextUtils.replace(outputLine0, XorStringDecoder.decode(""), resolveLink(virtualRoot, label));

		return outputLine0;
	}
	
	/**
	 * Returns null if an error occurred.
	 */
	private String[] tokenizeTemplate(String fileName) {
		Vector v = new Vector();
		
		File resultFile = new File(fileName);
		
		String[] fileTokens = (String[]) null;
		
		try {
			FileReader resultReader = new FileReader(resultFile);
			
			char[] charBuffer = new char[32768]; 
			
			int characterCount = resultReader.read(charBuffer, 0, charBuffer.length);
					
			resultReader.close();
					
			String pageText = new String(charBuffer, 0, characterCount);

			StringTokenizer tokenizer = new StringTokenizer(pageText, XorStringDecoder.decode(""), true);

			while (tokenizer.hasMoreTokens()) {
				v.add(tokenizer.nextToken());
			}

			fileTokens = new String[v.size()];
					
			int j = 0;
					
			while (j < v.size()) {
				fileTokens[j] = (String) v.elementAt(j);
						
				j++;
			}	
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode("") + resultFile.getPath(), exception);
			
			return null;
		}
		
		return fileTokens;
	}
	
	private Enumeration getChildNodesAll() {
		if (cachedChildNodes != null) {
			return cachedChildNodes.elements();
		}

		Vector childNodes = new Vector();
		
		String result = workspace.getChildNodesXml();
		
		if (TextUtils.isEmpty(result)) {
			return childNodes.elements();
		}
			
		DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
		
		try {
			dfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dfactory.setExpandEntityReferences(false);
			
			DocumentBuilder builder = dfactory.newDocumentBuilder();
			
			ByteArrayInputStream logstream = new ByteArrayInputStream(result.getBytes());
			
			Document xmlDoc = builder.parse(logstream);
			
			logstream.close();
			
			Element topElement = xmlDoc.getDocumentElement();

			NodeList childrenList = topElement.getElementsByTagName(XorStringDecoder.decode(""));
			
			int j = 0;
			
			while (j < childrenList.getLength()) {
				Element nextNode = (Element) childrenList.item(j);
				
				String id = nextNode.getFirstChild().getNodeValue();
				
				Value childId = ModelFacade.toKey(id);
				
				Item childNode = workspace.getItemStore().fetchItem(childId, false, false);
				
				childNodes.add(childNode);
				
				j++;
			}
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}

		return childNodes.elements();
	}
	
	/**
	 * Updates the status bar.
	 */
	private void setStatus(String text) {
		Launcher.getMainWindow().openPath(text);
	}

	/**
	 * Deletes the files of nodes that no longer exist or are excluded, and records which ids are stale or valid.
	 */
	private void scanExistingNodes(File resultsDirectory) {
		staleIds = new Vector();
		validIds = new Vector();
		
		String[] outputFiles = resultsDirectory.list();
		
		int k = 0;
		
		while (k < outputFiles.length) {
			int id = -1;
			
			if (outputFiles[k].endsWith(XorStringDecoder.decode(""))) {
				String baseName = outputFiles[k].substring(0, outputFiles[k].length() - 4);
				
				try {
					id = Integer.parseInt(baseName);
				
					Value nodeId = ModelFacade.getNodeAt(id);
					
					Item tempNode = repository.fetchItem(nodeId, false, false);
					
					if (tempNode == null || isExcluded(tempNode)) {
						File staleFile = new File(resultsDirectory, outputFiles[k]);
						
						staleFile.delete();
						
						markNode(nodeId, true);
					}
					else {
						markNode(nodeId, false);
					}
				}
				catch (NumberFormatException exception) {
					// Files not named after a node are left alone.
				}
			}
			else if (outputFiles[k].endsWith(XorStringDecoder.decode(""))) {
				String baseName = outputFiles[k].substring(0, outputFiles[k].length() - 5);
				
				try {
					id = Integer.parseInt(baseName);
				
					Value nodeId = ModelFacade.getNodeAt(id);

					Item tempNode = repository.fetchItem(nodeId, false, false);

					if (tempNode == null || isExcluded(tempNode)) {
						File staleFile = new File(resultsDirectory, outputFiles[k]);
						
						staleFile.delete();
						
						markNode(nodeId, true);
					}
					else {
						markNode(nodeId, false);
					}
				}
				catch (NumberFormatException exception) {
					// Files not named after a node are left alone.
				}
			}
			else {
				File resultDirectory = new File(resultsDirectory, outputFiles[k]);
				
				if (resultDirectory.isDirectory()) {
					String baseName = outputFiles[k];
					
					try {
						id = Integer.parseInt(baseName);
						
						Value nodeId = ModelFacade.getNodeAt(id);
						
						Item tempNode = repository.fetchItem(nodeId, false, false);
											
						if (tempNode == null || isExcluded(tempNode)) {
							try {
								org.apache.commons.d.t.h(resultDirectory);
							}
							catch (IOException exception) {
								logger.error(XorStringDecoder.decode(""), exception);
							}
							
							markNode(nodeId, true);
						}
						else {
							markNode(nodeId, false);
						}
					}
					catch (NumberFormatException exception) {
						// Folders not named after a node are left alone.
					}
				}
			}
			
			k++;
		}
		
		logger.info(XorStringDecoder.decode(""));
		
		logger.info(staleIds.size() + XorStringDecoder.decode(""));
		logger.info(validIds.size() + XorStringDecoder.decode(""));
	}
	
	/**
	 * Writes one extra page from a resource template for the given node.
	 */
	private void renderExtraPage(String templatePath, String outputName, Value nodeId, File directory, boolean scanEmbeds) {
		String[] tokens = tokenizeTemplate(Launcher.getResourceDir() + XorStringDecoder.decode("") + templatePath);
		
		File outputFile = new File(directory, outputName);
		
		FileWriter fileWriter = null;
		
		try {
			fileWriter = new FileWriter(outputFile, false);
			
			Item node = Launcher.getMainWindow().getWorkspace().getThoughtModel().fetchWith(nodeId, false, false);
			
			renderTemplate(PathUtils.getExtension(templatePath), tokens, node, fileWriter, node.getName(), null, null, null, scanEmbeds);
			
			fileWriter.close();
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}
	}
	
	/**
	 * Exports the site into the output folder; a changed format forces a full rebuild.
	 */
	private void runExport(String outputRoot, String templateFile, boolean includePrivate, boolean attachmentsEnabled, boolean includeLinks, boolean includeEmbeds, int includeText, boolean restrictToSelection, boolean preserveCase) {
		LocaleStrings stringBundle = LocaleStrings.getInstance();
		setStatus(stringBundle.getText(XorStringDecoder.decode("")));
		
		this.includePrivate = includePrivate;

		this.copyAttachments = attachmentsEnabled;
		
		this.includeLinks = includeLinks;
		
		this.includeEmbeds = includeEmbeds;

		this.linkMode = includeText;
		
		this.restrictToSelection = restrictToSelection;
		this.preserveCase = preserveCase;
		
		if (restrictToSelection) {
			allowedIds = new Vector();

			Value[] nodes =  Launcher.getMainWindow().getSelectedTopics();
			
			int k = 0;
			
			while (k < nodes.length) {
				allowedIds.add(nodes[k]);
				k++;
			}
		}
		
		searchEntries = new ArrayList();
		
		String subfolderName = outputRoot + XorStringDecoder.decode("") + XorStringDecoder.decode("");
		
		outputDir = subfolderName;

		File subdirectory = new File(subfolderName);
		
		if (!subdirectory.exists()) {
			subdirectory.mkdirs();
		}
		
		Value nodeId = Launcher.getMainWindow().getWorkspace().getHomeThought();
		
		File templateNameFile = new File(templateFile);

		if (!templateNameFile.exists()) {
			Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));

			return;
		}
		
		rootName = repository.getTitle();
		
		templateTokens = tokenizeTemplate(templateFile);
		
		if (templateTokens == null) {
			Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));
			
			return;
		}
		
		templateName = PathUtils.getExtension(templateFile);
		
		File resultFile = new File(getNodeOutputPath(nodeId, false));
		
		File resultsDirectory = resultFile.getParentFile().getParentFile();
		
		File homePage = new File(resultsDirectory, XorStringDecoder.decode(""));
		
		String templateFileDate = new Long(templateNameFile.lastModified()).toString();
		
		String currentFormat = XorStringDecoder.decode("") + formatVersion + XorStringDecoder.decode("") + templateFileDate + XorStringDecoder.decode("") + repository.getVersion() + XorStringDecoder.decode("") + attachmentsEnabled + XorStringDecoder.decode("") + includeLinks + XorStringDecoder.decode("") + includeEmbeds + XorStringDecoder.decode("") + includeText + XorStringDecoder.decode("") + MainWindow.settings.sortOrder;
		
		logger.info(XorStringDecoder.decode("") + currentFormat);
		
		File formatFile = new File(resultsDirectory, XorStringDecoder.decode(""));
		
		String lastExportFormat = XorStringDecoder.decode("");
		
		if (formatFile.exists()) {
			try {
				FileReader formatReader = new FileReader(formatFile);
				
				char[] charBuffer = new char[(int) formatFile.length()]; 
				
				formatReader.read(charBuffer, 0, charBuffer.length);
						
				formatReader.close();
						
				lastExportFormat = new String(charBuffer);
			}
			catch (Exception exception) {
				logger.error(XorStringDecoder.decode(""), exception);
				
				Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));
			}
		}
		
		boolean fullScan = false;
		
		if (lastExportFormat.equals(currentFormat)) {
			fullScan = false;
		}
		else {
			fullScan = true;

			FileWriter formatWriter = null;
			
			try {
				formatWriter = new FileWriter(formatFile, false);

				formatWriter.write(currentFormat);

				formatWriter.close();
			}
			catch (Exception exception) {
				logger.error(XorStringDecoder.decode(""), exception);
				
				Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));
			}
		}

		logger.info(XorStringDecoder.decode("") + fullScan);
		
		FileCopier copier = new FileCopier();
		
		if (!copier.copyDirectory(Launcher.getResourceDir() + XorStringDecoder.decode(""), outputRoot, null, true, true, null)) {
			return;
		}
		
		String colorDir = repository.getDirectory() + XorStringDecoder.decode("");
		
		File colorDirFile = new File(colorDir);

		if (!colorDirFile.exists()) {
			colorDir = Launcher.getResourceDir() + XorStringDecoder.decode("");
		}
		
		if (!copier.copy(colorDir, outputRoot + XorStringDecoder.decode(""), null, null)) {
			return;
		}
		
		String fontDir = repository.getDirectory() + XorStringDecoder.decode("") + XorStringDecoder.decode("");

		boolean canAddFonts = false;
		
		File fontDirFile = new File(fontDir);

		if (fontDirFile.exists()) {
			canAddFonts = true;
		}
		
		if (canAddFonts) {
			copier.copy(fontDir, outputRoot, null, null);
		}
		
		if (!fullScan) {
			setStatus(stringBundle.getText(XorStringDecoder.decode("")));

			scanExistingNodes(subdirectory);
		}
		else if (subdirectory.exists()) {
			setStatus(stringBundle.getText(XorStringDecoder.decode("")));

			// A changed format invalidates all pages, so the folder is emptied.
			try {
				org.apache.commons.d.t.h(subdirectory);
				
				subdirectory.mkdir();
			}
			catch (Exception exception) {
				logger.error(XorStringDecoder.decode(""), exception);

				Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));
				
				return;
			}
		}
		
		setStatus(stringBundle.getText(XorStringDecoder.decode("")));
		
		recordCount = 0;
		skippedCount = 0;

		try {
			repository.applyExport(this, false);
		}
		catch (Exception exception) {
			logger.error(XorStringDecoder.decode(""), exception);
		}
		
		if (aborted) {
			aborted = false;

			String message = stringBundle.getText(XorStringDecoder.decode(""));

			String caption = Launcher.buildWindowTitle();
			
			int returnValue = Launcher.showConfirmDialog((Object) message, caption, 0);

			if (returnValue == 0) {
				Launcher.getMainWindow().openPath(stringBundle.getText(XorStringDecoder.decode("")));
				
				File outputRootFile = new File(outputRoot);
				
				try {
					org.apache.commons.d.t.h(outputRootFile);
				}
				catch (Exception exception) {
					logger.error(XorStringDecoder.decode(""), exception);
				}
				
				return;
			}
			
			Launcher.getMainWindow().openPath(stringBundle.getText(XorStringDecoder.decode("")));
		}

		if (templateName.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			try {
				org.apache.commons.d.t.F(resultFile, homePage);

				substituteInFile(homePage, XorStringDecoder.decode(""));
			}
			catch (IOException exception) {
				logger.error(XorStringDecoder.decode(""), exception);
			}
		}

		if (templateName.equalsIgnoreCase(XorStringDecoder.decode(""))) {
			File utilityDirectory = new File(Launcher.getResourceDir() + XorStringDecoder.decode(""));
			
			File[] files = utilityDirectory.listFiles();
			
			int k = 0;
			
			while (k < files.length) {
				boolean success = copier.copy(files[k].getAbsolutePath(), outputRoot, null, null);

				if (!success) {
					return;
				}

				k++;
			}
			
			renderExtraPage(XorStringDecoder.decode(""), XorStringDecoder.decode(""), nodeId, resultsDirectory, canAddFonts);

			renderExtraPage(XorStringDecoder.decode(""), XorStringDecoder.decode(""), nodeId, resultsDirectory, false);
			
			String headerText = stringBundle.getText(XorStringDecoder.decode(""));
			
			File thoughtSubdir = new File(resultsDirectory, XorStringDecoder.decode(""));
			
			if (!thoughtSubdir.exists()) {
				thoughtSubdir.mkdir();
			}
			
			// One index page per letter a-z, digit 0-9 and '_' for all other first characters.
			int index = 0;
			
			while (index < 37) {
				char keyToken = 0;
				
				if (index < 26) {
					keyToken = (char) ('a' + index);
				}
				else if (index < 36) {
					keyToken = (char) ('0' + (index - 26)); 
				}
				else {
					keyToken = '_';
				}

				String tempHeaderText = stringBundle.replaceText(headerText, XorStringDecoder.decode(""), String.valueOf(keyToken));

				setStatus(tempHeaderText);

				File indexFile = new File(thoughtSubdir, keyToken + XorStringDecoder.decode(""));

				try {
					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexFile), XorStringDecoder.decode(""))); 

					writer.write(XorStringDecoder.decode(""));
					
					int j = 0;
					
					while (j < searchEntries.size()) {
						InstantSearchInfo currentEntry = (InstantSearchInfo ) searchEntries.get(j);
						
						String lowerTitle = currentEntry.title.trim().toLowerCase();
						
						if (lowerTitle.length() > 0) {
							char lowerChar = lowerTitle.charAt(0);
							
							boolean match = false;
							
							if (lowerChar == keyToken) {
								match = true;
							}
							else if (keyToken == '_') {
								if ((lowerChar < '0' || lowerChar > '9') && (lowerChar < 'a' || lowerChar > 'z')) {
									match = true;
								}
							}
							
							if (match) {
								writer.write(XorStringDecoder.decode("") + currentEntry.nodeId + XorStringDecoder.decode("") + resolveLink(templateName, currentEntry.title) + XorStringDecoder.decode(""));
							}
						}
						
						j++;
					}
	
					writer.write(XorStringDecoder.decode(""));
					
					writer.close();
				}
				catch (Exception exception) {
					logger.error(XorStringDecoder.decode(""), exception);
				}
				
				index++;
			}
		}

		String message = stringBundle.getText(XorStringDecoder.decode(""));
		
		message = stringBundle.replaceText(message, XorStringDecoder.decode(""), Integer.toString(recordCount));
		message = stringBundle.replaceText(message, XorStringDecoder.decode(""), Integer.toString(recordCount - skippedCount));
		
		Launcher.getMainWindow().showStatusMessage(message, 10000, true);
		
		logger.info(message);
		
		allowedIds = null;

		message = stringBundle.getText(XorStringDecoder.decode(""));
		message = stringBundle.replaceText(message, XorStringDecoder.decode(""), homePage.getAbsolutePath());
		
		int confirmValue = Launcher.confirmYesNo((Object) message);
		
		if (confirmValue == 0) {
			try {
				DialogHelper.createHandler().openPath(homePage.getParent());
			}
			catch (IOException exception) {
				logger.error(XorStringDecoder.decode(""), exception);
			}
		}
	}
	
	/**
	 * Starts a site export in a background thread unless an export is already running.
	 */
	public void startExport(String outputRoot, String templateFile, boolean includePrivate, boolean attachmentsEnabled, boolean includeLinks, boolean includeEmbeds, int includeText, boolean restrictToSelection, boolean preserveCase) {
		if (running) {
			return;
		}
		
		final SiteExporter self = this;
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				SiteExporter.running = true;
				self.runExport(outputRoot, templateFile, includePrivate, attachmentsEnabled, includeLinks, includeEmbeds, includeText, restrictToSelection, preserveCase);
				SiteExporter.running = false;
			}
		}).start();
	}
	
	/**
	 * Launches an export thread if the export is not already running.
	 */
	public void startFolderExport(String rootDir, boolean includePrivate, boolean attachmentsEnabled, boolean includeLinks, boolean includeEmbeds, int linkMode, boolean restrictToSelection, boolean preserveCase) {
		if (running) {
			return;
		}
		
		final SiteExporter self = this;
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				SiteExporter.running = true;
				self.exportFolder(rootDir, includePrivate, attachmentsEnabled, includeLinks, includeEmbeds, linkMode, restrictToSelection, preserveCase);
				SiteExporter.running = false;
			}
		}).start();
	}
	
	/**
	 * Returns the node's color as hex text, or the default text when it has none.
	 */
	String getColorHex(Item nodeCopy) {
		Color labelColor = null;
		
		Attributes2 decorations = nodeCopy.getAttributes(XorStringDecoder.decode(""));

		if (decorations != null) {
			Attribute colorItem = decorations.find(XorStringDecoder.decode(""));

			if (colorItem != null) {
				labelColor = new Color(((Integer) colorItem.getValue()).intValue());
			}
		}
		
		if (labelColor == null) {
			return XorStringDecoder.decode("");
		}
		
		String redColor = Integer.toHexString(labelColor.getRed());
		
		if (redColor.length() < 2) redColor = XorStringDecoder.decode("") + redColor;
		
		String greenColor = Integer.toHexString(labelColor.getGreen());
		
		if (greenColor.length() < 2) greenColor = XorStringDecoder.decode("") + greenColor;
		
		String blueColor = Integer.toHexString(labelColor.getBlue());
		
		if (blueColor.length() < 2) blueColor = XorStringDecoder.decode("") + blueColor;
		
		String r = redColor + greenColor + blueColor;
		
		return XorStringDecoder.decode("") + r;
	}
	
	/**
	 * Returns the text attribute used as the node's label, or the default text.
	 */
	String getNodeLabel(Item nodeCopy) {
		Attributes2 decorations = nodeCopy.getAttributes(XorStringDecoder.decode(""));

		String label = XorStringDecoder.decode("");
		
		if (decorations != null) {
			Attribute colorItem = decorations.find(XorStringDecoder.decode(""));

			if (colorItem != null) {
				label = (String) colorItem.getValue();
			}
		}

		return label;
	}
	
	private void exportFolder(String rootDir, boolean includePrivate, boolean includeAttachments, boolean includeLinks, boolean includeEmbeds, int linkMode, boolean restrictToSelection, boolean preserveCase) {
		this.copyAttachments = includeAttachments;
		
		this.includePrivate = includePrivate;
		
		this.includeLinks = includeLinks;
		
		this.includeEmbeds = includeEmbeds;
		
		this.linkMode = linkMode;
		
		this.restrictToSelection = restrictToSelection;
		this.preserveCase = preserveCase;
		
		if (restrictToSelection) {
			allowedIds = new Vector();

			Value[] nodes =  Launcher.getMainWindow().getSelectedTopics();
			
			int k = 0;
			
			while (k < nodes.length) {
				allowedIds.add(nodes[k]);
				k++;
			}
		}
		
		LocaleStrings stringBundle = LocaleStrings.getInstance();

		rootName = repository.getTitle();

		File folder = new File(rootDir);
		
		if (!folder.exists()) {
			folder.mkdirs();
			
			setStatus(stringBundle.getText(XorStringDecoder.decode("")));

			File tempFile = new File(folder + XorStringDecoder.decode("") + folder.getName() + XorStringDecoder.decode(""));

			Value rootId = workspace.getHomeThought();
			
			XmlExporter exporter = new XmlExporter(workspace, folder, includePrivate, includeAttachments, includeLinks, includeEmbeds, linkMode, restrictToSelection, allowedIds);

			Item rootNode = repository.fetchItem(rootId, false, false);

			boolean result = exporter.export(rootNode, tempFile);
			
			allowedIds = null;
			
			if (result) {
				// Pack the exported folder into an archive next to it.
				File archiveFile = new File(folder.getParentFile(), folder.getName() + XorStringDecoder.decode(""));

				try {
					boolean ignoreThoughts = true;
					ProgressTracker progressTracker = new ProgressTracker(null);
					ZipUtil.zip(folder, archiveFile, false, progressTracker, ignoreThoughts);
				}
				catch (Exception exception) {
					String message = stringBundle.getText(XorStringDecoder.decode(""));	
					message = stringBundle.replaceText(message, XorStringDecoder.decode(""), exception.getMessage());	
					Launcher.showDefaultMessage(message);
				}
			}
			
			// The folder itself is only a temporary export location.
			try {
				org.apache.commons.d.t.h(folder);
			}
			catch (IOException exception) {
				logger.error(XorStringDecoder.decode(""), exception);
			}
			
			return;
		}
		
		Launcher.showDefaultMessage(stringBundle.getText(XorStringDecoder.decode("")));
	}
}
