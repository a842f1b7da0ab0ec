// Stand-in for the payment application's receiver of confirmations and resolutions of pending
// transactions (broadcasts of AplicacaoPagamento.ACAO_CONFIRMACAO). See AplicacaoPagamento.
package br.com.talrezo.pagamento;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConfirmacaoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AplicacaoPagamento.atende(context, intent);
    }
}
