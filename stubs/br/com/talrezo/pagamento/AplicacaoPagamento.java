// Stand-in for the payment application (package br.com.talrezo.pagamento), the separate program
// that the automation interface (br.com.talrezo.interfaceautomacao.Transacao) talks to. Not part of
// the PDV app: tests register it with the package manager and hand it the Intents the app sends.
package br.com.talrezo.pagamento;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Answers the requests it gets:
 * - app://payment/input (an activity Intent): a sale with an amount above zero is approved (result
 *   0) and asks for confirmation; a zero or missing amount is refused (result 1); a refund is
 *   approved when it names the original authorization code or date/time, and an amount; an
 *   administrative operation is answered with its message. The due amount is sent only when the
 *   request allows it. While an approved transaction is left
 *   unconfirmed, the next request is answered with result 2 and that transaction as pending. The
 *   answer goes back as a broadcast of ACAO_RESPOSTA with the app://payment/output URI in "uri".
 * - app://payment/confirmation and app://payment/resolve (broadcasts of ACAO_CONFIRMACAO): a
 *   confirmation or undo of the transaction awaiting it, or the resolution of the pending one,
 *   clears it. The status received is kept under "status." + the transaction's NSU.
 * State is kept in the SharedPreferences "pagamento_standin".
 */
public class AplicacaoPagamento {
    public static final String PACOTE = "br.com.talrezo.pagamento";
    public static final String ACAO_RESPOSTA = "br.com.talrezo.interfaceautomacao.RESPOSTA";
    public static final String ACAO_CONFIRMACAO = "br.com.talrezo.pagamento.CONFIRMACAO";
    public static final String EXTRA_URI = "uri";
    public static final int RESULTADO_APROVADO = 0;
    public static final int RESULTADO_RECUSADO = 1;
    public static final int RESULTADO_PENDENTE = 2;
    public static final String PREFERENCIAS = "pagamento_standin";
    private static final String FORMATO_DATA = "yyyyMMddHHmmss";
    private static final String ESTABELECIMENTO = "000000000000001";
    private static final String CARTAO_TESTE = "4111111111111111";
    private static final String PROVEDOR_PADRAO = "DEMO";

    private AplicacaoPagamento() {
    }

    /**
     * Handles an Intent the PDV app sent to the payment application: a request started as an
     * activity is answered by broadcast; a confirmation or resolution is recorded.
     */
    public static void atende(Context context, Intent intent) {
        Uri uri = intent.getData() != null ? intent.getData() : Uri.parse(intent.getStringExtra(EXTRA_URI));
        SharedPreferences estado = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
        String caminho = uri.getLastPathSegment();
        if ("input".equals(caminho)) {
            Uri resposta = responde(uri, estado);
            context.sendBroadcast(new Intent(ACAO_RESPOSTA).putExtra(EXTRA_URI, resposta.toString()));
        } else if ("confirmation".equals(caminho)) {
            String nsu = uri.getQueryParameter("confirmationTransactionId");
            if (nsu != null && nsu.equals(estado.getString("pendente", null))) {
                encerra(estado, nsu, uri.getQueryParameter("transactionStatus"));
            }
        } else if ("resolve".equals(caminho)) {
            String nsu = uri.getQueryParameter("pendingTransactionNsu");
            if (nsu != null && nsu.equals(estado.getString("pendente", null))) {
                encerra(estado, nsu, uri.getQueryParameter("transactionStatus"));
            }
        }
    }

    private static void encerra(SharedPreferences estado, String nsu, String status) {
        estado.edit().remove("pendente").putString("status." + nsu, status).commit();
    }

    private static Uri responde(Uri pedido, SharedPreferences estado) {
        String operacao = pedido.getQueryParameter("operation");
        Uri.Builder saida = new Uri.Builder().scheme("app").authority("payment").appendPath("output")
                .appendQueryParameter("operation", operacao);
        copia(pedido, saida, "transactionId");
        copia(pedido, saida, "posId");

        String pendente = estado.getString("pendente", null);
        if (pendente != null) {
            return saida.appendQueryParameter("transactionResult", String.valueOf(RESULTADO_PENDENTE))
                    .appendQueryParameter("resultMessage", "Existe uma transação pendente")
                    .appendQueryParameter("hasPendingTransaction", "true")
                    .appendQueryParameter("pendingProviderName", estado.getString("pendente.provedor", ""))
                    .appendQueryParameter("pendingMerchantId", ESTABELECIMENTO)
                    .appendQueryParameter("pendingLocalNsu", pendente)
                    .appendQueryParameter("pendingTransactionNsu", pendente)
                    .appendQueryParameter("pendingHostNsu", pendente)
                    .build();
        }

        String valor = pedido.getQueryParameter("amount");
        boolean temValor = valor != null && valor.matches("\\d+") && Long.parseLong(valor) > 0;
        if ("ADMINISTRATIVA".equals(operacao)) {
            return saida.appendQueryParameter("transactionResult", String.valueOf(RESULTADO_APROVADO))
                    .appendQueryParameter("resultMessage", "Operação administrativa concluída")
                    .build();
        } else if ("VENDA".equals(operacao)) {
            if (!temValor) {
                return recusa(saida, "Valor inválido");
            }
        } else if ("CANCELAMENTO".equals(operacao)) {
            boolean temOriginal = pedido.getQueryParameter("originalAuthorizationCode") != null
                    || pedido.getQueryParameter("originalTransactionDateTime") != null;
            if (!temOriginal || !temValor) {
                return recusa(saida, "Informe a transação original e o valor");
            }
        } else {
            return recusa(saida, "Operação não suportada");
        }
        return aprova(pedido, saida, estado, operacao, valor);
    }

