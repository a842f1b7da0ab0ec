/*
 * Entry point for client apps. processTransaction starts the Intercom activity with the request,
 * plus a Protocol task that waits for the result and hands it to the callback. getLastTransaction
 * reads the last transaction's record from a JSON file on external storage. Both build the same
 * app id from the hexadecimal hash of the package name, and that id also names the file's folder.
 */
package ger7.com.br.pos7api;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class POS7API {

    private Context mContexto;
    /**
     * Status codes as stored in the last-transaction file; getLastTrsFromFile maps them to
     * LastTransaction statuses.
     */
    private final int API_STATUS_NOT_FOUND = 0;
    private final int API_STATUS_APPROVED = 1;
    private final int API_STATUS_NEW = 2;
    private final int API_STATUS_SENT = 3;
    private final int API_STATUS_RECEIVED = 4;
    private final int API_STATUS_DENIED = 5;
    private final int API_STATUS_ERROR = 6;

    public POS7API(Context c){
        mContexto = c;
    }

    public interface Pos7apiCallback {
        void onResult(ParamOut resultExtra);
    }

    /**
     * Processa trs 'pin'
     *
     * @param pin parâmetros de entrada para a biblioteca
     * @param callback retorna o resultado e/ou aborto da transação
     *
     */
    public void processTransaction(ParamIn pin, Pos7apiCallback callback) {

        Intent intent;

        // Resets the output flag before launching, so the Protocol task started below waits for
        // this transaction rather than finishing at once on the previous result.
        Intercom.init();

        intent = new Intent(mContexto, Intercom.class);
        // Needed because the context may not be an Activity, and Android refuses to start an
        // activity from such a context without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        /*
         *  APPID deve ser gerado e submetido como identificador (hashcode) da aplicacao
         *  Usar 'getPackageName' do 'Context' para pegar packageName
         */
        String sAppID = Integer.toHexString(mContexto.getPackageName().hashCode());
        intent.putExtra("AppID", sAppID);
        intent.putExtra("ParamIn",pin);
        mContexto.startActivity(intent);

        // A new task is made for each call; it polls on a background thread and calls back on the
        // main thread.
        Protocol proto = new Protocol(callback);
        proto.execute();
    }

    /**
     * Reads p7api/<app id>/lastTrs.json under external storage. A missing or unreadable file, bad
     * JSON, or a missing status or id key all yield NOT_FOUND with an empty id. Example:
     * {"status":3,"id":"42"} gives NO_ANSWER and id 42. A status outside 0 to 6 keeps the
     * NOT_FOUND set by the LastTransaction constructor but still copies the id.
     */
    private void getLastTrsFromFile(LastTransaction lastTrs) {

        FileInputStream fis;
        File f;
        String pathFile = "p7api" + File.separator
                    + Integer.toHexString(mContexto.getPackageName().hashCode())
                    + File.separator + "lastTrs.json";
        int status;
        String idTrs;

        try {

            String path = android.os.Environment.getExternalStorageDirectory()
                                            + File.separator + pathFile;
            f = new File(path);

            fis = new FileInputStream(f);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();

            JSONObject jobj = new JSONObject(stringBuilder.toString());
            status = jobj.getInt("status");
            idTrs = jobj.getString("id");

        } catch (Exception e) {
            lastTrs.setTrsStatus(LastTransaction.TransactionStatus.NOT_FOUND);
            lastTrs.setTrsId("");
            return;
        }

        switch(status){
            case API_STATUS_APPROVED: lastTrs.setTrsStatus(LastTransaction.TransactionStatus.APPROVED); break;
            case API_STATUS_NOT_FOUND: lastTrs.setTrsStatus(LastTransaction.TransactionStatus.NOT_FOUND); break;
            case API_STATUS_NEW:
            case API_STATUS_ERROR: lastTrs.setTrsStatus(LastTransaction.TransactionStatus.ERROR);break;
            case API_STATUS_SENT:
            case API_STATUS_RECEIVED: lastTrs.setTrsStatus(LastTransaction.TransactionStatus.NO_ANSWER);break;
            case API_STATUS_DENIED: lastTrs.setTrsStatus(LastTransaction.TransactionStatus.DENIED);break;
        }
        lastTrs.setTrsId(idTrs);
    }

    public LastTransaction getLastTransaction() {

        LastTransaction lastTransaction = new LastTransaction();

        getLastTrsFromFile(lastTransaction);
        return lastTransaction;
    }
}
