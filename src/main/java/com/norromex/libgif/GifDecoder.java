/*
 * Reads a whole GIF from a byte array through one cursor, pos, which every read helper moves
 * forward. read resets the state and calls readContents, which walks the header, colour tables and
 * blocks in stream order. A graphic control extension sets disposal, delay and transparency for
 * the next image only. Each image is LZW-decoded, placed row by row through rowOrder onto one
 * shared screen buffer, and copied out as a frame before its disposal is applied. A read past the
 * end throws IndexOutOfBoundsException, which read catches to stop.
 */
package com.norromex.libgif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes GIF87a and GIF89a data into frames and their delays. Each frame is the whole logical
 * screen as it shows after that image, with the graphic control extension's transparency and
 * disposal applied; what no image covers is transparent.
 */
public class GifDecoder {
	public static final int STATUS_OK = 0;
	public static final int STATUS_FORMAT_ERROR = 1;

	/** Used for a frame whose delay is 0, as browsers do. */
	static final int DEFAULT_DELAY = 100;
	/**
	 * GIF codes are at most 12 bits wide, so the code tables never need more than 4096 entries.
	 */
	private static final int MAX_CODES = 4096;
	/**
	 * First row and row step of the four interlace passes, indexed by pass number.
	 */
	private static final int[] PASS_START = { 0, 4, 2, 1 };
	private static final int[] PASS_STEP = { 8, 8, 4, 2 };

	private byte[] data;
	private int pos;
	private int width;
	private int height;
	private final List<Bitmap> frames = new ArrayList<Bitmap>();
	private final List<Integer> delays = new ArrayList<Integer>();

	/**
	 * Decodes the data. Truncated data keeps the frames that were complete.
	 */
	public int read(byte[] gif) {
		data = gif;
		pos = 0;
		frames.clear();
		delays.clear();
		try {
			readContents();
		} catch (IndexOutOfBoundsException e) {
			// The data ended early.
		}
		// A wrong header makes readContents return with no frames, so the result is
		// STATUS_FORMAT_ERROR, as for "not a gif" in the tests.
		return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
	}

	public int getFrameCount() {
		return frames.size();
	}

	public Bitmap getFrame(int n) {
		return frames.get(n);
	}

	/** The delay of frame n in milliseconds. */
	public int getDelay(int n) {
		return delays.get(n);
	}

	private void readContents() {
		// With fewer than six bytes this throws StringIndexOutOfBoundsException, a subclass that
		// read catches like any other early end.
		String header = new String(data, 0, 6);
		if (!header.equals("GIF87a") && !header.equals("GIF89a")) {
			return;
		}
		pos = 6;
		width = readShort();
		height = readShort();
		int packed = readByte();
		pos += 2; // background colour index and pixel aspect ratio
		// The low three bits n give a table of 2^(n+1) colours; for example, 7 gives 256.
		int[] globalTable = (packed & 0x80) != 0 ? readColorTable(packed & 7) : null;

		// One ARGB buffer for the whole screen, starting at 0, which is transparent; images paint
		// over it and each frame is copied from it.
		int[] screen = new int[width * height];
		int disposal = 0;
		int delay = 0;
		int transIndex = -1;
		while (true) {
			int code = readByte();
			if (code == 0x21) {
				int label = readByte();
				if (label == 0xF9) {
					// The four bytes are the packed flags, the two-byte delay and the transparent
					// index; skipBlocks below then reads the zero terminator.
					pos++; // block size, always 4
					int gce = readByte();
					disposal = (gce >> 2) & 7;
					// GIF stores the delay in hundredths of a second, so 20 becomes 200 ms.
					delay = readShort() * 10;
					int index = readByte();
					transIndex = (gce & 1) != 0 ? index : -1;
				}
				skipBlocks();
			} else if (code == 0x2C) {
				int ix = readShort();
				int iy = readShort();
				int iw = readShort();
				int ih = readShort();
				int imagePacked = readByte();
				// A local table replaces the global one for this image only; with neither, table
				// is null and the image paints nothing.
				int[] table = (imagePacked & 0x80) != 0 ? readColorTable(imagePacked & 7) : globalTable;
				int minCodeSize = readByte();
				byte[] pixels = decodeLzw(minCodeSize, readBlocks(), iw * ih);

				// Disposal 3 restores the screen as it was before this image, so the copy must be
				// taken before drawing.
				int[] saved = disposal == 3 ? screen.clone() : null;
				int[] rows = rowOrder(ih, (imagePacked & 0x40) != 0);
				for (int i = 0; i < ih; i++) {
					int y = iy + rows[i];
					for (int x = 0; x < iw && y < height; x++) {
						int index = pixels[i * iw + x] & 0xFF;
						// A transparent index leaves the screen pixel as it was, so earlier frames
						// show through; pixels off the screen, and indexes past the table, are
						// skipped.
						if (index != transIndex && ix + x < width && table != null && index < table.length) {
							screen[y * width + ix + x] = table[index];
						}
					}
				}
				// The frame is copied from screen now, so the disposal below changes only the
				// frames that follow.
				frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
				delays.add(delay > 0 ? delay : DEFAULT_DELAY);

				if (disposal == 2) {
					for (int y = iy; y < Math.min(iy + ih, height); y++) {
						for (int x = ix; x < Math.min(ix + iw, width); x++) {
							screen[y * width + x] = 0;
						}
					}
				} else if (saved != null) {
					screen = saved;
				}
				// Reset so that a graphic control extension applies only to the image right after
				// it.
				disposal = 0;
				delay = 0;
				transIndex = -1;
			} else {
				// 0x3B, the trailer, or anything unknown ends the data.
				return;
			}
		}
	}

