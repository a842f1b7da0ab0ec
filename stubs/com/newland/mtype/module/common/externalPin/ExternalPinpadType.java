// Stand-in for Newland's SDK list of external pinpad models.
package com.newland.mtype.module.common.externalPin;

public enum ExternalPinpadType {
	SP10, SP100_OVERSEAS
}
