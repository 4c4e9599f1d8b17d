/*
 * Loads a paged binary database file into a Database of PageEntry objects and then attaches side
 * data found next to it. open checks the file-name suffix and the 88-byte preamble, reads a
 * 2080-byte header block, and makes two passes over the 2048-byte pages that start at offset 2168.
 * The first pass creates one entry per returned page and records flagged ids. The second pass
 * fills each entry's three link lists and collects link keys, whose counterparts flushPending then
 * adds. Table ids, a directory scan and two fixed-size annotation files complete the Database. The
 * passes share buffer, secondPass and the id vectors, so the steps must run in open's order.
 */
package com.evnorex.reader;

import com.evnorex.log.Log2;
import com.evnorex.shortcut.LinkResolver;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import unnamed.XorStringDecoder;

public final class PdbReader {

  public static final int ENTRY_BYTES = 4;

  public static final int TABLE_OFFSET = 1972;

  public static final int PAGE_LIST_OFFSET = 1924;

  public static final int HEADER_SIZE = 2080;

  public static final int NAME_LEN_14 = 14;

  public static final int MAX_C_LIST = 128;

  public static final int CHAPTER_OFFSET = 1732;

  public static final int NAME_FIELD = 240;

  public static final int WORD_SIZE = 4;

  public static final int BUF_LEN = 2080;

  public static final int MAGIC_LIMIT = 209;

  public static final int NAME_LEN = 256;

  public static final int PAGE_SIZE = 2048;

  public static final int INDEX_OFFSET = 1656;

  public static final int NONE = -1;

  public static final int SMALL_N = 4;

  public static final int NAME_LEN_240 = 240;

  public static final int TEXT_BLOCK = 384;

  public static final int MAX_PAGES = 128;

  public static final int LIST_CAP = 32;

  public static final int MAX_C_COUNT = 128;

  public static final int HALF_KB = 512;

  public static final int LARGE_BUF = 8096;

  public static final int BODY_LEN = 4096;

  public static final int INT_SIZE = 4;

  public static final int MAX_SMALL_LIST = 32;

  /**
   * Size of the preamble before the header block; pages begin at HEADER_LEN + HEADER_SIZE = 2168.
   */
  public static final int HEADER_LEN = 88;

  public static final int RECORD_SIZE = 4360;

  public static final int FLAG_TWO = 2;

  private RandomAccessFile file;
  /**
   * Pages handled in the first pass; sectionCount is its second-pass counterpart.
   */
  public int recordCount;
  public int sectionCount;
  byte[] tableBytes;
  private String signature;
  public int imageCount;
  private int lastPageIndex;
  private byte[] headerBuf;
  private int flagsOffset;
  /**
   * noteCount, imageCount, textCount and totalRecords grow on both passes, so each page is counted
   * twice; load halves them before printing.
   */
  public int totalRecords;
  private int lastIndex;
  private Options options;
  private int pendingId;
  byte[] bodyBytes;
  public int fileCount;
  private boolean includeAll;
  private boolean filterFlag;
  private long uniqueSeed;
  private Vector imageIds;
  public int noteCount;
  public int textCount;
  /**
   * Progress marker that open sets from 0 through 5 as it moves between stages.
   */
  public int phase;
  private int lastChapter;
  byte[] scratch;
  private int lastRecord;
  /**
   * Link keys of the form id, type letter (C, P or J), target id, e.g. "12C7"; filled by
   * readRecordIds and emptied by flushPending.
   */
  HashSet seenKeys = new HashSet();

  /**
   * Holds the current page (or the 88-byte preamble during checkHeader); readEntry and
   * readRecordIds parse whatever readNextBatch left here.
   */
  private byte[] buffer = new byte[BUF_LEN];

  /**
   * Switches isNewId between the skip list (first pass) and page-map lookup (second pass).
   */
  private boolean secondPass;
  public int pageCount;

  public int currentIndex;

  private Vector skipIds;

  private Database db = new Database();

