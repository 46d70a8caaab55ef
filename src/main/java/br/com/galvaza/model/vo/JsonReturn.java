/*
 * Holds four strings (id, message, appId, uniqueKey) and does every field read and write, plus the
 * StringBuilder work in toString, through method handles resolved at run time. The static
 * initializer fills an index table, splits encoded pieces out of this class's source file name,
 * decodes them into a string table, and copies those strings into a member-description table; each
 * step reads what the previous one built. Every linked* helper asks bootstrap for a CallSite on
 * first use and caches the site, or the LinkageError it raised, in a numbered CallSiteLinkage
 * cell. It then calls the site's target with invokeExact. bootstrap splits one member description
 * into owner class, member name, descriptor or field-type index, and a kind marker whose length
 * selects the lookup.
 */
package br.com.galvaza.model.vo;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JsonReturn {

	private String id;
	private String message;
	private String appId;
	private String uniqueKey;

	/**
	 * Index table used in place of literal ints; slots 0–5 and 11–14 hold their own index, while
	 * slots 6–10 are permuted (see initConstants), so any index written as constants[k] must be
	 * read through that mapping.
	 */
	private static int[] constants;
	/**
	 * Decoded strings, 13 slots (constants[13] is 13); slots 0 and 1 are the separators toString
	 * places between field values, and slot 2 is the separator bootstrap splits member
	 * descriptions on.
	 */
	private static String[] strings;
	@SuppressWarnings("rawtypes")
	private static Class[] bootstrapClasses;
	/**
	 * Member descriptions, 10 slots (constants[6] is 10), indexed by the decimal call-site name
	 * that bootstrap parses.
	 */
	private static String[] methodNames;

	/**
	 * Raw encoded pieces and keys taken from the file name; they are needed only by initStrings,
	 * which nulls this field when it finishes.
	 */
	private static String[] nameParts;

	static {
		// Order is required: every later step indexes through constants, initStrings consumes and
		// then clears nameParts, and initMethodNames copies from strings.
		initConstants();
		loadNameParts();
		initStrings();
		initMethodNames();
	}

	/**
	 * Hashes the key material with a MessageDigest, uses the whole digest as an AES key,
	 * Base64-decodes the data and decrypts it in mode constants[2] (2, the value of
	 * Cipher.DECRYPT_MODE), returning UTF-8 text.
	 */
	private static String decryptAes(final String data, final String keyMaterial) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("");
			final SecretKeySpec keySpec = new SecretKeySpec(digest.digest(keyMaterial.getBytes(StandardCharsets.UTF_8)),
					"AES");
			final Cipher cipher = Cipher.getInstance("AES");
			cipher.init(constants[2], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			// Any failure, including a bad key size or padding, prints the trace and yields null,
			// so the matching strings slot is simply left null.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as decryptAes, except the digest is cut to constants[9] bytes (8), the key length
	 * DES requires.
	 */
	private static String decryptDes(final String data, final String keyMaterial) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("");
			final SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(digest.digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), constants[9]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same steps as decryptAes with the full digest as key; it differs only in the algorithm names
	 * given to SecretKeySpec and Cipher.getInstance.
	 */
	private static String decryptDefault(final String data, final String keyMaterial) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("");
			final SecretKeySpec keySpec = new SecretKeySpec(digest.digest(keyMaterial.getBytes(StandardCharsets.UTF_8)),
					"");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the data to UTF-8 text and XORs each character with the key, cycling through
	 * the key from position constants[0] (0).
	 */
	private static String xorDecode(final String data, final String keyMaterial) {
		final String decoded = new String(java.util.Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder out = new StringBuilder();
		final char[] key = keyMaterial.toCharArray();
		int position = constants[0];
		for (final char current : decoded.toCharArray()) {
			// The modulo wraps the key index: with a 3-character key, position 4 uses key[1]; an
			// empty key makes the modulo throw ArithmeticException once any character is
			// processed.
			out.append((char) (current ^ key[position % key.length]));
			++position;
		}
		return String.valueOf(out);
	}

	/**
	 * Decodes each slot from a data piece and a key piece of nameParts, and every index is mapped
	 * through constants. For example, strings[constants[3]] is strings[3], decoded from
	 * nameParts[constants[7]] = nameParts[6] with key nameParts[constants[10]] = nameParts[7].
	 */
	private static void initStrings() {
		strings = new String[constants[13]];
		strings[constants[0]] = xorDecode(nameParts[constants[0]], nameParts[constants[1]]);
		strings[constants[1]] = decryptDefault(nameParts[constants[2]], nameParts[constants[3]]);
		strings[constants[2]] = decryptAes(nameParts[constants[4]], nameParts[constants[5]]);
		strings[constants[3]] = xorDecode(nameParts[constants[7]], nameParts[constants[10]]);
		strings[constants[4]] = decryptDefault(nameParts[constants[9]], nameParts[constants[8]]);
		strings[constants[5]] = decryptAes(nameParts[constants[6]], nameParts[constants[11]]);
		strings[constants[7]] = decryptDefault(nameParts[constants[12]], nameParts[constants[13]]);
		strings[constants[10]] = decryptDefault(nameParts[constants[14]], "");
		strings[constants[9]] = decryptDefault("", "");
		strings[constants[8]] = xorDecode("", "");
		strings[constants[6]] = decryptDefault("", "");
		strings[constants[11]] = decryptAes("", "");
		strings[constants[12]] = decryptDes("", "");
		// Releases the pieces; a second call would fail on the null array, so this must run
		// exactly once, after loadNameParts.
		nameParts = null;
	}

	/**
	 * Fills methodNames from strings through the permuted indices: methodNames[constants[7]] is
	 * methodNames[6] and gets strings[3], and methodNames[constants[1]] is methodNames[1] and gets
	 * strings[constants[8]], which is strings[9].
	 */
	private static void initMethodNames() {
		methodNames = new String[constants[6]];
		methodNames[constants[7]] = strings[constants[3]];
		methodNames[constants[8]] = strings[constants[4]];
		methodNames[constants[9]] = strings[constants[5]];
		methodNames[constants[0]] = strings[constants[7]];
		methodNames[constants[5]] = strings[constants[10]];
		methodNames[constants[10]] = strings[constants[9]];
		methodNames[constants[1]] = strings[constants[8]];
		methodNames[constants[3]] = strings[constants[6]];
		methodNames[constants[2]] = strings[constants[11]];
		methodNames[constants[4]] = strings[constants[12]];
		// One-slot type table; a description whose field-type index is anything but 0 fails in
		// bootstrap.
		bootstrapClasses = new Class[constants[1]];
		bootstrapClasses[constants[0]] = String.class;
	}

	// Encoded strings are packed into this class's source file name
	private static void loadNameParts() {
		// Frame constants[0] (0) of a fresh exception is this method itself, so its file name is
		// the source file attribute of this class; getFileName returns null when that attribute is
		// absent.
		final StackTraceElement[] frames = new Exception().getStackTrace();
		final String fileName = frames[constants[0]].getFileName();
		// Keeps the text between the first and last markers, skipping constants[1] (one) character
		// past the first, then splits it into the pieces initStrings reads by index.
		nameParts = fileName.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf(""))
				.split("");
	}

	// Resolves the member described by the methodNames entry whose index is the call site name
	private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String name, final MethodType type)
			throws NoSuchMethodException, IllegalAccessException {
		try {
			// The call-site name must be a decimal index into methodNames. The split yields
			// parts[0] owner class name, parts[1] member name, parts[2] method descriptor or
			// bootstrapClasses index, and parts[3] kind marker.
			final String[] parts = methodNames[Integer.parseInt(name)]
					.split(strings[constants[2]]);
			final Class<?> owner = Class.forName(parts[constants[0]]);
			final String memberName = parts[constants[1]];
			MethodHandle handle = null;
			// Only the marker's length matters: 0 or 1 means findStatic, 2 findVirtual (both use
			// parts[2] as a descriptor); 3 getter, 4 static getter, 5 setter, and any longer
			// length static setter.
			final int kind = parts[constants[3]].length();
			if (intLessOrEqual(kind, constants[2])) {
				final MethodType methodType = MethodType.fromMethodDescriptorString(
						parts[constants[2]], JsonReturn.class.getClassLoader());
				if (intEquals(kind, constants[2])) {
					handle = lookup.findVirtual(owner, memberName, methodType);
				} else {
					handle = lookup.findStatic(owner, memberName, methodType);
				}
			} else {
				final Class<?> fieldType = bootstrapClasses[Integer.parseInt(parts[constants[2]])];
				if (intEquals(kind, constants[3])) {
					handle = lookup.findGetter(owner, memberName, fieldType);
				} else if (intEquals(kind, constants[4])) {
					handle = lookup.findStaticGetter(owner, memberName, fieldType);
				} else if (intEquals(kind, constants[5])) {
					handle = lookup.findSetter(owner, memberName, fieldType);
				} else {
					handle = lookup.findStaticSetter(owner, memberName, fieldType);
				}
			}
			// A ConstantCallSite fixes the target, so each cached site keeps the handle resolved
			// here for the life of the class.
			return new ConstantCallSite(handle);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean intEquals(final int lhs, final int rhs) {
		return lhs == rhs;
	}

	private static boolean intLessOrEqual(final int lhs, final int rhs) {
		return lhs <= rhs;
	}

	@Override
	public String toString() {
		// Arguments evaluate innermost first, so the text is: first read value, strings[0], second
		// read value, strings[1], third read value. Each append and each read goes through its own
		// cell (appends 7 down to 3, reads 8 to 10).
		return linkedToString(linkedAppend4(linkedAppend3(
				linkedAppend2(linkedAppend1(linkedAppend0(new StringBuilder(), linkedReadPrimary(this)),
						strings[constants[0]]), linkedReadSecondary(this)), strings[constants[1]]),
				linkedReadTertiary(this)));
	}

	/**
	 * Identity for slots 0–5 and 11–14; slots 6–10 map 6→10, 7→6, 8→9, 9→8, 10→7, which
	 * initStrings, initMethodNames and bootstrap all rely on.
	 */
	private static void initConstants() {
		constants = new int[15];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 10;
		constants[7] = 6;
		constants[8] = 9;
		constants[9] = 8;
		constants[10] = 7;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 13;
		constants[14] = 14;
	}

	/**
	 * Stores the four arguments in order through setter-typed sites in cells 18 to 21.
	 */
	public JsonReturn(final String arg0, final String arg1, final String arg2, final String arg3) {
		linkedInitFirst(this, arg0);
		linkedInitSecond(this, arg1);
		linkedInitThird(this, arg2);
		linkedInitFourth(this, arg3);
	}

	public String getId() {
		return linkedGetId(this);
	}

	public void setId(final String id) {
		linkedSetId(this, id);
	}

	public String getAppId() {
		return linkedGetAppId(this);
	}

	public void setAppId(final String appId) {
		linkedSetAppId(this, appId);
	}

	public String getUniqueKey() {
		return linkedGetUniqueKey(this);
	}

	public void setUniqueKey(final String uniqueKey) {
		linkedSetUniqueKey(this, uniqueKey);
	}

	public String getMessage() {
		return linkedGetMessage(this);
	}

	public void setMessage(final String message) {
		linkedSetMessage(this, message);
	}

	/**
	 * Each linked* helper follows this pattern. It reads its cell; if the cell is empty, it links
	 * a site of the exact type this helper invokes and stores it. A LinkageError is stored too, so
	 * later calls rethrow the same error from get() instead of linking again.
	 */
	private static String linkedGetId(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(0,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call's static type to equal the site type (JsonReturn)String;
			// changing the cast or the argument type raises WrongMethodTypeException.
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			// Rethrows whatever the target threw, checked exceptions included, without wrapping.
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Caches in cell 1 a handle to this class's static bootstrap method, looked up with
	 * bootstrapType; every linkSite call starts from this handle.
	 */
	private static MethodHandle bootstrapHandle() {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(1,
						MethodHandles.lookup().findStatic(JsonReturn.class,
								"", bootstrapType()),
						null);
			} catch (final java.lang.ReflectiveOperationException error) {
				// Reflective lookup failures become the matching LinkageError through failure(),
				// so the cached entry can rethrow them like any other linkage error.
				linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linkage.get();
	}

	/**
	 * Must stay equal to bootstrap's signature, (Lookup, String, MethodType) returning CallSite,
	 * or the findStatic lookup in bootstrapHandle fails.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}

	/**
	 * Cell 2; its site has type (StringBuilder)String and finishes the text built in toString.
	 */
	private static String linkedToString(final StringBuilder target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(2,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", stringBuilderToStringType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cell 15; getter-typed site read by getAppId.
	 */
	private static String linkedGetAppId(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(15);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(15,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(15, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType stringBuilderToStringType() {
		return MethodType.methodType(String.class, StringBuilder.class);
	}

	/**
	 * Cell 7, used for the first append in toString; the five append helpers share appendType but
	 * each has its own cell (7 down to 3), so each links and caches a separate site.
	 */
	private static StringBuilder linkedAppend0(final StringBuilder target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(7,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", appendType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Site type (StringBuilder, String)StringBuilder; returning the builder lets toString nest the
	 * append calls.
	 */
	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
	}

	private static StringBuilder linkedAppend1(final StringBuilder target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(6,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", appendType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cell 16; getter-typed site read by getUniqueKey.
	 */
	private static String linkedGetUniqueKey(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(16);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(16,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(16, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static StringBuilder linkedAppend2(final StringBuilder target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(5,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", appendType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static StringBuilder linkedAppend3(final StringBuilder target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(4,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", appendType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static StringBuilder linkedAppend4(final StringBuilder target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(3,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", appendType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(3, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cells 8, 9 and 10 (this helper and the next two) supply the three values toString joins;
	 * none of the getters uses them.
	 */
	private static String linkedReadPrimary(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(8,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(8, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static String linkedReadSecondary(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(9,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(9, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static String linkedReadTertiary(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(10,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Site type (JsonReturn)String shared by every reading helper.
	 */
	private static MethodType getterType() {
		return MethodType.methodType(String.class, JsonReturn.class);
	}

	/**
	 * Cell 11; setter-typed site written by setId; the site's target must return void to pass the
	 * type check in linkSite.
	 */
	private static void linkedSetId(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(11);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(11,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(11, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Site type (JsonReturn, String)void shared by every writing helper, including the four
	 * constructor steps.
	 */
	private static MethodType voidSetterType() {
		return MethodType.methodType(void.class, JsonReturn.class, String.class);
	}

	/**
	 * Cell 12; setter-typed site written by setAppId.
	 */
	private static void linkedSetAppId(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(12);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(12,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(12, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cell 13; getter-typed site read by getMessage.
	 */
	private static String linkedGetMessage(final JsonReturn target) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(13);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(13,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", getterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(13, null, error);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cell 14; setter-typed site written by setUniqueKey.
	 */
	private static void linkedSetUniqueKey(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(14);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(14,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(14, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cell 17; setter-typed site written by setMessage.
	 */
	private static void linkedSetMessage(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(17);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(17,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(17, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * Cells 18 to 21 (this helper and the next three) take the constructor's arguments in order,
	 * first to fourth.
	 */
	private static void linkedInitFirst(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(18);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(18,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(18, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void linkedInitSecond(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(19);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(19,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(19, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void linkedInitThird(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(20);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(20,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(20, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void linkedInitFourth(final JsonReturn target, final String value) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(21);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(21,
						CallSiteLinkage.linkSite(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSetterType()),
						null);
			} catch (final LinkageError error) {
				linkage = CallSiteLinkage.keep(21, null, error);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		} catch (final Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * One cache entry holding either a linked value or the LinkageError raised while linking it,
	 * never replaced once stored.
	 */
	private static final class CallSiteLinkage {
		/**
		 * 22 cells, numbered 0 to 21; each number belongs to exactly one helper, so a new site
		 * needs an unused number and a larger array.
		 */
		static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(22);
		final Object value;
		final LinkageError error;

		CallSiteLinkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static CallSiteLinkage keep(final int cell, final Object value, final LinkageError error) {
			// compareAndSet installs only into an empty cell; if two threads link at once, both
			// return whichever entry landed first and the other result is discarded.
			cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (this.error != null) {
				// The stored error is rethrown on every access, so a failed link fails the same
				// way each time.
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Calls the bootstrap handle with (lookup, name, type), then checks that the result is a
		 * CallSite and that its target type equals args[2], the type requested. These are the
		 * checks the JVM applies when linking an invokedynamic instruction.
		 */
		static Object linkSite(final MethodHandle bootstrap, final Object... args) {
			try {
				final Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap taking at least two parameters with Lookup first, invokes it, and
		 * passes the result through an identity handle of class args[2], which converts it to that
		 * type or fails.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]) .invoke(bootstrap.invokeWithArguments(args));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective exception to the LinkageError the JVM would raise. A cause that is
		 * already a LinkageError is returned as is; otherwise IllegalAccess, NoSuchMethod and
		 * NoSuchField map to their Error forms, and anything else to IncompatibleClassChangeError.
		 */
		static LinkageError failure(final java.lang.ReflectiveOperationException thrown) {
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
			// The new error's cause is the original cause when there is one, otherwise the
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
}
