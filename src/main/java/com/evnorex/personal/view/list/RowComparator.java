package com.evnorex.personal.view.list;

import com.evnorex.common.crypto.NaturalKey;

import java.util.Comparator;
import java.util.Date;

public final class RowComparator implements Comparator {
  private static int defaultColumn = 0;
  private static boolean defaultDescending = false;
  private boolean descending;
  private int sortColumn = defaultColumn;
  private int lastColumn = sortColumn;
  boolean persistSort;

  public int getColumn() {
    return (sortColumn);
  }

  public int getLastColumn() {
    return (lastColumn);
  }

  private void toggleDirection() {
    if (!descending) {
      descending = true;
    }
    else {
      descending = false;
    }
  }

  public static void setDefaultColumn(int column) {
    defaultColumn = column;
  }

  public RowComparator(boolean usePersistSort) {
    sortColumn = defaultColumn;
    lastColumn = sortColumn;
    descending = defaultDescending;
    persistSort = usePersistSort;
  }

  public static int getDefaultColumn() {
    return (defaultColumn);
  }

  public static boolean isDefaultDescending() {
    return (defaultDescending);
  }

  private static int compareText(String left, String right) {
    return (NaturalKey.compareIgnoreCase(left, right));
  }

  public boolean isDescending() {
    return (descending);
  }

  @Override
  public int compare(Object object1, Object object2) {
    String[] s1 = (String[]) object1;
    String[] s2 = (String[]) object2;
    boolean compared = false;

    if (s1[2] == null) {
      s1[2] = unnamed.XorStringDecoder.decode("");
    }

    if (s2[2] == null) {
      s2[2] = unnamed.XorStringDecoder.decode("");
    }

    String name1 = s1[0].toLowerCase();
    String name2 = s2[0].toLowerCase();
    boolean noType1 = s1[6].equalsIgnoreCase(unnamed.XorStringDecoder.decode(""));
    boolean noType2 = s2[6].equalsIgnoreCase(unnamed.XorStringDecoder.decode(""));

    if (sortColumn == 1) {
      double value1;
      double value2;

      if (s1[6].equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
        if (descending) {
          value1 = -1;
        }
        else {
          value1 = Double.MAX_VALUE;
        }
      }
      else {
        try {
          value1 = Double.parseDouble(s1[1].substring(0,
              s1[1].indexOf(unnamed.XorStringDecoder.decode(""))));
        }
        catch (Exception e) {
          value1 = 0;
        }
      }

      if (s2[6].equalsIgnoreCase(unnamed.XorStringDecoder.decode(""))) {
        if (descending) {
          value2 = -1;
        }
        else {
          value2 = Double.MAX_VALUE;
        }
      }
      else {
        try {
          value2 = Double.parseDouble(s2[1].substring(0,
              s2[1].indexOf(unnamed.XorStringDecoder.decode(""))));
        }
        catch (Exception e) {
          value2 = 0;
        }
      }

      int comparison;

      if (descending) {
        comparison = Double.compare(value2, value1);
      }
      else {
        comparison = Double.compare(value1, value2);
      }

      if (comparison != 0) {
        return (comparison);
      }

      compared = true;
    }
    else if (sortColumn == 2) {
      if (noType1 || noType2) {
        int comparison = compareFlags(noType1, noType2);

        if (descending) {
          if (comparison == 1) {
            comparison = -1;
          }
          else if (comparison == -1) {
            comparison = 1;
          }
        }

        if (comparison != 0) {
          return (comparison);
        }
      }
      else {
        int comparison;

        if (descending) {
          comparison = compareText(s2[2], s1[2]);
        }
        else {
          comparison = compareText(s1[2], s2[2]);
        }

        if (comparison != 0) {
          return (comparison);
        }
      }

      compared = true;
    }
    else if (sortColumn == 3) {
      if (noType1 || noType2) {
        int comparison = compareFlags(noType1, noType2);

        if (descending) {
          if (comparison == -1) {
            comparison = 1;
          }
          else if (comparison == 1) {
            comparison = -1;
          }
        }

        if (comparison != 0) {
          return (comparison);
        }
      }
      else {
        Date date1 = new Date(Long.parseLong(s1[7]));
        Date date2 = new Date(Long.parseLong(s2[7]));
        int comparison;

        if (descending) {
          comparison = date1.compareTo(date2);
        }
        else {
          comparison = date2.compareTo(date1);
        }

        if (comparison != 0) {
          return (comparison);
        }
      }

      compared = true;
    }
    else if (sortColumn == 4) {
      if (noType1 || noType2) {
        int comparison = compareFlags(noType1, noType2);

        if (comparison != 0) {
          return (comparison);
        }
      }
      else {
        if (descending) {
          return (compareText(s2[4], s1[4]));
        }

        return (compareText(s1[4], s2[4]));
      }

      compared = true;
    }

    if (descending && !compared) {
      return (compareText(name2, name1));
    }
    return (compareText(name1, name2));
  }

  public void setColumn(int column) {
    if (lastColumn == column) {
      toggleDirection();
    }
    else {
      descending = false;
    }

    sortColumn = column;
    lastColumn = sortColumn;

    if (persistSort) {
      setDefaultColumn(sortColumn);
      setDefaultDescending(descending);
    }
  }

  public static void setDefaultDescending(boolean value) {
    defaultDescending = value;
  }

  private int compareFlags(boolean noType1, boolean noType2) {
    if (noType1 && !noType2) {
      if (descending) {
        return (-1);
      }

      return (1);
    }

    if (noType2 && !noType1) {
      if (descending) {
        return (1);
      }

      return (-1);
    }

    return (0);
  }
}