  // Unpacks the index-th 12-bit value from an array of packed nibbles.
  int unpack12(byte[] x, int index) {
    // Each pair of values shares three bytes, so value n starts at byte n*3/2; e.g. bytes 0x12
    // 0x34 0x56 give 0x123 for index 0 and 0x456 for index 1.
    int i = (index * 3) / 2;
    int high;
    int middle;
    int low;
    if ((index % 2) != 0) {
      high = x[i] & 0x000F;
      middle = x[i + 1] & 0x00F0;
      middle = middle / 16;
      low = x[i + 1] & 0x000F;
    }
    else {
      high = x[i] & 0x00F0;
      high = high / 16;
      middle = x[i] & 0x000F;
      low = x[i + 1] & 0x00F0;
      low = low / 16;
    }
    // Reassembles high, middle and low nibbles as high*256 + middle*16 + low, so results range
    // from 0 to 4095.
    int z = high * 256;
    int y = middle * (1 << 4);
    return (z) | (y) | low;
  }

  // Reads one record's id, names, flags and times from the buffer.
  private void readEntry() {
    String temp;
    String temp11;
    // Page layout used here: id word at 0, raw name at 772 (240 bytes), title at 1012 (384), label
    // at 1396 (240), image offset word at 1636, and created and modified words at 1648 and 1652.
    int fid = readInt32(buffer, 0);
    int at = 772;
    // Only the bytes up to the first zero (at most 240) are copied, so rawName has no terminator.
    int len = readCString(buffer, at, NAME_FIELD).length();
    tableBytes = new byte[ len];
    for (int i = 0; i < len; i++) {
      tableBytes[i] = buffer[at + i];
    }
    at += NAME_FIELD;
    temp = readCString(buffer, at, TEXT_BLOCK);
    at += TEXT_BLOCK;
    temp11 = readCString(buffer, at, NAME_FIELD);
    at += NAME_FIELD;
    int imgOffset = readInt32(buffer, at);
    PageEntry fe = new PageEntry();
    fe.id = fid;
    fe.imageOffset = imgOffset;
    fe.rawName = (byte[]) tableBytes.clone();
    if (temp != null && !temp.equals(XorStringDecoder.decode(""))) {
      if (temp.startsWith(XorStringDecoder.decode(""))) {
        fe.hasPrefix = true;
      } else {
        fe.hasPrefix = false;
      }

      temp = stripPrefix(temp);
      fe.title = temp.getBytes();
    }
    if (temp11 != null && !temp11.equals(XorStringDecoder.decode(""))) {
      fe.label = temp11.getBytes();
    }
    // The entry is stored before its times are set; it is the same object, so the later
    // assignments still reach the map.
    db.pages.put(new Integer(fid), fe);
    fe.created = convertTime(readInt32(buffer, at + 0xc));
    fe.modified = convertTime(readInt32(buffer, at + 0x10));

    // With includeAll false, isNewId in the first pass asks whether readNextBatch put this id in
    // skipIds.
    if (!includeAll) {
      if (isNewId(fid)) {
        fe.newMark = XorStringDecoder.decode("");
      }
    }
    if (isVisible(fid)) {
      fe.imageMark = XorStringDecoder.decode("");
    }
  }

  private int readTableEntry(int i) {
    // Header table words start at 1656; open reads entries 0 to 8 and stops at the first zero.
    int addr = INDEX_OFFSET + i * ENTRY_BYTES;
    return readInt32(headerBuf, addr);
  }

  private boolean seekRecord(int i) {
    try {
      // Page i starts at 2168 + i*2048, so page 0 is at 2168 and page 1 at 4216.
      int addr = HEADER_LEN + HEADER_SIZE + i * PAGE_SIZE;
      file.seek( (long) addr);
    }
    catch (IOException ex) {
      return false;
    }
    return true;
  }

  /**
   * Little-endian unsigned 16-bit read; negative bytes are shifted up by 256 to get 0 to 255.
   */
  private int readUInt16(byte data[], int at) {
    int value = 0;
    int b;
    if ( (b = data[at + 0]) < 0) {
      b += 0x100;
    }
    value += b;
    if ( (b = data[at + 1]) < 0) {
      b += 0x100;
    }
    value += (b << 8);
    return value;
  }

