// Stand-in for the GEDI SDK's printer interface: only the calls PrinterGPOS700 makes.
package br.com.alvonia.gedi.interfaces;

import android.graphics.Bitmap;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;

public interface IPRNTR {
    void Init() throws GediException;

    void DrawPictureExt(GEDI_PRNTR_st_PictureConfig config, Bitmap picture) throws GediException;

    void DrawBlankLine(int height) throws GediException;

    void Output() throws GediException;

    GEDI_PRNTR_e_Status Status() throws GediException;
}
