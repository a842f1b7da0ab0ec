/*
 * Exchanges length-prefixed, LRC-checked frames with an external PIN pad over a serial port, for
 * the SP10 and SP100_OVERSEAS pad types. initPinpad must run first: it stores the baud rate, the
 * line-setting bytes, the port type and the pad type, then creates the SerialPort. Until then
 * serialPort is null, and every port helper does nothing and returns -1 or null. Each exchange
 * opens the port with the stored settings and writes a frame from one of the build methods. It
 * then reads single bytes until an STX or NAK arrives, reads the length field and body, checks the
 * LRC where the pad type needs it, and closes the port. All of this state lives in one shared
 * singleton.
 */
package com.newland.me.module.pinpad;

import android.content.Context;
import android.os.Build;

import com.newland.me.module.serial.SerialPort;
import com.newland.mtype.ProcessTimeoutException;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.externalPin.ExternalPinpadType;
import com.newland.mtype.util.Dump;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.DeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 密码键盘串口通信
 * 
 */
public class PinpadSerialProtocol {

	private static final int FLAG_NONE = 0x00;

	private static final int FLAG_ONE = 0x01;

	private static final int FLAG_TWO = 0x02;

	/**
	 * Shared singleton. Only the first getInstance call creates it, so every caller shares the
	 * port settings and pad type stored by the last initPinpad.
	 */
	private static PinpadSerialProtocol instance = null;

	private static final int RESULT_NONE = 0;

	private static final int RESULT_ONE = 1;

	private static final int RESULT_TWO = 2;

	private static final int MODE_ONE = 1;

	private static final int MODE_TWO = 1;
	private static final int STATE_READY = 1;

	private static final int STATE_BUSY = 2;

	/** 串口通信 **/
	private static final int PORT_SERIAL = 2;

	/** USB通信 **/
	private static final int PORT_USB = 1;

	/**
	 * ASCII control bytes used for framing. A single NAK read while waiting for a frame is
	 * returned to the caller as a one-byte response.
	 */
	private static final byte NAK = 0x15;

	private static final byte ACK = 6;

	private static final byte ETX = 0x03;

	private static final byte STX = 0x02;

	public static final int DEFAULT_MODE = 0;

	/**
	 * In milliseconds before the send methods divide it by 2000, so 5000 gives 2 read attempts
	 * with timeout value 2.
	 */
	public static final int DEFAULT_TIMEOUT = 5000;

	private DeviceLogger logger = DeviceLoggerFactory.getLogger(PinpadSerialProtocol.class);
	/**
	 * Created by initPinpad. Each exchange opens it and closes it again rather than keeping it
	 * open.
	 */
	private SerialPort serialPort = null;

	/**
	 * ASCII line settings passed to SerialPort.setconfig: the data-bit digit, the parity text, the
	 * stop-bit text, then "NN".
	 */
	private byte[] config;

	private int portType;

	/**
	 * Stays at its previous value (0 before any configuration) when the configured rate has no
	 * matching case.
	 */
	private int baudRate;

	private DeviceConnection deviceContext;
	private Context context;
	
	private ExternalPinpadType pinpadType;
	
	private static final byte   [] STX_BYTES = new byte[]{STX};
	
	private static final byte   [] ETX_BYTES = new byte[]{ETX};
	
	/**
	 * Byte 0x2f placed right after the two-byte message type in both kinds of overseas frame.
	 */
	private static final byte   [] SIGNED_SYMBOL_BYTES = new byte[]{(byte) 0x2f};
	
	private static final byte   [] DOT_BYTES = new byte[]{(byte) 0x2e};
	
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private PinpadSerialProtocol(DeviceConnection deviceContext, Context context) {
		this.context = context;
		this.deviceContext = deviceContext;
	}

	/**
	 * Turns a SerialConfig into the numeric baud rate and the config bytes used by every later
	 * openSerialPort call.
	 */
	private void applySerialConfig(SerialConfig info) {
		this.portType = info.getPortType();
		this.pinpadType = info.getPinpadType();

		// Maps each supported enum rate to its numeric value. An unlisted rate falls to default
		// and leaves baudRate unchanged.
		switch (info.getBaudRate()) {
		case BPS300:
			this.baudRate = 300;
			break;
		case BPS1200:
			this.baudRate = 1200;
			break;
		case BPS2400:
			this.baudRate = 2400;
			break;
		case BPS4800:
			this.baudRate = 4800;
			break;
		case BPS7200:
			this.baudRate = 7200;
			break;
		case BPS9600:
			this.baudRate = 9600;
			break;
		case BPS19200:
			this.baudRate = 19200;
			break;
		case BPS38400:
			this.baudRate = 38400;
			break;
		case BPS57600:
			this.baudRate = 57600;
			break;
		case BPS115200:
			this.baudRate = 115200;
			break;
		default:
			break;
		}

		// Data bits default to "8" for any value other than 7, 6 or 5.
		String dataBit = "8";
		switch (info.getDataBits()) {
		case DATA_BIT_7:
			dataBit = "7";
			break;
		case DATA_BIT_6:
			dataBit = "6";
			break;
		case DATA_BIT_5:
			dataBit = "5";
			break;
		default:
			break;
		}
		String check = "";
		switch (info.getParity()) {
		case EVEN:
			check = "";
			break;
		case ODD:
			check = "";
			break;
		default:
			break;
		}

		// Any stop-bit value other than two or one-and-a-half is sent as "1".
		String stopBit;
		switch (info.getStopBits()) {
		case STOP_BIT_TWO:
			stopBit = "2";
			break;
		case STOP_BIT_ONE_POINT_FIVE:
			stopBit = "1.5";
			break;
		default:
			stopBit = "1";
			break;
		}
		// For example, 7 data bits and two stop bits give "7", the parity text, "2", then "NN".
		String sConfig = dataBit + check + stopBit + "NN";
		this.config = sConfig.getBytes();
		logger.info("[pinPadPortInit]:" + pinpadType + "" + sConfig + "" + baudRate + portType);
	}

	/**
	 * USB is refused, so initPinpad reports failure for PORT_USB.
	 */
	private boolean usbUnsupported() {
		return false;
	}

	public void setPortType(int portType) {
		this.portType = portType;
	}

