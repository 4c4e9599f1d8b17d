package com.evnorex.common.model;

public final class SnapshotRecord
{
// $Type          public
// $Name          id
// $Pattern       member
// $Package       core
// $Description   Record id
// $Usage         used

   public int    id;

// $Type          public
// $Name          key
// $Pattern       member
// $Package       core
// $Description   Key
// $Usage         used

   public String key;

// $Type          public
// $Name          name
// $Pattern       member
// $Package       core
// $Description   Resource name
// $Usage         used

   public String name;

// $Type          public
// $Name          content
// $Pattern       member
// $Package       core
// $Description   Page content
// $Usage         used

   public String content;

// $Type          public
// $Name          source
// $Pattern       member
// $Package       core
// $Description   Page source
// $Usage         used

   public String source;
}
