package com.evnorex.common.model;

import com.evnorex.id.Value;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public final class SearchHit implements Comparable, Serializable
{
// $Type          package
// $Name          page
// $Pattern       member
// $Package       sql
// $Description   Page guid
// $Usage         used

                  Value page;
// $Type          package
// $Name          position
// $Pattern       member
// $Package       sql
// $Description   Position
// $Usage         used

                  int position;
// $Type          package
// $Name          title
// $Pattern       member
// $Package       sql
// $Description   Page title
// $Usage         used

                  String title;
// $Type          package
// $Name          snippet
// $Pattern       member
// $Package       sql
// $Description   Page snippet
// $Usage         used

                  String snippet;
// $Type          package
// $Name          createdAt
// $Pattern       member
// $Package       sql
// $Description   Page creation date
// $Usage         used

                  Date createdAt;
// $Type          package
// $Name          lastSeen
// $Pattern       member
// $Package       sql
// $Description   Last modification date
// $Usage         used

                  Date lastSeen;

// $Type          package
// $Name          score
// $Pattern       member
// $Package       sql
// $Description   Score
// $Usage         used

                  float score;

// $Type          package
// $Name          ratio
// $Pattern       member
// $Package       sql
// $Description   Ratio
// $Usage         used

                  float ratio;

// $Type          public
// $Name          compareTo
// $Pattern       member
// $Package       sql
// $Description   Sort by score descending, then by title
// $Usage         used

   @Override
   public int compareTo(Object _another){
      SearchHit another=(SearchHit) _another;
      if (score!=another.score){
         return (int)((another.score-score)*1000);
      }
      return title.compareTo(another.title);
   }

// $Type          public
// $Name          getTitle
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public String getTitle() {
      return title;
   }
// $Type          public
// $Name          setTitle
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setTitle(String title) {
      this.title = title;
   }
// $Type          public
// $Name          getCreatedAt
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public Date getCreatedAt() {
      return createdAt;
   }
// $Type          public
// $Name          setPage
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setPage(Value page) {
      this.page = page;
   }
// $Type          public
// $Name          setCreatedAt
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setCreatedAt(Date createdAt) {
      this.createdAt = createdAt;
   }
// $Type          public
// $Name          getPosition
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public int getPosition() {
      return position;
   }
// $Type          public
// $Name          setSnippet
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setSnippet(String snippet) {
      this.snippet = snippet;
   }
// $Type          public
// $Name          setScore
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setScore(float score) {
      this.score = score;
   }
// $Type          public
// $Name          getSnippet
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public String getSnippet() {
      return snippet;
   }
// $Type          public
// $Name          setPosition
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setPosition(int position) {
      this.position = position;
   }
// $Type          public
// $Name          getPage
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public Value getPage() {
      return page;
   }
// $Type          public
// $Name          setLastSeen
// $Pattern       member
// $Package       sql
// $Description   Setter
// $Usage         used

   public void setLastSeen(Date lastSeen) {
      this.lastSeen = lastSeen;
   }
// $Type          public
// $Name          getLastSeen
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public Date getLastSeen() {
      return lastSeen;
   }
// $Type          public
// $Name          getScore
// $Pattern       member
// $Package       sql
// $Description   Getter
// $Usage         used

   public float getScore() {
      return score;
   }
}
