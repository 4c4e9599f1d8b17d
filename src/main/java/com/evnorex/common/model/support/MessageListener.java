package com.evnorex.common.model.support;

public interface MessageListener
{
// $Type          public
// $Name          onNotice
// $Pattern       member
// $Package       file
// $Description   On system error
// $Usage         used

   public void onNotice(
      String shortMessage
   );

// $Type          public
// $Name          onNoticeDetail
// $Pattern       member
// $Package       file
// $Description   On system error
// $Usage         used

   public void onNoticeDetail(
      String shortMessage,
      String longMessage
   );
}
