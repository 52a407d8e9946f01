/*
 * Adapts an Android Parcel to VersionedParcel by framing each field with a header of two ints, the
 * field's total size and its id. On writing, setOutputField records where a header starts and
 * writeMarkedSize later backfills that size; on reading, readField hops from header to header
 * using those sizes until it reaches the wanted id. Plain values go straight to the Parcel with no
 * framing of their own, so within a field they must be read in the order they were written.
 * Sub-parcels share the parent Parcel and its reflection caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import text.StringBuilderHelper;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final int offset;
    public final int end;
    /**
     * Maps a field id to the parcel position of its header, used later to backfill that field's
     * size.
     */
    public final SparseIntArray fieldPositions;
    public final String prefix;
    /**
     * Position of the next field header to read; starts at offset.
     */
    public int nextRead;
    public int currentField;
    public int fieldId;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // Ends the child at the end of the field just found by readField; when no field has been
        // read yet, nextRead still equals offset and the child inherits this parcel's end.
        int subEnd = this.nextRead;
        if (subEnd == this.offset) {
            subEnd = this.end;
        }
        return new ParcelVersionedParcel(parcel, dataPosition, subEnd, StringBuilderHelper.join(this.prefix, "  ", new StringBuilder()), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence readCharSequence() {
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean readField(int id) {
        while (true) {
            int next = this.nextRead;
            int limit = this.end;
            // Past the last header, the answer depends only on the id read last.
            if (next >= limit) {
                return this.fieldId == id;
            } else if (this.fieldId == id) {
                return true;
            } else {
                // Field ids are compared by their decimal string form
                if (String.valueOf(this.fieldId).compareTo(String.valueOf(id)) > 0) {
                    return false;
                }
                // The stored size counts the 8-byte header too, so adding it to nextRead lands on
                // the next header: a header at 100 followed by 12 bytes of values stores 20, and
                // the next header is read at 120.
                int position = this.nextRead;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(position);
                int readInt = parcel.readInt();
                // Reading the id leaves the parcel at the first value of this field, which is
                // where a true return hands over to the caller.
                this.fieldId = parcel.readInt();
                this.nextRead += readInt;
            }
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T readParcelable() {
        return (T) this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String readString() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void setOutputField(int field) {
        // Closes the previous field first, so each field's size is patched when the next field
        // opens; the last field is patched only by a further writeMarkedSize call.
        writeMarkedSize();
        this.currentField = field;
        this.fieldPositions.put(field, this.parcel.dataPosition());
        // Placeholder for the size, overwritten later by writeMarkedSize.
        writeInt(0);
        writeInt(field);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        }
        // -1 stands for a null array, and readByteArray returns null when it reads a negative
        // length.
        parcel.writeInt(-1);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    public final void writeMarkedSize() {
        int field = this.currentField;
        // Does nothing until a field has been opened, since currentField starts at -1.
        if (field >= 0) {
            int start = this.fieldPositions.get(field);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            // Jumps back to the header, writes the distance from it to the current end, then
            // restores the write position so later writes append.
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
    }

    public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.fieldPositions = new SparseIntArray();
        // -1 marks that no output field is open and no field header has been read yet.
        this.currentField = -1;
        this.fieldId = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }
}
