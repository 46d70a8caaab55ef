/*
 * A JavaFX table row that holds a selection flag, a name and a numeric id, each in a bindable
 * property, with getters, setters and property accessors. Every read or write of those properties,
 * and each read from the source `Programas`, goes through a small static helper that resolves a
 * method or field handle once and then invokes it. The static initializer must first fill the
 * `constants` table, then read and decode the descriptor texts, then build the site table, because
 * each step indexes arrays made by the one before. Resolved handles and failures are cached in the
 * shared `Linkage` cells, so each helper resolves at most once per class load.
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

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance wraps one `Programas` entry for display: the constructor copies its name and id
 * into properties and starts the selection flag from the caller's value.
 */
public class ProgramasTable {
	public final SimpleBooleanProperty selected;
	public final SimpleStringProperty nome;
	public final SimpleIntegerProperty idPrograma;
	/**
	 * Small integers used as array indices, array sizes and mode arguments everywhere below; every
	 * other static step reads them, so they must be set first.
	 */
	private static int[] constants;
	// Descriptors of the linked members, indexed by call site number
	private static String[] siteTable;
	/**
	 * Decoded descriptor texts; the entry at `constants[0]` also serves as the separator that
	 * `bootstrap` splits descriptors on.
	 */
	private static String[] strings;
	/**
	 * Property classes chosen by the number in the fourth part of a field descriptor, so field
	 * handles are looked up with the right field type.
	 */
	private static Class<?>[] fieldTypes;
	// Encoded pieces taken from the source file name, cleared after decoding
	private static String[] fileNameParts;

	public String getNome() {
		// Two stages: a resolved field getter fetches the `nome` property, then a resolved method
		// reads its current string.
		return linkGetNomeValue(linkNomeForGet(this));
	}

	public boolean isSelected() {
		// Same two-stage pattern as `getNome`, ending in a boolean read from the selection
		// property.
		return linkGetSelected(linkSelectedField(this));
	}

	public void setNome(String nome) {
		// Resolves the `nome` property through its own cell (10) rather than the cell used by
		// `getNome`, then applies the value through a separate setter handle.
		linkSetNome(linkNomeForSet(this), nome);
	}

	public void setSelected(boolean selected) {
		// Fetches the property through cell 8, then writes the flag through the handle in cell 7.
		linkSetSelected(linkSelectedForSet(this), selected);
	}

	public SimpleStringProperty nomeProperty() {
		// Returns the property object itself, so table columns can bind to it and see later
		// `setNome` changes.
		return linkNomeField(this);
	}

	public SimpleBooleanProperty selectedProperty() {
		// Uses cell 11, so this field read is resolved independently of `isSelected` and
		// `setSelected`, even though all three read the same field.
		return linkSelectedForProperty(this);
	}

	public Integer getIdp() {
		// Three stages: get the id property, read its int value, then box that int into an
		// `Integer` through a resolved method.
		return linkBoxId(linkGetIdValue(linkIdForGet(this)));
	}

	public void setIdp(final int idp) {
		// Property lookup uses cell 18 and the int write uses cell 17.
		linkSetIdValue(linkIdForSetter(this), idp);
	}

	public SimpleIntegerProperty idProgramaProperty() {
		return linkIdField(this);
	}

	private static void buildSiteTable() {
		// The array is sized by `constants[6]`, and each slot takes a decoded string from a
		// different index, so call site number n finds its descriptor at `siteTable[n]`.
		siteTable = new String[constants[6]];
		siteTable[constants[7]] = strings[constants[1]];
		siteTable[constants[8]] = strings[constants[3]];
		siteTable[constants[3]] = strings[constants[2]];
		siteTable[constants[9]] = strings[constants[4]];
		siteTable[constants[4]] = strings[constants[5]];
		siteTable[constants[10]] = strings[constants[11]];
		siteTable[constants[11]] = strings[constants[7]];
		siteTable[constants[2]] = strings[constants[10]];
		siteTable[constants[12]] = strings[constants[8]];
		siteTable[constants[0]] = strings[constants[9]];
		siteTable[constants[5]] = strings[constants[12]];
		siteTable[constants[1]] = strings[constants[6]];
		// Three slots (`constants[2]` is 3), matching the three property classes a field
		// descriptor can name.
		fieldTypes = new Class<?>[constants[2]];
		fieldTypes[constants[0]] = SimpleBooleanProperty.class;
		fieldTypes[constants[1]] = SimpleStringProperty.class;
		fieldTypes[constants[3]] = SimpleIntegerProperty.class;
	}

