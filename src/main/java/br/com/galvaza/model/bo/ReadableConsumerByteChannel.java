/*
 * A ReadableByteChannel wrapper that holds another channel and an IntConsumer, and routes every
 * member access in read, isOpen, close and notifyBytesRead through method handles built at run
 * time. The static initializer fills four arrays in a fixed order: small integer indexes,
 * ciphertext pieces taken from the class file's source name, decrypted strings, and the descriptor
 * table that bootstrap parses. Each invoke helper owns one Linkage cell, resolves its call site on
 * first use by passing a descriptor index and an exact MethodType to bootstrap, and then reuses
 * that cell. A failed resolution is stored too, so later calls rethrow the same error.
 */
package br.com.galvaza.model.bo;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.IntConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReadableConsumerByteChannel implements ReadableByteChannel {
	/**
	 * Field types for getter and setter descriptors, indexed by the number in a descriptor's
	 * fourth part: 0 is ReadableByteChannel, 1 is IntConsumer, 2 is int.
	 */
	private static Class[] classes;
	/**
	 * Channel handed to the constructor; final, so it cannot be reassigned after construction.
	 */
	private final ReadableByteChannel rbc;
	/**
	 * Ten decrypted strings; slot 0 is the separator bootstrap splits descriptors on, and slots 1
	 * to 9 are copied into descriptors.
	 */
	private static String[] decoded;
	/**
	 * Ciphertext and key strings cut from the source file name; initDecoded reads ten of them and
	 * then sets the array to null.
	 */
	private static String[] pieces;
	/**
	 * Indirection table so array indexes and sizes appear as constants[i]; note that constants[2]
	 * is 3 and constants[3] is 2.
	 */
	private static int[] constants;
	/**
	 * Per-instance count, zero on construction; no statement shown here assigns it directly.
	 */
	private int totalByteRead;
	/**
	 * Nine descriptor strings, each split by bootstrap into owner class, member name, a type part
	 * and a kind part.
	 */
	private static String[] descriptors;
	/**
	 * Consumer given to the constructor; final, so it cannot be reassigned after construction.
	 */
	private final IntConsumer onRead;

	static {
		// Order matters: each init step indexes the array the previous one built, and initDecoded
		// reads pieces before clearing it.
		initConstants();
		initPieces();
		initDecoded();
		initDescriptors();
	}

	@Override
	public void close() throws IOException {
		
		// Two call sites run back to back: cell 2 (descriptor "0") takes this and yields a
		// channel, which cell 0 (descriptor "8") then receives as its only argument.
		invokeClose(invokeGetChannel(this));
	}

	// Resolves the member described by the encoded descriptor at index "name" into a constant call site.
	private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type)
			throws NoSuchMethodException, IllegalAccessException {
		try {
			// For example, descriptors["3"] holds decoded[9], so a bootstrap call named "3" parses
			// that string; a name outside 0 to 8 throws and ends in the catch below.
			String[] parts = descriptors[Integer.parseInt(name)].split(decoded[constants[0]]);
			Class owner = Class.forName(parts[constants[0]]);

			String memberName = parts[constants[1]];
			MethodHandle handle = null;

			// Only the length of the kind part counts: 1 selects a static method, 2 a virtual
			// method, 3 an instance getter, 4 a static getter, 5 an instance setter, and anything
			// longer a static setter.
			int kind = parts[constants[2]].length();

			// Method kinds carry a JVM method descriptor in parts[2], resolved with this class's
			// loader.
			if (isLessOrEqual(kind, constants[3])) {
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[3]],
						ReadableConsumerByteChannel.class.getClassLoader());

				if (equal(kind, constants[3])) {
					handle = lookup.findVirtual(owner, memberName, methodType);
				} else {
					handle = lookup.findStatic(owner, memberName, methodType);
				}
			} else {
				// Field kinds carry a decimal index into classes in parts[2] instead of a
				// descriptor.
				Class fieldType = classes[Integer.parseInt(parts[constants[3]])];

				// With kind 3, a field of type int on the owner becomes a handle of type
				// (owner)int.
				if (equal(kind, constants[2])) {
					handle = lookup.findGetter(owner, memberName, fieldType);
				} else if (equal(kind, constants[4])) {
					handle = lookup.findStaticGetter(owner, memberName, fieldType);
				} else if (equal(kind, constants[5])) {
					handle = lookup.findSetter(owner, memberName, fieldType);
				} else {
					handle = lookup.findStaticSetter(owner, memberName, fieldType);
				}
			}

			// A constant call site never relinks, so the handle found here is used for the rest of
			// the class's life.
			return new ConstantCallSite(handle);
		} catch (Exception e) {
			// Returning null makes Linkage.site fail its CallSite check, so any lookup error
			// becomes a BootstrapMethodError cached in the caller's cell.
			e.printStackTrace();

			return null;
		}
	}

	@Override
	public int read(ByteBuffer dst) throws IOException {
		// The argument count comes from the call site in cell 3, whose receiver is produced by
		// cell 4; both must match readMethodType and getChannelMethodType exactly.
		int readCount = invokeRead(invokeGetChannelForRead(this), dst);
		
		// The count goes to cell 5 (descriptor "2") unchanged, including 0 and -1 values.
		invokeRecordRead(this, readCount);
		return readCount;
	}

	private static void initDescriptors() {
		// constants[6] is 9, so descriptor indexes run 0 to 8; for example descriptors[0] =
		// decoded[6] and descriptors[3] = decoded[9].
		descriptors = new String[constants[6]];
		descriptors[constants[1]] = decoded[constants[1]];
		descriptors[constants[5]] = decoded[constants[3]];
		descriptors[constants[3]] = decoded[constants[2]];
		descriptors[constants[7]] = decoded[constants[4]];
		descriptors[constants[8]] = decoded[constants[5]];
		descriptors[constants[0]] = decoded[constants[9]];
		descriptors[constants[4]] = decoded[constants[7]];
		descriptors[constants[9]] = decoded[constants[8]];
		descriptors[constants[2]] = decoded[constants[6]];
		// Three field types, which matches the largest index 2 a field descriptor may name.
		classes = new Class[constants[2]];
		classes[constants[3]] = int.class;
		classes[constants[1]] = IntConsumer.class;
		classes[constants[0]] = ReadableByteChannel.class;
	}

	private static boolean isNotPositive(int someInt) {
		return someInt <= 0;
	}

	/**
	 * Counts of 0 and the end-of-stream value -1 return at once, so the consumer hears only about
	 * positive reads.
	 */
	protected void notifyBytesRead(int bytesRead) {
		if (isNotPositive(bytesRead))
			return;

		// The value from cell 7 plus bytesRead goes to the cell-6 setter: a getter result of 100
		// and bytesRead of 50 stores 150; the int sum wraps to negative past Integer.MAX_VALUE.
		invokeSetTotalByteRead(this, invokeGetTotalByteRead(this) + bytesRead);
		
		// The consumer gets the value read back through cell 10 after the store, not the bytesRead
		// delta.
		invokeAccept(invokeGetOnRead(this), invokeGetTotalByteReadAgain(this));
	}

	@Override
	public boolean isOpen() {
		// Cell 12 supplies the receiver and cell 11 (descriptor "7") supplies the boolean result.
		return invokeIsOpen(invokeGetChannelForOpen(this));
	}

	private static boolean equal(int someInt, int someOtherInt) {
		return someInt == someOtherInt;
	}

	private static String decryptDes(String encryptedText, String rawKey) {
		try {
			// The MD5 digest is 16 bytes, and only the first 8 are used because a DES key is 8
			// bytes.
			byte[] digestOfPassword = MessageDigest
					.getInstance("MD5")
					.digest(rawKey
							.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// constants[3] is 2, the value of Cipher.DECRYPT_MODE; the same call appears in the
			// AES and Blowfish helpers.
			cipher.init(constants[3], key);
			// Input is Base64 text, and the plaintext bytes are read back as UTF-8; any failure
			// prints a stack trace and yields null.
			byte[] plainText = cipher.doFinal(Base64.getDecoder()
					.decode(encryptedText.getBytes(StandardCharsets.UTF_8)));

			return new String(plainText, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptAes(String encryptedText, String rawKey) {
		try {
			// The 32-byte SHA-256 digest becomes an AES-256 key, and "AES" alone uses the
			// provider's default mode and padding.
			byte[] digestOfPassword = MessageDigest
					.getInstance("SHA-256")
					.digest(rawKey
							.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(constants[3], key);
			byte[] plainText = cipher.doFinal(Base64.getDecoder()
					.decode(encryptedText.getBytes(StandardCharsets.UTF_8)));

			return new String(plainText, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initDecoded() {
		// Slots 0 to 4 are decrypted from pieces 0 to 9 taken in pairs of ciphertext and key;
		// slots 5 to 9 use the inline pairs below.
		decoded = new String[constants[10]];
		decoded[constants[0]] = decryptBlowfish(pieces[constants[0]], pieces[constants[1]]);
		decoded[constants[1]] = decryptBlowfish(pieces[constants[3]], pieces[constants[2]]);
		decoded[constants[3]] = decryptBlowfish(pieces[constants[4]], pieces[constants[5]]);
		decoded[constants[2]] = decryptDes(pieces[constants[9]], pieces[constants[7]]);
		decoded[constants[4]] = decryptDes(pieces[constants[8]], pieces[constants[6]]);
		// Each remaining slot pairs an inline Base64 ciphertext with a short key, using the cipher
		// named by the helper.
		decoded[constants[5]] = decryptAes(
				"BiNxt/337Vwh9YrDykaLLqWiVU+Xh866/qLIkbumL42pC+OKPA4c+7Iza6kbGSuzuV+Z4CFpqSNTHl1MAYPPLg==",
				"MYDXw");
		decoded[constants[9]] = decryptBlowfish(
				"5YQvn14t8U4h/CJq1g8oFtpPdg9AbgoSsrFWt7hGClFt8Rlh+JsbPRsN2VJskJ/aGrH3hlUuFW+db3b5g/GWXw==",
				"nzetE");

		decoded[constants[7]] = decryptDes(
				"bnj9abiXQ22wNpD/vLlYJrLN6SmcEOmxnckYwlFO1wPJRHDAK77I3ucVKPWyXbUFxcWA5z9CtvMemc3jyOyt8J161nYPTpKXr4VjyAF7j0k=",
				"BseiZ");

		decoded[constants[8]] = decryptBlowfish(
				"vd9SlpvcVUG8OPVMr7DjMbhYz0WTBQNO5HcGaoKMX/QIqd4sNVjSqPWXdATblkxx",
				"ynGPZ");

		decoded[constants[6]] = decryptAes(
				"vB+Z26zqtT+Dic1u1NIfxuKfbOXhFk3bFsmfU19lAjGFE18DP9LfkwSzvu0TuzLK8/HklgCgjSlDVrn1ifZIN0qc+eu03G/12ZgV+oCm86k=",
				"quOZE");

		// Dropping pieces after use means initPieces must never run after this point.
		pieces = null;
	}

	// The encoded pieces are carried in the source file name recorded in the class file.
	private static void initPieces() {
		// Frame 0 of a fresh exception's trace is this method, so its file name is the one
		// recorded for this class; a null name, when none is recorded, throws here inside static
		// initialization.
		String sourceString = new Exception()
				.getStackTrace()[constants[0]]
						.getFileName();

		// The text starts one character after the first ä and ends before the last ü; both markers
		// must be present or substring throws.
		sourceString = sourceString.substring(sourceString.indexOf("\u00e4") + constants[1],
				sourceString.lastIndexOf("\u00fc"));
		// Pieces are separated by ö, and initDecoded needs at least ten of them.
		pieces = sourceString.split("\u00f6");
	}

	private static boolean isLessOrEqual(int someInt, int someOtherInt) {
		return someInt <= someOtherInt;
	}

	private static String decryptBlowfish(String encryptedText, String rawKey) {
		try {
			byte[] digestOfPassword = MessageDigest
					.getInstance("MD5")
					.digest(rawKey
							.getBytes(StandardCharsets.UTF_8));
			// The full 16-byte MD5 digest is used as the Blowfish key with the provider's default
			// transformation.
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], key);
			byte[] plainText = cipher.doFinal(Base64.getDecoder()
					.decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(plainText, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initConstants() {
		// Eleven entries, each holding a value in 0 to 10 with no repeats.
		constants = new int[11];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 3;
		constants[3] = 2;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 9;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 6;
		constants[10] = 10;
	}
	public ReadableConsumerByteChannel(ReadableByteChannel rbc, IntConsumer onRead) {
		this.rbc = rbc;
		this.onRead = onRead;
	}

	/**
	 * Holds one resolved result or one stored LinkageError per call-site slot, so resolution
	 * happens at most once per slot.
	 */
	private static final class Linkage {
		/**
		 * Thirteen slots: slot 1 holds the bootstrap handle and the other twelve each hold one
		 * call site.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int slot, Object value, LinkageError error) {
			// compareAndSet keeps the first value stored, so when threads race, every one returns
			// the same winner from cells.get.
			cells.compareAndSet(slot, null, new Linkage(value, error));
			return cells.get(slot);
		}

		/**
		 * A stored error is rethrown on every use rather than retried.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * The arguments are lookup, descriptor index and expected MethodType; the result must be a
		 * CallSite whose target type equals arguments[2], or linking fails.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error error) {
				// Errors such as the BootstrapMethodError above pass through unchanged; everything
				// else is wrapped below.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// A bootstrap whose first parameter is not a Lookup, or that takes fewer than two
				// parameters, is refused.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// Passing the result through an identity handle of type arguments[2] converts it
				// to that type or throws.
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is returned as is; otherwise the exception type picks the error,
		 * with IncompatibleClassChangeError as the default.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The original cause is kept when present so the stack trace shows the underlying
			// failure.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	private static void invokeClose(ReadableByteChannel target) {
		// Every invoke helper follows this same pattern, differing only in cell number, descriptor
		// index and MethodType.
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// The bootstrap handle is looked up once and shared through cell 1.
				// This is the descriptors index passed to bootstrap as its name argument.
				linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "8", closeMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(0, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			// Exceptions from the target, including IOException, leave this helper unwrapped even
			// though none are declared.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolved once into cell 1 and shared by every call site; a lookup failure is turned into a
	 * LinkageError and cached.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup()
						.findStatic(ReadableConsumerByteChannel.class, "bootstrap", bootstrapMethodType()), null);
			} catch (ReflectiveOperationException error) {
				linkage = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linkage = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapMethodType() {
		// The bootstrap signature must match this type exactly: (Lookup, String, MethodType)
		// returning CallSite.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}

	private static MethodType closeMethodType() {
		return MethodType.methodType(void.class, ReadableByteChannel.class);
	}

	private static ReadableByteChannel invokeGetChannel(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				// Cells 2, 4 and 12 all use descriptor "0" with the same type but are linked
				// separately, once each.
				linkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", getChannelMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(2, null, error);
			}
		}
		try {
			return (ReadableByteChannel) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Must equal the target type bootstrap builds, or Linkage.site throws
	 * WrongMethodTypeException.
	 */
	private static MethodType getChannelMethodType() {
		return MethodType.methodType(ReadableByteChannel.class, ReadableConsumerByteChannel.class);
	}

	private static int invokeRead(ReadableByteChannel target, ByteBuffer dst) {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				// invokeExact below needs the static types (ReadableByteChannel, ByteBuffer)int
				// exactly as readMethodType gives them.
				linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1", readMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(3, null, error);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, dst);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType readMethodType() {
		return MethodType.methodType(int.class, ReadableByteChannel.class, ByteBuffer.class);
	}

	private static ReadableByteChannel invokeGetChannelForRead(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", getChannelMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(4, null, error);
			}
		}
		try {
			return (ReadableByteChannel) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void invokeRecordRead(ReadableConsumerByteChannel target, int count) {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				// Cells 5 and 6 share voidIntMethodType but resolve different descriptors, "2" and
				// "4".
				linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "2", voidIntMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(5, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, count);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType voidIntMethodType() {
		return MethodType.methodType(void.class, ReadableConsumerByteChannel.class, int.class);
	}

	private static void invokeSetTotalByteRead(ReadableConsumerByteChannel target, int count) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "4", voidIntMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(6, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, count);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int invokeGetTotalByteRead(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				// Cells 7 and 10 both resolve descriptor "3" with an (instance)int type.
				linkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "3", getIntMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(7, null, error);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType getIntMethodType() {
		return MethodType.methodType(int.class, ReadableConsumerByteChannel.class);
	}

	private static void invokeAccept(IntConsumer target, int count) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				// Descriptor "6" resolves to a target taking the consumer and an int.
				linkage = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "6", acceptMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(8, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, count);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType acceptMethodType() {
		return MethodType.methodType(void.class, IntConsumer.class, int.class);
	}

	private static IntConsumer invokeGetOnRead(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) {
			try {
				// Descriptor "5" yields an IntConsumer from the instance.
				linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "5", getConsumerMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(9, null, error);
			}
		}
		try {
			return (IntConsumer) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType getConsumerMethodType() {
		return MethodType.methodType(IntConsumer.class, ReadableConsumerByteChannel.class);
	}

	private static int invokeGetTotalByteReadAgain(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "3", getIntMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(10, null, error);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean invokeIsOpen(ReadableByteChannel target) {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null) {
			try {
				// Descriptor "7" is resolved against a target of type
				// (ReadableByteChannel)boolean.
				linkage = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "7", isOpenMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(11, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType isOpenMethodType() {
		return MethodType.methodType(boolean.class, ReadableByteChannel.class);
	}

	private static ReadableByteChannel invokeGetChannelForOpen(ReadableConsumerByteChannel target) {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null) {
			try {
				// Cell 12 serves isOpen only.
				linkage = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", getChannelMethodType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(12, null, error);
			}
		}
		try {
			return (ReadableByteChannel) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

}
