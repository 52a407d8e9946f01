package app.media.decrypt;

import android.media.MediaCodec;

import androidx.media3.decoder.DecoderInputBuffer;

import app.accounts.list.Preconditions;
import app.media.Allocation;
import app.media.DefaultAllocator;
import app.media.sample.SampleOutput;
import app.media.util.MediaUtil;
import app.media.util.ScratchBuffer;
import decoder.CryptoInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Queue of sample bytes kept in a linked list of fixed-size allocations. The read, write and
 * last-read nodes point into this list, and all positions are absolute byte offsets across the
 * queue.
 */
public final class SampleDataQueue {
  public final DefaultAllocator allocator;
  public final int allocationLength;
  public final ScratchBuffer scratch;

  public AllocationNode readAllocationNode;
  public AllocationNode writeAllocationNode;
  public AllocationNode lastReadAllocationNode;
  public long readPosition;

  public SampleDataQueue(app.media.DefaultAllocator allocator) {
    this.allocator = allocator;
    allocationLength = allocator.individualAllocationSize;
    scratch = new ScratchBuffer(32);
    // All three node references start on one empty node at position 0, so the list is never empty.
    readAllocationNode = new AllocationNode(0, allocationLength);
    lastReadAllocationNode = readAllocationNode;
    writeAllocationNode = readAllocationNode;
  }

  /**
   * Reads {@code length} bytes starting at {@code position} into {@code target}, returning the
   * node at which reading stopped.
   */
  public static AllocationNode readToBuffer(AllocationNode node, long position,
       ByteBuffer target, int length) {
    // Skips nodes that end at or before position. The list must already reach past position, or
    // node becomes null.
    while (position >= node.endPosition) {
      node = node.next;
    }
    int remaining = length;
    while (remaining > 0) {
      // Copies at most what is left in this node. For a node spanning 0 to 65536, position 65530
      // and length 10, it copies 6 bytes here and 4 from the next node.
      int bytesRead = Math.min(remaining, (int) (node.endPosition - position));
      Allocation allocation = node.allocation;
      target.put(allocation.data, allocation.offset + (int) (position - node.startPosition),
          bytesRead);
      remaining -= bytesRead;
      position += bytesRead;
      // Moves on once this node is used up, so the returned node holds the next unread byte.
      if (position == node.endPosition) {
        node = node.next;
      }
    }
    return node;
  }

  /**
   * Reads {@code length} bytes starting at {@code position} into {@code target}, returning the
   * node at which reading stopped.
   */
  public static AllocationNode readToArray(AllocationNode node, long position,
       byte[] target, int length) {
    while (position >= node.endPosition) {
      node = node.next;
    }
    int remaining = length;
    while (remaining > 0) {
      int bytesRead = Math.min(remaining, (int) (node.endPosition - position));
      Allocation allocation = node.allocation;
      // Bytes go to target index length - remaining, so target fills from index 0.
      System.arraycopy(allocation.data,
          allocation.offset + (int) (position - node.startPosition), target, length - remaining,
          bytesRead);
      remaining -= bytesRead;
      position += bytesRead;
      if (position == node.endPosition) {
        node = node.next;
      }
    }
    return node;
  }

