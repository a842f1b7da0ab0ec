/*
 * Shared base for view models that print receipts or report transaction results. Receipt text goes
 * through BitmapFormat.make, which joins lines, and then through receiptFormat, which renders a
 * 384-px-wide monochrome-style bitmap. Subclasses publish that bitmap through _receipt.
 * callIPrinter sends a bitmap to the printer on a background coroutine, waits for the first
 * listener callback, and then posts the outcome to printerError. Status messages for the UI travel
 * through dialog as a code, one of the constants below, paired with text.
 */
package br.com.velmeno.pdvs.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.IPrinterListener
import br.com.talrezo.printer.PrinterError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These are the codes used as the Int in dialog's pair; POS7ViewModel posts Done with the
 * terminal's display text.
 */
const val DoneManualConfirm = 0
const val Done = 1
const val ManualConfirm = 2
const val Error = 3

open class BaseViewModel : ViewModel() {

    @Inject
    lateinit var iPrinter: IPrinter

    protected val _receipt: MutableLiveData<Bitmap> = MutableLiveData()

    val observableReceipt: LiveData<Bitmap> = _receipt

    internal val _printerError: MutableLiveData<PrinterError?> = MutableLiveData()
    val printerError: LiveData<PrinterError?> = _printerError

    /**
     * The pair is a status code plus optional text. It is created lazily on first access, and
     * subclasses post to it from any thread.
     */
    val dialog: MutableLiveData<Pair<Int, String?>> by lazy { MutableLiveData<Pair<Int, String?>>() }

    fun resetReceipt() {
        _receipt.postValue(null)
    }

    /**
     * Returns null when the decoded bytes are not an image BitmapFactory can read.
     */
    protected fun stringBase64ToBitmap(stringBase64: String?): Bitmap? {
        val imageBytes = Base64.decode(stringBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Printing runs on Dispatchers.Default in viewModelScope, so it is cancelled when the view
     * model is cleared. The printerError value is null on success, the listener's error otherwise,
     * and ERROR if anything throws.
     */
    protected fun callIPrinter(comprovante: Bitmap?, iPrinter: IPrinter) {
        viewModelScope.launch(SupervisorJob() + Dispatchers.Default) {
            try {
                var isPrinting = true
                var erro: PrinterError? = null

                // The same listener serves both printImage and printFormFeed. Whichever callback
                // arrives first clears isPrinting and ends the wait, and a later callback can
                // still change erro after the post.
                val listener = object : IPrinterListener {
                    override fun onSuccess() {
                        isPrinting = false
                    }

                    override fun onError(printerError: PrinterError?) {
                        isPrinting = false
                        erro = printerError
                    }
                }

                iPrinter.printImage(comprovante, listener)
                iPrinter.printFormFeed(listener)
                // Wait until the printer reports success or error
                while (isPrinting) {
                    delay(50)
                }
                // One post: a second one before the main thread ran would replace the error.
                _printerError.postValue(erro)
            } catch (e: Throwable) {
                e.printStackTrace()
                _printerError.postValue(PrinterError.ERROR)
            }
        }
    }

    object BitmapFormat {

        private const val RECEIPT_WIDTH = 384
        private const val FONT_SIZE = 15
        private const val POSITION_Y = 5
        private const val TEXT_MARGIN = 0
        private const val INCLUDE_PAD = false
        private const val OFFSET = 16

        /**
         * The text is drawn onto a 400-px-wide intermediate bitmap (384 + 16) and then copied into
         * the 384-px receipt, so the extra 16 columns on the right fall outside the result.
         */
        fun receiptFormat(receiptText: String?): Bitmap? {
            val textPaint = TextPaint()
            textPaint.textSize = FONT_SIZE.toFloat()
            textPaint.typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            // Text is laid out 384 px wide, the width of the copy below, so no line is cropped.
            val layoutMeasuredText = StaticLayout(
                receiptText,
                textPaint,
                RECEIPT_WIDTH,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                TEXT_MARGIN.toFloat(),
                INCLUDE_PAD
            )

            val measuredTextImage = Bitmap.createBitmap(
                RECEIPT_WIDTH + OFFSET,
                layoutMeasuredText.height,
                Bitmap.Config.RGB_565
            )
            val measuredTextCanvas = Canvas(measuredTextImage)
            measuredTextCanvas.drawColor(Color.WHITE)
            layoutMeasuredText.draw(measuredTextCanvas)

            val receiptImage = Bitmap.createBitmap(
                RECEIPT_WIDTH,
                measuredTextImage.height + POSITION_Y,
                Bitmap.Config.RGB_565
            )
            val receiptCanvas = Canvas(receiptImage)
            receiptCanvas.drawColor(Color.WHITE)

            val paint = Paint().apply {
                this.color = Color.BLACK
                this.textSize = FONT_SIZE.toFloat()
            }

            // Drawing at y = 5 shifts the text down. With a layout height of 300, the receipt is
            // 384×305, so the last rows of text still fit.
            receiptCanvas.drawBitmap(
                measuredTextImage,
                0f,
                POSITION_Y.toFloat(),
                paint
            )

            return receiptImage
        }

        /**
         * An empty list gives null. Otherwise a newline is added only to lines that contain none,
         * so ["A", "B\n", "C\nD"] becomes "A\nB\nC\nD" with no newline after D.
         */
        fun make(list: List<String>): String? {

            return list
                .takeIf(List<String>::isNotEmpty)
                ?.fold("") { acc, line ->

                    if (!line.contains("\n"))
                        acc + line + "\n"
                    else
                        acc + line
                }

        }

    }
}
