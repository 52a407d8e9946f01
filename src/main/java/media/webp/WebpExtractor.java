/*
 * Recognises a WebP stream and hands all parsing to a WebpReader. sniff peeks at the first twelve
 * bytes without consuming input: it checks two four-byte tags and skips the four bytes between
 * them. init, read and seek pass straight to the reader, so init must reach it before read.
 */
package media.webp;

import java.io.IOException;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import extractor.WebpReader;

import util.ParsableByteArray;

public final class WebpExtractor implements Extractor {
	/**
	 * A four-byte buffer reused for each tag. reset(4) before each peek rewinds it, so
	 * readUnsignedInt reads the fresh bytes.
	 */
	public final ParsableByteArray scratch = new ParsableByteArray(4);
	public final WebpReader webpReader;

	public WebpExtractor() {
		this.webpReader = new WebpReader(-1, -1, "image/webp");
	}

	@Override 
	public void init(ExtractorOutput output) {
		this.webpReader.init(output);
	}

	@Override 
	public void release() {
	}

	@Override 
	public void seek(long position, long timeUs) {
		this.webpReader.seek(position, timeUs);
	}

	@Override 
	public boolean sniff(ExtractorInput input) throws IOException {
		this.scratch.reset(4);
		// Assumes the input is a DefaultExtractorInput; any other implementation makes this cast
		// throw ClassCastException.
		DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
		defaultInput.peekFully(this.scratch.data, 0, 4, false);
		// "RIFF" as a big-endian unsigned int
		if (this.scratch.readUnsignedInt() != 1380533830) {
			return false;
		}
		defaultInput.advancePeekPosition(4, false);
		this.scratch.reset(4);
		defaultInput.peekFully(this.scratch.data, 0, 4, false);
		// "WEBP" as a big-endian unsigned int
		return this.scratch.readUnsignedInt() == 1464156752;
	}

	@Override 
	public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
		return this.webpReader.read(input, seekPosition);
	}
}
