/*
 * Holds one set of filter criteria: four text values, a selected Item and a date, each with a
 * boolean flag, plus two more flags, includeFlag and noneFlag. Callers obtain the object through
 * the synchronized, lazily created getInstance, so they share one object and see each other's
 * changes. The constructor runs reset, so every flag starts true and the item and date start null.
 * DatePickerPanel reads these getters to preset its text fields, its thought selector and its date
 * radio buttons.
 */
package com.evnorex.personal.view.selection;

import com.evnorex.graph.Item;

import java.util.Date;

import unnamed.XorStringDecoder;

public final class FilterSettings
{

  protected String name;


  protected boolean nameFlag;


  protected String keyword;


  protected boolean keywordFlag;


  private String url;


  protected boolean urlFlag;


  protected String title;


  protected boolean titleFlag;


  protected Item selectedThought;


  protected boolean thoughtFlag;


  protected Date date;


  protected boolean dateFlag;


  protected boolean includeFlag;


  protected boolean noneFlag;


  public boolean isKeywordFlag()
  {
    return( keywordFlag);
  }



  public boolean isThoughtFlag()
  {
    return( thoughtFlag);
  }



  public void setTitleFlag( boolean titleFlag)
  {
    this. titleFlag = titleFlag;
  }



  public void setUrlFlag( boolean urlFlag)
  {
    this. urlFlag = urlFlag;
  }



  public boolean isUrlFlag()
  {
    return( urlFlag);
  }



  /**
   * Trims surrounding space, so "  plan " is stored as "plan". A null argument is replaced by the
   * decoded constant and is never stored.
   */
  public void setName( String name)
  {
    this. name = ( null != name)? name. trim(): XorStringDecoder.decode("");
  }



  public void setNameFlag( boolean nameFlag)
  {
    this. nameFlag = nameFlag;
  }



  public boolean isDateFlag()
  {
    return( dateFlag);
  }



  public void setKeywordFlag( boolean keywordFlag)
  {
    this. keywordFlag = keywordFlag;
  }



  public void setKeyword( String keyword)
  {
    this. keyword = ( null != keyword)? keyword. trim(): XorStringDecoder.decode("");
  }


  /**
   * Shared instance. It stays null until the first getInstance call, and this class never replaces
   * it afterwards.
   */
  protected static FilterSettings        instance = null;



  /**
   * Synchronized so that two threads calling at once cannot each create an instance, because the
   * null check and the creation both run under the class lock.
   */
  public static synchronized FilterSettings getInstance()
  {
    if( null == instance)
      instance = new FilterSettings();

    return( instance);
  }



  public boolean isTitleFlag()
  {
    return( titleFlag);
  }



  public boolean isNoneFlag()
  {
    return( noneFlag);
  }



  public String getUrl()
  {
    return( url);
  }



  /**
   * DatePickerPanel matches this item against its own item list by the string form of the entity
   * key, not by identity.
   */
  public Item getSelectedThought()
  {
    return( selectedThought);
  }



  /**
   * Every flag becomes true, so a reset enables all criteria. The text values return to the same
   * decoded constant the setters use for null, and the item and date return to null.
   */
  public void reset()
  {
    dateFlag         = true;
    includeFlag      = true;
    urlFlag          = true;
    nameFlag         = true;
    noneFlag         = true;
    keywordFlag      = true;
    thoughtFlag      = true;
    titleFlag        = true;
    name             = XorStringDecoder.decode("");
    keyword          = XorStringDecoder.decode("");
    url              = XorStringDecoder.decode("");
    title            = XorStringDecoder.decode("");
    selectedThought  = null;
    date             = null;
  }



  /**
   * Protected, so only code in the same package can call it. The shared object normally comes from
   * getInstance. reset supplies all initial values.
   */
  protected FilterSettings()
  {
    super();

    reset();
  }



  public String getName()
  {
    return( name);
  }



  public String getTitle()
  {
    return( title);
  }



  public void setSelectedThought( Item selectedThought)
  {
    this. selectedThought = selectedThought;
  }



  public void setIncludeFlag( boolean includeFlag)
  {
    this. includeFlag = includeFlag;
  }



  public void setDateFlag( boolean dateFlag)
  {
    this. dateFlag = dateFlag;
  }



  public void setUrl( String url)
  {
    this. url = ( null != url)? url. trim(): XorStringDecoder.decode("");
  }



  public void setTitle( String title)
  {
    this. title = ( null != title)? title. trim(): XorStringDecoder.decode("");
  }



  public String getKeyword()
  {
    return( keyword);
  }



  public boolean isIncludeFlag()
  {
    return( includeFlag);
  }



  public void setNoneFlag( boolean noneFlag)
  {
    this. noneFlag = noneFlag;
  }



  public boolean isNameFlag()
  {
    return( nameFlag);
  }



  public Date getDate()
  {
    return( date);
  }



  /**
   * Stores the reference as given. DatePickerPanel treats a null date as no date filter and
   * selects its no-date button.
   */
  public void setDate( Date date)
  {
    this. date = date;
  }



  public void setThoughtFlag( boolean thoughtFlag)
  {
    this. thoughtFlag = thoughtFlag;
  }

}
