// Stand-in for the terminal's printer service (another app on the device) that jalrarix's BinderPool
// binds to. Each page, from printInit to printFinish, is kept as a PNG in the app's files dir under
// "impressoes/". Its status codes: 0 ok, 1 parameter error, 6 not executable (no printInit),
// 138 out of paper, 139 overheat.
package gedi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;

import impressoes.Papel;

import java.util.ArrayList;
import java.util.List;

public class GediPrinterService {

    public static final int OK = 0;
    public static final int PARAM_ERROR = 1;
    public static final int NOT_EXECUTABLE = 6;
    public static final int LACK_PAPER = 138;
    public static final int OVERHEAT = 139;
    private static final int PAPER_WIDTH = Papel.LARGURA;
    private static final int LINE_HEIGHT = 24;

    /** State of the device: no paper in it, or its head too hot. */
    public static boolean paperOut = false;
    public static boolean overheated = false;

    private static int lastResult = OK;
    private static boolean started = false;
    private static List<Bitmap> page = new ArrayList<>();

    /** What the service's onBind returns: its binder pool, whose code -1 is the base service. */
    public static IBinder onBind(final Context context) {
        final IBaseService base = new IBaseService.Stub() {
            @Override
            public int printInit() {
                page = new ArrayList<>();
                started = true;
                return result(OK);
            }

            @Override
            public int printImageBase(Bitmap bitmap, int width, int height, int align, int offset) {
                if (!started) {
                    return result(NOT_EXECUTABLE);
                }
                if (bitmap == null || width <= 0 || height <= 0 || width > PAPER_WIDTH
                        || width != bitmap.getWidth() || height != bitmap.getHeight()) {
                    return result(PARAM_ERROR);
                }
                if (deviceError() != OK) {
                    return result(deviceError());
                }
                page.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                return result(OK);
            }

            @Override
            public int printPaper(int lines) {
                if (!started) {
                    return result(NOT_EXECUTABLE);
                }
                if (lines <= 0) {
                    return result(PARAM_ERROR);
                }
                if (deviceError() != OK) {
                    return result(deviceError());
                }
                page.add(Papel.branco(lines * LINE_HEIGHT));
                return result(OK);
            }

            @Override
            public int printFinish() {
                if (!started) {
                    return result(NOT_EXECUTABLE);
                }
                started = false;
                if (!page.isEmpty()) {
                    try {
                        Papel.guarda(context, "alvonia", page);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return lastResult;
            }

            @Override
            public int getPrinterStatus(int[] status) {
                status[0] = deviceError() != OK ? deviceError() : lastResult;
                return OK;
            }
        };
        return new IBinderPool.Stub() {
            @Override
            public IBinder queryBinder(int binderCode) {
                return binderCode == -1 ? base.asBinder() : null;
            }
        };
    }

    private static int result(int code) {
        lastResult = code;
        return code;
    }

    private static int deviceError() {
        if (paperOut) {
            return LACK_PAPER;
        }
        return overheated ? OVERHEAT : OK;
    }
}
