package com.evnorex.common.model;

import java.util.Date;

import unnamed.XorStringDecoder;

public final class Revision implements Comparable<Revision>
{
// $Type          private
// $Name          TAG
// $Pattern       member
// $Package       model
// $Description   Object label
// $Usage         used

                  private static final String TAG = XorStringDecoder.decode("");

// $Type          public
// $Name          KIND_TOPIC
// $Pattern       member
// $Package       model
// $Description   Field kind value
// $Usage         used

                  public  static final int KIND_TOPIC = 1;

// $Type          public
// $Name          KIND_THOUGHT
// $Pattern       member
// $Package       model
// $Description   Field kind value
// $Usage         used

                  public static final int KIND_THOUGHT = 2;

// $Type          private
// $Name          topic
// $Pattern       member
// $Package       model
// $Description   Topic
// $Usage         used

                  private ContentRecord          topic;

// $Type          private
// $Name          thought
// $Pattern       member
// $Package       model
// $Description   Thought file
// $Usage         used

                  private FileMetadata         thought;

// $Type          private
// $Name          text
// $Pattern       member
// $Package       model
// $Description   Summary: text
// $Usage         used

                  private String          text;

// $Type          private
// $Name          title
// $Pattern       member
// $Package       model
// $Description   Summary: title
// $Usage         used

                  private String          title;

// $Type          private
// $Name          rank
// $Pattern       member
// $Package       model
// $Description   Item rank
// $Usage         used

                  private int rank;

// $Type          private
// $Name          kind
// $Pattern       member
// $Package       model
// $Description   Kind
// $Usage         used

                  private int             kind;

// $Type          private
// $Name          date
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  private Date            date;

// $Type          public
// $Name          Revision
// $Pattern       constructor
// $Package       model
// $Description   Create
// $Usage         used

   public Revision( ContentRecord t ) {
      super();
      this.kind  = KIND_TOPIC;
      this.text  = XorStringDecoder.decode("");
      this.title = t.getLabel();
      this.rank  = t.getCount();
      this.date  = t.getTimestamp();
      this.topic = t;
      this.thought = null;
   }

// $Type          public
// $Name          Revision
// $Pattern       constructor
// $Package       model
// $Description   Create
// $Usage         used

   public Revision( FileMetadata thought ) {
      super();
      Date date;

      this.kind    = KIND_THOUGHT;
      this.text    = thought.getSortKey();
      this.title   = thought.getGuid();
      this.rank    = thought.getAccessLevel();
      this.date    = thought.getCreatedDate();
      this.topic  = null;
      this.thought = thought;
      date = thought.getModifiedDate();
      if ( date != null ) {
         this.date = date;
      }
   }

// $Type          public
// $Name          compareTo
// $Pattern       member
// $Package       model
// $Description   Sort by date
// $Usage         used

   @Override
   public int compareTo( Revision another )
   {
         if (date.before(another.date)) return 1;
         if (date.after (another.date)) return -1;
         return 0;
   }

// $Type          public
// $Name          getDate
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public Date getDate() {
      return date;
   }

// $Type          public
// $Name          getKind
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public int getKind() {
      return kind;
   }

// $Type          public
// $Name          getTopic
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public ContentRecord getTopic() {
      return topic;
   }

// $Type          public
// $Name          getRank
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public int getRank() {
      return rank;
   }

// $Type          public
// $Name          getText
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public String getText() {
      return text;
   }

// $Type          public
// $Name          getThought
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public FileMetadata getThought() {
      return thought;
   }

// $Type          public
// $Name          getTitle
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public String getTitle() {
      return title;
   }
}
