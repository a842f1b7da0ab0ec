package ger7.com.br.pos7api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

/**
 *
 * Tela de transição entre a api e o pos7
 *
 * Responsável por obter os parâmetros vindos da api, formatá-los conforme o padrão de comunicação
 * pos7 e repassar ao front pos7
 *
 */

public class Intercom extends Activity {

    private static final String SCHEME = "pos7api";
    private static final int RETORNO_CLIENTE = 1000;

    /**
     * Replaced with a fresh ParamOut each time onCreate starts a transaction, so its defaults,
     * such as response 3, stand for any field the reply lacks.
     */
    private static ParamOut mParamOut;

    /**
     * Raised once mParamOut holds the final result; Protocol polls it from a background thread.
     */
    private static boolean saidaDisponivel = false;
    /**
     * True while a request to pos7 is outstanding; it stops a recreated activity from sending the
     * request a second time.
     */
    private static boolean trsIniciada = false;

    /**
     * Numbers are sent as decimal strings and booleans as "1" or "0", while amount and ids go as
     * given. Refund and void ids default to null, and org.json removes a key put with a null
     * value, so those keys appear only when set. On failure this returns null, which makes
     * toString in onCreate throw, so the transaction ends with response 3.
     */
    private JSONObject buildJsonRequest(ParamIn pin, String appId) {

        JSONObject jsonReq = new JSONObject();

        try {
            jsonReq.put("appid", appId);
            jsonReq.put("apiversion", 7);

            jsonReq.put("type", Integer.toString(pin.getTrsType()));
            jsonReq.put("type", Integer.toString(pin.getTrsType()));
            jsonReq.put("id", pin.getTrsId());
            jsonReq.put("amount", pin.getTrsAmount());
            jsonReq.put("installments", Integer.toString(pin.getTrsInstallments()));
            jsonReq.put("instmode", Integer.toString(pin.getTrsInstMode()));
            jsonReq.put("product", Integer.toString(pin.getTrsProduct()));
            jsonReq.put("receipt", pin.isTrsReceipt() ? "1" : "0");

            jsonReq.put("refundid", pin.getTrsRefundId());
            jsonReq.put("voidid", pin.getTrsVoidId());
            jsonReq.put("merchantpwd", !pin.getMerchantPwd() ? "0" : "1");

        } catch (Exception e) {
            // em caso de falha na montagem, retorna null
            return null;
        }
        return jsonReq;
    }

    /**
     * Must run before each transaction so that Protocol does not see the flag left true by the
     * previous one.
     */
    protected static void init(){
        saidaDisponivel = false;
    }

    protected static ParamOut obtemDados(){
        return mParamOut;
    }

    protected static boolean saidaDisponivel(){
        return saidaDisponivel;
    }

    /**
     * The code is stored before the flag is raised, so the polling thread never picks up the
     * result too early.
     */
    private void finalizaErro(int cod){
        mParamOut.setResponse(cod);
        saidaDisponivel = true;
        trsIniciada = false;
        finish();
    }

