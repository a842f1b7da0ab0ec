// Stand-in for the GPOS700's printer: Init starts a page, the drawings are stacked on it and Output
// prints it, kept as a PNG in the app's files dir under "impressoes/".
package br.com.alvonia.gedi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PRNTR implements IPRNTR {

    private static final int PAPER_WIDTH = 384;

    /** State of the device: no paper in it, or its head too hot. */
    public static boolean paperOut = false;
    public static boolean overheated = false;

    private final Context context;
    private List<Bitmap> page;

    PRNTR(Context context) {
        this.context = context;
    }

    @Override
    public void Init() {
        page = new ArrayList<>();
    }

    @Override
    public void DrawPictureExt(GEDI_PRNTR_st_PictureConfig config, Bitmap picture) throws GediException {
        checkPage();
        if (picture == null || picture.getWidth() > PAPER_WIDTH) {
            throw new GediException("Invalid picture");
        }
        page.add(picture.copy(Bitmap.Config.ARGB_8888, false));
    }

    @Override
    public void DrawBlankLine(int height) throws GediException {
        checkPage();
        page.add(blank(height));
    }

    /** Prints the page unless the printer is in error; the page is then done. */
    @Override
    public void Output() throws GediException {
        checkPage();
        List<Bitmap> images = page;
        page = null;
        if (Status() != GEDI_PRNTR_e_Status.OK) {
            return;
        }
        int height = 0;
        for (Bitmap b : images) {
            height += b.getHeight();
        }
        Bitmap out = blank(Math.max(height, 1));
        Canvas canvas = new Canvas(out);
        int y = 0;
        for (Bitmap b : images) {
            canvas.drawBitmap(b, (PAPER_WIDTH - b.getWidth()) / 2f, y, null);
            y += b.getHeight();
        }
        File dir = new File(context.getFilesDir(), "impressoes");
        dir.mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(new File(dir, "gpos700_" + (dir.list().length + 1) + ".png"));
            out.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            throw new GediException("Output failed: " + e.getMessage());
        }
    }

    @Override
    public GEDI_PRNTR_e_Status Status() {
        if (paperOut) {
            return GEDI_PRNTR_e_Status.OUT_OF_PAPER;
        }
        return overheated ? GEDI_PRNTR_e_Status.OVERHEAT : GEDI_PRNTR_e_Status.OK;
    }

    private void checkPage() throws GediException {
        if (page == null) {
            throw new GediException("Printer not initialized");
        }
    }

    private static Bitmap blank(int height) {
        Bitmap bitmap = Bitmap.createBitmap(PAPER_WIDTH, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
