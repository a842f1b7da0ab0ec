// Stand-in for Newland's SDK ISO helpers: hex strings and BCD numbers.
package com.newland.mtype.util;

public class ISOUtils {

	public static String hexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x & 0xff));
		}
		return sb.toString();
	}

	public static byte[] hex2byte(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return b;
	}

	/** length digits from offset; with padLeft an odd count starts at the low nibble of the first byte */
	public static int bcdToInt(byte[] b, int offset, int length, boolean padLeft) {
		int start = padLeft && length % 2 == 1 ? 1 : 0;
		int value = 0;
		for (int n = start; n < start + length; n++) {
			int x = b[offset + n / 2];
			value = value * 10 + ((n % 2 == 0 ? x >> 4 : x) & 0x0f);
		}
		return value;
	}

	/** value as length BCD digits; with padLeft an odd count leaves the first nibble zero */
	public static byte[] intToBCD(int value, int length, boolean padLeft) {
		byte[] bcd = new byte[(length + 1) / 2];
		int n = padLeft ? bcd.length * 2 - 1 : length - 1;
		for (int i = 0; i < length; i++, n--, value /= 10) {
			bcd[n / 2] |= (value % 10) << (n % 2 == 0 ? 4 : 0);
		}
		return bcd;
	}
}
