// Stand-in for the GEDI SDK's real-time clock struct, named by ICLOCK (no member of it is called).
package br.com.alvonia.gedi.structs;

public class GEDI_CLOCK_st_RTC {
}
