// Stand-in for the payment application's screen that takes transaction requests
// (app://payment/input, Intent.ACTION_VIEW). See AplicacaoPagamento.
package br.com.talrezo.pagamento;

import android.app.Activity;
import android.os.Bundle;

public class PagamentoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AplicacaoPagamento.atende(this, getIntent());
        finish();
    }
}
