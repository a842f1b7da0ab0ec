// Stand-in for the GEDI SDK's entry point on Alvonia GPOS700 terminals.
package br.com.alvonia.gedi;

import android.content.Context;

import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.IPRNTR;

public class GEDI implements IGEDI {

    private static GEDI instance;
    private final PRNTR prntr;

    private GEDI(Context context) {
        prntr = new PRNTR(context);
    }

    /** Opens the terminal's services for this app; a new init replaces the previous one. */
    public static synchronized void init(Context context) {
        instance = new GEDI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized IGEDI getInstance(Context context) {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    @Override
    public IPRNTR getPRNTR() {
        return prntr;
    }
}
