package br.com.velmeno.pdvs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import br.com.velmeno.pdvs.databinding.KeyboardNumericBinding

/** Teclado numéricos.
 * @property binding resumidamente associa ID de layout com instancia.
 * @property view recebe a view que sera inflada.
 * @property btn0 Botão para o número 0.
 * @property btn1 Botão para o número 1.
 * @property btn2 Botão para o número 2.
 * @property btn3 Botão para o número 3.
 * @property btn4 Botão para o número 4.
 * @property btn5 Botão para o número 5.
 * @property btn6 Botão para o número 6.
 * @property btn7 Botão para o número 7.
 * @property btn8 Botão para o número 8.
 * @property btn9 Botão para o número 9.
 * @property btnCancel botão para criar um evento tratando o botão.
 * @property btnClear botão de limpeza.
 * @property btnEnter botão para criar um evento tratando o botão.
 * @property defStyle Sem estilo definido
 * @property attrs atributos utilizandos nas views customizadas.
 * @property numbers Uma lista de {@link AppCompatButton} todos os números.
 * @constructor Constructor que preenche a classe.
 *
 */
class NumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: KeyboardNumericBinding
    private var view: View
    private var btn0: AppCompatButton
    private var btn1: AppCompatButton
    private var btn2: AppCompatButton
    private var btn3: AppCompatButton
    private var btn4: AppCompatButton
    private var btn5: AppCompatButton
    private var btn6: AppCompatButton
    private var btn7: AppCompatButton
    private var btn8: AppCompatButton
    private var btn9: AppCompatButton
    private var btnCancel: ImageButton?
    private var btnClear: ImageButton?
    private var btnEnter: AppCompatButton?
    private var numbers: List<AppCompatButton>

    /**
     * Runs only when attributes are given; without them the enter button's text and visibility
     * stay as inflated.
     */
    private fun setLayout(
        attrs: AttributeSet?
    ) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.NumericKeyboardView
            )
            // índice do atributo com o texto do botão enter
            setupButtonEnterText(typedArray.getString(R.styleable.NumericKeyboardView_enterText))
            // The TypedArray is read before recycling and must not be used after this call.
            typedArray.recycle()
        }
    }

    /**
     * O metodo irá aplicar o texto informado no botão enter.
     * @param enterText texto a aplicar no botão enter.
     */
    private fun setupButtonEnterText(enterText: String? = "") {
        // Does nothing when btnEnter is null; otherwise the button is made visible even when the
        // text is null.
        btnEnter?.apply {
            text = enterText
            visibility = View.VISIBLE
        }
    }

    /**
     * O metodo irá verifica todo o loop de números do teclado numérico são foram clicados para
     * uma ação.
     * @param listener função lambda para alterar o que ocorreu com um evento de premência.
     */
    fun onDigitClicked(listener: (String) -> Unit) {
        // Each button reports its own label as displayed, so the listener receives that text, not
        // a list index.
        for (button in numbers) {
            // Replaces any listener set by an earlier call; only the latest lambda is invoked.
            button.setOnClickListener {
                listener.invoke(button.text.toString())
            }
        }
    }

    /**
     * O metodo irá verifica o evento de clique do botão de cancelar.
     * @param listener função lambda para alterar o que ocorrera com um clique.
     */
    fun onCancelClicked(listener: (View) -> Unit) =
        btnCancel?.setOnClickListener {
            listener.invoke(it)
        }

    /**
     * O metodo irá verifica o evento de clique do botão de clear.
     * @param listener função lambda para alterar o que ocorrera com um clique.
     */
    fun onClearClicked(listener: (View) -> Unit) =
        btnClear?.setOnClickListener {
            listener.invoke(it)
        }

    /**
     * O metodo irá verifica o evento de clique do botão de enter.
     * @param listener função lambda para alterar o que ocorrera com um clique.
     */
    fun onEnterClickec(listener: (View) -> Unit) {
        // Replaces any earlier enter listener on the button.
        btnEnter?.setOnClickListener {
            listener.invoke(it)
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block assigns the
     * non-null properties declared above.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = KeyboardNumericBinding.inflate(inflater, this, true)
        view = binding.root
        btn0 = binding.btn0
        btn1 = binding.btn1
        btn2 = binding.btn2
        btn3 = binding.btn3
        btn4 = binding.btn4
        btn5 = binding.btn5
        btn6 = binding.btn6
        btn7 = binding.btn7
        btn8 = binding.btn8
        btn9 = binding.btn9
        btnCancel = binding.btnCancel
        btnClear = binding.btnClear
        btnEnter = binding.btnEnter
        // List order matches the digits, so index n holds btnn.
        numbers = listOf(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9)
        // Must run after btnEnter is assigned, or the null check would skip the enter text.
        setLayout(attrs)
    }
}