	/**
	 * Later calls return the first instance and ignore the new deviceContext and context.
	 */
	public static PinpadSerialProtocol getInstance(final DeviceConnection deviceContext, final Context context) {
		if (instance == null) {
			instance = new PinpadSerialProtocol(deviceContext, context);
		}
		return instance;
	}

	/**
	 * True only when response[0] equals expectedCode and at least length bytes follow it. For
	 * example, with expected 0xb0 and length 1, {0xb0, 0x00} passes but {0xb0} alone fails. A null
	 * or empty response is false.
	 */
	public boolean checkResponse(byte expectedCode, byte[] response, int length) {
		logger.debug("[checkResp]:" + Integer.toHexString(expectedCode & 0xff).toUpperCase());
		boolean ret = false;
		if (response == null || response.length == 0) {
			return ret;
		}
		logger.debug("[checkResp]:resp:" + ISOUtils.hexString(response) + ", minDataLen " + length);
		if (response[0] == expectedCode // 错误代码
		) {
			if (response.length < length + 1) {
				return ret;
			} else {
				ret = true;
			}
		}
		return ret;

	}

	/**
	 * 密码键盘串口初始化
	 */
	public boolean initPinpad(SerialConfig config, boolean returnSign) {
		// Settings must be stored before the port is created, because the handshake below opens
		// the port with them.
		applySerialConfig(config);
		if (portType == PORT_USB) {
			logger.error("[pinPadPortInit]:usb port unsupport externalpinpad.");
			return usbUnsupported();
		} else {
			// A new SerialPort replaces any earlier one on each initialisation.
			serialPort = new SerialPort(deviceContext, this.context);
			// returnSign picks the handshake: initSign sends a board command, and initSerialConfig
			// sends a pad command.
			if (returnSign) {// 返回校验码
				return initSign();
			} else {
				return initSerialConfig();
			}
		}
	}

	/**
	 * Handshake through sendBoardCommand. Returns true only when the reply matches the pad type's
	 * expected shape; any other pad type fails at once.
	 */
	private boolean initSign() {
		logger.debug("[initSign]");
		if (this.pinpadType == ExternalPinpadType.SP10) {

			// Function 0xa0 with no data. Success needs a reply starting with 0xb0 that has at
			// least one further byte.
			byte[] response = sendBoardCommand(null, (byte) 0xa0, new byte[0], 0);
			if (checkResponse((byte) 0xb0, response, 1)) {
				logger.info("[initSign]:SP10, successfully.");
				return true;
			}
		} else if (this.pinpadType == ExternalPinpadType.SP100_OVERSEAS) {

			byte[] response = sendBoardCommand("".getBytes(), (byte) 0xa0, new byte[0], 0);
			logger.debug("[initSign]:Oversea hand shake response: " + (response == null ? "null" : ISOUtils.hexString(response)));
			if (response != null) {

				// The overseas reply needs at least 7 bytes, because bytes 0-1, 4-5 and 6 are
				// checked. Byte 6 must be 0x01.
				if (response.length >= 7) {
					// Sends an ACK on a fresh open and close of the port before the reply is
					// inspected.
					resetSerial();
					byte[] resp = new byte[] { response[0], response[1] };
					byte[] exp = "".getBytes();
					if (Arrays.equals(exp, resp)) {// 应答目标地址
						resp = new byte[] { response[4], response[5] };
						exp = new byte[] {};
						if (Arrays.equals(exp, resp)) {
							if (response[6] == (byte) 0x01) {// 应答成功与否
								logger.info("[initSign]:SP100_OVERSEAS, successfully.");
								return true;
							}
						}
					}
				}
			}

		}
		logger.info("[initSign]:" + this.pinpadType + " failed.");
		return false;
	}

	/**
	 * 密码键盘复位
	 */
	public void resetSerial() {
		// Opens, writes one ACK byte and closes. The write uses the port settings stored by the
		// last initPinpad.
		openSerialPort(portType, baudRate, config);// 设置并打开串口
		writeToPort(new byte[] { ACK }, 1, 0);
		closeSerialPort();
	}

	public void setPinpadType(ExternalPinpadType pinpadType) {
		this.pinpadType = pinpadType;
	}

	/**
	 * Handshake through sendPinpadCommand, reading the reply. SP10 succeeds on any non-null reply
	 * whose hex form passes the prefix test. Overseas needs at least two bytes and sends an ACK
	 * reset before comparing them.
	 */
	private boolean initSerialConfig() {
		boolean ret = false;
		byte[] data = null;
		if (pinpadType == ExternalPinpadType.SP10) {
			data = sendPinpadCommand(null, new byte[] {}, 0, true);
			if (data != null) {
				String dataString = ISOUtils.hexString(data);
				if (dataString.startsWith("")) {
					ret = true;
				}
			}
		} else if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
			data = sendPinpadCommand(new byte[] {}, null, 0, true);
			if (data != null) {
				if (data.length >= 2) {
					resetSerial();
					byte[] resp = new byte[] { data[0], data[1] };
					byte[] exp = new byte[] { };
						// 应答目标地址
					if (Arrays.equals(resp, exp)) {
						ret = true;
					}
				}
			}
		}