  /**
   * Reads the current sample into the buffer, including its encryption and supplemental data.
   */
  public static AllocationNode readEncryptedSample(AllocationNode node, DecoderInputBuffer buffer,
       DashboardStore.SampleInfo sampleInfo, ScratchBuffer scratch) {
    // Encrypted-sample flag.
    if (buffer.m(1073741824)) {
      long offset = sampleInfo.offset;

      // Read the signal byte.
      scratch.setLimit(1);
      node = readToArray(node, offset, scratch.data, 1);
      offset++;
      byte signalByte = scratch.data[0];
      // The top bit selects subsample encryption. The low seven bits give the IV length, from 0 to
      // 127.
      boolean subsampleEncryption = (signalByte & 0x80) != 0;
      int ivSize = signalByte & 0x7F;

      // Read the initialization vector.
      CryptoInfo cryptoInfo = buffer.cryptoInfo;
      if (cryptoInfo.iv == null) {
        cryptoInfo.iv = new byte[16];
      } else {
        // Zeroes a reused IV, so a shorter IV leaves trailing zeros and not bytes from the
        // previous sample.
        Arrays.fill(cryptoInfo.iv, (byte) 0);
      }
      node = readToArray(node, offset, cryptoInfo.iv, ivSize);
      offset += ivSize;

      // Read the subsample count, if present.
      int subsampleCount;
      if (subsampleEncryption) {
        scratch.setLimit(2);
        node = readToArray(node, offset, scratch.data, 2);
        offset += 2;
        subsampleCount = scratch.readUnsignedShort();
      } else {
        subsampleCount = 1;
      }

      // Write the clear and encrypted subsample sizes.
      int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
      // Reused arrays may be longer than subsampleCount. numSubSamples bounds the valid entries.
      if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
        clearDataSizes = new int[subsampleCount];
      }
      int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
      if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
        encryptedDataSizes = new int[subsampleCount];
      }
      if (subsampleEncryption) {
        // Each subsample entry is a 2-byte clear size followed by a 4-byte encrypted size, so 3
        // subsamples take 18 bytes.
        int subsampleDataLength = 6 * subsampleCount;
        scratch.setLimit(subsampleDataLength);
        node = readToArray(node, offset, scratch.data, subsampleDataLength);
        offset += subsampleDataLength;
        scratch.setPosition(0);
        for (int i = 0; i < subsampleCount; i++) {
          clearDataSizes[i] = scratch.readUnsignedShort();
          encryptedDataSizes[i] = scratch.readInt();
        }
      } else {
        clearDataSizes[0] = 0;
        // Without subsamples, everything after the signal byte and IV is encrypted. A 100-byte
        // sample with an 8-byte IV gives 91.
        encryptedDataSizes[0] = sampleInfo.size - (int) (offset - sampleInfo.offset);
      }

      // Populate the cryptoInfo.
      SampleOutput.CryptoData cryptoData = sampleInfo.cryptoData;
      cryptoInfo.numSubSamples = subsampleCount;
      cryptoInfo.numBytesOfClearData = clearDataSizes;
      cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
      cryptoInfo.key = cryptoData.key;
      cryptoInfo.mode = cryptoData.mode;
      cryptoInfo.encryptedBlocks = cryptoData.encryptedBlocks;
      cryptoInfo.clearBlocks = cryptoData.clearBlocks;
      MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
      frameworkCryptoInfo.numSubSamples = cryptoInfo.numSubSamples;
      frameworkCryptoInfo.numBytesOfClearData = cryptoInfo.numBytesOfClearData;
      frameworkCryptoInfo.numBytesOfEncryptedData = cryptoInfo.numBytesOfEncryptedData;
      frameworkCryptoInfo.key = cryptoInfo.key;
      frameworkCryptoInfo.iv = cryptoInfo.iv;
      frameworkCryptoInfo.mode = cryptoInfo.mode;
      // MediaCodec.CryptoInfo.setPattern exists only from API 24.
      if (MediaUtil.SDK_INT >= 24) {
        CryptoInfo.PatternHolder patternHolder = cryptoInfo.patternHolder;
        MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
        pattern.set(cryptoInfo.encryptedBlocks, cryptoInfo.clearBlocks);
        patternHolder.frameworkCryptoInfo.setPattern(pattern);
      }

