package com.evnorex.exec.files;

import java.io.File;
import java.io.FileReader;

import unnamed.XorStringDecoder;

/**
 * This is a simple class to detect whether a file is empty, plain text,
 * HTML or starts with a byte order mark.
 */
public final class FileTypeDetector {
   public static final int UNKNOWN = 0;
   public static final int PLAIN_TEXT = 1;
   public static final int HTML = 2;
   public static final int EMPTY = 3;
   public static final int UNICODE = 4;

   // Returns true if the start of the file, with white space trimmed, equals a fixed marker.
   private static boolean isBlank(File file) throws Exception {
      boolean result = false;
      FileReader reader = null;
      try {
         reader = new FileReader(file);
         int curChar;
         String nonWhite = XorStringDecoder.decode("");
         while(reader.ready()) {
            curChar=reader.read();
            nonWhite += (char) curChar;
            nonWhite = nonWhite.trim();
            if(nonWhite.length() >= XorStringDecoder.decode("").length()) {
               if(nonWhite.equals(XorStringDecoder.decode(""))) result = true;
               break;
            }
         }
      } finally {
         if(reader != null) reader.close();
      }
      return result;
   }

   /**
    * Returns true if the tag text, without its brackets and a leading '/',
    * equals one of the document tag names.
    */
   private static boolean isDocumentTag(StringBuffer buff) {
      if(buff.length() > 2) {
         String tagText = buff.substring(1, buff.length()-1).trim();
         if(tagText.length() > 1 && tagText.charAt(0) == '/') tagText = tagText.substring(1, tagText.length()).trim();
         if(tagText.equalsIgnoreCase(XorStringDecoder.decode(""))) return true;
         if(tagText.equalsIgnoreCase(XorStringDecoder.decode(""))) return true;
         if(tagText.equalsIgnoreCase(XorStringDecoder.decode(""))) return true;
         if(tagText.equalsIgnoreCase(XorStringDecoder.decode(""))) return true;
      }
      return false;
   }

   // Returns the encoding name for a known byte order mark at the start of the file,
   // otherwise null.
   public static String detectEncoding(File file) {
      String result = null;
      FileReader reader = null;
      try {
         reader = new FileReader(file);
         int one = -1;
         int two = -1;
         int three = -1;
         int four = -1;
         if(reader.ready()) one = reader.read();
         if(reader.ready()) two = reader.read();
         if(reader.ready()) three = reader.read();
         if(reader.ready()) four = reader.read();
         // Compare the first characters with the known byte order marks.
         if(one == 0xff && two == 0xfe && three == 0x00 && four == 0x00) result = XorStringDecoder.decode("");
         else if(one == 0x00 && two == 0x00 && three == 0xfe && four == 0xff) result = XorStringDecoder.decode("");
         else if(one == 0xff && two == 0xfe) result = XorStringDecoder.decode("");
         else if(one == 0xfe && two == 0xff) result = XorStringDecoder.decode("");
         else if(one == 0xef && two == 0xbb && three == 0xbf) result = XorStringDecoder.decode("");
      }catch(Exception ex) {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
      } finally {
         if(reader != null) {
            try {
               reader.close();
            }catch(Exception ex) {
               System.out.println(ex.getMessage());
               ex.printStackTrace();
            } // Inner close catch block
         } // If reader != null
      } // Finally block
      if(result != null) System.out.println(XorStringDecoder.decode("") + result);
      return result;
   }

   /**
    * This is a method to see if a file is HTML or TEXT or BINARY, all without
    * the use of third party libraries.
    *
    * @param file the file to test for type determination.
    * @return one of the filetype constants defined in this class.
    */
   public static int detectType(File file) throws Exception {
      int result = 0;
      boolean binFlag = false;
      FileReader reader = null;
      if(detectEncoding(file) != null) return UNICODE;
      if(isBlank(file)) {
         result = EMPTY;
      } else {
         try {
                 reader = new FileReader(file);
                 int depth = 0;
                 int curChar;
                 StringBuffer buff = new StringBuffer();
                 while(reader.ready()) {
                        curChar = reader.read();
                        if((curChar) == 60) { // Starting depth based on '<' which starts an SGML tag ...
                           ++depth;
                           buff.append('<');
                        }
                        else if((curChar) == 62 && (depth > 0)) { // Check for ending depth based on '>'
                           --depth;
                           buff.append('>');
                           if(depth == 0) {
                              // Check whether the finished tag is a document tag.
                              if(isDocumentTag(buff)) {
                                 result = HTML; // If HTML found...
                                 break;
                              }
                              buff = new StringBuffer();
                           }
                        }
                        else if(depth > 0) { // Accumulate tag data for a tag ...
                              buff.append((char) curChar);
                        }
                        else if(!isTextChar(curChar)) { // Check for shortcut to see if an invalid text entry was seen
                           binFlag = true;
                           break;
                        }
                 } // While Loop
                 // No document tag and no binary character: plain text.
                 if(result==0 && !binFlag) {
                    result = PLAIN_TEXT;
                 }
         } finally {
                 if(reader != null) reader.close();
         }
       } // If-else empty check
       return result;
   }

   // Returns true if the char is a TAB, LF, CR, or ASCII 32 - 126
   private static boolean isTextChar(int aCar) {
      boolean result = false;
      if(aCar==9) { // Tab check
         result = true;
      } else if(aCar==10 || aCar==13) { // LF or CR Check
         result=true;
      } else if(aCar==32) { // Space check
         result=true;
      } else if(aCar >= 33 && aCar <= 126) { // ASCII range
         result=true;
      }
      return result;
   }
}
