/*
 * Defines four public int constants numbered 0 to 3, one per name.
 */
package com.dorsaza.ticketing.iso;

public class BR {
  public static final int _all = 0;

  public static final int contact = 1;

  public static final int ticket = 2;

  public static final int user = 3;
}
