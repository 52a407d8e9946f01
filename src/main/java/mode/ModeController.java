package mode;

import app.auth3.SyncController;
import injection.KoinInjection;
import kotlin.Lazy;

/**
 * The account's access mode (FULL once the store may be used in full), and the sync service whose store state the
 * application clears on reset.
 */
public final class ModeController {

    public static final ModeController INSTANCE = new ModeController();

    public final Lazy<SyncController> syncService = KoinInjection.injectLazy(SyncController.class);

    private volatile Mode mode = Mode.FULL;

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