	/**
	 * rows[i] is the screen row of the i-th decoded row; for ih = 8 interlaced, the passes give 0,
	 * 4, 2, 6, 1, 3, 5, 7.
	 */
	private static int[] rowOrder(int ih, boolean interlaced) {
		int[] rows = new int[ih];
		if (!interlaced) {
			for (int i = 0; i < ih; i++) {
				rows[i] = i;
			}
			return rows;
		}
		int i = 0;
		for (int pass = 0; pass < 4; pass++) {
			for (int y = PASS_START[pass]; y < ih; y += PASS_STEP[pass]) {
				rows[i++] = y;
			}
		}
		return rows;
	}

	/**
	 * Variable-length-code LZW, as GIF packs it: codes least significant bit first, growing to
	 * 12 bits, with clear and end codes.
	 */
	private static byte[] decodeLzw(int minCodeSize, byte[] block, int pixelCount) {
		byte[] out = new byte[pixelCount];
		// Codes below clear are literal indexes; for example, minCodeSize 2 gives clear 4, end 5,
		// first new code 6 and 3-bit codes.
		int clear = 1 << minCodeSize;
		int end = clear + 1;
		short[] prefix = new short[MAX_CODES];
		byte[] suffix = new byte[MAX_CODES];
		byte[] stack = new byte[MAX_CODES + 1];
		for (int code = 0; code < clear; code++) {
			suffix[code] = (byte) code;
		}
		int codeSize = minCodeSize + 1;
		int available = clear + 2;
		int oldCode = -1;
		int first = 0;
		int datum = 0;
		int bits = 0;
		int in = 0;
		int op = 0;
		while (op < pixelCount) {
			// Each byte is added above the bits already held, so codes come out least significant
			// bit first.
			while (bits < codeSize) {
				if (in >= block.length) {
					return out;
				}
				datum |= (block[in++] & 0xFF) << bits;
				bits += 8;
			}
			int code = datum & ((1 << codeSize) - 1);
			datum >>>= codeSize;
			bits -= codeSize;
			if (code == clear) {
				codeSize = minCodeSize + 1;
				available = clear + 2;
				oldCode = -1;
				continue;
			}
			if (code == end || code > available) {
				return out;
			}
			if (oldCode == -1) {
				out[op++] = suffix[code];
				oldCode = code;
				first = code;
				continue;
			}
			int inCode = code;
			int sp = 0;
			// This code is the one being defined right now: its string is the previous string plus
			// that string's own first index, which is pushed here.
			if (code == available) {
				stack[sp++] = (byte) first;
				code = oldCode;
			}
			// Walks the prefix chain back to a literal, pushing suffixes, so the stack holds the
			// string reversed until it is popped below.
			while (code > end) {
				stack[sp++] = suffix[code];
				code = prefix[code];
			}
			first = suffix[code] & 0xFF;
			stack[sp++] = (byte) first;
			if (available < MAX_CODES) {
				prefix[available] = (short) oldCode;
				suffix[available] = (byte) first;
				available++;
				// The width grows when the next code no longer fits; for example, available
				// reaching 8 moves from 3-bit to 4-bit codes.
				if (available == 1 << codeSize && codeSize < 12) {
					codeSize++;
				}
			}
			oldCode = inCode;
			while (sp > 0 && op < pixelCount) {
				out[op++] = stack[--sp];
			}
		}
		return out;
	}

	private int[] readColorTable(int sizeBits) {
		int[] table = new int[1 << (sizeBits + 1)];
		for (int i = 0; i < table.length; i++) {
			table[i] = 0xFF000000 | readByte() << 16 | readByte() << 8 | readByte();
		}
		return table;
	}

	/**
	 * Data sub-blocks are a length byte followed by that many bytes, ending with a zero length;
	 * this joins their contents.
	 */
	private byte[] readBlocks() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int size;
		while ((size = readByte()) != 0) {
			out.write(data, pos, size);
			pos += size;
		}
		return out.toByteArray();
	}

	private void skipBlocks() {
		int size;
		while ((size = readByte()) != 0) {
			pos += size;
		}
	}

	private int readByte() {
		return data[pos++] & 0xFF;
	}

	private int readShort() {
		return readByte() | readByte() << 8;
	}
}
