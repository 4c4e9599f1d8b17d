package com.evnorex.personal.importer;

import com.hp.hpl.jena.ontology.BooleanClassDescription;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.Restriction;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class OntologyExporter {

	private List thoughts = new ArrayList();

	private final class ThoughtInfo {

		private String detail = XorStringDecoder.decode("");

		public void addLink(String name) {

			links = links + name + XorStringDecoder.decode("");
		}

		public String getLinks() {
			return links;
		}

		public String getName() {
			return name;
		}

		private String name;

		private String links = XorStringDecoder.decode("");

		public void appendDetail(String appendage) {
			detail += appendage + XorStringDecoder.decode("");

		}

		public ThoughtInfo(String localName) {
			this.name = localName;
		}

		public String getDetail() {
			return detail;
		}

		public void setName(String localName) {
			this.name = localName;

		}

	}

	private Map thoughtsById = new HashMap();

	private void printClass(PrintStream out, OntClass c) {
		describeClass(out, c);
		out.println();
	}

	static final Logger log = LoggerFactory.getLogger(OntologyExporter.class);

	public OntologyExporter(ConnectionSource cs, File file) {

		graphWriter = new ModelFacade(cs);

		OntModel m = null;
		InputStream in = null;

		try {
			m = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);

			in = new FileInputStream(file);

			m.read(in, XorStringDecoder.decode(""));

			for (Iterator i = m.listClasses(); i.hasNext();) {
				printClass(System.out, (OntClass) i.next());
			}

		} catch (Exception ex) {
			log.error(XorStringDecoder.decode(""), ex);
		} finally {
			try {
				if (in != null)
					in.close();
				if (m != null)
					m.close();
			} catch (Exception ex) {
				log.error(XorStringDecoder.decode(""), ex);
			}
		}

		for (Iterator i = thoughts.iterator(); i.hasNext();) {
			ThoughtInfo ti = (ThoughtInfo) i.next();

			if (thoughtsById.containsKey(ti.getName())) {
				ti.setName(null);
			} else {
				Item item = graphWriter.fetchByType(null,
						ti.getName(), (byte) 0, false);

				thoughtsById.put(item.getName(), item);
			}
		}

		for (Iterator i = thoughts.iterator(); i.hasNext();) {
			ThoughtInfo ti = (ThoughtInfo) i.next();

			if (ti.getName() == null) {
				continue;
			}

			Item tv = (Item) thoughtsById.get(ti.getName());

			if (tv != null) {
				String linksString = ti.getLinks();

				String[] linksArray = linksString.split(XorStringDecoder.decode(""));

				if (linksArray == null || linksArray.length == 0
						|| (linksArray.length == 1 && linksArray[0].trim().length() == 0)) {

					graphWriter.linkWithType(tv.getId(),
							Launcher.getMainWindow()
									.getConfig().getRootItem().getId(),
							(byte) 2);
				}

				for (int j = 0; j < linksArray.length; j++) {
					Item tv_link = (Item) thoughtsById.get(linksArray[j]);

					if (tv_link == null) {

						log.error(XorStringDecoder.decode(""));
						continue;
					}

					graphWriter.linkWithType(tv.getId(),
							tv_link.getId(), (byte) 2);
				}

				String detailString = ti.getDetail();
				String[] detailArray = detailString.split(XorStringDecoder.decode(""));

				for (int k = 0; k < detailArray.length; k++) {
					Item tv_detail = (Item) thoughtsById
							.get(detailArray[k]);

					if (tv_detail == null) {
						log.error(XorStringDecoder.decode(""));
						continue;
					}

					graphWriter.linkWithType(tv.getId(),
							tv_detail.getId(), (byte) 3);
				}

			} else {
				log.error(XorStringDecoder.decode(""));
			}
		}
	}

	protected void printRestriction(PrintStream out, Restriction r) {
		if (!r.isAnon()) {
			out.print(XorStringDecoder.decode(""));
			printShortForm(out, getPrefixMapping2(r), r.getURI());
		} else {
			printResourceId(out, r, XorStringDecoder.decode(""));
		}

		out.println();

		printProperty(out, XorStringDecoder.decode(""), r
				.getOnProperty());

		out.println();

		if (r.isAllValuesFromRestriction()) {
			printProperty(out, XorStringDecoder.decode(""), r.asAllValuesFromRestriction()
					.getAllValuesFrom());
		}

		if (r.isSomeValuesFromRestriction()) {
			printProperty(out, XorStringDecoder.decode(""), r
					.asSomeValuesFromRestriction().getSomeValuesFrom());

		}

		if (r.isHasValueRestriction()) {
			printProperty(out, XorStringDecoder.decode(""), r.asHasValueRestriction()
					.getHasValue());
		}
	}

	protected void printProperty(PrintStream out, String label, RDFNode node) {
		out.print(label);
		out.print(XorStringDecoder.decode(""));
		printNode(out, node);
	}

	private int blankNodeCounter = 0;
	private Map blankNodeIds = new HashMap();
	private ModelFacade graphWriter;

	private void describeClass(PrintStream out, OntClass ontClass) {

		if (ontClass.getLocalName() == null) {
			return;
		}

		log.debug(XorStringDecoder.decode("")
				+ ontClass.getLocalName() + XorStringDecoder.decode(""));
		ThoughtInfo ti = new ThoughtInfo(ontClass.getLocalName());
		if (ontClass.isUnionClass()) {
			log.info(XorStringDecoder.decode(""));

		} else if (ontClass.isIntersectionClass()) {

			for (Iterator i = ontClass.asIntersectionClass().listOperands(); i
					.hasNext();) {
				OntClass co = (OntClass) i.next();
				String localName = co.getLocalName();
				if (localName != null) {
					out.print(XorStringDecoder.decode("") + localName);
					ti.addLink(localName);
				}
			}

		} else if (ontClass.isComplementClass()) {

			log.info(XorStringDecoder.decode(""));
		} else if (ontClass.isRestriction()) {

			log.info(XorStringDecoder.decode(""));

		} else if (!ontClass.isAnon()) {
			log.debug(XorStringDecoder.decode(""));

			for (Iterator i = ontClass.asClass().listSuperClasses(true); i
					.hasNext();) {

				OntClass o = (OntClass) i.next();

				String localName = o.getLocalName();

				if (localName == null) {
					log.warn(XorStringDecoder.decode(""));
				} else {

					out.print(XorStringDecoder.decode("") + localName);

					ti.addLink(localName);

				}
			}

		} else {
			log.info(XorStringDecoder.decode(""));
		}

		thoughts.add(ti);

	}

	protected void printShortForm(PrintStream out, PrefixMapping pm, String uri) {
		out.print(pm.shortForm(uri));
	}

	protected void printBooleanClass(PrintStream out, String operator,
			BooleanClassDescription d) {
		out.print(operator);
		out.println(XorStringDecoder.decode(""));

		for (Iterator i = d.listOperands(); i.hasNext();) {

			out.print(XorStringDecoder.decode(""));
			describeClass(out, (OntClass) i.next());
			out.println();
		}

		out.print(XorStringDecoder.decode(""));

	}

	protected PrefixMapping getPrefixMapping2(Resource r) {
		return r.getModel().getGraph().getPrefixMapping();
	}

	protected void printResourceId(PrintStream out, Resource r, String prefix) {
		String id = (String) blankNodeIds.get(r.getId());

		if (id == null) {
			id = XorStringDecoder.decode("") + (blankNodeCounter++);

			blankNodeIds.put(r.getId(), id);
		}

		out.print(XorStringDecoder.decode(""));
		out.print(prefix);
		out.print(XorStringDecoder.decode(""));
		out.print(id);
	}

	protected void printNode(PrintStream out, RDFNode n) {
		if (n.canAs(OntClass.class)) {

			describeClass(out, (OntClass) n.as(OntClass.class));
		} else if (n instanceof Resource) {

			Resource r = (Resource) n;
			if (r.isAnon()) {

				printResourceId(out, r, XorStringDecoder.decode(""));
			} else {

				printShortForm(out, r.getModel(), r.getURI());
			}
		} else if (n instanceof Literal) {
			out.print(((Literal) n).getLexicalForm());
		} else {
			out.print(n);
		}
	}

	public static void exportOntology(ConnectionSource cs) {

		LocaleStrings builder = LocaleStrings.getInstance();

		String fn = DialogHelper.chooseFileWithFilter(Launcher
				.getMainWindow(), builder
				.getText(XorStringDecoder.decode("")), XorStringDecoder.decode(""), builder.getText(XorStringDecoder.decode("")));

		if (fn == null) {
			return;
		}

		File file = new File(fn);

		FileHandler.setBusy(true);

		new OntologyExporter(cs, file);

		FileHandler.setBusy(false);
	}

}