    private static Uri recusa(Uri.Builder saida, String mensagem) {
        return saida.appendQueryParameter("transactionResult", String.valueOf(RESULTADO_RECUSADO))
                .appendQueryParameter("resultMessage", mensagem)
                .build();
    }

    private static Uri aprova(Uri pedido, Uri.Builder saida, SharedPreferences estado, String operacao, String valor) {
        int numero = estado.getInt("nsu", 0) + 1;
        String nsu = String.format(Locale.US, "%06d", numero);
        String autorizacao = String.format(Locale.US, "A%05d", numero);
        Date agora = new Date();
        String provedor = pedido.getQueryParameter("provider");
        if (provedor == null || provedor.isEmpty()) provedor = PROVEDOR_PADRAO;
        String pan = mascara(CARTAO_TESTE);
        String cartao = pedido.getQueryParameter("cardType");
        String parcelas = pedido.getQueryParameter("installments");
        String predatado = pedido.getQueryParameter("predatedDate");
        String nomeOperacao = "VENDA".equals(operacao) ? "VENDA" : "CANCELAMENTO";

        String corpo = nomeOperacao + "\n"
                + "VALOR: " + reais(valor) + "\n"
                + "NSU: " + nsu + "  AUT: " + autorizacao + "\n"
                + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(agora) + "\n"
                + "CARTAO: " + pan + "\n"
                + (parcelas != null && Integer.parseInt(parcelas) > 1 ? "PARCELAS: " + parcelas + "\n" : "")
                + "PROVEDOR: " + provedor;
        estado.edit().putInt("nsu", numero).putString("pendente", nsu).putString("pendente.provedor", provedor).commit();

        saida.appendQueryParameter("transactionResult", String.valueOf(RESULTADO_APROVADO))
                .appendQueryParameter("resultMessage", nomeOperacao.equals("VENDA") ? "Transação autorizada" : "Cancelamento autorizado")
                .appendQueryParameter("amount", valor)
                .appendQueryParameter("hostNsu", nsu)
                .appendQueryParameter("localNsu", nsu)
                .appendQueryParameter("authorizationCode", autorizacao)
                .appendQueryParameter("transactionDateTime", new SimpleDateFormat(FORMATO_DATA, Locale.US).format(agora))
                .appendQueryParameter("merchantId", ESTABELECIMENTO)
                .appendQueryParameter("providerName", provedor)
                .appendQueryParameter("maskedPan", pan)
                .appendQueryParameter("requiresConfirmation", "true")
                .appendQueryParameter("confirmationTransactionId", nsu)
                .appendQueryParameter("fullReceipt", "COMPROVANTE\n" + corpo)
                .appendQueryParameter("merchantReceipt", "VIA ESTABELECIMENTO\n" + corpo)
                .appendQueryParameter("cardholderReceipt", "VIA CLIENTE\n" + corpo);
        copia(pedido, saida, "currencyCode");
        copia(pedido, saida, "paymentMode");
        copia(pedido, saida, "fiscalDocument");
        if (cartao != null) saida.appendQueryParameter("cardType", cartao);
        copia(pedido, saida, "finType");
        if (parcelas != null) saida.appendQueryParameter("installments", parcelas);
        if (predatado != null) saida.appendQueryParameter("predatedDate", predatado);
        // The whole amount is approved, so nothing is left due.
        if ("true".equals(pedido.getQueryParameter("allowDueAmount"))) saida.appendQueryParameter("dueAmount", "0");
        return saida.build();
    }

    private static void copia(Uri pedido, Uri.Builder saida, String nome) {
        String valor = pedido.getQueryParameter(nome);
        if (valor != null) saida.appendQueryParameter(nome, valor);
    }

    /**
     * Keeps the first six and last four digits: "4111111111111111" gives "411111******1111".
     */
    static String mascara(String pan) {
        StringBuilder texto = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) texto.append('*');
        return texto.append(pan.substring(pan.length() - 4)).toString();
    }

    /**
     * Cents to "R$ reais,centavos": "1050" gives "R$ 10,50".
     */
    static String reais(String centavos) {
        long valor = Long.parseLong(centavos);
        return String.format(Locale.US, "R$ %d,%02d", valor / 100, valor % 100);
    }
}
