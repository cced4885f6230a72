/*
 * Three plain string fields with no checks; each stays null until the caller sets it.
 */
package com.google.a.a.c;

/**
 * The server parameters of a custom event: its label, the class name of the custom event and the
 * parameter handed to it.
 */
public final class j extends com.google.a.a.l {
  public String a;

  public String b;

  public String c;
}
