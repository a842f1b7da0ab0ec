/*
 * Selects the format SymbolCodeUtil encodes; CODE128 is served by its default branch.
 */
package br.com.talrezo.printer.enums;

/**
 * Symbol codes the printers draw.
 */
public enum PrinterSymbolCode {
    QRCODE,
    CODE128,
    EAN13,
    PDF417
}
