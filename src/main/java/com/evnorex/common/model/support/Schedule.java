package com.evnorex.common.model.support;

import java.util.Date;

public final class Schedule {
// $Type          private
// $Name          archivedAt
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  private Date archivedAt;

// $Type          private
// $Name          deletedAt
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  private Date deletedAt;

// $Type          package
// $Name          startDate
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  Date startDate;

// $Type          package
// $Name          endDate
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  Date endDate;

// $Type          package
// $Name          dueDate
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  Date dueDate;

// $Type          package
// $Name          createdDate
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  Date createdDate;

// $Type          package
// $Name          reminderDate
// $Pattern       member
// $Package       model
// $Description   Date
// $Usage         used

                  Date reminderDate;

// $Type          public
// $Name          Schedule
// $Pattern       constructor
// $Package       model
// $Description   Create
// $Usage         used

   public Schedule(
      Date startDate,
      Date endDate,
      Date dueDate,
      Date reminderDate,
      Date createdDate
   ) {
      this.startDate  = startDate;
      this.endDate    = endDate;
      this.dueDate    = dueDate;
      this.reminderDate    = reminderDate;
      this.createdDate    = createdDate;
   }

// $Type          public
// $Name          getArchivedAt
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public Date getArchivedAt() {
      return archivedAt;
   }

// $Type          public
// $Name          getDeletedAt
// $Pattern       member
// $Package       model
// $Description   Getter
// $Usage         used

   public Date getDeletedAt() {
      return deletedAt;
   }

// $Type          public
// $Name          setArchivedAt
// $Pattern       member
// $Package       model
// $Description   Setter
// $Usage         used

   public void setArchivedAt(Date archivedAt) {
      this.archivedAt = archivedAt;
   }

// $Type          public
// $Name          setDeletedAt
// $Pattern       member
// $Package       model
// $Description   Setter
// $Usage         used

   public void setDeletedAt(Date deletedAt) {
      this.deletedAt = deletedAt;
   }
}
