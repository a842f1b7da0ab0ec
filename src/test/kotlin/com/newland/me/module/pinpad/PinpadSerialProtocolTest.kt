/*
 * Robolectric tests of PinpadSerialProtocol's framing against a pinpad on SerialPort.pinpad. The
 * tests replace that pinpad to record what is written and to answer, or to fail to answer. Frames
 * are checked byte by byte, and so are the replies handed back by initPinpad, sendBoardCommand,
 * transceiveCommand and resetSerial. faulty wraps the normal answers to alter, cut or replace
 * them, so each test can check that a bad reply yields false, null or an exception. Most tests
 * call initPinpad first and install their fault after it, so that the handshake itself still
 * succeeds.
 */
package com.newland.me.module.pinpad

import com.newland.me.module.pinpad.SerialConfig.*
import com.newland.me.module.serial.SerialPort
import com.newland.mtype.ProcessTimeoutException
import com.newland.mtype.module.common.externalPin.ExternalPinpadType
import com.newland.mtypex.DeviceConnection
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Robolectric: transceiveCommand reads Build.MODEL and the logger writes to android.util.Log
@RunWith(RobolectricTestRunner::class)
class PinpadSerialProtocolTest {

    /**
     * The connection object overrides nothing; the tests look only at traffic on
     * SerialPort.pinpad.
     */
    private val protocol = PinpadSerialProtocol.getInstance(object : DeviceConnection {}, RuntimeEnvironment.getApplication())
    private val config = SerialConfig(2, ExternalPinpadType.SP10, BaudRate.BPS9600, DataBits.DATA_BIT_7, Parity.EVEN, StopBits.STOP_BIT_TWO)

    /**
     * Each Int is narrowed to a Byte, so values from 0x80 up such as 0xA0 can be written as they
     * appear on the line.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /** a pinpad whose answers are altered on the line */
    private fun faulty(alter: (ByteArray) -> ByteArray?) = object : SerialPort.Pinpad() {
        // Alters the reply the normal pinpad would give; a null reply stays null.
        override fun answer(frame: ByteArray) = super.answer(frame)?.let(alter)
    }

    @Before
    fun setUp() {
        // A fresh pinpad before each test, so recorded frames, delays and silence from an earlier
        // test do not carry over.
        SerialPort.pinpad = SerialPort.Pinpad()
    }

    @Test
    fun initPinpadChecksTheSignReply() {
        assertTrue(protocol.initPinpad(config, true))
        // STX, length (function + ETX), function A0, ETX, LRC of length..ETX
        assertArrayEquals(bytes(0x02, 0x00, 0x02, 0xA0, 0x03, 0xA1), SerialPort.pinpad.received[0])

        // another reply code, with its LRC mended
        SerialPort.pinpad = faulty { a -> a[a.size - 1] = (a[a.size - 1].toInt() xor a[3].toInt() xor 0x55).toByte(); a[3] = 0x55; a }
        // The LRC is the XOR of the bytes it covers. XORing it with the old byte 3 and with 0x55
        // therefore gives the LRC of the altered frame, so only the reply code differs, and
        // initPinpad must answer false.
        assertFalse(protocol.initPinpad(config, true))
    }

    @Test
    fun sendBoardCommandReturnsTheReplyData() {
        protocol.initPinpad(config, true)
        // The LRC of the sent frame covers length through ETX: 0x00^0x04^0x31^0x10^0x20^0x03 =
        // 0x06. The returned array starts with reply code 0x41 and ends with ETX.
        val reply = protocol.sendBoardCommand(null, 0x31, bytes(0x10, 0x20), 0)
        assertArrayEquals(bytes(0x41, 0x10, 0x20, 0x03), reply)
        assertArrayEquals(bytes(0x02, 0x00, 0x04, 0x31, 0x10, 0x20, 0x03, 0x06), SerialPort.pinpad.received.last())
    }

    @Test
    fun transceiveCommandFramesAndReturnsTheReply() {
        protocol.initPinpad(config, true)
        // The reply comes back without its framing. The sent frame puts the LRC before ETX and
        // computes it over the command only: 0x35^0x01^0x02 = 0x36.
        assertArrayEquals(bytes(0x45, 0x01, 0x02), protocol.transceiveCommand(bytes(0x35, 0x01, 0x02), 5000))
        // STX, length (command), command, LRC of command, ETX
        assertArrayEquals(bytes(0x02, 0x00, 0x03, 0x35, 0x01, 0x02, 0x36, 0x03), SerialPort.pinpad.received.last())
    }

    @Test
    fun slowLineIsWaitedForInHandshakeAndTransceive() {
        // With byteMs set to 20, the pinpad answers slowly, and both calls must still succeed.
        SerialPort.pinpad.byteMs = 20
        // The handshake reads with timeout 0, the transceive with its count of 2-second reads.
        assertTrue(protocol.initPinpad(config, true))
        assertArrayEquals(bytes(0x45, 0x01, 0x02), protocol.transceiveCommand(bytes(0x35, 0x01, 0x02), 5000))
    }

    @Test
    fun resetSerialSendsAck() {
        protocol.initPinpad(config, true)
        protocol.resetSerial()
        // After resetSerial, the last thing written is a single ACK byte.
        assertArrayEquals(bytes(0x06), SerialPort.pinpad.received.last())
    }

    @Test
    fun computeLrcXorsAllBytes() {
        // 0x01^0x02^0x04 = 0x07. The second case is the init frame's length-to-ETX run, whose LRC
        // 0xA1 appears in the first test.
        assertArrayEquals(bytes(0x07), protocol.computeLrc(bytes(0x01, 0x02, 0x04)))
        assertArrayEquals(bytes(0xA1), protocol.computeLrc(bytes(0x00, 0x02, 0xA0, 0x03)))
    }

    @Test(expected = ProcessTimeoutException::class)
    fun transceiveTimesOutWhenThePinpadIsSilent() {
        protocol.initPinpad(config, true)
        // A silent pinpad never answers, so transceiveCommand must throw ProcessTimeoutException
        // within its 5000 ms.
        SerialPort.pinpad.silent = true
        protocol.transceiveCommand(bytes(0x35), 5000)
    }

    @Test
    fun badLrcIsRefused() {
        protocol.initPinpad(config, true)
        // The LRC is off by one, so the reply must be refused with null.
        SerialPort.pinpad = faulty { it.also { a -> a[a.size - 1] = (a[a.size - 1] + 1).toByte() } }
        assertNull(protocol.sendBoardCommand(null, 0x31, bytes(0x10), 0))
    }

    @Test
    fun shortFrameIsRefused() {
        protocol.initPinpad(config, true)
        // Dropping the last two bytes leaves a frame too short to accept.
        SerialPort.pinpad = faulty { it.copyOf(it.size - 2) }
        assertNull(protocol.sendBoardCommand(null, 0x31, bytes(0x10), 0))
    }

    @Test
    fun nakIsReturned() {
        protocol.initPinpad(config, true)
        // A lone NAK byte is handed back as it came, not turned into null.
        SerialPort.pinpad = faulty { bytes(0x15) }
        assertArrayEquals(bytes(0x15), protocol.sendBoardCommand(null, 0x31, bytes(0x10), 0))
    }
}
