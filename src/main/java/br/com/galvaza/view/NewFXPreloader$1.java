/*
 * Runs a background task that puts six decoded strings into a list and, for each one in order,
 * calls a linked target with a value from a second linked no-argument target and that string, then
 * calls a linked (J)V target with 800. Every call besides run's own list building goes through a
 * helper that links a call site once. The helper passes a bootstrap handle to Linkage.site, which
 * checks the handle's type, and caches the site (or the linking error) in a Linkage cell. The
 * static initializer must finish first, in its fixed order, because linking reads strings and
 * methodNames, which are built from the decoded tables.
 */
package br.com.galvaza.view;

import br.com.galvaza.controller.PreloaderController;
import br.com.galvaza.util.Logger;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only run is an instance member; every field and helper is static, so all instances share the
 * decoded tables and the linked call sites.
 */
final class NewFXPreloader$1 implements Runnable {

	@Override
	public void run() {
		// Each addToList helper goes through its own cached call site of type (List,
		// Object)boolean, and the list is filled in index order, strings[0] to strings[5].
		List<String> preloads = new ArrayList<>();
		addToList0(preloads, strings[0]);
		addToList1(preloads, strings[1]);
		addToList2(preloads, strings[2]);
		addToList3(preloads, strings[3]);
		addToList4(preloads, strings[4]);
		addToList5(preloads, strings[5]);
		// The consumer cannot throw the checked InterruptedException, so it is caught here; after
		// it is logged with strings[6], the stream moves on to the next item instead of stopping.
		forEach(stream(preloads), preload -> {
			controllerMessage(controller(), preload);
			try {
				// 800L matches the (J)V type that sleepType declares, which invokeExact requires;
				// with six items this runs six times.
				sleep(800L);
			} catch (InterruptedException e) {
				logWarn(logger(), strings[6], e);
			}
		});
	}

	/**
	 * Holds the raw pieces read from the file name; initStrings consumes parts 0 to 17 in
	 * (payload, key) pairs and then drops the array.
	 */
	private static String[] encodedParts;
	/**
	 * Filled with constants[i] == i, so each index reads as its own number, e.g. constants[8] is
	 * 8.
	 */
	private static int[] constants;
	/**
	 * Decoded texts: 0 to 5 feed the list, 6 is the warning message, 7 is the separator the
	 * bootstrap splits on, and 8 to 15 are copied into methodNames.
	 */
	private static String[] strings;
	/**
	 * Field types looked up by index when the bootstrap links a getter or setter.
	 */
	private static Class[] classCache;
	/**
	 * Encoded link entries, indexed by the call-site name the bootstrap receives.
	 */
	private static String[] methodNames;

	static {
		// Order matters: every later step reads constants, encodedParts must exist before
		// initStrings decodes it, and initMethodNames copies strings that initStrings produces.
		initConstants();
		initEncodedParts();
		initStrings();
		initMethodNames();
	}

