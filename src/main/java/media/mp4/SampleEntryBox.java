/*
 * Serves as the base for sample entry boxes, holding the data reference index that subclasses
 * write right after six zero bytes; it defaults to 1.
 */
package media.mp4;

import box.SampleBox;

public abstract class SampleEntryBox extends SampleBox {
    public int dataReferenceIndex = 1;

    public SampleEntryBox(String type) {
        super(type);
    }
}