		if (ret) {
			logger.info("[initSerialConfig]:" + this.pinpadType + ", portType:" + this.portType + ", baudRate:" + this.baudRate + ", successfully.");
		} else {
			logger.info("[initSerialConfig]:" + this.pinpadType + ", portType:" + this.portType + ", baudRate:" + this.baudRate + ", failed.");
		}
		return ret;
	}

	/**
	 * 串口打开并设置
	 * 
	 * @param portType
	 *            串口类型
	 * @param baudRate
	 *            波特率
	 * @param config
	 *            数据位、校验位、停止位配置
	 */
	private int openSerialPort(int portType, int baudRate, byte[] config) {
		// Selects the port type, opens, applies the baud rate and config, then clears pending
		// input so stale bytes are not taken as the reply. Always returns -1, whether or not a
		// port exists.
		logger.debug("[open]:serialOper:" + serialPort);
		logger.debug("[open]:portType:" + portType + ", baudRate:" + baudRate + ",config:" + (config == null ? "null" : ISOUtils.hexString(config)));
		if (serialPort != null) {
			serialPort.selectSerialPortType(portType);
			serialPort.open();
			serialPort.setconfig(baudRate, portType, config);
			serialPort.clearInputBuffer(new byte[] { 0 });
			logger.debug("[open]:isBufferEmpty:" + serialPort.isBufferEmpty(true));
		}
		return -1;
	}

	/**
	 * XOR of every byte in data. For example, {0x01, 0x02, 0x04} gives {0x07}. The loop reads
	 * data[1] before its bound check, so data needs at least two bytes.
	 */
	public byte[] computeLrc(byte[] data) {
		byte ret = data[0];
		int i = 0;
		while (true) {
			++i;
			ret ^= data[i];
			if (i >= data.length - 1) {
				break;
			}
		}
		return new byte[] { ret };
	}

	/**
	 * Clears the input buffer before closing. Returns the close result, or -1 when no port was
	 * created.
	 */
	private int closeSerialPort() {
		logger.debug("[close]");
		int ret = -1;
		if (serialPort != null) {
			serialPort.clearInputBuffer(new byte[] { 0 });
			ret = serialPort.close();
		}
		return ret;
	}

	/**
	 * XOR of data[startPos] through data[endPos], both inclusive. For example, {0x02, 0x10, 0x20,
	 * 0x03} from 1 to 2 gives 0x30.
	 */
	private static final byte computeLrcRange(byte[] data, int startPos, int endPos) {
		byte ret = data[startPos];
		int pos = startPos + 1;
		while (pos <= endPos) {
			ret = (byte) ((ret ^ data[pos]) & 0xFF);
			pos++;
		}
		return ret;
	}

	/**
	 * 外接板卡发送报文
	 */
	public byte[] sendBoardCommand(byte[] messageType, byte functionId, final byte[] data, int mTimeOut) {
		// Any exception, including one from frame building or a bad index while parsing, is caught
		// below; the port is then closed and null returned.
		try {
			logger.debug("[boardTxn]:MessageType = " + (messageType == null ? "null" : new String(messageType)) + ", functionID = "
					+ Integer.toHexString(functionId & 0xff).toUpperCase() + ", data = " + ISOUtils.hexString(data) + "mTimeOut："+mTimeOut);
			openSerialPort(portType, baudRate, config);// 设置并打开串口
			byte[] response = null;
			byte[] sendBoardPack = null;
			// Overseas frames carry a message type and BCD length. SP10 frames carry a binary
			// length and function id.
			if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
				sendBoardPack = buildOverseasPacket(messageType, functionId, data);
			} else {
				sendBoardPack = buildBoardPacket(functionId, data);
			}
			logger.debug("[boardTxn]:send: " + ISOUtils.hexString(sendBoardPack));
			int lenth = writeToPort(sendBoardPack, sendBoardPack.length, 0);
			byte[] resp = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int timeOut = mTimeOut;
			logger.debug("[boardTxn]:timeOut" + timeOut);
			// Converts milliseconds into a count of reads with timeout value 2. For example, 5000
			// gives 2 and 1999 gives 0.
			timeOut = timeOut/2000;
			logger.debug("[boardTxn]:timeOut" + timeOut);
			int currentTimes = 0;
			while (true) {
				resp = new byte[1];
				// With a count of 0, up to five reads with timeout value 1 are tried. If none
				// yields a byte, the next check returns the still-null response.
				if(timeOut == 0){
					for (int i = 0; i < 5; i++) {
						lenth = readFromPort(resp, 1, 1);
						if(lenth >= 0){
							if(lenth == 1){
								break;
							}
						}
						logger.debug("[boardTxn]:time 次数"+i);
					}
				}else{
					lenth = readFromPort(resp, 1, 2);
				}
				logger.debug("[boardTxn]:read count:" + currentTimes + ", timeOut:" + timeOut);
				currentTimes++;
				if(timeOut == 0){
					if(lenth < 0 || lenth !=1){
						closeSerialPort();
						return response;
					}
				}else{
					// currentTimes is raised after each read, so a count of 2 ends the wait on the
					// third read attempt whatever it returned.
					if (currentTimes > timeOut) {
						logger.debug("[boardTxn]:read timeout");
						closeSerialPort();
						return response;
					}
				}

				// An empty read sleeps 100 and retries without checking the byte.
				if (lenth < 0 || lenth != 1) {
					Thread.sleep(100);
					continue;
				}

				// A non-null messageType must have at least two bytes, since bytes 0 and 1 are
				// copied.
				if (messageType != null) {
					byte[] messageTypeTmp = new byte[] { messageType[0], messageType[1] };
					if (Arrays.equals(messageTypeTmp, new byte[] {}) && (resp[0] == ACK)) {
						logger.debug("[boardTxn]:" + ISOUtils.hexString(messageTypeTmp));
						logger.debug("[boardTxn]:" + resp[0]);
						messageTypeTmp = new byte[] { messageType[0], messageType[1] };
						if (Arrays.equals(messageTypeTmp, new byte[] {}) && (resp[0] == ACK)) {
							closeSerialPort();
							return resp;
						}
					}
				}
				if (resp[0] == NAK) {
					closeSerialPort();
					return resp;
				}

				// Only STX starts frame parsing. Any other byte is dropped and the loop reads
				// again.
				if (resp[0] == STX) {
					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[boardTxn]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					resp = new byte[2];
					// Length and body reads use at least timeout value 1, even when the attempt
					// count is 0.
					lenth = readFromPort(resp, 2, Math.max(timeOut, 1));
					if (lenth != 2) {
						closeSerialPort();
						return null;
					}
					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[boardTxn]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					int len = 0;
					// Overseas length is four BCD digits in two bytes, plus 1 here, so len + 1
					// covers the body, ETX and LRC. SP10 length is big-endian binary, and len + 1
					// bytes cover the counted bytes plus the trailing LRC.
					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						len = ISOUtils.bcdToInt(resp, 0, 4, true);
						len++;
					} else {
						len = ((resp[0] & 0xFF) << 8) + (resp[1] & 0xFF);
					}
					
					int receivedLen = 0;
					// Reads in chunks of at most 4096 bytes. Each pass adds 4096, which is never
					// less than the chunk just read, so the loop ends once a chunk covers the
					// rest. For example, len + 1 = 5000 reads 4096, then 904.
					while (true) {
						if (receivedLen >= len + 1) {
							break;
						}
						int needLen = len + 1 - receivedLen;
						if (needLen >= 4096) {
							needLen = 4096;
						}

						resp = new byte[needLen];
						lenth = readFromPort(resp, needLen, Math.max(timeOut, 1));
						if (lenth != needLen) {
							closeSerialPort();
							return null;
						}

						try {
							bos.write(resp);
							receivedLen += 1024 * 4;
						} catch (IOException e) {
							logger.error("[boardTxn]:bos write excetion", e);
							closeSerialPort();
							return null;
						}
					}
					byte[] frame = bos.toByteArray();
					if (frame == null) {
						closeSerialPort();
						return null;
					}
					logger.debug("[boardTxn]:recv:" + ISOUtils.hexString(frame) + "" + frame.length);
					// The buffer always starts with the STX written above, so position is 0 unless
					// that byte is missing.
					int position = 0;
					for (byte b : frame) {
						if (b == STX) {
							break;
						}
						position++;
					}
					// The length is read again from the frame. The overseas value here has no +1,
					// so the offsets below are the same for both pad types.
					if (position + 2 + 1 > frame.length) {
						closeSerialPort();
						return null;
					}

					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						len = ISOUtils.bcdToInt(new byte[] {frame[position + 1], frame[position + 2]}, 0, 4, true);
					} else {
						len = ((frame[position + 1] & 0xFF) << 8) + (frame[position + 2] & 0xFF);
					}
					
					// The frame must hold STX, two length bytes, len bytes and one more byte
					// before the LRC byte is indexed.
					if (position + 2 + len + 1 + 1 > frame.length) {
						closeSerialPort();
						return null;
					}
					logger.debug("[boardTxn]:position:" + position + ""+len);

					byte lrc = 0x00;
					// SP10 XORs the length bytes and the len bytes after them, and compares with
					// the byte that follows. Overseas XORs from index 1 through position + 3 + len
					// and compares with the byte one further on.
					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						lrc = computeLrcRange(frame, 1, position + 3 + len);
					} else {
						lrc = computeLrcRange(frame, position + 1, position + 2 + len);
					}
					
					logger.debug("" + ISOUtils.hexString(new byte[] { lrc }));
					logger.debug("[boardTxn]:resp lrc:" + ISOUtils.hexString(new byte[] { frame[position + 2 + len + 1] }));
					if (pinpadType == ExternalPinpadType.SP10 && lrc != frame[position + 2 + len + 1]) {
						logger.debug("[boardTxn]:SP" + " lrc not equal:" + lrc + " " + frame[position + 2 + len + 1]);
						closeSerialPort();
						return null;
					} else if (pinpadType == ExternalPinpadType.SP100_OVERSEAS && lrc != frame[position + 2 + len + 2]) {
						logger.error("[boardTxn]:" + "SP_OVERSEAS lrc not equal:" + ISOUtils.hexString(new byte[] { lrc }) + ", "
								+ ISOUtils.hexString(new byte[] { frame[position + 2 + len + 1] }));
						closeSerialPort();
						return null;
					}

					// The result is the len bytes right after the two-byte length field, without
					// STX or LRC.
					response = new byte[len];
					System.arraycopy(frame, position + 3, response, 0, len);
					closeSerialPort();
					return response;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			closeSerialPort();
			return null;
		}
	}

	/**
	 * 读取串口返回数据
	 */
	private int readFromPort(byte[] temp, int len, int timeOut) {
		// Returns the count from SerialPort.read, or -1 when no port exists. Only positive reads
		// are logged.
		logger.debug("[read]:serialOper:" + serialPort);
		int ret = -1;
		if (serialPort != null) {
			ret = serialPort.read(temp, len, timeOut);

			if (ret > 0) {
				logger.debug("[read]:serialOper read: outputData=" + (temp == null ? "null" : ISOUtils.hexString(temp)) + " lengthMax=" + len
						+ " timeOut=" + timeOut + " readLen=" + ret);
			}
		}
		return ret;
	}

	/**
	 * 向串口写入数据
	 */
	private int writeToPort(byte[] data, int len, int timeOut) {
		// Returns the SerialPort.write result, or -1 when no port exists.
		logger.debug("[write]:serialOper:" + serialPort);
		int ret = -1;
		if (serialPort != null) {
			ret = serialPort.write(data, len, timeOut);
		}
		return ret;
	}

	/**
	 * Splits each byte into two nibbles and adds 0x41 to each. For example, 0x3C becomes 0x44
	 * 0x4D. The output is twice len.
	 */
	protected byte[] encodeNibbles(byte[] from_data, int len) {
		byte[] to_data = new byte[len * 2];
		int bIndex = 0;
		for (int i = 0; i < len; i++) {
			to_data[bIndex++] = (byte) (((from_data[i] & 0xf0) >> 4) + 0x41);
			to_data[bIndex++] = (byte) (((from_data[i] & 0xf)) + 0x41);
		}
		return to_data;
	}

	/**
	 * Reverses encodeNibbles: pairs of bytes have 0x41 taken off and are joined high nibble first.
	 * For example, 0x44 0x4D becomes 0x3C. Inputs longer than 256 give null.
	 */
	protected byte[] decodeNibbles(byte[] from_data, int len) {
		if (len > 256) {
			logger.error("[getData]:the length of data more than 256");
			return null;
		}
		byte[] to_data = new byte[len / 2];
		int bIndex = 0;
		for (int i = 0; i < len; i++) {
			byte temp = (byte) (from_data[i] - 0x41);
			if (i % 2 == 0) {
				to_data[bIndex] = (byte) (temp << 4);
			} else {
				to_data[bIndex] = (byte) ((temp & 0x0f) | to_data[bIndex]);
				bIndex++;
			}
		}
		return to_data;
	}

	/**
	 * Zero-pads to a multiple of 16. For example, 10 bytes become 16. Input already aligned,
	 * including an empty array, is returned as the same array, not a copy.
	 */
	protected byte[] padBytes16(byte[] data) {
		if (null == data) {
			return null;
		}
		try {
			int remainder = data.length % 16;
			if (remainder != 0) {

				byte[] tmp = new byte[data.length + (16 - remainder)];
				System.arraycopy(data, 0, tmp, 0, data.length);
				for (int j = 0; j < 16 - remainder; j++) {
					tmp[data.length + j] = ISOUtils.hex2byte("00")[0];
				}
				return tmp;
			} else {
				return data;
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("[fillBytesSM4]:error" + e);
		}
		return null;
	}

	/**
	 * Zero-pads to a multiple of 8. For example, 13 bytes become 16. Aligned input is returned as
	 * the same array.
	 */
	protected byte[] padBytes8(byte[] data) {
		if (null == data) {
			return null;
		}
		try {
			int remainder = data.length % 8;
			if (remainder != 0) {

				byte[] tmp = new byte[data.length + (8 - remainder)];
				System.arraycopy(data, 0, tmp, 0, data.length);
				for (int j = 0; j < 8 - remainder; j++) {
					tmp[data.length + j] = ISOUtils.hex2byte("00")[0];
				}
				return tmp;
			} else {
				return data;
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("[fillBytes]:error" + e);
		}
		return null;
	}

	/**
	 * Byte-wise XOR over b1's length. Null or empty input gives null.
	 */
	protected byte[] xorBytes(byte[] b1, byte[] b2) {
		byte[] ret = null;
		if (b1 == null || b1.length < 1 || b2 == null || b2.length < 1) {
			return ret;
		}
		try {
			// If b2 is shorter than b1, the index exception is caught and null is returned.
			int len = b1.length;
			ret = new byte[len];
			for (int i = 0; i < len; i++) {
				ret[i] = (byte) (b1[i] ^ b2[i]);
			}
			return ret;

		} catch (Exception ex) {
			ex.printStackTrace();
			logger.error("[xor]:error:" + ex);
		}

		return null;
	}

	/**
	 * 獲取当前状态
	 */
	public boolean probeConnection() {
		// Sends a fixed pad command without reading a reply, then closes the port. The result is
		// always true, whatever the pad does.
		logger.debug("");
		sendPinpadCommand(null, new byte[] {}, DEFAULT_TIMEOUT, false);
		closeSerialPort();
		return true;
	}

	/**
	 * 外接板卡发送报文
	 */
	public byte[] sendPinpadCommand(byte[] messageType, byte[] data, int mTimeOut, boolean readResponse) {
		// The port is opened before the try block, so an open problem is not caught here. The
		// caught path returns null without closing.
		openSerialPort(portType, baudRate, config);// 设置并打开串口
		byte[] response = null;
		try {
			logger.debug("[sendPinpadCmd]:data:" + (data == null ? "null" : ISOUtils.hexString(data)));
			byte[] source = null;
			if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
				source = buildOverseasPayload(messageType, data);
			} else {
				source = buildPinpadPacket(data);
			}

			logger.debug("[sendPinpadCmd]:send:" + ISOUtils.hexString(source));

			int len = writeToPort(source, source.length, 0);

			byte[] resp = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			int timeOut = mTimeOut;

			// With readResponse false, the frame is written and null is returned right away,
			// leaving the port open.
			if (!readResponse) {
				logger.debug("[sendPinpadCmd]:Don't read data!");
				return response;
			}

			logger.debug("[sendPinpadCmd]:originalTime:" + timeOut);
			// Same millisecond-to-attempt conversion as sendBoardCommand, for example 5000 to 2.
			timeOut = timeOut / 2000;

			logger.debug("[sendPinpadCmd]:time Count:" + timeOut);

			int n = 0;
			long waitTime = 100;
			while (true) {
				resp = new byte[1];
				// With a count of 0, up to ten reads with timeout value 0 are tried, 3 apart. If
				// none gives a byte, null is returned.
				if (timeOut == 0) {
					int k = 0;
					while (k < 10) {
						len = readFromPort(resp, 1, 0);
						if (len >= 0) {
							if (len == 1) {
								break;
							}
						}
						logger.debug("" + k);
						k++;
						Thread.sleep(3);
					}
				} else {
					len = readFromPort(resp, 1, 2);
				}

				logger.debug("[sendPinpadCmd]:read count:" + n + ",timeOut:" + timeOut);
				n++;
				if (timeOut == 0) {
					if (len < 0 || len != 1) {
						logger.debug("[sendPinpadCmd]:result < 0 || result != 1----");
						closeSerialPort();
						logger.debug("[sendPinpadCmd]:read timeout.");
						return null;
					}
				} else {
					// A non-zero count returns the null response once exceeded. Bytes read before
					// then that are not STX or NAK are dropped.
					if (n > timeOut) {
						logger.debug("[sendPinpadCmd]:read timeout");
						closeSerialPort();
						return response;
					}
				}

				if (Build.MODEL.equalsIgnoreCase("") && portType == PORT_SERIAL && ((len < 0 || len != 1))) {
					Thread.sleep(waitTime);
					continue;
				}
				// A non-null messageType must have at least two bytes, since bytes 0 and 1 are
				// copied.
				if (messageType != null) {
					byte[] messageTypeTmp = new byte[] { messageType[0], messageType[1] };
					if (Arrays.equals(messageTypeTmp, new byte[] {}) && (resp[0] == ACK)) {
						logger.debug("[sendPinpadCmd]:" + ISOUtils.hexString(messageTypeTmp));
						logger.debug("[sendPinpadCmd]:" + resp[0]);
						messageTypeTmp = new byte[] { messageType[0], messageType[1] };
						if (Arrays.equals(messageTypeTmp, new byte[] {}) && (resp[0] == ACK)) {
							logger.debug("[sendPinpadCmd]:message type:33 43.");
							closeSerialPort();
							return resp;
						}
					}
				}
				if (resp[0] == NAK) {
					logger.debug("[sendPinpadCmd]:NAK");
					closeSerialPort();
					return resp;
				}

				if (resp[0] == STX) {
					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[sendPinpadCmd]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					resp = new byte[2];
					// Length and body reads here use mTimeOut / 1000, not the attempt count. For
					// example, 5000 gives 5.
					len = readFromPort(resp, 2, mTimeOut / 1000);
					if (len != 2) {
						logger.error("[sendPinpadCmd]:result != 2.");
						closeSerialPort();
						return null;
					}

					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[sendPinpadCmd]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					int readLen = 0;
					// Same length rules as sendBoardCommand: overseas four-digit BCD plus 1, SP10
					// big-endian binary.
					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						readLen = ISOUtils.bcdToInt(resp, 0, 4, true);
						readLen++;
					} else {
						int sizeH = (resp[0] & 0xFF);
						sizeH = (sizeH << 8);
						int sizeL = resp[1] & 0xFF;
						readLen = sizeH + sizeL;
					}
					int receivedLen = 0;
					while (true) {
						if (receivedLen >= readLen + 1) {
							break;
						}
						int needLen = readLen + 1 - receivedLen;
						if (needLen >= 4096) {
							needLen = 4096;
						}

						resp = new byte[needLen];
						len = readFromPort(resp, needLen, mTimeOut / 1000);
						if (len != needLen) {
							logger.error("[sendPinpadCmd]:result != needLen.");
							closeSerialPort();
							return null;
						}

						try {
							bos.write(resp);
							receivedLen += 1024 * 4;
						} catch (IOException e) {
							logger.error("[sendPinpadCmd]:bos write excetion", e);
							closeSerialPort();
							return null;
						}
					}

					byte[] tmp = bos.toByteArray();
					if (tmp == null) {
						logger.error("[sendPinpadCmd]:resp == null.");
						closeSerialPort();
						return null;
					}
					logger.debug("[sendPinpadCmd]:recv:" + ISOUtils.hexString(tmp) + "" + tmp.length);

					// Locates STX again before re-reading the length from the assembled frame.
					int position = 0;
					for (byte b : tmp) {
						if (b == STX) {
							break;
						}
						position++;
					}

					if (position + 2 + 1 > tmp.length) {
						logger.error("[sendPinpadCmd]:position + 2 + 1 > resp.length.");
						closeSerialPort();
						return null;
					}

					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						readLen = ISOUtils.bcdToInt(new byte[] {tmp[position + 1], tmp[position + 2]}, 0, 4, true);
					} else {
						int sizeH = (tmp[position + 1] & 0xFF);
						sizeH = (sizeH << 8);
						int sizeL = tmp[position + 2] & 0xFF;
						readLen = sizeH + sizeL;
					}

					if (position + 2 + readLen + 1 + 1 > tmp.length) {
						logger.error("[sendPinpadCmd]:position + 2 + len + 1 + 1 > resp.length.");
						closeSerialPort();
						return null;
					}
					// SP10 XORs only the readLen bytes after the length field and compares with
					// the next byte. Overseas XORs from index 1 through position + 3 + readLen and
					// compares with the byte after that.
					byte lrc = computeLrcRange(tmp, position + 3, position + 2 + readLen);
					if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
						lrc = computeLrcRange(tmp, 1, position + 3 + readLen);
					}
					if (pinpadType == ExternalPinpadType.SP10 && lrc != tmp[position + 2 + readLen + 1]) {
						logger.error("[sendPinpadCmd]:SP10 lrc not equal:" + lrc + " " + tmp[position + 2 + readLen + 1]);
						closeSerialPort();
						return null;
					} else if (pinpadType == ExternalPinpadType.SP100_OVERSEAS && lrc != tmp[position + 2 + readLen + 2]) {
						logger.error("[sendPinpadCmd]:SP100_OVERSEAS lrc not equal:" + lrc + " " + tmp[position + 2 + readLen + 1]);
						closeSerialPort();
						return null;
					}
					// The returned bytes are the readLen bytes after the length field. Other pad
					// types skip the LRC check and still return them.
					byte[] pinpadResp = new byte[readLen];
					System.arraycopy(tmp, position + 3, pinpadResp, 0, readLen);
					response = pinpadResp;
					logger.debug("[sendPinpadCmd]:resp = tmp.");
					closeSerialPort();
					return response;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 透传命令
	 */
	public byte[] transceiveCommand(byte[] command, int timeout) {
		// Raw pass-through: command is framed as STX, two-byte length, command, LRC, ETX. The
		// reply body is returned without an LRC check. A read timeout surfaces as
		// ProcessTimeoutException; other failures give null.
		byte[] result = null;
		try {
			openSerialPort(portType, baudRate, config);// 设置并打开串口
			// Size is the command plus STX, two length bytes, LRC and ETX. The LRC covers only the
			// command bytes.
			byte[] source = new byte[command.length + 1 + 2 + 1 + 1];
			source[0] = STX;
			System.arraycopy(intToTwoBytes(command.length), 0, source, 1, 2);
			System.arraycopy(command, 0, source, 3, command.length);
			byte lrc = computeLrcRange(command, 0, command.length - 1);
			logger.debug("[getPinpadRspCode]:lrc data：" + (command == null ? "null" : ISOUtils.hexString(command)));
			source[source.length - 2] = lrc;
			source[source.length - 1] = ETX;
			logger.debug("[getPinpadRspCode]:send:" + ISOUtils.hexString(source));
			writeToPort(source, source.length, 0);
			if (Arrays.equals(command, new byte[] {})) {
				logger.debug("[getPinpadRspCode]:cancel command.");
				closeSerialPort();
				return null;
			}
			if (Arrays.equals(command, new byte[] {})) {
				logger.info("[getPinpadRspCode]:poweroff command.");
				closeSerialPort();
				return null;
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			logger.debug("[getPinpadRspCode]:timeOut:" + timeout);
			// For example, 5000 gives 2, so the third read attempt throws. A timeout below 2000
			// gives 0, which throws after the first read.
			timeout = timeout / 2000;
			logger.debug("[getPinpadRspCode]:timeOut" + timeout);
			int currentTimes = 0;
			long waitTime = 100;
			while (true) {
				byte[] resp = new byte[1];
				int len = readFromPort(resp, 1, 2);
				currentTimes++;
				// The method declares no throws, so ProcessTimeoutException is unchecked. It is
				// caught by the handler below, which throws a fresh one.
				if (currentTimes > timeout) {
					logger.debug("[getPinpadRspCode]:read timeout:" + timeout);
					closeSerialPort();
					throw new ProcessTimeoutException("read timeout");
				}
				
				if (Build.MODEL.equalsIgnoreCase("") && portType == PORT_SERIAL) {
					if (len < 0 || len != 1) {
						Thread.sleep(waitTime);
						continue;
					}
				}

				// Only STX starts parsing. Other bytes are dropped, and each still counts toward
				// the timeout.
				if (resp[0] == STX) {
					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[getPinpadRspCode]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					resp = new byte[2];
					// The length and body reads use the reduced attempt count as their timeout
					// value.
					len = readFromPort(resp, 2, timeout);
					if (len != 2) {
						closeSerialPort();
						return null;
					}

					try {
						bos.write(resp);
					} catch (IOException e) {
						logger.error("[getPinpadRspCode]:bos write excetion", e);
						closeSerialPort();
						return null;
					}
					int sizeH = (resp[0] & 0xFF);
					sizeH = (sizeH << 8);
					int sizeL = resp[1] & 0xFF;
					int readLen = sizeH + sizeL;
					int receivedLen = 0;
					while (true) {
						if (receivedLen >= readLen + 1) {
							break;
						}
						int needLen = readLen + 1 - receivedLen;
						if (needLen >= 4096) {
							needLen = 4096;
						}
						resp = new byte[needLen];
						len = readFromPort(resp, needLen, timeout);
						if (len != needLen) {
							closeSerialPort();
							return null;
						}

						try {
							bos.write(resp);
							receivedLen += 1024 * 4;
						} catch (IOException e) {
							logger.error("[getPinpadRspCode]:bos write excetion", e);
							closeSerialPort();
							return null;
						}
					}
					byte[] tmp = bos.toByteArray();
					if (tmp == null) {
						closeSerialPort();
						return null;
					}
					logger.debug("[getPinpadRspCode]:recv:" + ISOUtils.hexString(tmp) + "" + tmp.length);
					// pos points at the second length byte, so the body starts at pos + 1. For
					// example, STX at 0 makes the body start at 3.
					int datPos = 0;
					for (byte b : tmp) {
						if (b == STX) {
							break;
						}
						datPos++;
					}
					int pos = datPos + 2;
					if (pos + 1 > tmp.length) {
						closeSerialPort();
						return null;
					}
					sizeH = (tmp[datPos + 1] & 0xFF);
					sizeH = (sizeH << 8);
					sizeL = tmp[pos] & 0xFF;
					readLen = sizeH + sizeL;
					// The frame must hold readLen body bytes plus one trailing byte after the
					// length field.
					if (pos + readLen + 1 + 1 > tmp.length) {
						closeSerialPort();
						return null;
					}
					byte[] pinpadResp = new byte[readLen];
					System.arraycopy(tmp, pos + 1, pinpadResp, 0, readLen);
					result = pinpadResp;
					break;
				}
			}

			closeSerialPort();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// fillInStackTrace returns e itself, so this tests whether e was the timeout thrown
			// above.
			if (e.fillInStackTrace() instanceof ProcessTimeoutException) {
				throw new ProcessTimeoutException("[getPinpadRspCode]:read timeout");
			}
			return null;
		}
	}

	/**
	 * Asks the pad for its version text. Any failure or unexpected reply gives null, and
	 * exceptions are printed, not thrown.
	 */
	public String getVersion() {
		byte[] ret = null;
		try {
			if (pinpadType == ExternalPinpadType.SP10) {
				byte[] mTmp = new byte[] {};
				ret = sendPinpadCommand(null, mTmp, DEFAULT_TIMEOUT, true);
				if (ret != null) {
					// For SP10, after a first pad command replies, the version request goes
					// through transceiveCommand. Bytes 0-1 of its reply are compared, and the text
					// is taken from byte 2 on.
					ret = transceiveCommand(new byte[] {}, DEFAULT_TIMEOUT);
					byte[] resp = new byte[] { ret[0], ret[1] };
					byte[] exp = new byte[] {};

					if (Arrays.equals(exp, resp)) {
						byte[] data = new byte[ret.length - 2];
						System.arraycopy(ret, 2, data, 0, data.length);
						logger.debug("[getVersion]:" + new String(data));
						logger.debug("[getVersion]:" + ISOUtils.hexString(data));
						return new String(data);
					}
				}
			} else if (pinpadType == ExternalPinpadType.SP100_OVERSEAS) {
				byte[] messageType = new byte[] { };
				byte[] data = sendPinpadCommand(messageType, null, DEFAULT_TIMEOUT, true);
				logger.debug("[getVersion]:result:" + (data == null ? "null" : (new String(data))));
				logger.debug("[getVersion]:result:" + (data == null ? "null" : (ISOUtils.hexString(data))));
				if (data != null) {
					// A one-byte NAK reply is rejected before any further bytes are indexed.
					if (data[0] != NAK) {
						resetSerial();
						byte[] ptl = new byte[] { data[0], data[1] };
						if (Arrays.equals(messageType, ptl)) {
							byte[] resp = new byte[] { data[3], data[4] };
							byte[] tmpResp = {};
							if (Arrays.equals(tmpResp, resp)) {
								// Byte 5 holds the version length as two BCD digits. The version
								// text starts at byte 6.
								byte[] len = new byte[1];
								System.arraycopy(data, 5, len, 0, 1);
								logger.debug("[getVersion]:len=" + ISOUtils.hexString(len));
								int length = ISOUtils.bcdToInt(len, 0, 1, true);
								logger.debug("[getVersion]:length=" + length);
								byte[] verTmp = new byte[length];
								System.arraycopy(data, 6, verTmp, 0, length);
								logger.debug("[getVersion]:data=" + ISOUtils.hexString(verTmp));
								return new String(verTmp);
							}
							else{
								logger.error("[getVersion]:resopnd code error"+ISOUtils.hexString(new byte[] { data[4], data[5] }));
							}
						}
						else{
							logger.error("[getVersion]:message type error");
						}
					}
				}
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * SP10 board frame: STX, big-endian length, function id, data, ETX, LRC. The length counts the
	 * function id, the data and ETX. For example, 3 data bytes give length 0x00 0x05 and a 9-byte
	 * frame.
	 */
	private byte[] buildBoardPacket(byte functionId, final byte[] data) {
		logger.debug("[boardPack]");
		int index = 0;
		byte[] boardPack = new byte[1 + 2 + 1 + data.length + 1 + 1];
		boardPack[index++] = STX;
		byte[] length = intToTwoBytes(data.length + 2);
		System.arraycopy(length, 0, boardPack, index, length.length);
		index += length.length;
		boardPack[index++] = functionId;
		System.arraycopy(data, 0, boardPack, index, data.length);
		index += data.length;
		boardPack[index++] = ETX;
		// LRC covers the length bytes through ETX, that is index 1 to length - 2. STX and the LRC
		// slot are left out.
		byte lrc = computeLrcRange(boardPack, 1, boardPack.length - 2);
		boardPack[index++] = lrc;
		return boardPack;
	}
	
	/**
	 * Overseas board frame: STX, two BCD length bytes, two-byte message type, 0x2f, function id,
	 * data, ETX, then LRC at data.length + 8.
	 */
	private byte[] buildOverseasPacket(byte[] messageType, byte functionId, final byte[] data) {
		byte[] boardPack = new byte[1 + 2 + 4 + 1 + (data == null ? 0 : data.length) + 1 + 1];
		
		boardPack[0] = STX;
		
		// Four BCD digits, of which two bytes are copied. The value counts the message type, 0x2f,
		// the function id and the data.
		byte[] length = ISOUtils.intToBCD((data == null ? 0 : data.length) + 4, 4, true);
		System.arraycopy(length, 0, boardPack, 1, 2);
		logger.debug("[boardPackOversea]:pack len = " + ISOUtils.hexString(length));
		
		System.arraycopy(messageType, 0, boardPack, 3, messageType.length);//指令类型
		boardPack[5] = SIGNED_SYMBOL_BYTES[0];
		boardPack[6] = functionId;
		
		System.arraycopy(data, 0, boardPack, 7, data.length);
		boardPack[data.length + 7] = ETX;
		
		// LRC covers index 1 through ETX.
		byte lrc = computeLrcRange(boardPack, 1, data.length + 7);
		boardPack[data.length + 8] = lrc;

		return boardPack;
		
	}

	/**
	 * SP10 pad frame: STX, big-endian length of data plus 3, three bytes at offset 3, data, LRC,
	 * then ETX. Here LRC comes before ETX, unlike the board frame.
	 */
	private byte[] buildPinpadPacket(final byte[] data) {
		byte[] source = new byte[data.length + 3 + 1 + 2 + 1 + 1];
		source[0] = STX;
		System.arraycopy(intToTwoBytes(data.length + 3), 0, source, 1, 2);
		System.arraycopy(new byte[] {}, 0, source, 3, 3);
		System.arraycopy(data, 0, source, 6, data.length);
		byte[] LRCdata = new byte[data.length + 3];
		System.arraycopy(new byte[] {}, 0, LRCdata, 0, 3);
		System.arraycopy(data, 0, LRCdata, 3, data.length);
		// LRC covers only the three prefix bytes and the data, not the length bytes.
		byte lrc = computeLrcRange(LRCdata, 0, LRCdata.length - 1);
		logger.debug("[makeup]:lrc data：" + ISOUtils.hexString(LRCdata));
		source[source.length - 2] = lrc;
		source[source.length - 1] = ETX;
		return source;
	}
	
	/**
	 * Overseas pad frame: STX, BCD length, two-byte message type, 0x2f, optional data, ETX, LRC.
	 * totalLen assumes the BCD length takes two bytes.
	 */
	private byte[] buildOverseasPayload(byte[] messageType,final byte[] data) {
		int index = 0;
		int totalLen = 1 + 2 + 2 + 1 + (data == null ? 0 : data.length)+ 1 + 1;
		byte[] dataToBeSent = new byte[totalLen];
		
		// stx
		logger.debug("[makeupOverseas]:start make request payload.");
		logger.debug("[makeupOverseas]:pack up stx[" + Dump.getHexDump(STX_BYTES) + "]");
		System.arraycopy(STX_BYTES, 0, dataToBeSent, index, STX_BYTES.length);
		index += STX_BYTES.length;

		// len 需要注意此处的长度是从 siganlSymbol开始到lrc结束 .
		if(data != null)
		{
			// The length counts the data plus the message type and 0x2f, or 3 alone when data is
			// null.
			byte[] lenBuf = ISOUtils.intToBCD(data.length + 3, 4, true);
			System.arraycopy(lenBuf, 0, dataToBeSent, index, lenBuf.length);
			logger.debug("[makeupOverseas]:pack up len[" + Dump.getHexDump(lenBuf) + "]");
			index += lenBuf.length;
		}
		else
		{
			byte[] lenBuf = ISOUtils.intToBCD(3, 4, true);
			System.arraycopy(lenBuf, 0, dataToBeSent, index, lenBuf.length);
			logger.debug("[makeupOverseas]:pack up len[" + Dump.getHexDump(lenBuf) + "]");
			index += lenBuf.length;	
		}
		
		// cmd
		logger.debug("[makeupOverseas]:pack up cmd[" + Dump.getHexDump(messageType) + "]");
		System.arraycopy(messageType, 0, dataToBeSent, index, 2);
		index += 2;
		
		// signalSymbol
		logger.debug("[makeupOverseas]:pack up signedSymbol[" + Dump.getHexDump(SIGNED_SYMBOL_BYTES) + "]");
		System.arraycopy(SIGNED_SYMBOL_BYTES, 0, dataToBeSent, index, SIGNED_SYMBOL_BYTES.length);
		index += SIGNED_SYMBOL_BYTES.length;
		
		// body
		if(data != null)
		{
			logger.debug("[makeupOverseas]:pack up body[" + Dump.getHexDump(data) + "]");
			System.arraycopy(data, 0, dataToBeSent, index, data.length);
			index += data.length;
		}
		
		// etx
		logger.debug("[makeupOverseas]:pack up ETX[" + Dump.getHexDump(ETX_BYTES) + "]");
		System.arraycopy(ETX_BYTES, 0, dataToBeSent, index, ETX_BYTES.length);
		index += ETX_BYTES.length;

		// Bytes from index 1 through ETX, that is totalLen minus STX and the LRC slot, are XORed
		// by computeLrc.
		byte[] lrcData = new byte[totalLen - 1 - 1];
		System.arraycopy(dataToBeSent, 1, lrcData, 0, lrcData.length);
		logger.debug("[makeupOverseas]:pack up lrcData[" + Dump.getHexDump(lrcData) + "]");
		
		// LRC
		byte[] lrcBuf = computeLrc(lrcData);
		logger.debug("[makeupOverseas]:pack up lrc[" + Dump.getHexDump(lrcBuf) + "]");
		System.arraycopy(lrcBuf, 0, dataToBeSent, index, 1);
		
		logger.debug("[makeupOverseas]:make payload finish.["+ Dump.getHexDump(dataToBeSent)+"],total len:"+totalLen);
		
		return dataToBeSent;
		
	}

	/**
	 * Low 16 bits in big-endian order; higher bits are dropped. For example, 300 gives 0x01 0x2C.
	 */
	public static final byte[] intToTwoBytes(final int i) {
		byte[] t = new byte[2];
		t[0] = (byte) (i >> 8 & 0xFF);
		t[1] = (byte) (i & 0xFF);
		return t;
	}

}