      // Adjust the offset and size to take into account the bytes read.
      int bytesRead = (int) (offset - sampleInfo.offset);
      sampleInfo.offset += bytesRead;
      sampleInfo.size -= bytesRead;
    }

    // Supplemental-data flag.
    if (buffer.m(268435456)) {
      // Read the sample data size.
      scratch.setLimit(4);
      // A 4-byte length of the main sample data comes first. Whatever follows that data is
      // supplemental.
      node = readToArray(node, sampleInfo.offset, scratch.data, 4);
      int sampleDataSize = scratch.readInt();
      sampleInfo.offset += 4;
      sampleInfo.size -= 4;

      // Write the sample data.
      buffer.ensureSpaceForWrite(sampleDataSize);
      node = readToBuffer(node, sampleInfo.offset, buffer.data, sampleDataSize);
      sampleInfo.offset += sampleDataSize;
      sampleInfo.size -= sampleDataSize;

      // Prepare the supplemental data buffer for the remaining bytes.
      Buffer supplementalData = buffer.supplementalData;
      // Allocates only when the buffer is missing or too small. Otherwise it clears the buffer for
      // reuse, which resets position and sets limit to capacity.
      if (supplementalData == null || supplementalData.capacity() < sampleInfo.size) {
        buffer.supplementalData = ByteBuffer.allocate(sampleInfo.size);
      } else {
        ((Buffer) buffer.supplementalData).clear();
      }
      // The supplemental part is whatever remains of sampleInfo.size.
      node = readToBuffer(node, sampleInfo.offset, buffer.supplementalData, sampleInfo.size);
    } else {
      buffer.ensureSpaceForWrite(sampleInfo.size);
      node = readToBuffer(node, sampleInfo.offset, buffer.data, sampleInfo.size);
    }

    return node;
  }

  /**
   * Discards data from the queue up to the specified position.
   *
   * @param downstreamPosition The position up to which data should be discarded.
   */
  public final void discardTo(long downstreamPosition) {
    // -1 means there is nothing to discard.
    if (downstreamPosition == -1) {
      return;
    }
    // Releases every node that ends at or before downstreamPosition. The node containing that
    // position is kept.
    while (downstreamPosition >= readAllocationNode.endPosition) {
      Allocation toRelease = readAllocationNode.allocation;
      // Return the allocation to the allocator.
      synchronized (allocator) {
        // Done under the allocator's lock; notifyAll wakes any thread waiting on the allocator.
        allocator.availableAllocations[allocator.availableCount++] = toRelease;
        allocator.allocatedCount--;
        allocator.notifyAll();
      }
      // Unlink the released node.
      AllocationNode releasedNode = readAllocationNode;
      // The released node drops its allocation and its link, so it holds nothing from the list.
      releasedNode.allocation = null;
      AllocationNode nextNode = releasedNode.next;
      releasedNode.next = null;
      readAllocationNode = nextNode;
    }
    // Stops lastReadAllocationNode from pointing at a released node.
    if (lastReadAllocationNode.startPosition < readAllocationNode.startPosition) {
      lastReadAllocationNode = readAllocationNode;
    }
  }

  /**
   * Ensures that {@link #writeAllocationNode} has an allocation, appending a new node after it
   * when one is taken.
   *
   * @return The number of bytes, at most {@code length}, that can be written to the write node.
   */
  public final int preAppend(int length) {
    AllocationNode node = writeAllocationNode;
    // Only a node without an allocation takes one, and a new empty node is appended at the same
    // time. The write node therefore always has a successor after this.
    if (node.allocation == null) {
      // Get next allocation directly from the allocator.
      Allocation allocation;
      synchronized (allocator) {
        // Counts the allocation as handed out first. Reuse takes the most recently returned
        // allocation from the top of the stack and clears its slot.
        int allocatedCount = ++allocator.allocatedCount;
        int availableCount = allocator.availableCount;
        if (availableCount > 0) {
          Allocation[] availableAllocations = allocator.availableAllocations;
          availableCount--;
          allocator.availableCount = availableCount;
          allocation = availableAllocations[availableCount];
          allocator.availableAllocations[allocator.availableCount] = null;
        } else {
          allocation = new Allocation(new byte[allocator.individualAllocationSize], 0);
          Allocation[] availableAllocations = allocator.availableAllocations;
          // Doubles the array once more allocations exist than it holds, so discardTo can return
          // every one of them into it.
          if (allocatedCount > availableAllocations.length) {
            allocator.availableAllocations =
                Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
          }
        }
      }
      // Set up a new node, and append it to the end of the linked list.
      AllocationNode nextNode = new AllocationNode(writeAllocationNode.endPosition, allocationLength);
      node.allocation = allocation;
      node.next = nextNode;
    }
    // Capped at length and at the bytes between readPosition and the write node's end.
    return Math.min(length, (int) (writeAllocationNode.endPosition - readPosition));
  }

  /**
   * A node in a linked list of {@link Allocation}s held by the output.
   */
  public static final class AllocationNode {

    /**
     * The absolute position of the start of the data (i.e. the first byte of data).
     */
    public long startPosition;
    /**
     * The absolute position of the end of the data (i.e. the position of the first byte of data not
     * contained by this node).
     */
    public long endPosition;
    /**
     * The {@link Allocation}, or null if the node is not initialized.
     */
    public Allocation allocation;
    /**
     * The next {@link AllocationNode} in the list, or null if the node is the last in the list.
     */
    public AllocationNode next;

    public AllocationNode(long startPosition, int allocationLength) {
      Preconditions.requireState(allocation == null);
      this.startPosition = startPosition;
      // For start 131072 and length 65536, the node ends at 196608.
      this.endPosition = startPosition + allocationLength;
    }
  }
}
