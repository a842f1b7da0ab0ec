// Stand-in for Newland's SDK serial port module, with a plain pinpad at the other end of the line:
// each frame written to the port reaches the pinpad, whose answer comes into the port's input buffer
// byte by byte, as fast as the pinpad's line carries it.
package com.newland.me.module.serial;

import android.content.Context;

import com.newland.mtypex.DeviceConnection;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerialPort {

	/** the device on the line; a test may put another one there */
	public static Pinpad pinpad = new Pinpad();

	private final ByteArrayOutputStream input = new ByteArrayOutputStream();
	/** when each byte of the input buffer reaches the port, in ms */
	private final List<Long> arrivals = new ArrayList<>();
	private int inputPos;
	private boolean opened;

	public SerialPort(DeviceConnection connection, Context context) {
	}

	public void selectSerialPortType(int portType) {
	}

	public void open() {
		opened = true;
	}

	public void setconfig(int baudRate, int portType, byte[] config) {
	}

	public void clearInputBuffer(byte[] unused) {
		input.reset();
		arrivals.clear();
		inputPos = 0;
	}

	public boolean isBufferEmpty(boolean in) {
		return inputPos >= input.size();
	}

	public int close() {
		opened = false;
		return 0;
	}

	/** waits up to timeout seconds for len bytes, then takes those that have arrived */
	public int read(byte[] buf, int len, int timeout) {
		if (!opened) {
			return -1;
		}
		long end = System.currentTimeMillis() + timeout * 1000L;
		while (arrived() - inputPos < len && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				break;
			}
		}
		int n = Math.min(len, arrived() - inputPos);
		System.arraycopy(input.toByteArray(), inputPos, buf, 0, n);
		inputPos += n;
		return n;
	}

	private int arrived() {
		long now = System.currentTimeMillis();
		int n = 0;
		while (n < arrivals.size() && arrivals.get(n) <= now) {
			n++;
		}
		return n;
	}

	public int write(byte[] data, int len, int timeout) {
		if (!opened) {
			return -1;
		}
		byte[] answer = pinpad.answer(Arrays.copyOf(data, len));
		if (answer != null) {
			long sent = System.currentTimeMillis();
			for (int i = 1; i <= answer.length; i++) {
				arrivals.add(sent + i * pinpad.byteMs);
			}
			input.write(answer, 0, answer.length);
		}
		return len;
	}

	/**
	 * A pinpad: answers a board frame (STX, length, function, data, ETX, LRC of length..ETX; the length counts
	 * function, data and ETX) or a command frame (STX, length, command, LRC of command, ETX) in the same layout,
	 * the reply code being the received code plus 0x10 and the data echoed; NAK for a frame it cannot read.
	 */
	public static class Pinpad {

		public static final byte STX = 0x02, ETX = 0x03, NAK = 0x15;

		/** every write that reached the pinpad */
		public final List<byte[]> received = new ArrayList<>();

		/** a silent pinpad answers nothing */
		public boolean silent;

		/** ms each byte of an answer takes on the line; 0: the whole answer is there at once */
		public long byteMs;

		public byte[] answer(byte[] frame) {
			received.add(frame);
			if (silent || frame.length < 5 || frame[0] != STX) {
				return null;
			}
			int len = ((frame[1] & 0xff) << 8) + (frame[2] & 0xff);
			if (frame.length == len + 4 && frame[len + 2] == ETX && lrc(frame, 1, len + 2) == frame[len + 3]) {
				byte[] body = Arrays.copyOfRange(frame, 3, len + 2);
				body[0] += 0x10;
				byte[] reply = new byte[body.length + 5];
				reply[0] = STX;
				reply[1] = (byte) ((body.length + 1) >> 8);
				reply[2] = (byte) (body.length + 1);
				System.arraycopy(body, 0, reply, 3, body.length);
				reply[reply.length - 2] = ETX;
				reply[reply.length - 1] = lrc(reply, 1, reply.length - 2);
				return reply;
			}
			if (frame.length == len + 5 && frame[len + 4] == ETX && len > 0 && lrc(frame, 3, len + 2) == frame[len + 3]) {
				byte[] reply = Arrays.copyOf(frame, frame.length);
				reply[3] += 0x10;
				reply[len + 3] = lrc(reply, 3, len + 2);
				return reply;
			}
			return new byte[] { NAK };
		}

		private static byte lrc(byte[] b, int from, int to) {
			byte x = 0;
			for (int i = from; i <= to; i++) {
				x ^= b[i];
			}
			return x;
		}
	}
}
