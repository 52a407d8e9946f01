package share;

import sharing.Shareable;
import loader.FileLoader;

/**
 * A share action.
 * There are several types of actions. See the direct inheritors of this class.
 */
public abstract class ShareAction implements Shareable {
    /**
     * Set through setListener before share; the file-based subclasses cast it to UrlFileLoader.
     */
    public FileLoader listener;

    @Override
    public final void setListener(FileLoader fileLoader) {
        this.listener = fileLoader;
    }
}