  /**
   * Little-endian 32-bit read; each byte is made unsigned by adding 256 (0x7F*2+2). A top byte of
   * 0x80 or more shifts into the sign bit, so bytes 01 00 00 80 give a negative int.
   */
  private int readInt32(byte data[], int at) {
    int value = 0;

    int b = data[at + 0];
    if (b < 0) {
      b += (0x7F * 2 + 2);
    }
    value += b; // LSB

    b = data[at + 1];
    if (b < 0) {
      b += (0x7F * 2 + 2);
    }
    value += (b << 8);

    b = data[at + 2];
    if (b < 0) {
      b += (0x7F * 2 + 2);
    }
    value += (b << (4 * 4));

    b = data[at + 3]; // MSB
    if (b < 0) {
      b += (0x7F * 2 + 2);
    }
    value += (b << (6 * 4));

    return value;
  }

  private int[] readIntTable(int at, int size) {
    // Bytes needed is size*1.5 rounded up; e.g. size 3 needs 4 + 1 = 5 bytes, since value 2 reads
    // bytes 3 and 4.
    int total = (size * 3) / 2; // 3 bytes for every 2 entries
    if (size % 2 != 0) {
      total++;
    }
    byte[] data = copyBytes(buffer, at, total);
    int ia[] = new int[ size];
    int value = 0;
    for (int i = 0; i < size; i++) {
      value = unpack12(data, i);
      ia[i] = value;
    }
    return ia;
  }

  // UTILS

  private long convertTime(long time) {
    // Delegates the stored 32-bit time to LinkResolver.toMillis; used for both page times and the
    // database creation time.
    return LinkResolver.toMillis(time);
  }

  /**
   * When the first marker leads the name, it drops one trailing character if the second marker
   * ends it, removes the first three characters, and prepends a string unless already present; the
   * later check removes three leading characters once more.
   */
  private String stripPrefix(String name) {
    if (name.startsWith(XorStringDecoder.decode(""))) {
      if (name.endsWith(XorStringDecoder.decode(""))) {
        name = name.substring(0, name.length() - 1);
      }
      name = name.substring(0x3);
      if (!name.startsWith(XorStringDecoder.decode(""))) {
        name = XorStringDecoder.decode("") + name;
      }
    }
    if (name.startsWith(XorStringDecoder.decode(""))) {
      name = name.substring(0x3);
    }
    return name;
  }

  /**
   * Returns the bytes from at up to the first zero byte, at most maxBytes of them, decoded with
   * the platform default charset.
   */
  private String readCString(byte buffer[], int at, int maxBytes) {
    int i, j;
    for (j = i = 0;
         i < maxBytes && buffer[at + j] != 0;
         j++, i = j) {
    }
    String s = new String(buffer, at, j);
    return s;
  }

  private byte[] copyBytes(byte src[], int start, int size) {
    byte dst[] = new byte[ size];
    for (int i = 0; i < size; i++) {
      dst[i] = src[start + i];
    }
    return dst;
  }

  /**
   * Builds a copy one element longer, so each append costs time linear in the list length.
   */
  private int[] appendId(int[] ids, int value) {
    int i;
    int[] boo = new int[ ids.length + 1];
    for (i = 0; i < ids.length; i++) {
      boo[i] = ids[i];
    }
    boo[ids.length] = value;
    return boo;
  }

  // Writes the low four bytes of value little-endian to the start of data.
  private void writeInt32(long value, byte[] data, int at) {
    for (int i = 0; i < 4; i++) {
      long b = (value >> (8 * i)) & 0xFFL;
      data[i] = (byte) (int) b;
    }
  }

  /**
   * In the second pass every first-pass page is in db.pages, so true here means the id had no
   * entry; in the first pass it means the id was placed in skipIds.
   */
  private boolean isNewId(int id) {
    if (secondPass) {
      return !this.db.pages.containsKey(new Integer(id));
    }
    if (NONE != skipIds.indexOf(new Integer(id))) {
      return true;
    }
    return false;
  }

  /**
   * True when the first pass saw a nonzero byte at offset 1712 of this id's page.
   */
  private boolean isVisible(int id) {
    if (NONE != imageIds.indexOf(new Integer(id))) {
      return true;
    }
    return false;
  }

