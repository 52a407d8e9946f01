/*
 * Describes a decoder configuration as a size-counted descriptor with tag 4, whose byte count
 * feeds the length field and total size computed in BaseDescriptor. contentSize adds 13 fixed
 * bytes to the full encoded size of the optional audio specific info and of each profile-level
 * descriptor. toString renders the fields for logs, with some entries fixed.
 */
package app.descriptor;

import text.StringFormatter;
import bytes.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

public final class DecoderConfigDescriptor extends BaseDescriptor {
    public int objectTypeIndication;
    public int streamType;
    public int bufferSizeDB;
    public long maxBitRate;
    public long avgBitRate;
    public DecoderSpecificInfo audioSpecificInfo;
    public final ArrayList profileLevelIndicationDescriptors = new ArrayList();

    static {
        Logger.getLogger(DecoderConfigDescriptor.class.getName());
    }

    public DecoderConfigDescriptor() {
        // The tag is the one byte that totalSize counts beyond the length field and the content.
        this.tag = 4;
    }

    @Override // app.descriptor.BaseDescriptor
    public final int contentSize() {
        // With no audio info and one profile-level descriptor whose total size is 3, the result is
        // 13 + 3 = 16.
        int i = 13;
        if (this.audioSpecificInfo == null) {
            i += 0;
        } else i += this.audioSpecificInfo.totalSize();
        int sum = 0 + i;
        // The raw list is read as ErrorResult elements, so each entry must be one for this loop to
        // complete.
        for (ErrorResult descriptor : (ArrayList<ErrorResult>) this.profileLevelIndicationDescriptors) {
            sum += descriptor.totalSize();
        }
        return sum;
    }

    @Override
    public final String toString() {
        // upStream, decoderSpecificInfo and configDescriptorDeadBytes are always printed as 0,
        // null and the formatting of an empty array, not taken from fields.
        StringBuilder builder = new StringBuilder("DecoderConfigDescriptor{objectTypeIndication=").append(this.objectTypeIndication)
                .append(", streamType=").append(this.streamType).append(", upStream=").append(0).append(", bufferSizeDB=").append(this.bufferSizeDB)
                .append(", maxBitRate=").append(this.maxBitRate).append(", avgBitRate=").append(this.avgBitRate).append(", decoderSpecificInfo=")
                .append((Object) null).append(", audioSpecificInfo=").append(this.audioSpecificInfo).append(", configDescriptorDeadBytes=")
                .append(ByteUtils.format(new byte[0], 0)).append(", profileLevelIndicationDescriptors=");
        // Arrays.asList wraps the whole list as a single element, so its text appears inside an
        // extra pair of brackets.
        return StringFormatter.appendAndBuild(builder, this.profileLevelIndicationDescriptors == null ? "null" : Arrays.asList(this.profileLevelIndicationDescriptors).toString(), '}');
    }
}
