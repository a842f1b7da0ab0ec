// Stand-in for the GPOS700's printer: Init starts a page, the drawings are stacked on it and Output
// prints it, kept as a PNG in the app's files dir under "impressoes/".
package br.com.alvonia.gedi;

import android.content.Context;
import android.graphics.Bitmap;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import impressoes.Papel;

import java.util.ArrayList;
import java.util.List;

public class PRNTR implements IPRNTR {

    private static final int PAPER_WIDTH = Papel.LARGURA;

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
        page.add(Papel.branco(height));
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
        try {
            Papel.guarda(context, "gpos700", images);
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
}