  // Reads records while they carry pending flags; returns the last id read, or 0 at the end.
  private int readNextBatch() {
    int firstId = 0;
    int zCount = 0, iBool = 0;
    byte bBool = 0;
    try {
      do {
        // Reaching end of file throws an IOException, which ends the pass by returning 0; a page
        // whose id word is 0 ends it the same way.
        file.readFully(buffer, 0, PAGE_SIZE);
        firstId = readInt32(buffer, 0);
        int index = 1660;
        totalRecords++;
        iBool = readInt32(buffer, index);
        if (iBool != 0) {
          noteCount++;
        }
        // With includeAll false, a flagged page is kept: its id is remembered and the flag cleared
        // so it does not cause the loop to read on.
        if (!includeAll && iBool != 0) {
          if (!secondPass) {
            skipIds.insertElementAt(new Integer(firstId), skipIds.size());
          }
          iBool = 0;
        }
        // The text-count word sits at 1704 and the image byte at 1712.
        index += 44;
        bBool = buffer[index + 8];
        if (bBool != 0) {
          imageCount++;
        }
        // The image flag is always cleared after counting, so it never makes the loop skip a page.
        if (bBool != 0) {
          if (!secondPass) {
            imageIds.insertElementAt(new Integer(firstId), imageIds.size());
          }
          bBool = 0;
        }
        zCount = readInt32(buffer, index);

        if (zCount != 0) {
          textCount++;
        }
      }
      while (zCount != 0 || iBool != 0 || bBool != 0);
    }
    catch (IOException ex) {
      return 0;
    }
    return firstId;
  }

