// Stand-in for Newland's PrintContext: print settings, here only the default ones.
package com.newland.mtype.module.common.printer;

public class PrintContext {

    private static final PrintContext DEFAULT = new PrintContext();

    public static PrintContext defaultContext() {
        return DEFAULT;
    }
}
