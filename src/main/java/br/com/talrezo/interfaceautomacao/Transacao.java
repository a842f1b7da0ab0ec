/*
 * Sends requests to the payment application and reads its answers, using UriParser to turn request
 * objects into query parameters and the answer URI back into objects. realizaTransacao builds the
 * request, checks that an activity can take it, registers a one-shot receiver, starts the activity
 * and waits. confirmaTransacao and resolvePendencia only send a broadcast. All calls share the
 * application context taken at construction.
 */
package br.com.talrezo.interfaceautomacao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import br.com.talrezo.interfaceautomacao.parser.UriParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Talks to the payment application. A request is an app://payment/input URI, started as an
 * activity; the payment application answers with a broadcast of action ACAO_RESPOSTA whose extra
 * "uri" holds an app://payment/output URI. Confirmations (app://payment/confirmation) and
 * resolutions of pending transactions (app://payment/resolve) go to the payment application as a
 * broadcast of action ACAO_CONFIRMACAO, with the URI in the same extra.
 */
public class Transacao {
    private static final String PACOTE_PAGAMENTO = "br.com.talrezo.pagamento";
    private static final String ACAO_RESPOSTA = "br.com.talrezo.interfaceautomacao.RESPOSTA";
    private static final String ACAO_CONFIRMACAO = "br.com.talrezo.pagamento.CONFIRMACAO";
    private static final String EXTRA_URI = "uri";
    /**
     * Reported by obtemVersoes under this package's name.
     */
    private static final String VERSAO_BIBLIOTECA = "1.0.0";
    private static final String ESQUEMA = "app";
    private static final String HOST = "payment";
    private static final String CAMINHO_RESOLUCAO = "resolve";

    private final DadosAutomacao dadosAutomacao;
    private final Context context;

    Transacao(DadosAutomacao dadosAutomacao, Context context) {
        this.dadosAutomacao = dadosAutomacao;
        // Using the application context keeps this object from holding a caller's activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Blocks the calling thread until the payment application answers, so it must not run on the
     * main thread, where the answer is received. When no application takes the request, returns
     * at once an answer with result -1.
     */
    public SaidaTransacao realizaTransacao(EntradaTransacao entradaTransacao) throws InterruptedException {
        // The request carries the entry fields first, then the automation data, then any
        // Personalizacao, all as query parameters of one URI.
        Uri.Builder builder = novaUri(UriParser.obtemCaminho(EntradaTransacao.class));
        UriParser.escreve(entradaTransacao, builder);
        UriParser.escreve(dadosAutomacao, builder);
        if (dadosAutomacao.personalizacao != null) {
            UriParser.escreve(dadosAutomacao.personalizacao, builder);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        Intent pedido = new Intent(Intent.ACTION_VIEW, builder.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pedido.resolveActivity(context.getPackageManager()) == null) {
            return SaidaTransacao.erro("Aplicação de pagamento não instalada");
        }

        // With capacity 1, the first answer is kept and later ones are dropped by offer.
        final BlockingQueue<String> resposta = new ArrayBlockingQueue<>(1);
        BroadcastReceiver receptor = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // offer rather than put, so the receiver, which runs on the main thread, never
                // blocks when an answer is already waiting.
                resposta.offer(intent.getStringExtra(EXTRA_URI));
            }
        };
        // The receiver is registered before the activity starts, so an answer that arrives at once
        // is not missed.
        IntentFilter filtro = new IntentFilter(ACAO_RESPOSTA);
        // The answer comes from another application, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receptor, filtro, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receptor, filtro);
        }
        Uri uri;
        try {
            context.startActivity(pedido);
            // take waits with no time limit. An interrupt throws InterruptedException out of this
            // method after the finally block unregisters the receiver.
            uri = Uri.parse(resposta.take());
        } finally {
            context.unregisterReceiver(receptor);
        }

        // A malformed parameter makes UriParser throw here, after the receiver has been removed.
        SaidaTransacao saidaTransacao = UriParser.le(uri, new SaidaTransacao());
        if (saidaTransacao.existeTransacaoPendente()) {
            // The same answer URI is read a second time, since the pending fields use their own
            // parameter names.
            saidaTransacao.dadosTransacaoPendente = UriParser.le(uri, new TransacaoPendenteDados());
        }
        return saidaTransacao;
    }

    /**
     * Sends the confirmation and returns without waiting.
     */
    public void confirmaTransacao(Confirmacoes confirmacoes) {
        Uri.Builder builder = novaUri(UriParser.obtemCaminho(Confirmacoes.class));
        UriParser.escreve(confirmacoes, builder);
        envia(builder.build());
    }

    /**
     * Sends the pending transaction's data with the status chosen for it, without waiting.
     */
    public void resolvePendencia(TransacaoPendenteDados transacaoPendenteDados, Confirmacoes confirmacoes) {
        // The URI holds the pending* parameters first, followed by transactionStatus and
        // confirmationTransactionId.
        Uri.Builder builder = novaUri(CAMINHO_RESOLUCAO);
        UriParser.escreve(transacaoPendenteDados, builder);
        UriParser.escreve(confirmacoes, builder);
        envia(builder.build());
    }

    /**
     * The library's version under its package name and, when the payment application is installed,
     * its version name under its package name.
     */
    public Map<String, String> obtemVersoes() {
        Map<String, String> versoes = new LinkedHashMap<>();
        // LinkedHashMap keeps this library entry first.
        versoes.put(Transacao.class.getPackage().getName(), VERSAO_BIBLIOTECA);
        try {
            versoes.put(PACOTE_PAGAMENTO, context.getPackageManager().getPackageInfo(PACOTE_PAGAMENTO, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: only the library's version is reported.
        }
        return versoes;
    }

    private static Uri.Builder novaUri(String caminho) {
        // For example, novaUri("resolve") gives scheme app, authority payment and the single path
        // segment resolve.
        return new Uri.Builder().scheme(ESQUEMA).authority(HOST).appendPath(caminho);
    }

    private void envia(Uri uri) {
        // setPackage limits the broadcast to the payment application's package, and the URI
        // travels as text in the uri extra.
        context.sendBroadcast(new Intent(ACAO_CONFIRMACAO).setPackage(PACOTE_PAGAMENTO).putExtra(EXTRA_URI, uri.toString()));
    }
}
