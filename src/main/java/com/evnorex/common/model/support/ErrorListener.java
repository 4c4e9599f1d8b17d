package com.evnorex.common.model.support;

public interface ErrorListener {
// $Type          public
// $Name          onError
// $Pattern       member
// $Package       file
// $Description   On application error
// $Usage         used

   public void onError(
      String shortMessage
   );

// $Type          public
// $Name          onErrorCause
// $Pattern       member
// $Package       file
// $Description   On application error
// $Usage         used

   public void onErrorCause(
      String shortMessage,
      Exception e
   );
}
