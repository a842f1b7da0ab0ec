// Stand-in for the GEDI SDK's picture configuration struct; PrinterGPOS700 passes it with its defaults.
package br.com.alvonia.gedi.structs;

public class GEDI_PRNTR_st_PictureConfig {
}
