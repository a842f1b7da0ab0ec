// Stand-in for the GEDI SDK's printer status enum.
package br.com.alvonia.gedi.enums;

public enum GEDI_PRNTR_e_Status {
    OK,
    OUT_OF_PAPER,
    OVERHEAT
}
