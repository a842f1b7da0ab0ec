// Stand-in for Newland's SDK dump helper: bytes as spaced hex pairs.
package com.newland.mtype.util;

public class Dump {

	public static String getHexDump(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
}
