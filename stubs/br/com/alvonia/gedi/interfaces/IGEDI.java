// Stand-in for the GEDI SDK's entry interface: only the printer module is reached.
package br.com.alvonia.gedi.interfaces;

public interface IGEDI {
    IPRNTR getPRNTR();
}
