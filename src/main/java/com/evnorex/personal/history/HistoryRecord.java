/*
 * Holds a title, URL, author and date and converts them to and from one line of text. formatRecord
 * joins the four fields with a decoded separator and writes a decoded placeholder for any null
 * field. The date is rendered through DateValue. parseRecord reverses this by looking for three
 * separators in turn, each search starting one character past the previous match. It maps empty or
 * placeholder fields back to null. HistoryStore appends these lines to its file and later parses
 * them back to collect titles.
 */
package com.evnorex.personal.history;

import com.evnorex.personal.util.DateParser;
import com.evnorex.personal.util.DateValue;

import java.util.Date;

import unnamed.XorStringDecoder;

public final class HistoryRecord {
    protected String title;
     protected String url;
     protected Date date;
       protected String author;

       public String getAuthor() {
         return author;
}
       public Date getDate() {
         return date;
}
       // Parses the four separated fields written by formatRecord: title, url, author and date.
       public static HistoryRecord parseRecord(String text) {
         HistoryRecord record = null;
         int titleEnd;

         // The searches are nested, so a record is built only once all three separators are found.
         // A line missing any of them returns null even though earlier fields were already read.
         if ((text != null) &&
                   ((titleEnd = text.indexOf(XorStringDecoder.decode(""))) != -1)) {
           String title = text.substring(0, titleEnd).trim();

           if ((title.length() == 0) ||
                       (title.equals(XorStringDecoder.decode("")))) {
             title =
             null;
}
           int urlEnd;

           // The URL search starts at titleEnd + 1, so it cannot match the separator that ended
           // the title. An empty field between two adjacent separators becomes null.
           if ((urlEnd = text.indexOf(
                      XorStringDecoder.decode(""),
                      titleEnd + 1)) != -1) {
             String url =
             text.substring(titleEnd + 1,
                                      urlEnd).trim();

             if ((url.length() == 0) ||
                         (url.equals(XorStringDecoder.decode("")))) {
               url =
               null;
}
             int authorEnd;

             if ((authorEnd = text.indexOf(
                        XorStringDecoder.decode(""),
                        urlEnd + 1)) != -1) {
               String author =
text.substring(urlEnd + 1,
                                        authorEnd).trim();

               if ((author.length() == 0) ||
                           (author.equals(
                                      XorStringDecoder.decode("")))) {
                 author =
                 null;
}
               // Everything after the third separator is taken as the date, so the date text
               // itself may contain the separator. A blank or placeholder date stays null.
               String datePart =
text.substring(authorEnd + 1).trim();
               Date date = null;

               if ((datePart.length() > 0) &&
                           (!datePart.equals(
                                      XorStringDecoder.decode("")))) {
                 date =
                 new DateParser(datePart).getDate();
}
               record =
               new HistoryRecord(title, url, author, date);
}
}
}
         return record;
}

       @Override
       public String toString() {
         return formatRecord(this);
}
       public String getTitle() {
         return title;
}
       /**
        * A null record gives null. Each null field is written as the placeholder rather than
        * skipped, and the separators are appended unconditionally, so field positions never shift
        * and parseRecord can find all three separators.
        */
       public static String formatRecord(HistoryRecord record) {
         String result = null;

         if (record != null) {
           if (record.title == null) {
             result =
             XorStringDecoder.decode("");
}
           else {
             result =
             record.title;
}
           result =
           result + XorStringDecoder.decode("");
           if (record.url == null) {
             result =
             result + XorStringDecoder.decode("");
}
           else {
             result =
             result + record.url;
}
           result =
           result + XorStringDecoder.decode("");
           if (record.author == null) {
             result =
             result + XorStringDecoder.decode("");
}
           else {
             result =
             result + record.author;
}
           result =
           result + XorStringDecoder.decode("");
           if (record.date == null) {
             result =
             result + XorStringDecoder.decode("");
}
           else {
             result =
             result + new DateValue(
                        record.date);
}
}
         return result;
}
       public HistoryRecord(String title, String url, String author, Date date) {
         super();
         this.title =
         title;
         this.url =
         url;
         this.author =
         author;
         this.date =
         date;
}
       public String getUrl() {
         return url;
}
}
