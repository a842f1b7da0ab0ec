// Stand-in for the POS7 payment application, another program on the terminal: it answers the
// "pos7api://pos7" request that ger7.com.br.pos7api.Intercom starts for a result (extra "jsonReq") with
// RESULT_OK and a "jsonResp" computed from it, and keeps each sale in p7api/<app id>/lastTrs.json and
// p7api/p7_trsReport.txt on external storage, where POS7API and TransactionReport read them.
package pos7app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Pos7App extends Activity {

    private static final String TYPE_ADMIN = "7";
    private static final int STATUS_APPROVED = 1;
    private static final int STATUS_DENIED = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject req = new JSONObject(getIntent().getStringExtra("jsonReq"));
            setResult(RESULT_OK, new Intent().putExtra("jsonResp", answer(req).toString()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private JSONObject answer(JSONObject req) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "p7api");
        File report = new File(dir, "p7_trsReport.txt");
        int count = report.exists() ? Files.readAllLines(report.toPath()).size() : 0;
        JSONObject resp = new JSONObject();
        resp.put("type", req.getString("type"));

        if (TYPE_ADMIN.equals(req.getString("type"))) {
            resp.put("response", 0);
            resp.put("display", "ADMINISTRATIVO\nTRANSACOES NO RELATORIO: " + count);
            return resp;
        }

        long amount = Long.parseLong(req.optString("amount", "0"));
        String id = String.format(Locale.US, "%06d", count + 1);
        String time = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
        resp.put("id", id);
        resp.put("stan", id);
        resp.put("time", time);
        resp.put("amount", Long.toString(amount));
        JSONObject last = new JSONObject().put("id", id).put("amount", Long.toString(amount)).put("time", time);

        if (amount <= 0) {
            resp.put("response", 1);
            resp.put("errmsg", "VALOR INVALIDO");
            last.put("status", STATUS_DENIED);
        } else {
            String value = String.format(Locale.US, "R$ %d,%02d", amount / 100, amount % 100);
            String auth = String.format(Locale.US, "%06d", Math.abs((req.getString("appid") + id + amount).hashCode()) % 1000000);
            resp.put("response", 0);
            resp.put("authorization", auth);
            resp.put("rrn", time + id);
            resp.put("display", "APROVADA " + value);
            resp.put("print", "POS7\nVENDA\nVALOR: " + value + "\nNSU: " + id + "  AUT: " + auth
                    + "\nDATA: " + time + "\nTRANSACAO APROVADA");
            last.put("status", STATUS_APPROVED).put("authorization", auth);
        }
        write(new File(dir, req.getString("appid")), "lastTrs.json", last.toString(), false);
        write(dir, report.getName(), last.toString() + "\n", true);
        return resp;
    }

    private static void write(File dir, String name, String text, boolean append) throws IOException {
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, name), append)) {
            w.write(text);
        }
    }
}
