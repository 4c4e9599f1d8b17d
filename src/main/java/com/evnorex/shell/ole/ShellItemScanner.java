package com.evnorex.shell.ole;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.transfer.DropData;
import com.evnorex.ole.automation.PresentationApi;
import com.evnorex.ole.automation.HyperlinkFactory;
import com.evnorex.ole.automation.Settings;
import com.evnorex.ole.automation.ApplicationClass;
import com.evnorex.ole.automation.BaseObject;
import com.evnorex.shell.win32.ole.automation.DocumentPropertiesClass;
import com.evnorex.ole.automation.ExtendedDocument;
import com.evnorex.ole.automation.MailFolderClass;
import com.evnorex.shell.win32.ole.automation.ProfileObject;
import com.evnorex.shell.win32.ole.automation.ReportClass;
import com.evnorex.ole.automation.ReportDispatch;
import com.evnorex.ole.automation.DocumentProperties3;
import com.evnorex.ole.automation.TextDispatch2;
import com.evnorex.ole.automation.DocumentClass;
import com.evnorex.ole.automation.ProfileClass;
import com.evnorex.ole.automation.DocumentFactory;
import com.evnorex.shell.win32.ole.client.items.OfficeDocumentItem;
import com.evnorex.shell.win32.ole.client.items.MailFolderItem;
import com.evnorex.shell.win32.ole.client.items.ContactItem;
import com.evnorex.automation.interop.impl.WindowImpl;
import com.evnorex.ole.automation.DocumentItem;
import com.evnorex.ole.automation.impl.DocumentItemImpl;
import com.evnorex.shell.win32.ole.client.items.ControlItem;
import com.evnorex.shell.win32.ole.client.items.SimpleItem;
import com.evnorex.shell.win32.ole.client.items.EventItem;
import com.evnorex.shell.win32.ole.client.items.SessionObject;
import com.evnorex.shell.win32.ole.client.items.LinkItem;
import com.evnorex.automation.interop.impl.ApplicationImpl2;
import com.evnorex.shell.win32.ole.client.ActiveView;
import com.evnorex.ole.automation2.IApplicationDispatch;
import com.evnorex.ole.automation2.ApplicationCoClass;
import com.evnorex.ole.automation2.ApplicationDispatch5;
import com.evnorex.ole.automation2.Folder2;
import com.evnorex.ole.automation2.ReminderTime;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.XorStringDecoder;

public final class ShellItemScanner {


    public static final String primaryText = XorStringDecoder.decode("");
    public static final String secondaryText = XorStringDecoder.decode("");
    private static final String privateText = XorStringDecoder.decode("");
    public String pathPrefix = null;
    public String fallbackName = null;

    private ApplicationDispatch5 folder;

    private IApplicationDispatch shellApp;

    private boolean opened = false;

    private ShellItemScanner() {
    }

    public ShellItemScanner(String pathPrefix, String fallbackName, String dateFormatTodayLabel, String dateFormatYesterdayLabel) {
        this.pathPrefix = pathPrefix;
        this.fallbackName = fallbackName;
        DateText.todayLabel = dateFormatTodayLabel;
        DateText.yesterdayLabel = dateFormatYesterdayLabel;
    }