    /**
     * Each field is read in its own try, so a missing or mistyped key leaves only that field at
     * its ParamOut default while the rest are still copied. The display text prefers errmsg and
     * falls back to display; if neither key exists, getString throws, the outer catch swallows it
     * and resDisplay stays null. Unparseable JSON leaves the whole object at its defaults,
     * including response 3.
     */
    private void buildOutObject(String strJsonResp){

        Log.d("JSON", "JSON recebido");
        try {
            JSONObject jsonObj = new JSONObject(strJsonResp);
            try {
                mParamOut.setPos7Version(jsonObj.getString("version"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setStatus(jsonObj.getInt("status"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setConfig(jsonObj.getInt("config"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setLicense(jsonObj.getInt("license"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setTerminalId(jsonObj.getString("terminal"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setMerchantId(jsonObj.getString("merchant"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResId(jsonObj.getString("id"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResType(jsonObj.getString("type"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResProduct(jsonObj.getInt("product"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResponse(jsonObj.getInt("response"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResAuthorization(jsonObj.getString("authorization"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResAmount(jsonObj.getString("amount"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResInstallments(jsonObj.getInt("installments"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResInstMode(jsonObj.getInt("instmode"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResStan(jsonObj.getString("stan"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResRrn(jsonObj.getString("rrn"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResTime(jsonObj.getString("time"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResPrint(jsonObj.getString("print"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResTrack2(jsonObj.getString("track2"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResAid(jsonObj.getString("aid"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResCardholder(jsonObj.getString("cardholder"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResPrefName(jsonObj.getString("prefname"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResLabel(jsonObj.getString("label"));
            } catch (Exception e) {
            }
            try {
                mParamOut.setResErrorCode(jsonObj.getInt("errcode"));
            } catch(Exception e) {
            }

            try {
                mParamOut.setAuthorizationType(jsonObj.getInt("authorizationType"));
            } catch(Exception e) {
            }

            try {
                mParamOut.setCardEntryMode(jsonObj.getInt("cardEntry"));
            } catch(Exception e) {
            }

            try {
                mParamOut.setCvm(jsonObj.getInt("cvm"));
            } catch(Exception e){
            }

            try {
                mParamOut.setAcquirer(jsonObj.getInt("acquirer"));
            } catch(Exception e) {
            }

            try {
                mParamOut.setPan(jsonObj.getString("pan"));
            } catch(Exception e) {
            }

            try {
                mParamOut.setExpiryDate(jsonObj.getString("expiryDate"));
            } catch(Exception e) {
            }

            String err = jsonObj.has("errmsg") ? jsonObj.getString("errmsg") : null;
            if (err == null) err = jsonObj.getString("display");
            mParamOut.setResDisplay(err);

        } catch (Exception e){
            // resposta inválida: mantém os valores já atribuídos
        }
    }

    /**
     * On first entry this sends the request to pos7. A later entry while trsIniciada is still true
     * is a recreation: with saved state it does nothing and waits for onActivityResult, and
     * without saved state it ends with response 3.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inicia como 'false' flag responsável pela indicação de saída disponível
        saidaDisponivel = false;
        Log.d("Intercom", "init");

        // finaliza activity caso transação tenha sido anteriormente finalizada
        if (trsIniciada && saidaDisponivel) finish();

        if (!trsIniciada){
            Intent intent, in_Intent;
            JSONObject jobjReq;

            mParamOut = new ParamOut();

            // transição para app p7
            Log.d("Intercom", "call trs");
            try {
                in_Intent = getIntent();
                ParamIn pin = in_Intent.getParcelableExtra("ParamIn");
                String appId = in_Intent.getStringExtra("AppID");

                jobjReq = buildJsonRequest(pin, appId);

                // The request travels as an implicit ACTION_VIEW intent on the pos7api scheme; if
                // no app handles it, startActivityForResult throws and the catch ends with
                // response 3.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pos7api://pos7"));
                intent.putExtra("jsonReq", jobjReq.toString());
                startActivityForResult(intent, RETORNO_CLIENTE);
                trsIniciada = true;

            } catch (Exception e){
                // caso não encontre app pos7, emitirá exception, retornando erro.
                Log.d("Intercom", "exception: " + e.getMessage());
                finalizaErro(3);
            }
        } else if (savedInstanceState == null) finalizaErro(3); // recriada durante a trs: aguarda o resultado do pos7
    }

    /**
     * Any outcome other than RESULT_OK for this request, or a failure while reading the reply,
     * becomes response 3. A RESULT_OK reply takes its response from the JSON and keeps 3 if that
     * field is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RETORNO_CLIENTE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // setar saida para acquirer
                try {
                    String strJsonResp = data.getStringExtra("jsonResp");
                    buildOutObject(strJsonResp);
                } catch(Exception e) {
                    mParamOut.setResponse(3);
                }
            }
            else
            {
                mParamOut.setResponse(3);
            }
        }
        else
        {
            mParamOut.setResponse(3);
        }

        // Cleared before finishing so that the next transaction is not treated as a recreation;
        // the output flag is raised last, after mParamOut is complete.
        trsIniciada = false;
        saidaDisponivel = true;
        finish();
    }

}
