package br.com.velmeno.pdvs;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.velmeno.pdvs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alvonia";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.2_alvonia";
  public static final Calendar BUILD_YEAR = new GregorianCalendar();
}
