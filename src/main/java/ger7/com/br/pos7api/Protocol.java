/*
 * Waits off the main thread, checking Intercom's output flag every 100 ms, then passes Intercom's
 * ParamOut to the callback from onPostExecute on the main thread.
 */
package ger7.com.br.pos7api;

import android.os.AsyncTask;

public class Protocol extends AsyncTask<Void, Void, Void> {

    private POS7API.Pos7apiCallback callback;

    public Protocol(POS7API.Pos7apiCallback callback){
        this.callback = callback;
    }

    protected Void doInBackground(Void... params) {

        while (!Intercom.saidaDisponivel()){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.interrupted();
            }
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        callback.onResult(Intercom.obtemDados());
    }
}
