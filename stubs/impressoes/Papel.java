// Shared by the stand-ins of the terminals' printers (GEDI, the jalrarix printer service, Newland's
// N910): the paper they print on. Each printed page is kept as a PNG in the app's files dir under
// "impressoes/", one file a page, numbered in print order.
package impressoes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class Papel {
    public static final int LARGURA = 384;

    private Papel() {
    }

    /** A white strip of paper of this height. */
    public static Bitmap branco(int altura) {
        Bitmap bitmap = Bitmap.createBitmap(LARGURA, altura, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * The page's images one below the other, centred on the paper, kept as prefixo_N.png. One page
     * at a time, so pages printed together get their own numbers.
     */
    public static synchronized void guarda(Context context, String prefixo, List<Bitmap> imagens) throws IOException {
        int altura = 0;
        for (Bitmap b : imagens) {
            altura += b.getHeight();
        }
        Bitmap pagina = branco(Math.max(altura, 1));
        Canvas canvas = new Canvas(pagina);
        int y = 0;
        for (Bitmap b : imagens) {
            canvas.drawBitmap(b, (LARGURA - b.getWidth()) / 2f, y, null);
            y += b.getHeight();
        }
        File dir = new File(context.getFilesDir(), "impressoes");
        dir.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(new File(dir, prefixo + "_" + (dir.list().length + 1) + ".png"))) {
            pagina.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