    private boolean tagMatchingItem(String auth, String key, IDispatch item) {
        try {
            SessionObject fd = new SessionObject(item);

            ReminderTime folder = fd.getContents();
            int anzfiles = (int) folder.getCount().getValue();
            for (int fileno = 0; fileno < anzfiles; fileno++) {

                IDispatch file = folder.getItemByIndex(new Variant(fileno + 1));
                ApplicationImpl2 fd2 = new ApplicationImpl2(file);

                String name2 = fd2.getDisplayName().getValue();
                if (name2.equals(key)) {
                    BStr extprop = new BStr(auth + XorStringDecoder.decode("") + key);
                    fd2.setDisplayName(extprop);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean open(String auth, String key) {
        boolean tagged = false;
        OleFunctions.oleInitialize();
        openShell();
        Vector namemapping = new Vector();

        Folder2 fde = shellApp.getActiveWindow().getSelection();

        int anzfiles = (int) fde.getCount().getValue();

        for (int fileno = 1; fileno <= anzfiles; fileno++) {

            IDispatch xfile = fde.getItem(new Variant(fileno));
            tagged |= tagMatchingItem(auth, key, xfile);

        }

        if (!tagged) {
            ActiveView folder2 = shellApp.getActiveView();
            if (!folder2.isNull()) {
                IDispatch folder = folder2.script();

                tagged = tagMatchingItem(auth, key, folder);
            }

        }

        closeFolder();
        OleFunctions.oleUninitialize();
        return tagged;
    }

    public void closeFolder() {
        folder.close();

    }


    public void openShell() throws ComException {
        shellApp = ApplicationCoClass.createLocal(ClsCtx.LOCAL_SERVER);

        folder = shellApp.openSession(new BStr(XorStringDecoder.decode("")));
        Variant vType = new Variant(XorStringDecoder.decode(""));
        Variant vOptions = new Variant(XorStringDecoder.decode(""));
        Variant vVS = new Variant(false);
        Variant vMessage = new Variant(false);
        folder.open(
                vType, vOptions, vVS, vMessage);

    }

    public static String uniqueFilePath(String x) {
        int counter = 1;
        File fi = new File(x);
        while (fi.exists()) {
            x = x + XorStringDecoder.decode("");
            fi = new File(x);
        }
        return x;

    }

    public static void main(String[] args) {
        ShellItemScanner sie = new ShellItemScanner();
        sie.open(XorStringDecoder.decode(""), XorStringDecoder.decode(""));

    }

    private void appendNonBlank(StringBuffer sb, BStr val) {
        if (val == null) {
            return;
        }

        String value = val.getValue();
        if (value == null || value.trim().length() == 0) {
            return;
        }
        sb.append(XorStringDecoder.decode("") + value + XorStringDecoder.decode(""));
    }

    public String[] extractItems(boolean copy, DropData dropData) {
        String tmpdir = System.getProperty(XorStringDecoder.decode("")) + File.separator;
        List otherobs = new ArrayList();
        List files = new ArrayList();
        String[] items;
        OleFunctions.oleInitialize();
        openShell();
        Vector namemapping = new Vector();

        Folder2 fde = shellApp.getActiveWindow().getSelection();
        int anzfiles = (int) fde.getCount().getValue();
        for (int fileno = 1; fileno <= anzfiles; fileno++) {
            IDispatch file = fde.getItem(new Variant(fileno));

            SessionObject fd = null;
            ExtendedDocument d = null;

            String objid = null;
            String name = null;
            String data = XorStringDecoder.decode("");

            // Each item wrapper is tried in turn; the first one that accepts the dispatch is used.
            try {
                fd = new SessionObject(file);
                d = DocumentClass.create(ClsCtx.INPROC_SERVER);
                d.setItem(fd);

                objid = fd.getObjectId().getValue();
                name = fd.getTitle().getValue();

                if (copy) {
                    String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                    fn = uniqueFilePath(fn);

                    d.saveAs(new BStr(fn), new Variant());
                    otherobs.add(name);
                    files.add(new File(fn));
                }


                StringBuffer sb = new StringBuffer();
                sb.append(XorStringDecoder.decode("") + pathPrefix + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
                sb.append(XorStringDecoder.decode("") + name + XorStringDecoder.decode(""));

                sb.append(XorStringDecoder.decode("") + DateText.formatShortDateTime(fd.getTimestamp().toDate(), false) + XorStringDecoder.decode(""));
                appendNonBlank(sb, d.getName());
                appendNonBlank(sb, d.getCategory());

                String pf = null;
                if (d.getKeywords() != null) {
                    pf = d.getKeywords().getValue();
                }

                if (pf != null) {
                    String pf2 = pf.toLowerCase();
                    // Trim the keyword text down to the section between the markers.
                    if ((pf2.indexOf(XorStringDecoder.decode(""))) >= 0 && (pf2.indexOf(XorStringDecoder.decode("")) >= 0)) {
                        pf = pf.substring(pf2.indexOf(XorStringDecoder.decode("")) + 5);
                        pf2 = pf2.substring(pf2.indexOf(XorStringDecoder.decode("")) + 5);
                        pf = pf.substring(pf2.indexOf(XorStringDecoder.decode("")) + 1);
                        pf2 = pf2.substring(pf2.indexOf(XorStringDecoder.decode("")) + 1);

                        pf = pf.substring(0, pf2.indexOf(XorStringDecoder.decode("")));
                    }


                    sb.append(pf);

                }


                sb.append(XorStringDecoder.decode(""));
                data = sb.toString();

            } catch (Exception e) {
                try {
                    ContactItem fek = new ContactItem(file);
                    ProfileObject profbase = ProfileClass.create(ClsCtx.INPROC_SERVER);
                    profbase.setItem(fek);

                    objid = fek.getObjectId().getValue();

                    String firstName = fek.getFirstName().getValue();
                    String middleName = fek.getMiddleName().getValue();
                    String lastName = fek.getLastName().getValue();

                    if (firstName == null) {
                        firstName = XorStringDecoder.decode("");
                    }

                    if (middleName == null) {
                        middleName = XorStringDecoder.decode("");
                    }

                    if (lastName == null) {
                        lastName = XorStringDecoder.decode("");
                    }

                    if (middleName.length() > 0) {
                        name = firstName + XorStringDecoder.decode("") + middleName + XorStringDecoder.decode("") + lastName;
                    } else {
                        name = firstName + XorStringDecoder.decode("") + lastName;
                    }
                    name = name.trim();
                    if (name.length() == 0) {
                        if (fek.getCompanyName().getValue() != null) {
                            name = fek.getCompanyName().getValue().trim();
                        }
                    }
                    if (name.length() == 0) {
                        name = fallbackName;
                    }

                    if (copy) {
                        String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                        fn = uniqueFilePath(fn);
                        profbase.saveAs(new BStr(fn), new Variant());
                        otherobs.add(name);
                        files.add(new File(fn));
                    } else {
                        StringBuffer sb = new StringBuffer();
                        sb.append(XorStringDecoder.decode("") + pathPrefix + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
                        sb.append(XorStringDecoder.decode("") + name + XorStringDecoder.decode(""));

                        appendNonBlank(sb, fek.getCompanyName());
                        appendNonBlank(sb, fek.getJobTitle());
                        appendNonBlank(sb, fek.getDepartment());
                        appendNonBlank(sb, profbase.getEmailAddress());
                        appendNonBlank(sb, profbase.getBusinessAddress());
                        appendNonBlank(sb, profbase.getHomeAddress());
                        appendNonBlank(sb, profbase.getOtherAddress());
                        appendNonBlank(sb, fek.getBusinessPhone());
                        appendNonBlank(sb, fek.getHomePhone());

                        appendNonBlank(sb, fek.getMobilePhone());
                        appendNonBlank(sb, fek.getFaxNumber());
                        appendNonBlank(sb, fek.getWebPage());
                        appendNonBlank(sb, fek.getCategories());
                        appendNonBlank(sb, profbase.getBody());

                        sb.append(XorStringDecoder.decode(""));

                        data = sb.toString();
                    }
                } catch (Exception ex) {
                    try {
                        LinkItem web = new LinkItem(file);
                        PresentationApi web2 = HyperlinkFactory.create(ClsCtx.INPROC_SERVER);
                        web2.setItem(web);

                        objid = web.getObjectId().getValue();
                        name = web.getTitle().getValue();
                        if (copy) {
                            String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                            fn = uniqueFilePath(fn);
                            web2.saveAs(new BStr(fn), new Variant());
                            otherobs.add(name);
                            files.add(new File(fn));
                        }


                    } catch (Exception ex2) {
                        try {
                            SimpleItem fer = new SimpleItem(file);
                            objid = fer.getObjectId().getValue();
                            name = fer.getTitle().getValue();
                            if (copy) {
                                String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                fn = uniqueFilePath(fn);
                                fer.saveAs(new BStr(fn), new Variant());
                                otherobs.add(name);
                                files.add(new File(fn));
                            }

                        } catch (Exception ex3) {
                            try {
                                MailFolderItem fid = new MailFolderItem(file);

                                TextDispatch2 fi = MailFolderClass.create(ClsCtx.INPROC_SERVER);
                                fi.setItem(fid);

                                objid = fid.getObjectId().getValue();
                                name = fid.getTitle().getValue();
                                if (copy) {
                                    String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                    fn = uniqueFilePath(fn);
                                    fi.saveAs(new BStr(fn), new Variant());
                                    otherobs.add(name);
                                    files.add(new File(fn));
                                }

                            } catch (Exception ex4) {
                                try {
                                    WindowImpl sender = new WindowImpl(file);

                                    ReportDispatch fd2 = ReportClass.create(ClsCtx.INPROC_SERVER);
                                    fd2.setItem(sender);

                                    objid = sender.getObjectId().getValue();
                                    name = sender.getTitle().getValue();
                                    if (copy) {
                                        String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                        fn = uniqueFilePath(fn);
                                        fd2.saveAs(new BStr(fn), new Variant());
                                        otherobs.add(name);
                                        files.add(new File(fn));
                                    }


                                } catch (Exception ex5) {
                                    try {
                                        EventItem event = new EventItem(file);

                                        objid = event.getObjectId().getValue();
                                        name = event.getTitle().getValue();
                                        if (copy) {
                                            String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                            fn = uniqueFilePath(fn);

                                            event.saveAs(new BStr(fn), new Variant());
                                            otherobs.add(name);
                                            files.add(new File(fn));
                                        } else {
                                            StringBuffer sb = new StringBuffer();
                                            sb.append(XorStringDecoder.decode("") + pathPrefix + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
                                            sb.append(XorStringDecoder.decode("") + name + XorStringDecoder.decode(""));
                                            appendNonBlank(sb, event.getDescription());
                                            sb.append(XorStringDecoder.decode(""));

                                            data = sb.toString();


                                        }

                                    } catch (Exception o) {
                                        try {
                                            DocumentItem odf = new DocumentItemImpl(file);
                                            BaseObject doc = ApplicationClass.createLocal(ClsCtx.INPROC_SERVER);
                                            doc.setItem(odf);

                                            objid = odf.getObjectId().getValue();
                                            name = odf.getTitle().getValue();
                                            if (copy) {
                                                String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                                fn = uniqueFilePath(fn);
                                                doc.saveAs(new BStr(fn), new Variant());
                                                otherobs.add(name);
                                                files.add(new File(fn));
                                            }

                                        } catch (Exception oe) {
                                            try {
                                                OfficeDocumentItem docx = new OfficeDocumentItem(file);
                                                DocumentProperties3 docprop = DocumentPropertiesClass.create(ClsCtx.INPROC_SERVER);
                                                docprop.setItem(docx);
                                                objid = docx.getObjectId().getValue();
                                                name = docx.getTitle().getValue();

                                                if (copy) {
                                                    String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                                    fn = uniqueFilePath(fn);

                                                    docprop.saveAs(new BStr(fn), new Variant());
                                                    otherobs.add(name);
                                                    files.add(new File(fn));
                                                }
                                            } catch (Exception oc) {
                                                try {
                                                    ControlItem fi = new ControlItem(file);
                                                    Settings doc2 = DocumentFactory.createDocument(ClsCtx.INPROC_SERVER);
                                                    doc2.setItem(fi);

                                                    objid = fi.getObjectId().getValue();
                                                    name = fi.getTitle().getValue();
                                                    if (copy) {
                                                        String fn = tmpdir + name.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode("")) + XorStringDecoder.decode("");
                                                        fn = uniqueFilePath(fn);
                                                        doc2.saveAs(new BStr(fn), new Variant());
                                                        otherobs.add(name);
                                                        files.add(new File(fn));
                                                    }

                                                } catch (Exception ocx) {
                                                    System.out.println(XorStringDecoder.decode(""));
                                                }

                                            }


                                        }
                                    }

                                }

                            }

                        }

                    }

                }
            }


            if (objid != null) {
                String x = objid + XorStringDecoder.decode("") + name;
                namemapping.add(x);
                namemapping.add(data);
            }
        }
        closeFolder();

        OleFunctions.oleUninitialize();

        if (copy) {
            dropData.setOtherObjects(otherobs);
            dropData.setFiles(files);
        }


        items = (String[]) namemapping.toArray(new String[0]);
        return items;
    }


}