	// The encoded string parts are carried in the class's source file name.
	private static void initEncodedParts() {
		// Index constants[0] is 0, the top frame, which is this method's own, so the file name
		// read is the one recorded for this class.
		String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// Keeps the text after the first marker (the +1 skips a one-character marker) up to the
		// last marker, then splits it into parts.
		encodedParts = fileName.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf("")).split("");
	}

	/**
	 * Decodes Base64 to UTF-8 text, then XORs each character with the key repeated cyclically; for
	 * a 3-character key, character 4 uses key[4 % 3] = key[1].
	 */
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// keyIndex starts at 0 and advances with i, so it always equals i.
		int keyIndex = constants[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;

		for (int i = constants[0]; lessThan(i, length); ++i) {
			char c = chars[i];
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}

		return String.valueOf(decoded);
	}

	/**
	 * Hashes the password to form the key and decrypts the Base64 payload; constants[2] is 2, the
	 * value of Cipher.DECRYPT_MODE. Any failure prints the stack trace and yields null instead of
	 * throwing.
	 */
	private static String decryptAes(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same flow as decryptAes, with the digest, key algorithm and transformation taken from the
	 * literals given here.
	 */
	private static String decryptGeneric(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * DES takes an 8-byte key, so the digest is cut to its first constants[8] = 8 bytes before the
	 * key is built.
	 */
	private static String decryptDes(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initConstants() {
		// Eighteen slots, one per index 0 to 17, the highest part index initStrings reads.
		constants = new int[18];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 13;
		constants[14] = 14;
		constants[15] = 15;
		constants[16] = 16;
		constants[17] = 17;
	}

	private static void initStrings() {
		// constants[16] gives 16 slots, indices 0 to 15.
		strings = new String[constants[16]];
		// Each of the first nine entries pairs an even part (payload) with the next odd part
		// (key), e.g. strings[3] decrypts part 6 with part 7.
		strings[constants[0]] = decodeXor(encodedParts[constants[0]], encodedParts[constants[1]]);
		strings[constants[1]] = decryptDes(encodedParts[constants[2]], encodedParts[constants[3]]);
		strings[constants[2]] = decryptDes(encodedParts[constants[4]], encodedParts[constants[5]]);
		strings[constants[3]] = decryptAes(encodedParts[constants[6]], encodedParts[constants[7]]);
		strings[constants[4]] = decodeXor(encodedParts[constants[8]], encodedParts[constants[9]]);
		strings[constants[5]] = decryptGeneric(encodedParts[constants[10]], encodedParts[constants[11]]);
		strings[constants[6]] = decryptAes(encodedParts[constants[12]], encodedParts[constants[13]]);
		strings[constants[7]] = decryptDes(encodedParts[constants[14]], encodedParts[constants[15]]);
		strings[constants[8]] = decryptAes(encodedParts[constants[16]], encodedParts[constants[17]]);
		// The remaining entries come from literals and do not touch encodedParts.
		strings[constants[9]] = decryptGeneric("", "");
		strings[constants[10]] = decryptGeneric("", "");
		strings[constants[11]] = decodeXor("", "");
		strings[constants[12]] = decryptAes("", "");
		strings[constants[13]] = decryptAes("", "");
		strings[constants[14]] = decryptGeneric("", "");
		strings[constants[15]] = decodeXor("", "");
		// After this the parts are gone, so initStrings cannot be run a second time.
		encodedParts = null;
	}

	private static void initMethodNames() {
		// Eight slots; the bootstrap parses its call-site name as an index into this array, so
		// valid names are 0 to 7.
		methodNames = new String[constants[8]];
		// Slots are filled out of order, e.g. strings[15] goes to slot 0 and strings[8] to slot 2.
		methodNames[constants[2]] = strings[constants[8]];
		methodNames[constants[7]] = strings[constants[9]];
		methodNames[constants[1]] = strings[constants[10]];
		methodNames[constants[3]] = strings[constants[11]];
		methodNames[constants[6]] = strings[constants[12]];
		methodNames[constants[4]] = strings[constants[13]];
		methodNames[constants[5]] = strings[constants[14]];
		methodNames[constants[0]] = strings[constants[15]];
		classCache = new Class[constants[0]];
	}

	// Resolves a call site from an encoded "class, member, descriptor, kind" entry in methodNames.
	private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type)
			throws NoSuchMethodException, IllegalAccessException {
		try {
			// The entry splits on strings[7] into owner class, member name, a method descriptor or
			// classCache index, and a kind token.
			String[] parts = methodNames[Integer.parseInt(name)].split(strings[constants[7]]);
			Class owner = Class.forName(parts[constants[0]]);
			String memberName = parts[constants[1]];
			MethodHandle handle = null;
			// Only the kind token's length matters, not its characters.
			int kind = parts[constants[3]].length();

			// Lengths 0 to 2 mean a method: 2 gives a virtual handle whose first parameter is the
			// receiver, and 0 or 1 a static handle.
			if (lessOrEqual(kind, constants[2])) {
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[2]],
						NewFXPreloader$1.class.getClassLoader());
				if (equalTo(kind, constants[2])) {
					handle = lookup.findVirtual(owner, memberName, methodType);
				} else {
					handle = lookup.findStatic(owner, memberName, methodType);
				}
			} else {
				// For fields the third part is a number naming the field type's slot in
				// classCache; length 3, 4 and 5 give an instance getter, static getter and
				// instance setter, and longer a static setter.
				Class fieldType = classCache[Integer.parseInt(parts[constants[2]])];
				if (equalTo(kind, constants[3])) {
					handle = lookup.findGetter(owner, memberName, fieldType);
				} else if (equalTo(kind, constants[4])) {
					handle = lookup.findStaticGetter(owner, memberName, fieldType);
				} else if (equalTo(kind, constants[5])) {
					handle = lookup.findSetter(owner, memberName, fieldType);
				} else {
					handle = lookup.findStaticSetter(owner, memberName, fieldType);
				}
			}

			// A ConstantCallSite fixes the target, so a cell's target never changes once linked.
			return new ConstantCallSite(handle);
		} catch (Exception e) {
			// A failure returns null; Linkage.site then rejects it as not a CallSite and raises a
			// BootstrapMethodError.
			e.printStackTrace();
			return null;
		}
	}

	private static boolean lessThan(int a, int b) {
		return a < b;
	}

	private static boolean lessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean equalTo(int a, int b) {
		return a == b;
	}

	private static boolean addToList0(List list, Object element) {
		// Cell 0 belongs to this helper; cell 1 holds the bootstrap handle, and cells 2 to 13 the
		// other helpers, one each.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage.site checks the target's type against (List, Object)boolean, so
				// invokeExact below gets an exact match.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				// A linking error is stored too, so every later call rethrows the same error
				// without retrying.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the static argument and return types to match the handle exactly,
			// hence the (boolean) cast and the List and Object parameters.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			// Checked throwables from the target escape undeclared through pass; writing throw
			// lets the compiler treat this path as ending.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// Looks up, once, a static method of this class with bootstrapType's type; every helper
		// hands this handle to Linkage.site.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(NewFXPreloader$1.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// A reflective exception is turned into a matching LinkageError so it can be
				// cached and rethrown like the others.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}

	private static MethodType listAddType() {
		return MethodType.fromMethodDescriptorString("(Ljava/util/List;Ljava/lang/Object;)Z",
				NewFXPreloader$1.class.getClassLoader());
	}

	/**
	 * Same as addToList0 but with its own cell 2, so each of the six adds links its own site and
	 * may resolve to a different entry.
	 */
	private static boolean addToList1(List list, Object element) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean addToList2(List list, Object element) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean addToList3(List list, Object element) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean addToList4(List list, Object element) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static boolean addToList5(List list, Object element) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Links a (Stream, Consumer)void target in cell 7.
	 */
	private static void forEach(Stream stream, Consumer<String> action) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", forEachType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(stream, action);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType forEachType() {
		return MethodType.fromMethodDescriptorString("(Ljava/util/stream/Stream;Ljava/util/function/Consumer;)V",
				NewFXPreloader$1.class.getClassLoader());
	}

	/**
	 * Links a (List)Stream target in cell 8; the stream it returns is what forEach consumes.
	 */
	private static Stream stream(List list) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", streamType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(list);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType streamType() {
		return MethodType.fromMethodDescriptorString("(Ljava/util/List;)Ljava/util/stream/Stream;",
				NewFXPreloader$1.class.getClassLoader());
	}

	/**
	 * Cell 9 holds a (PreloaderController, String)void target; run supplies the first argument
	 * from controller() in cell 10.
	 */
	private static void controllerMessage(PreloaderController controller, String message) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerMessageType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(controller, message);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType controllerMessageType() {
		return MethodType.fromMethodDescriptorString(
				"(Lbr/com/galvaza/controller/PreloaderController;Ljava/lang/String;)V", NewFXPreloader$1.class.getClassLoader());
	}

	private static PreloaderController controller() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (PreloaderController) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType controllerType() {
		return MethodType.fromMethodDescriptorString(
				"()Lbr/com/galvaza/controller/PreloaderController;", NewFXPreloader$1.class.getClassLoader());
	}

	/**
	 * Uses cell 11 and declares InterruptedException so run's catch compiles, while pass lets the
	 * target's exception through unwrapped.
	 */
	private static void sleep(long millis) throws InterruptedException {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sleepType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(millis);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType sleepType() {
		return MethodType.fromMethodDescriptorString("(J)V", NewFXPreloader$1.class.getClassLoader());
	}

	/**
	 * Cell 12 holds a (Logger, String, Object)void target; run supplies the first argument from
	 * logger() in cell 13.
	 */
	private static void logWarn(Logger logger, String message, Object detail) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logWarnType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType logWarnType() {
		return MethodType.fromMethodDescriptorString(
				"(Lbr/com/galvaza/util/Logger;Ljava/lang/String;Ljava/lang/Object;)V", NewFXPreloader$1.class.getClassLoader());
	}

	private static Logger logger() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType loggerType() {
		return MethodType.fromMethodDescriptorString("()Lbr/com/galvaza/util/Logger;",
				NewFXPreloader$1.class.getClassLoader());
	}

	// Caches each linked call site (or the error raised while linking it) once per cell.
	private static final class Linkage {
		/**
		 * Fourteen cells, indices 0 to 13, one per helper plus the bootstrap handle; null means
		 * not linked yet.
		 */
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;

		static {
			cells = new AtomicReferenceArray<>(14);
		}

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet lets only the first thread store a result; a thread that loses the
			// race reads and uses the winner's entry.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			// A stored error is thrown on each get, so a failed link fails every call the same
			// way.
			if (this.error != null) {
				throw this.error;
			} else {
				return this.value;
			}
		}

		/**
		 * Invokes the bootstrap with (lookup, name, type); the result must be a CallSite whose
		 * target type equals arguments[2], the requested type. Errors pass through, and any other
		 * throwable becomes a BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return made;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters, the first a Lookup, invokes it, and
		 * passes the result through identity of the class in arguments[2], which casts it to that
		 * class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// If the reflective exception already wraps a LinkageError, that error is returned as
			// is.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Checks run in order and later matches replace earlier ones; an exception of none of
			// the three types stays an IncompatibleClassChangeError.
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
			// The cause is the original's cause when it has one, otherwise the reflective
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable unchanged without declaring it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// T is inferred as RuntimeException at each call, so a checked throwable leaves
			// without being declared or wrapped.
			throw (T) thrown;
		}
	}
}
