/*
 * One class implements many small interfaces, and the byte kind picks how createValue, findMatches
 * and toString behave; the static constants are ready-made instances of several kinds. The other
 * methods ignore kind: they open and close file streams, feed ByteBuffers to Android media APIs,
 * slice byte sequences, encode protocol-name lists, load classes by name and rethrow checked
 * exceptions unchecked. findMatches walks text position by position using XmlReader helpers and
 * returns SpanRange entries tagged with a type number.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Range;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter2 implements ValueCodec, StreamCodec, SpanFinder, ByteAccessor, ContentReader, ThrowingFunction, ExceptionRethrower, SchemaProvider, ExtractorSource, MediaSourceReader, BufferConverter, SequenceAdapter, ShortCodec, ImageCodec, ProtocolCodec, ConfigRegistry {

  /**
   * Set once in the constructor. Only createValue, findMatches and toString branch on it.
   */
  public final byte kind;

  public static final MultiTypeAdapter2 KIND_21 = new MultiTypeAdapter2((byte) 21);

  public static final MultiTypeAdapter2 KIND_22 = new MultiTypeAdapter2((byte) 22);

  public static final MultiTypeAdapter2 KIND_27 = new MultiTypeAdapter2((byte) 27);

  public static final MultiTypeAdapter2 KIND_25 = new MultiTypeAdapter2((byte) 25);

  public static final MultiTypeAdapter2 KIND_20 = new MultiTypeAdapter2((byte) 20);

  public static final MultiTypeAdapter2 KIND_29 = new MultiTypeAdapter2((byte) 29);

  public static final MultiTypeAdapter2 KIND_18 = new MultiTypeAdapter2((byte) 18);

  public static MultiTypeAdapter2 lastInstance;

  public MultiTypeAdapter2(byte kind) {
    this.kind = kind;
  }

  public MultiTypeAdapter2(Object first, Object second, byte kind) {
    this.kind = kind;
  }

  /** Returns the names of the given protocols, leaving out HTTP/1.0. */
  public static ArrayList toProtocolNames(List protocols) {
    // First pass drops HTTP_1_0 by identity comparison; every other protocol keeps its order.
    ArrayList<Protocol> nonMobileProtocols = new ArrayList<>();
    Iterator protocolIterator = protocols.iterator();

    while (protocolIterator.hasNext()) {
      Object protocol = protocolIterator.next();
      if (protocol != Protocol.HTTP_1_0) {
        nonMobileProtocols.add((Protocol) protocol);
      }
    }

    // Second pass maps each kept Protocol to its protocolName. The list's starting capacity comes
    // from CollectionUtils.capacityFor.
    ArrayList protocolNames = new ArrayList(CollectionUtils.capacityFor(nonMobileProtocols, 10));
    Iterator<Protocol> mapIterator = nonMobileProtocols.iterator();

    while (mapIterator.hasNext()) {
      Protocol protocol = mapIterator.next();
      protocolNames.add(protocol.protocolName);
    }

    return protocolNames;
  }

  /** Encodes the protocol names, each one preceded by its length. */
  public static byte[] encodeProtocolNames(List protocols) throws EOFException {
    // Each name is written as a varint holding name.length(), followed by the name itself. A name
    // of 8 characters is therefore preceded by the value 8, so a reader can split the bytes back
    // into names.
    ByteWriter writer = new ByteWriter();
    for (String protocol : (ArrayList<String>) toProtocolNames(protocols)) {
      writer.writeVarInt(protocol.length());
      writer.writeString(protocol);
    }
    return writer.toByteArray(writer.buffer);
  }

  @Override
  public final Object createValue() {
    // Kind 20 yields a Class object, or null if loading fails. Kinds 25 and 27, and every other
    // kind, yield a Boolean read from FlagClient with the arguments shown.
    switch (this.kind) {
      case 20:
        int version = VideoGraphFactory.version;
        Class<?> builderClass = null;
        // A load failure is reported through Logger3 and not thrown, so callers of kind 20 must
        // handle a null result.
        try {
          Class<?> klass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
          builderClass = klass;
        } catch (Exception e) {
          Logger3.report(e);
        }
        return builderClass;

      case 25:
        // ExperimentFlags.INSTANCE.get() runs before each flag read; its result is discarded.
        ExperimentFlags.INSTANCE.get();
        return (Boolean) FlagClient.instance.getFlag(9, "45770616", true).get();

      case 27:
        ExperimentFlags.INSTANCE.get();
        return (Boolean) FlagClient.instance.getFlag(3, "45817994", false).get();

      default:
        ExperimentFlags.INSTANCE.get();
        return (Boolean) FlagClient.instance.getFlag(13, "45770414", true).get();
    }
  }

  @Override
  public final Class getValueType() {
    return InputStream.class;
  }

  /**
   * The argument must be an InputStream, or the cast throws ClassCastException.
   */
  @Override
  public final void closeStream(Object closeable) throws IOException {
    ((InputStream) closeable).close();
  }

  @Override
  public final Constructor getMidiConstructor() throws ClassNotFoundException, NoSuchMethodException {
    int[] cutoff = MidiTables.DATA;
    Class midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
    Class<?> extractorClass = midiExtractorClass.asSubclass(Extractor.class);
    return extractorClass.getConstructor(new Class[0]);
  }

  @Override
  public final void onEvent(int eventType, Serializable data) {
  }

  @Override
  public final ImageCodec copy() {
    return new MultiTypeAdapter2((byte) 23);
  }

	@Override
	public final void bindRequest(Object adRewardInfo, ApiClient gpsReward) {
		ContinuationHolder adRewardInfo2 = (ContinuationHolder) adRewardInfo;
		adRewardInfo2.getClass();
		gpsReward.dispatcher.dispatch(Dispatchers.IO, new BindingCallable(adRewardInfo2, gpsReward, null));
	}

	@Override
	public final Converter createConverter(MatchPair defaultPartition) {
		return new ClassConverter(defaultPartition.resolve(Uri.class, AssetFileDescriptor.class), (byte) 0);
	}

	@Override
	public final long elapsedMillis() {
		return SystemClock.elapsedRealtime();
	}

	@Override
	public final DispatcherKey getKey() {
		return ContinuationHolder.KEY;
	}

	@Override
	public final ArrayList findMatches(String text, Range range) {
		String input = text;
		switch (kind) {
			case 2: {
				ArrayList<SpanRange> spanRanges = new ArrayList<>();
				int inputLength = input.length();

				for (int i = 0; i < inputLength; i++) {
					XmlReader.codePointsAt(input, i);
					int[] codePoints2 = XmlReader.codePointsWindow(input, i);

					// A span starts where 1606 or 1605 has 1617 in the next slot or the one after.
					if ((codePoints2[0] == 1606 || codePoints2[0] == 1605) && (codePoints2[1] == 1617 || codePoints2[2] == 1617)) {
						// Length up to the first code point that is neither a mark nor 1762; 0 if there is none.
						int length = 0;
						for (int index = 1; index < 12; index++) {
							int cp = codePoints2[index];
							if (!XmlReader.isMark(cp) && cp != 1762) {
								length = index;
								break;
							}
						}
						// Type 4 span from i to i + length. If slot 1 is already neither a mark
						// nor 1762, length is 1 and the span is (i, i + 1). If no slot qualifies,
						// the span is empty, (i, i).
						spanRanges.add(new SpanRange(4, i, i + length));
					}
				}

				return spanRanges;
			}

			case 6: {
				ArrayList<SpanRange> meemMatches = new ArrayList<>();
				int inputLength = input.length();
				for (int i = 0; i < inputLength; i++) {
					int[] codePoints = XmlReader.codePointsWindow(input, i);

					// A candidate needs 1605 followed by 1618, 1761, a space or a boundary.
					if (codePoints[0] == 1605) {
						if (codePoints[1] == 1618 || codePoints[1] == 1761 || codePoints[1] == ' '
								|| XmlReader.isBoundary(codePoints[1], i, input, range)) {
							// Stops at the first 0 or the first boundary. Only a boundary that is
							// 1605 or 1576 records a span; any other boundary ends the search with
							// nothing added.
							for (int j = 1; j < 12; j++) {
								if (codePoints[j] == 0) {
									break;
								}
								if (XmlReader.isBoundary(codePoints[j], i, input, range)) {
									if (codePoints[j] == 1605 || codePoints[j] == 1576) {
										// The end is i + j plus XmlReader.sumLengths of the window
										// from slot j through slot 11.
										int end = i + j + XmlReader.sumLengths(Arrays.copyOfRange(codePoints, j, 12));
										// Boundary 1605 gives type 9 and boundary 1576 gives type
										// 7, over the same start and end.
										if (codePoints[j] == 1605) {
											meemMatches.add(new SpanRange(9, i, end));
										} else {
											meemMatches.add(new SpanRange(7, i, end));
										}
									}
									break;
								}
							}
						}
					}
				}
				return meemMatches;
			}

			default: {
				ArrayList<SpanRange> result = new ArrayList<>();
				int length = input.length();

				for (int w = 0; w < length; w++) {
					int[] codePoints = XmlReader.codePointsAt(input, w);
					int[] codePoints2 = XmlReader.codePointsWindow(input, w);

					// Only 1580, 1583, 1591, 1602 and 1576 open a candidate; any other code point
					// moves on to the next position.
					switch (codePoints2[0]) {
						case 1580:
						case 1583:
						case 1591:
						case 1602:
						case 1576: {
							break;
						}
						default: {
							continue;
						}
					}

					int pChar = codePoints2[1];
					// Unless the next code point ends the letter, go on only if one of these signs
					// comes before the next boundary.
					followCheck: {
						if (pChar != 1618 && pChar != 1761 && pChar != 32
								&& !XmlReader.isBoundary(pChar, w, input, range)) {
							int searchIndex = 1;
							while (searchIndex < 12) {
								int searchChar = codePoints2[searchIndex];
								if (searchChar == 64830 || searchChar == 64831 || searchChar == 1757
										|| searchChar == 1550) {
									break followCheck;
								}
								if (XmlReader.isBoundary(searchChar, w, input, range)) {
									break;
								}
								searchIndex = searchIndex + 1;
							}
							continue;
						}
					}

					// Rejects the candidate if a word break, a terminal or a 0 shows up in the
					// codePointsAt array before a boundary. Reaching a boundary, or running
					// through slot 11, accepts it.
					boolean stopped = false;
					int fromIndex = 1;
					while (fromIndex < 12) {
						if (XmlReader.isWordBreak(codePoints[fromIndex], w, input, range)
								|| XmlReader.isTerminal(codePoints[fromIndex])) {
							stopped = true;
							break;
						}

						if (codePoints[fromIndex] == 0) {
							stopped = true;
							break;
						}

						if (XmlReader.isBoundary(codePoints[fromIndex], w, input, range)) {
							break;
						}

						fromIndex++;
					}
					if (stopped) {
						continue;
					}

					// The end covers the summed lengths of the whole window.
					int actualEnd = w + XmlReader.sumLengths(codePoints2);

					int boundaryCheckPChar = codePoints2[1];
					// When the letter is not ended by the next code point, it passed followCheck
					// only through one of the listed signs, and it is recorded as type 6 with no
					// further test.
					if (boundaryCheckPChar != 1618 && boundaryCheckPChar != 1761 && boundaryCheckPChar != 32
							&& !XmlReader.isBoundary(boundaryCheckPChar, w, input, range)) {
						result.add(new SpanRange(6, w, actualEnd));
						continue;
					}

					// Stops at 9 so that scanIndex + 2 stays within slot 11. At the first
					// boundary, the candidate is dropped if 1617 sits in either of the next two
					// slots; otherwise it is recorded as type 6. If a 0 comes first, nothing is
					// added.
					for (int scanIndex = 1; scanIndex < 10; scanIndex++) {
						if (codePoints2[scanIndex] == 0) {
							break;
						}
						if (!XmlReader.isBoundary(codePoints2[scanIndex], w, input, range)) {
							continue;
						}
						int nextChar1 = codePoints2[scanIndex];
						if (XmlReader.isBoundary(nextChar1, w, input, range)) {
							int nextChar2 = codePoints2[scanIndex + 1];
							if (nextChar2 == 1617) {
								break;
							}
							int nextChar3 = codePoints2[scanIndex + 2];
							if (nextChar3 == 1617) {
								break;
							}
						}
						result.add(new SpanRange(6, w, actualEnd));
						break;
					}
				}
				return result;
			}
		}
	}

	@Override
	public final byte byteAt(ByteSequence sequence, int index) {
		return sequence.getByte(index);
	}

	@Override
	public final Object openStream(File source) throws FileNotFoundException {
		return new FileInputStream(source);
	}

	@Override
	public final void extractSamples(MediaExtractor target, Object source) throws IOException {
		ByteBuffer byteBuffer = (ByteBuffer) source;
		target.setDataSource(new ByteBufferDataSource(byteBuffer));
	}

	@Override
	public final Object createState(ContinuationState initializer) {
		initializer.invoke(new MultiTypeAdapter((byte) 3));
		ContinuationHolder holder = new ContinuationHolder();
		return holder;
	}

	@Override
	public final void release(Object resource) {
		// Ignore
	}

	@Override
	public final Object throwAsUnchecked(CheckedException adError) {
		try {
			throw adError;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public final ByteSequence subSequence(ByteSequence sequence, int from, int to) {
		if (from < 0 || from > to) {
			throw new IndexOutOfBoundsException();
		}
		byte[] result = sequence.bytes;
		if (to > result.length || from > to) {
			throw new IndexOutOfBoundsException();
		}
		int n = to - from;
		byte[] subsequence;
		if (n == 0) {
			subsequence = new byte[0];
		} else {
			subsequence = new byte[n];
			System.arraycopy(result, from, subsequence, 0, n);
		}
		return new ByteSequence(subsequence);
	}

	@Override
	public final void readMetadata(MediaMetadataRetriever target, Object source) {
		ByteBuffer byteBuffer = (ByteBuffer) source;
		target.setDataSource(new ByteBufferDataSource(byteBuffer));
	}

	@Override
	public final String toString() {
		int hash;
		// Kinds 12 and 17 print "CreationExtras.Key@" plus the hash in hex, then the simple name
		// from TypeNames for Bundle or String in angle brackets. For example, a hash of 255 gives
		// "CreationExtras.Key@ff<...>". Other kinds use Object.toString.
		switch (kind) {
			case 12: {
				hash = hashCode();
				MiscUtils.checkRadix(16);
				String hexDigits = Integer.toString(hash, 16);
				return StringFormatter.join("CreationExtras.Key@", hexDigits, "<", TypeNames.of(Bundle.class).simpleName(), ">");
			}

			case 17: {
				hash = hashCode();
				MiscUtils.checkRadix(16);
				String hexDigits = Integer.toString(hash, 16);
				return StringFormatter.join("CreationExtras.Key@", hexDigits, "<", TypeNames.of(String.class).simpleName(), ">");
			}

			default:
				return super.toString();
		}
	}

	// Throws the given throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Generic erasure makes this cast unchecked, so any Throwable, checked or not, is thrown
		// unchanged. The declared RuntimeException return is never produced.
		throw (T) thrown;
	}
}
