/*
 * SAX handler that fills a Config from an XML file. load resets the handler state, turns off
 * external general and parameter entities, and parses the file. startElement and endElement track
 * three nested containers (an outer element, a key element and a value element) and send each pair
 * element, and the outer element's own attribute, to addValue. addValue writes to the Config, to
 * the Section named by the current key, or to the Entry named by the current value in that
 * Section, creating either on first use.
 */
package com.evnorex.xml;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.evnorex.core.errors.ResourceError;

import unnamed.XorStringDecoder;

final class XmlLoader extends DefaultHandler
{
	/**
	 * Closing the outer element sets finished, so any later start tag fails. Closing a key or
	 * value element clears its name and flag, which lets a sibling of the same kind open next;
	 * unmatched tag names are ignored.
	 */
	@Override
	public void endElement(String uri, String localName, String qualifiedName) throws SAXException
	{
		if (qualifiedName == null) {return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			inEntry = false;
			finished = true;return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			inKey = false;
			currentKey = null;return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			inValue = false;
			currentValue = null;return;}}private String	currentValue;
	public XmlLoader()
	{
		finished = false;
		inEntry = false;
		inKey = false;
		inValue = false;
		currentKey = null;
		// The deepest open level picks the destination: inside a value element the pair goes to
		// entry currentValue of section currentKey; inside only a key element it goes to that
		// section; otherwise it goes to the Config. For example, currentKey "db" and currentValue
		// "main" put the pair into entry "main" of section "db", and both are created if missing.
		currentValue = null;}private void addValue(String key, String value) throws Exception
	{
		
// With no target set, pairs are dropped without error.
if (target == null) return;

if (inValue)
{
 	if (target.hasSection(currentKey))
	{
  	Section section = target.getSection(currentKey);
  	if (section.hasEntry(currentValue))
  	{
    	Entry entry = section.getEntry(currentValue);
    	entry.put(key, value);return;}
  	Entry entry = new Entry(currentValue);
  	entry.put(key, value);
  	// The new entry is filled and attached before the new section is registered with the Config.
  	section.addEntry(currentValue, entry);return;}Section section = new Section(currentKey);
 	Entry entry = new Entry(currentValue);
 	entry.put(key, value);
 	section.addEntry(currentValue, entry);
 	target.addSection(currentKey, section);return;}
if (inKey)
{
 	if (target.hasSection(currentKey))
	{
  	Section section = target.getSection(currentKey);
  	section.put(key, value);return;}Section section = new Section(currentKey);
 	section.put(key, value);
 	target.addSection(currentKey, section);return;}target.put(key, value);
}
	
	/**
	 * Any start tag after the outer element has closed is rejected. Each container element must
	 * carry exactly one attribute whose name and type match fixed values and whose value is
	 * non-empty.
	 */
	@Override
	public void startElement(String uri, String localName, String qualifiedName, Attributes attributes) throws SAXException
	{
		if (finished) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (qualifiedName == null) {return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			if (attributes.getLength() != 1) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}final String qname = attributes.getQName(0);
			final String type = attributes.getType(0);
			final String value = attributes.getValue(0);
			// The outer element may open only once. Because no key or value is open at that point,
			// its attribute lands as a top-level Config pair under the lower-cased attribute name.
			if (qname == null || type == null || value == null) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!qname.equalsIgnoreCase(XorStringDecoder.decode("")) || !type.equals(XorStringDecoder.decode("")) || value.length() == 0) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (inEntry) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}inEntry = true;try
			{
  	addValue(qname.toLowerCase(), value);}catch (Exception e)
			{
  	throw new SAXException(e);}return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			if (attributes.getLength() != 1) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}final String qname = attributes.getQName(0);
			final String type = attributes.getType(0);
			final String value = attributes.getValue(0);
			// A key element needs an open outer element and no open key, so keys cannot nest; its
			// attribute value becomes currentKey.
			if (qname == null || type == null || value == null) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!qname.equalsIgnoreCase(XorStringDecoder.decode("")) || !type.equals(XorStringDecoder.decode("")) || value.length() == 0) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!inEntry || inKey) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}currentKey = value;inKey = true;return;}if (qualifiedName.equalsIgnoreCase(XorStringDecoder.decode("")))
		{
			if (attributes.getLength() != 1) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}final String qname = attributes.getQName(0);
			final String type = attributes.getType(0);
			final String value = attributes.getValue(0);
			// A value element needs an open key and no open value. Any tag other than the three
			// containers and the pair element is rejected, and a pair element must carry exactly
			// two attributes.
			if (qname == null || type == null || value == null) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!qname.equalsIgnoreCase(XorStringDecoder.decode("")) || !type.equals(XorStringDecoder.decode("")) || value.length() == 0) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!inKey || inValue) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}currentValue = value;inValue = true;return;}if (!qualifiedName.equalsIgnoreCase(XorStringDecoder.decode(""))) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (attributes.getLength() != 2) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}String qname = null;
		String type = null;
		String value = null;
		String first = null;
		String second = null;
		qname = attributes.getQName(0);
		type = attributes.getType(0);
		value = attributes.getValue(0);
		// The first attribute supplies the pair's key and must be non-empty. The second supplies
		// the value and may be empty, since only its name and type are checked.
		if (qname == null || type == null || value == null) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!qname.equalsIgnoreCase(XorStringDecoder.decode("")) || !type.equals(XorStringDecoder.decode("")) || value.length() == 0) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}first = value;qname = attributes.getQName(1);
		type = attributes.getType(1);
		value = attributes.getValue(1);
		// A pair is accepted only inside the outer element, and this check runs after both
		// attributes are validated, so attribute errors are reported first.
		if (qname == null || type == null || value == null) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}if (!qname.equalsIgnoreCase(XorStringDecoder.decode("")) || !type.equals(XorStringDecoder.decode(""))) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}second = value;if (!inEntry) {throw new SAXException(new ResourceError(XorStringDecoder.decode("")));}try
		{
			// The wrapping lets the checked exceptions from addValue pass through the SAX callback
			// signature.
			addValue(first, second);}catch (Exception e)
		{
			// synchronized because the fields hold the state of one parse. Resetting them first
			// lets a reused loader start clean.
			throw new SAXException(e);}}public synchronized void load(Config config, File file) throws Exception
	{
		if (file == null) {throw new ResourceError(XorStringDecoder.decode(""));}if (!file.exists() || !file.isFile()) {throw new ResourceError(XorStringDecoder.decode(""));}target = config;
		finished = false;
		inEntry = false;
		inKey = false;
		inValue = false;
		currentKey = null;
		currentValue = null;SAXParserFactory	factory	= SAXParserFactory.newInstance();
		// external entities are never resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser	parser		= factory.newSAXParser();
		try
		{
			// Handler errors arrive wrapped in SAXException. The inner exception, such as a
			// ResourceError from validation, is rethrown when present; otherwise the SAXException
			// itself is.
			parser.parse(file, this);}catch (SAXException saxe)
		{
			Exception	cause	= saxe.getException();
			// Set when the outer element closes; from then on every start tag is refused.
			if (cause != null) {throw cause;}throw saxe;}}private boolean	finished;
	private boolean	inEntry;
	private boolean	inKey;
	private boolean	inValue;
	/**
	 * currentKey names the section that pairs go to while a key element is open; target is the
	 * Config being filled, set by load.
	 */
	private String	currentKey;	private Config	target		= null;
	
}