	// XORs the Base64-decoded text with the repeating key characters
	private static String decodeXor(String encoded, final String password) {
		// The Base64 input is decoded to bytes and read back as UTF-8 text before the XOR, so the
		// key is applied per character, not per byte.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = password.toCharArray();
		// Both counters start at the same value and advance together, so the key position always
		// equals the character position taken modulo the key length.
		int keyIndex = constants[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int index = constants[0];
		while (isLess(index, length)) {
			final char ch = chars[index];
			// The modulo repeats the key: with a three-character key, text characters 0, 3 and 6
			// all use key character 0. A zero-length key with non-empty text would make this
			// modulo throw `ArithmeticException`.
			result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			index++;
			"".length();
			if ("   ".length() > "   ".length()) {
				return null;
			}
		}
		return String.valueOf(result);
	}

	private static String decryptDefault(String encoded, final String password) {
		try {
			final MessageDigest md = MessageDigest.getInstance("");
			final SecretKeySpec secretKey = new SecretKeySpec(
					md.digest(password.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			// `constants[3]` is 2, the value of `Cipher.DECRYPT_MODE`, so the cipher is set up to
			// decrypt.
			cipher.init(constants[3], secretKey);
			encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// On any failure the stack trace is printed and null is returned, so the slot in
			// `strings` stays null and any descriptor built from it cannot be resolved later.
			e.printStackTrace();
			return null;
		}
		return encoded;
	}

	private static String decryptAes(String encoded, final String password) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("");
			final SecretKeySpec key = new SecretKeySpec(
					digest.digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
			final Cipher cipher = Cipher.getInstance("AES");
			// Decrypt mode again; the AES key is the full digest of the password.
			cipher.init(constants[3], key);
			encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return encoded;
	}

	private static void decodeStrings() {
		// Each slot is filled by one of the decoders, using pairs of encoded text and key taken
		// from `fileNameParts`; that array must already be filled by `readFileNameParts`.
		strings = new String[constants[13]];
		strings[constants[0]] = decodeXor(fileNameParts[constants[0]], fileNameParts[constants[1]]);
		strings[constants[1]] = decodeXor(fileNameParts[constants[3]], fileNameParts[constants[2]]);
		strings[constants[3]] = decryptDefault(fileNameParts[constants[4]], fileNameParts[constants[5]]);
		strings[constants[2]] = decryptDefault(fileNameParts[constants[11]], fileNameParts[constants[7]]);
		strings[constants[4]] = decodeXor(fileNameParts[constants[10]], fileNameParts[constants[8]]);
		strings[constants[5]] = decryptDefault(fileNameParts[constants[9]], fileNameParts[constants[12]]);
		strings[constants[11]] = decryptDes("",
				"");
		strings[constants[7]] = decryptAes("",
				"");
		strings[constants[10]] = decryptDes("",
				"");
		strings[constants[8]] = decryptDefault("",
				"");
		strings[constants[9]] = decryptAes("",
				"");
		strings[constants[12]] = decodeXor("", "");
		strings[constants[6]] = decodeXor("", "");
		// The parts are released once used, so this method cannot run a second time in the same
		// class load.
		fileNameParts = null;
	}

	public ProgramasTable(final Programas programa, final boolean check) {
		selected = new SimpleBooleanProperty(check);
		// Read from the `Programas` entry through the resolved handle in cell 4.
		nome = new SimpleStringProperty(linkProgramaNome(programa));
		// The id comes from cell 5 as a primitive int.
		idPrograma = new SimpleIntegerProperty(linkProgramaId(programa));
	}

	static {
		// Order matters: constants, then file-name parts, then decoded strings, then the site
		// table, since each step reads arrays made by the one before.
		initConstants();
		readFileNameParts();
		decodeStrings();
		buildSiteTable();
	}

	private static void initConstants() {
		// Fourteen slots, matching indices 0 to 13 used throughout the class.
		constants = new int[14];
		constants[0] = (0x63 ^ 0x64) & ~(0x1A ^ 0x1D);
		// `constants[1]`, `constants[2]` and `constants[3]` come from string lengths and are 1, 3
		// and 2.
		constants[1] = " ".length();
		constants[2] = "   ".length();
		constants[3] = "  ".length();
		constants[4] = 0xBE ^ 0xBA;
		constants[5] = 0x5F ^ 0x42 ^ (0xA4 ^ 0xBC);
		constants[6] = 0x2B ^ 0x27;
		constants[7] = 0xC ^ 0xB;
		constants[8] = 0x1E ^ 0x17;
		constants[9] = 0x25 ^ 0x68 ^ (0xFC ^ 0xBB);
		constants[10] = 0x56 ^ 0x73 ^ (0xA0 ^ 0x8D);
		constants[11] = 0xC3 ^ 0xC5;
		constants[12] = 0x92 ^ 0x99;
		constants[13] = 61 + 126 - 105 + 67 ^ 64 + 110 - 112 + 90;
	}

	/**
	 * Plain comparison helpers used by the decoder loop and by `bootstrap`'s kind checks.
	 */
	private static boolean isLess(final int lhs, final int rhs) {
		return lhs < rhs;
	}

	// DES with the first eight bytes of the key digest
	private static String decryptDes(final String encoded, final String password) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance("")
							.digest(password.getBytes(StandardCharsets.UTF_8)), constants[10]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// Decrypt mode (2), as in the other decoders.
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void readFileNameParts() {
		// A fresh exception's stack trace gives the source file name recorded for a frame in this
		// class's initializer; if no file name was recorded, `getFileName` returns null and class
		// initialization fails.
		final String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
		// The text between the two markers is split into the encoded pieces that `decodeStrings`
		// consumes by index.
		fileNameParts = fileName
				.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf(""))
				.split("");
	}

	private static boolean isEqual(final int lhs, final int rhs) {
		return lhs == rhs;
	}

	private static boolean isAtMost(final int lhs, final int rhs) {
		return lhs <= rhs;
	}

	// Resolves a call site from its descriptor: owner, member name, kind and type
	private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String name,
			final MethodType type) throws IllegalAccessException, NoSuchMethodException {
		try {
			// The call site name is parsed as an int to pick the descriptor; its parts are owner
			// class, member name, a kind marker and a type.
			final String[] parts = siteTable[Integer.parseInt(name)].split(strings[constants[0]]);
			final Class<?> owner = Class.forName(parts[constants[0]]);
			final String memberName = parts[constants[1]];
			MethodHandle handle = null;
			// Only the length of the third part matters: 2 or less means a method, 3 or more means
			// a field.
			final int kind = parts[constants[2]].length();
			if (isAtMost(kind, constants[3])) {
				// For methods the fourth part is a JVM method descriptor, parsed with this class's
				// loader so project types resolve.
				final MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[3]],
						ProgramasTable.class.getClassLoader());
				if (isEqual(kind, constants[3])) {
					// Length exactly 2 selects an instance method; shorter lengths fall to the
					// static lookup below.
					handle = lookup.findVirtual(owner, memberName, methodType);
					"".length();
					if (((171 + 70 - 114 + 57 ^ 153 + 107 - 237 + 160)
							& (117 + 50 - -16 + 2 ^ 177 + 15 - 46 + 36 ^ -" ".length())) != 0) {
						return null;
					}
				} else {
					handle = lookup.findStatic(owner, memberName, methodType);
				}
				"".length();
				if (-" ".length() > (0x33 ^ 0x5f ^ (0xfa ^ 0x92))) {
					return null;
				}
			} else {
				// For fields the fourth part is an index into `fieldTypes`.
				final Class<?> fieldType = fieldTypes[Integer.parseInt(parts[constants[3]])];
				if (isEqual(kind, constants[2])) {
					// Length 3 gives an instance field getter, which is how the property fields
					// are read.
					handle = lookup.findGetter(owner, memberName, fieldType);
					"".length();
					if (((0x1e ^ 6) & ~(0x82 ^ 0x9a)) >= (0x85 ^ 0x81)) {
						return null;
					}
				} else if (isEqual(kind, constants[4])) {
					// Length equal to `constants[4]` gives a static getter, `constants[5]` an
					// instance setter, and any other length a static setter.
					handle = lookup.findStaticGetter(owner, memberName, fieldType);
					"".length();
					if (" ".length() == -" ".length()) {
						return null;
					}
				} else if (isEqual(kind, constants[5])) {
					handle = lookup.findSetter(owner, memberName, fieldType);
					"".length();
					if (((24 + 37 - 50 + 168 ^ 136 + 136 - 241 + 152) & (0xd0 ^ 0xba ^ (0xed ^ 0x83) ^ -" ".length()))
							> 0) {
						return null;
					}
				} else {
					handle = lookup.findStaticSetter(owner, memberName, fieldType);
				}
			}
			// A constant call site, so the target never changes once linked.
			return new ConstantCallSite(handle);
		} catch (Exception e) {
			e.printStackTrace();
			// Any lookup or parsing failure yields null; `Linkage.site` then rejects the null as
			// not a `CallSite`.
			return null;
		}
	}

	private static boolean linkGetSelected(final SimpleBooleanProperty simpleBooleanProperty) {
		// Each helper follows the same pattern: read its own cell, resolve and store on first use,
		// then invoke the cached target.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getSelectedType()),
						null);
			} catch (LinkageError error) {
				// A resolution error is cached too, so later calls rethrow the same error without
				// retrying.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// `invokeExact` needs the call's static types to match the target exactly, hence the
			// cast to `boolean` and the single `SimpleBooleanProperty` argument.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(simpleBooleanProperty);
		} catch (Throwable thrown) {
			// Rethrows whatever the target threw, checked or not, unchanged.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		// Cell 1 holds the bootstrap method handle itself, shared by every other cell.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Looked up by name with the signature from `bootstrapType`, as a static method of
				// this class.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ProgramasTable.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				// Reflective lookup exceptions are turned into matching linkage errors before
				// caching.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// The standard bootstrap shape: lookup, name and requested type in, call site out.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}

	private static MethodType getSelectedType() {
		return MethodType.methodType(boolean.class, SimpleBooleanProperty.class);
	}

	private static SimpleBooleanProperty linkSelectedField(final ProgramasTable programasTable) {
		// Cell 2 is used only by `isSelected`.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", selectedFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (SimpleBooleanProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType selectedFieldType() {
		return MethodType.methodType(SimpleBooleanProperty.class, ProgramasTable.class);
	}

	private static SimpleStringProperty linkNomeField(final ProgramasTable programasTable) {
		// Cell 3 is used only by `nomeProperty`.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nomeFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (SimpleStringProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType nomeFieldType() {
		return MethodType.methodType(SimpleStringProperty.class, ProgramasTable.class);
	}

	private static String linkProgramaNome(final Programas programas) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", programaNomeType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(programas);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType programaNomeType() {
		return MethodType.methodType(String.class, Programas.class);
	}

	private static int linkProgramaId(final Programas programas) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", programaIdType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(programas);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType programaIdType() {
		return MethodType.methodType(int.class, Programas.class);
	}

	private static SimpleIntegerProperty linkIdField(final ProgramasTable programasTable) {
		// Cell 6 is used only by `idProgramaProperty`.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", idFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (SimpleIntegerProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType idFieldType() {
		return MethodType.methodType(SimpleIntegerProperty.class, ProgramasTable.class);
	}

	private static void linkSetSelected(final SimpleBooleanProperty simpleBooleanProperty, final boolean flag) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setSelectedType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(simpleBooleanProperty, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType setSelectedType() {
		return MethodType.methodType(void.class, SimpleBooleanProperty.class, boolean.class);
	}

	private static SimpleBooleanProperty linkSelectedForSet(final ProgramasTable programasTable) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", selectedFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (SimpleBooleanProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void linkSetNome(final SimpleStringProperty simpleStringProperty, final String s) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setNomeType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(simpleStringProperty, s);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType setNomeType() {
		return MethodType.methodType(void.class, SimpleStringProperty.class, String.class);
	}

	private static SimpleStringProperty linkNomeForSet(final ProgramasTable programasTable) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nomeFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (SimpleStringProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static SimpleBooleanProperty linkSelectedForProperty(final ProgramasTable programasTable) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", selectedFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (SimpleBooleanProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer linkBoxId(final int i) {
		// Cell 12 turns the primitive id into an `Integer` for `getIdp`.
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIdType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(i);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType boxIdType() {
		return MethodType.methodType(Integer.class, int.class);
	}

	private static int linkGetIdValue(final SimpleIntegerProperty simpleIntegerProperty) {
		// Cell 13 reads the int value from the id property.
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getIdValueType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(simpleIntegerProperty);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType getIdValueType() {
		return MethodType.methodType(int.class, SimpleIntegerProperty.class);
	}

	private static SimpleIntegerProperty linkIdForGet(final ProgramasTable programasTable) {
		// Cell 14 fetches the id property for `getIdp`; cells 6 and 18 fetch the same field for
		// other callers.
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", idFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (SimpleIntegerProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String linkGetNomeValue(final SimpleStringProperty simpleStringProperty) {
		// Cell 15 reads the string out of the name property.
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getNomeValueType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(simpleStringProperty);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType getNomeValueType() {
		return MethodType.methodType(String.class, SimpleStringProperty.class);
	}

	private static SimpleStringProperty linkNomeForGet(final ProgramasTable programasTable) {
		// Cell 16 fetches the name property for `getNome`.
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nomeFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (SimpleStringProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void linkSetIdValue(final SimpleIntegerProperty simpleIntegerProperty, final int i) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setIdValueType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(simpleIntegerProperty, i);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType setIdValueType() {
		return MethodType.methodType(void.class, SimpleIntegerProperty.class, int.class);
	}

	private static SimpleIntegerProperty linkIdForSetter(final ProgramasTable programasTable) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", idFieldType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (SimpleIntegerProperty) ((CallSite) linked.get()).getTarget().invokeExact(programasTable);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Caches each resolved call site, or the error from resolving it, once per cell
	private static final class Linkage {
		/**
		 * Nineteen cells, one per helper index 0 to 18; the array allows threads to race safely on
		 * first use.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// Only the first writer wins; a thread that loses the race gets the winner's entry
			// back, so every caller sees the same handle or error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			// A cached failure is rethrown on every use instead of being retried.
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// The bootstrap is called with lookup, name and requested type, in that order.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The target's type must equal the requested type, since callers use
				// `invokeExact`; a mismatch becomes a `WrongMethodTypeException`, which is then
				// wrapped.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				// Non-error failures, including the `ClassCastException` for a null site, are
				// wrapped so link helpers can catch them as `LinkageError` and cache them.
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A linkage error carried as the cause is returned as it is.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Defaults to `IncompatibleClassChangeError`; the checks below swap in a more specific
			// error for access, method and field failures.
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
			// The cause is kept for diagnosis, preferring the underlying cause when there is one.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The generic cast lets checked throwables pass through undeclared; the
			// `RuntimeException` return type only lets callers write `throw`.
			throw (T) thrown;
		}
	}
}
