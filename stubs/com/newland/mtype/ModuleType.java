// Stand-in for Newland's mtype ModuleType: the device modules asked for.
package com.newland.mtype;

public enum ModuleType {
    COMMON_PRINTER
}
