/*
 * Declares device clock operations: getting and setting a GEDI_CLOCK_st_RTC value, applying a
 * TimeZone, and enabling, setting and reading a scheduled reboot whose hour is a String; reboot
 * methods throw plain Exception, the rest GediException.
 */
package br.com.alvonia.gedi.interfaces;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_CLOCK_st_RTC;

import java.util.TimeZone;

public interface ICLOCK {
    GEDI_CLOCK_st_RTC RTCGet() throws GediException;

    void RTCSet(GEDI_CLOCK_st_RTC Value) throws GediException;

    boolean TimeZoneSet(TimeZone timeZone) throws GediException;

    void EnableScheduledReboot(boolean enable) throws Exception;

    void ScheduledRebootSet(String hour) throws Exception;

    boolean ScheduledRebootActiveGet() throws Exception;

    String ScheduledRebootGet() throws Exception;

    GEDI_CLOCK_st_RTC RTCFGet() throws GediException;
}
