/*
 * Locates the authorizer's text report at p7api/p7_trsReport.txt under external storage. getReport
 * returns that File only if it exists and null otherwise, and it never reads the contents.
 */
package ger7.com.br.pos7api;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class TransactionReport {

    final private static String apiFilePath = Environment.getExternalStorageDirectory()
            + File.separator
            + "p7api/p7_trsReport.txt";

    /**
     * Relatório do autorizador
     *
     * @return arquivo do autorizador (txt), ou null se não existir
     *
     */
    public File getReport() {

        Log.d("FILE", "HW_iFileDel com separador " + this.apiFilePath);

        File file = new File(this.apiFilePath);

        if (!file.exists()) return null;
        else return file;
    }
}
