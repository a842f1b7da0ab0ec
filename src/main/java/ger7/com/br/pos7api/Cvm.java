/*
 * Decodes a CVM byte into four flags taken from its high nibble: bit 7 signature, bit 6 offline
 * PIN, bit 5 online PIN and bit 4 CDCVM; the low four bits are kept only in the raw value.
 */
package ger7.com.br.pos7api;

public class Cvm {

    private int cvmByte;
    private boolean isSignature;
    private boolean isPinOffline;
    private boolean isPinOnline;
    private boolean isCDCVM;

    public Cvm(int cvm) {
        this.cvmByte = cvm;
        // For 0xA0 (1010 0000), bits 7 and 5 are set, so only signature and online PIN are true.
        this.isSignature = ((byte) (cvm >> 7) & 0x01) == 1;
        this.isPinOffline = ((byte) (cvm >> 6) & 0x01) == 1;
        this.isPinOnline = ((byte) (cvm >> 5) & 0x01) == 1;
        this.isCDCVM = ((byte) (cvm >> 4) & 0x01) == 1;
    }

    public boolean isSignature() {
        return this.isSignature;
    }

    public boolean isPinOnline() {
        return this.isPinOnline;
    }

    public boolean isPinOffline() {
        return this.isPinOffline;
    }

    public boolean isCDCVM() {
        return this.isCDCVM;
    }

    public int getValue() {
        return this.cvmByte;
    }
}