  /**
   * Header block follows the 88-byte preamble; an IOException is only printed, leaving headerBuf
   * with its previous contents.
   */
  private void readHeader() {
    try {
      file.seek((long) HEADER_LEN);
      file.readFully(headerBuf, 0, HEADER_SIZE);
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Link lists sit after the id word: C ids at 4 (128 words), P ids at 516 (32 words), J ids at
   * 644 (32 words), with their packed 12-bit data at 1732, 1924 and 1972.
   */
  private void readRecordIds() {
    int start = 0;
    int id;
    id = readInt32(buffer, start);
    start += INT_SIZE;
    int[] lileA = readIdList(start, MAX_C_LIST);
    int k;
    for (k = 0; k < lileA.length; k++) {
      // The test uses the page's own id, so with filterFlag set an image-flagged page adds no keys
      // at all.
      if (!filterFlag || !isVisible(id)) {
        seenKeys.add(id + "C" + lileA[k]);
      }
    }
    start += MAX_C_LIST * 4;
    int[] jeA = readIdList(start, LIST_CAP);
    for (k = 0; k < jeA.length; k++) {
      if (!filterFlag || !isVisible(id)) {
        seenKeys.add(id + "P" + jeA[k]);
      }
    }
    start += LIST_CAP * 4;
    int[] jayA = readIdList(start, LIST_CAP);
    for (k = 0; k < jayA.length; k++) {
      if (!filterFlag || !isVisible(id)) {
        seenKeys.add(id + "J" + jayA[k]);
      }
    }
    Integer _id = new Integer(id);
    // Expects the entry created for this id in the first pass.
    PageEntry fe = (PageEntry)(this.db.pages.get(_id));
    fe.cLinks = lileA;
    fe.pLinks = jeA;
    fe.jLinks = jayA;
    fe.cLinkData = readIntTable(CHAPTER_OFFSET, lileA.length);
    fe.pLinkData = readIntTable(PAGE_LIST_OFFSET, jeA.length);
    fe.jLinkData = readIntTable(TABLE_OFFSET, jayA.length);
    this.db.pages.put(_id, fe);
  }

  // Reads a zero-terminated list of at most max - 1 ids, skipping filtered ones.
  private int[] readIdList(int start, int max) {
    int id = 0, idx = 0;
    Vector found = new Vector();
    do {
      id = readInt32(buffer, start);
      start += INT_SIZE;
      idx++;
      // idx is counted before the test, so with max 32 at most 31 ids are kept; a zero word ends
      // the list early.
      if (id == 0 || idx >= max) {
        break;
      }
      // In the second pass this drops targets that have no page entry.
      if (includeAll && isNewId(id)) {
        continue;
      }
      if (filterFlag && isVisible(id)) {
        continue;
      }
      found.addElement(new Integer(id));
    }
    while (true);

    int ids[] = new int[ found.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = ( (Integer) found.elementAt(i)).intValue();
    }
    return ids;
  }

  // Checks every collected link for its counterpart and adds the missing ones.
  private void flushPending() {
    // An empty set returns early, so the set is not cleared and gc is not requested.
    if (seenKeys.size() < 1) {
      return;
    }
    Iterator it = seenKeys.iterator();
    String temp = XorStringDecoder.decode("");
    String temp2 = XorStringDecoder.decode("");
    String num = XorStringDecoder.decode("");
    String tl = XorStringDecoder.decode("");
    String op = XorStringDecoder.decode("");

    String op2 = XorStringDecoder.decode("");
    int limit = 120;
    for (; it.hasNext(); ) {
      temp = (String) it.next();
      // Ids are written in decimal, so the first C, then P, then J found is the type letter; num
      // is the source id and tl the target.
      int where = temp.indexOf('C');
      if (where == NONE) {
        where = temp.indexOf('P');
      }
      if (where == NONE) {
        where = temp.indexOf('J');
      }
      if (where > -1) {
        num = temp.substring(0, where );
        char thingy = temp.charAt(where);
        tl = temp.substring(where + 1);
        switch (thingy) {
          case 'C':
            op = XorStringDecoder.decode("");
            op2 = XorStringDecoder.decode("");
            break;
          case 'P':
            op = XorStringDecoder.decode("");
            op2 = XorStringDecoder.decode("");
            break;
          case 'J':
            op = XorStringDecoder.decode("");
            op2 = XorStringDecoder.decode("");
            break;
          default:
            break;
        }
        // Builds the reverse key from the target, the separator chosen for this type and the
        // source id; only keys whose reverse is absent are logged and applied.
        temp2 = tl + op2 + num;
        String original = temp;
        if (!seenKeys.contains(temp2)) {
          String cb = tl + XorStringDecoder.decode("") +
              op + XorStringDecoder.decode("") + num;
          Log2.log(XorStringDecoder.decode("") + cb);
          Log2.log(XorStringDecoder.decode(""));
          if (!applyPending(temp2)) {
            Log2.log(XorStringDecoder.decode(""));
          }
        }
      }
    }
    // All keys are dropped after one sweep, so a second call does nothing until readRecordIds runs
    // again.
    seenKeys.clear();
    System.gc();
  }

  private boolean applyPending(String entryKey) {
    int where = entryKey.indexOf('C');
    if (where == NONE) {
      where = entryKey.indexOf('P');
    }
    if (where == -1) {
      where = entryKey.indexOf('J');
    }
    if (where == NONE) {
      return false;
    }
    // Integer.decode throws NumberFormatException if the text around the type letter is not a
    // number.
    Integer entryId = Integer.decode(entryKey.substring(0, where));
    char cc = entryKey.charAt(where);
    String temp = entryKey.substring(where + 1);
    Integer val = Integer.decode(temp);
    int newval = val.intValue();
    PageEntry fe = (PageEntry)(this.db.pages.get(entryId));

    if (fe == null) {
      return false;
    }
    switch (cc) {
      case 'C':
        int len = fe.cLinks.length;
        // C lists are capped at 128 ids and P and J lists at 32; a full list makes the call return
        // false and leaves the entry unchanged.
        if (len >= MAX_C_COUNT) {
          return false;
        }
        fe.cLinks = appendId(fe.cLinks, val.intValue());
        return true;
      case 'P':
        len = fe.pLinks.length;
        if (len >= LIST_CAP) {
          return false;
        }
        fe.pLinks = appendId(fe.pLinks, newval);
        return true;
      case 'J':
        len = fe.jLinks.length;
        if (len >= LIST_CAP) {
          return false;
        }
        fe.jLinks = appendId(fe.jLinks, newval);
        return true;
      default:
        Log2.log(XorStringDecoder.decode(""));
    }
    return false;
  }

  /**
   * Failures from open are printed and logged, and the method returns without the summary.
   */
  public void load(Options options, File f) {
    this.options = options;

    try {
      open(f);
    }
    catch (Exception ex) {
      System.err.println(ex.getMessage());
      ex.printStackTrace();
      Log2.log(ex.getMessage());
      return;
    }
    // Both passes count every page, so halving gives per-page totals; e.g. 10 pages give
    // totalRecords 20 and print 10.
    System.err.println(XorStringDecoder.decode("") + noteCount / FLAG_TWO);
    System.err.println(XorStringDecoder.decode("") + imageCount / FLAG_TWO);
    System.err.println(XorStringDecoder.decode("") + textCount / FLAG_TWO);
    System.err.println(XorStringDecoder.decode("") + totalRecords / FLAG_TWO);

  }

  // constructor

  public PdbReader() {
    noteCount = 0;
    imageCount = 0;
    totalRecords = 0;
    textCount = 0;
    file = null;
    uniqueSeed = 0L;
    headerBuf = new byte[HEADER_SIZE];
    lastIndex = 0;
    lastChapter = 0;
    includeAll = false;
    filterFlag = false;
    secondPass = false;
    // NONE (-1) marks values not yet read from the file.
    lastPageIndex = NONE;
    pendingId = NONE;
    flagsOffset = NONE;
    lastRecord = NONE;
    tableBytes = null;
    scratch = null;
    bodyBytes = null;
    imageIds = new Vector(10);
    skipIds = new Vector(10);
    phase = 0;
  }

  private boolean checkHeader(String dbName) {
    try {
      file.seek(0L);

      // Reads the 88-byte preamble; its first 14 bytes must equal the expected signature.
      file.readFully(buffer, 0, 0x58);
      signature = new String(buffer, 0, NAME_LEN_14);
      if (!signature.equals(XorStringDecoder.decode(""))) {
        return false;
      }
      int pos = 36;
      // Preamble words: creation time at 36, flagsOffset at 40, lastRecord at 44, then the index
      // and chapter counts at 24 and 28.
      uniqueSeed = readInt32(buffer, pos);
      pos += INT_SIZE;
      flagsOffset = readInt32(buffer, pos);
      pos += INT_SIZE;
      lastRecord = readInt32(buffer, pos);
      pos = 24;
      lastIndex = readInt32(buffer, pos);
      // Stored counts are reduced by one here and open adds one back; e.g. 5 gives indexCount 5,
      // while 0 stays 0 and gives 1.
      if (lastIndex > 0) {
        lastIndex--;
      }
      pos += INT_SIZE;
      lastChapter = readInt32(buffer, pos);
      if (lastChapter > 0) {
        lastChapter--;
      }
      return true;
    }
    catch (Exception ex) {
      return false;
    }
  }

  public Database getDb() {
    return this.db;
  }

  private void open(File f) throws Exception {
    if (!f.getName().toLowerCase().endsWith(XorStringDecoder.decode(""))) {
      throw new Exception(XorStringDecoder.decode(""));
    }
    pageCount = 0;
    try {
      file = new RandomAccessFile(f, XorStringDecoder.decode(""));
      // Page count from the file size, used only as initial capacity; e.g. length 8312 gives (8312
      // - 2168) / 2048 = 3.
      pageCount = ( (int) file.length() - HEADER_LEN - HEADER_SIZE) / PAGE_SIZE;
    }
    catch (IOException ex) {
      System.err.println(ex.getMessage());
      throw new Exception(XorStringDecoder.decode(""));
    }
    // includeAll and filterFlag are the negations of the two options and steer the filtering in
    // readNextBatch and readIdList.
    includeAll = !options.includeNew;
    filterFlag = !options.includeImages;
    String name;
    String path;
    {
      name = f.getName(); // strip extension

      int i = name.lastIndexOf(XorStringDecoder.decode(""));
      if (i > 0) {
        name = name.substring(0, i);
      }
    }
    if (!checkHeader(name)) {
      throw new Exception(XorStringDecoder.decode(""));
    }
    db.name = name;
    this.db.created = this.convertTime(this.uniqueSeed);
    db.pages = new Hashtable(pageCount);
    db.pageList = new Vector(pageCount);
    readHeader();
    phase = 0;
    recordCount = 0;
    seekRecord(0);
    secondPass = false;
    // First pass: one PageEntry per returned page, stored in db.pages.
    while (readNextBatch() != 0) {
      readEntry();
      recordCount++;
    }
    phase = 1;
    sectionCount = 0;
    // Second pass rereads from page 0 with secondPass set, so isNewId now checks the page map and
    // the id vectors stop growing.
    seekRecord(0);
    secondPass = true;
    while (readNextBatch() != 0) {
      sectionCount++;
      this.readRecordIds();
    }
    phase = 2;
    this.flushPending();
    phase = 3;
    int pos = 0;
    // pos is incremented before the test, so at most nine entries (0 to 8) are read.
    for (int i = this.readTableEntry(pos++); i != 0 && pos < 10;
         i = this.readTableEntry(pos++)) {
      db.tableIds.addElement(new Integer(i));
    }
    phase = 4;
    db.indexCount = lastIndex + 1;
    db.chapterCount = lastChapter + 1;
    path = f.getAbsolutePath();
    path = path.toLowerCase();
    // Drops the last four characters of the lowercased path and appends a suffix; the result names
    // the directory scanned and prefixes both annotation files.
    path = path.substring(0, path.length() - 4) +
        XorStringDecoder.decode("");
    this.scanFiles(db, options, path);
    phase = 5;
    collectTables(db);

    File files = new File(path +
                          XorStringDecoder.decode(""));
    if (files.exists()) {
      int count;
      // Each record is 4360 bytes: name 256, text 4096, a word stored as hex text, then the id
      // word; trailing bytes short of a record are ignored.
      count = (int) files.length() / RECORD_SIZE;
      RandomAccessFile buf = new RandomAccessFile(files, XorStringDecoder.decode(""));
      byte[] bs = new byte[ RECORD_SIZE];
      int i = 0, pos1;
      String temp;
      for (i = 0; i < count; i++) {
        buf.read(bs, 0, RECORD_SIZE);
        pos1 = 0;
        Annotation note = new Annotation();
        note.name = readCString(bs, pos1,
                                NAME_LEN);
        pos1 += NAME_LEN;
        note.text = readCString(bs, pos1,
                                BODY_LEN);
        pos1 += BODY_LEN;
        temp = Integer.toHexString(readInt32(bs, pos1));
        note.hexId = temp;
        pos1 += INT_SIZE;
        note.id = readInt32(bs, pos1);
        pos1 += INT_SIZE;
        db.notes.add(note);

      }

    }
    files = new File(path +
                     XorStringDecoder.decode(""));
    if (files.exists()) {
      int count;
      count = (int) files.length() / RECORD_SIZE;
      RandomAccessFile buf = new RandomAccessFile(files, XorStringDecoder.decode(""));
      byte[] bs = new byte[ RECORD_SIZE];
      int i = 0, pos1;
      String temp;
      for (i = 0; i < count; i++) {
        buf.read(bs, 0, RECORD_SIZE);
        pos1 = 0;
        Annotation note = new Annotation();
        note.name = readCString(bs, pos1,
                                NAME_LEN);
        pos1 += NAME_LEN;
        note.text = readCString(bs, pos1,
                                BODY_LEN);
        pos1 += BODY_LEN;
        temp = Integer.toHexString(readInt32(bs, pos1));
        note.hexId = temp;
        pos1 += INT_SIZE;
        note.id = readInt32(bs, pos1);
        pos1 += INT_SIZE;
        db.altNotes.add(note);

      }

    }

  }

  private void collectTables(Database database) {
    int found = 0;
    int i = 1;
    // Looks up ids 1, 2, 3 and so on until every page is found, so pageList ends up in ascending
    // id order.
    while (found < database.pages.size()) {
      Integer _index = new Integer(i);
      PageEntry fd;
      if ( (fd = (PageEntry) database.pages.get(_index)) != null) {
        database.pageList.addElement(fd);
        found++;
      }
      i++;
    }
  }

  private void scanFiles(Database database, Options options, String path) {
    int i, j;
    FileEntry entry;
    String name;
    File pathFile = new File(path);
    // list returns null when the path is not a readable directory, which leaves k and fileCount at
    // 0.
    String[] arr = pathFile.list();
    int k = 0;
    if (arr != null) {
      k = arr.length;
    }
    fileCount = k;
    String temp, temp2;
    for (i = 0; i < k; i++) {
      // fileCount and currentIndex are public, so a caller can follow the scan's progress.
      currentIndex = i;
      int id = 0;
      if (arr[i].endsWith(XorStringDecoder.decode("")) && arr[i].startsWith(
          XorStringDecoder.decode(""))) {
        // The file name minus its last four characters is prefixed and parsed as a number; a parse
        // failure is printed and id stays 0.
        temp2 = arr[i].substring(0, arr[i].length() - 4);
        temp = XorStringDecoder.decode("") + temp2;
        try {
          id = Integer.decode(temp).intValue();
        }
        catch (Throwable t) {
          System.out.println(temp2 + XorStringDecoder.decode(""));
        }
        // An id without a page, or any id when useIdFiles is false, falls through to matching by
        // title.
        if (id > 0) {
          Integer _id = new Integer(id);
          PageEntry pe = (PageEntry) database.pages.get(_id);
          if (pe == null) {
            id = 0;
          }
        }
      }
      if (!options.useIdFiles) {
        id = 0;
      }
      entry = new FileEntry();
      if (id <= 0) {
        int found = 0;
        // Walks ids upward, counting found entries, until every page has been examined or a title
        // equal, ignoring case, to the file name turns up.
        for (j = 1; found < database.pages.size(); j++) {
          entry.pageId = NONE;
          Integer _id = new Integer(j);
          PageEntry pe = (PageEntry) database.pages.get(_id);
          if (pe != null) {
            if (pe.title != null) {
              name = new String(pe.title);
              if (name.startsWith(XorStringDecoder.decode(""))) {
                name = name.substring(0x3);
              }
              if (name.equalsIgnoreCase(arr[i])) {
                // With matchNames off, a match clears that page's title and discards the entry, so
                // the file is not recorded.
                if (!options.matchNames) {
                  pe.title = null;
                  entry = null;
                  break;
                }
                entry.pageId = j;
                break;
              }
            }
            found++;
          }
        }
        if (entry != null && entry.pageId > 0 &&
            options.matchNames) {
          entry.fileName = arr[i];
          entry.filePath = path +
              XorStringDecoder.decode("") +
              arr[i];
          database.nameFiles.addElement(entry);
        }
      }
      else {
        entry.fileName = arr[i];
        entry.filePath = path +
            XorStringDecoder.decode("") +
            arr[i];
        // Id files go to idFiles and also name the file on the page they refer to.
        database.idFiles.addElement(entry);
        Integer _id = new Integer(id);
        PageEntry pe = (PageEntry) database.pages.get(_id);
        pe.fileName = arr[i];
      }
    }
  }


  /**
   * type 1 searches altNotes and any other value searches notes; the first matching id wins and
   * the text field is returned, or a default string when none matches.
   */
  public String getTitle(int id, int type) {
    Annotation anno = null;
    Vector z = this.db.notes;
    if (type == 1) {
      z = this.db.altNotes;
    }
    for (int i = 0; i < z.size(); i++) {
      anno = (Annotation) z.elementAt(i);
      if (anno.id == id) {
        return anno.text;
      }
    }
    return XorStringDecoder.decode("");

  }

  /**
   * Same lookup as getTitle but returns the hex-formatted word of the matching annotation.
   */
  public String getText(int id, int type) {
    Annotation anno = null;
    Vector z = this.db.notes;
    if (type == 1) {
      z = this.db.altNotes;
    }
    for (int i = 0; i < z.size(); i++) {
      anno = (Annotation) z.elementAt(i);
      if (anno.id == id) {
        return anno.hexId;
      }
    }
    return XorStringDecoder.decode("");
  }

  /**
   * Same lookup as getTitle but returns the annotation's name field.
   */
  public String getAltName(int id, int type) {
    Annotation anno = null;
    Vector z = this.db.notes;
    if (type == 1) {
      z = this.db.altNotes;
    }
    for (int i = 0; i < z.size(); i++) {
      anno = (Annotation) z.elementAt(i);
      if (anno.id == id) {
        return anno.name;
      }
    }
    return XorStringDecoder.decode("");
  }

}
