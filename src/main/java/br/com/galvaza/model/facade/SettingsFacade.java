/*
 * Provides settings and app-version operations in which calls to the DAOs, the logger and the
 * instance's own fields go through method handles resolved at run time rather than direct calls.
 * Each public method passes its arguments to a private static helper. That helper owns one cell in
 * Linkage.cells, links it once through bootstrap, caches either the call site or the linkage
 * error, and then invokes the target with invokeExact. The static initializer has to run in a
 * fixed order: numeric table, file-name parts, decoded strings, the names and classes tables that
 * bootstrap reads, and only then the first linked call. Each instance holds a key string and two
 * DAOs that the constructor sets.
 */
package br.com.galvaza.model.facade;

import br.com.galvaza.model.dao.AppVersaoDAO;
import br.com.galvaza.model.dao.SettingsDAO;
import br.com.galvaza.model.vo.AppVersao;
import br.com.galvaza.model.vo.Settings;
import br.com.galvaza.util.Logger;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.lang.invoke.MethodHandles.identity;
import static java.lang.invoke.MethodType.methodType;

public class SettingsFacade {

	/**
	 * Written and read only through the linked helpers setKeyUnique and getKeyUnique. The
	 * constructor sets it before building the SettingsDAO from it.
	 */
	private String keyUnique;
	/**
	 * Set once by the constructor. Every settings operation reads it through its own linked getter
	 * helper rather than directly.
	 */
	private SettingsDAO settingsDAO;
	private AppVersaoDAO appVersaoDao;
	/**
	 * Static and shared by all instances. Read and written only through linked call sites, never
	 * by name in this class.
	 */
	private static Logger LOGGER;
	static {
		// consts must be filled first, because every later init step indexes into it.
		initInts();
		// Must run before initStrings, because initStrings reads its cipher texts and keys from
		// parts and then clears it.
		initParts();
		initStrings();
		// Needs strings, so it must follow initStrings. bootstrap reads the names and classes
		// tables it builds, so no linked helper may run before this step.
		initNames();
		// The first linked calls happen here, after all tables exist. Any link failure surfaces as
		// an error thrown from class initialization.
		startLog(loggerFor(classNameOf(Settings.class)));
	}

	/**
	 * Order matters here. setKeyUnique must run before getKeyUnique feeds the SettingsDAO
	 * constructor, or that DAO would receive the key field's initial value.
	 */
	public SettingsFacade() {
		setKeyUnique(this, defaultKey());
		setSettingsDao(this, new SettingsDAO(getKeyUnique(this)));
		setAppVersaoDao(this, new AppVersaoDAO(strings[consts[0]], strings[consts[1]]));
	}
	
	/**
	 * Returns a new facade on every call; no instance is cached or shared.
	 */
	public static SettingsFacade getInstance() {
		return new SettingsFacade();
	}

	/**
	 * The linked target takes the DAO and the settings and returns a Boolean. unbox turns that
	 * into the primitive result.
	 */
	public boolean insertSettings(Settings settings) {
		try {
			return unbox(saveSettings(settingsDaoOf(this), settings));
		} catch (Exception exception) {
			logError(logger(), exception);
			throw exception;
		}

	}

	/**
	 * Same log-and-rethrow shape as insertSettings. The result is whatever Settings object the
	 * linked target returns.
	 */
	public Settings updateUserSettings(Settings settings) {
		try {
			return persistSettings(settingsDaoForUserUpdate(this), settings);
		} catch (Exception exception) {
			logUserUpdateError(loggerForUserUpdate(), exception);
			throw exception;
		}
	}

	/**
	 * Declares Exception because the linked targets may throw checked exceptions. Linkage.rethrow
	 * lets those pass through unwrapped.
	 */
	public Settings getUserSettings() throws Exception {
		try {
			return loadUserSettings(settingsDaoForLoad(this));
		} catch (Exception exception) {
			logLoadError(loggerForLoad(), exception);
			throw exception;
		}
	} 

	/**
	 * Returns the String produced by the linked target for the DAO. Failures are logged and then
	 * rethrown.
	 */
	public String getUserPlano() throws Exception {
		try {
			return userPlanoOf(settingsDaoForPlano(this));
		} catch (Exception exception) {
			logPlanoError(loggerForPlano(), exception);
			throw exception;
		}
		
	}

	/**
	 * Uses its own cells (24–27), separate from updateUserSettings, even though both link call
	 * sites of the same type.
	 */
	public Settings updateSettings(Settings settings) {
		try {
			return applySettings(settingsDaoForUpdate(this), settings);
		} catch (Exception exception) {
			logUpdateError(loggerForUpdate(), exception);
			throw exception;
		}
	}

	/**
	 * Starts with the caller's object so the variable is always assigned. Any exception replaces
	 * it with null, so null is the only failure signal.
	 */
	public Settings salvaSettingsController(Settings settings) {
		Settings persist = settings;
		try {
			persist = resolveSettings(this, settings);
			// The branch is taken only when persist is non-null and its key does not equal
			// strings[consts[2]]. A true equality gives 1 in the ternary, isZero(1) is false, and
			// onInvalidSettings runs instead.
			if (notNull(persist) && isZero(equalsValue(settingsKey(persist), strings[consts[2]]) ? 1 : 0)) {
				onValidSettings();
			} else
				onInvalidSettings();
		} catch (Exception exception) {
			// Unlike the other public methods, this one swallows the exception after logging it,
			// so callers get null and nothing is thrown.
			logSaveError(loggerOf(), exception);
			persist = null;
		}
		return persist;
	}
	
	/**
	 * Has no try block, so link and target failures propagate straight to the caller without being
	 * logged.
	 */
	public AppVersao getAppVersao() {
		return loadAppVersao(appVersaoDaoOf(this));
	}

	// Base64-decodes the text, then XORs each char with the repeating key.
	    private static String xorDecode(String encoded, String key) {
        // With a key of length 3, j = 4 selects k[4 % 3] = k[1]. The key wraps around however long
        // the decoded text is.
        StringBuilder sb = new StringBuilder();

        // The XOR is applied to the UTF-16 chars of the UTF-8-decoded text, not to the raw decoded
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] k = key.toCharArray();
        for (int i = consts[0], j = consts[0], c = encoded.length(); lessThan(i, c); i++, j++) {
            sb.append((char) (encoded.charAt(i) ^ k[j % k.length]));
        }
        return String.valueOf(sb);
    }
    
    // The cipher key is the digest of the given key; mode consts[2] decrypts.
    private static String decryptHashed(String encoded, String key) {
        // Any failure, such as a bad algorithm, key or padding, prints a stack trace and yields
        // null. The caller stores that null in strings.
        try {
            // The key bytes are the full digest output, so the digest length must be a key size
            // the cipher accepts.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(consts[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // DES uses the first consts[11] bytes of the key digest.
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest to consts[11] bytes, or pads it with zero bytes if the
            // digest is shorter.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), consts[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(consts[2], desKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
	/**
	 * Uses the whole digest as the AES key. The digest length must therefore be one of AES's key
	 * sizes (16, 24 or 32 bytes), or init throws and null is returned.
	 */
	private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec aesKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(consts[2], aesKey);

            // The input is Base64 text. The decrypted bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	/**
	 * Field types for bootstrap's field lookups, indexed by a number stored in a names entry.
	 */
	private static Class<?>[] classes;
	/**
	 * parts lives only during static initialization. names holds the lookup specs bootstrap
	 * parses. strings holds decoded values used as names, separators and constructor arguments.
	 */
	private static String[] parts, names, strings;
	/**
	 * Small integer table used as array indexes and sizes throughout, so the tables stay
	 * consistent with one another.
	 */
	private static int[] consts;

	

	private static void initParts() {
		// Reads the source file name from the stack frame at index consts[0] of a freshly made
		// exception. It then cuts that name between two markers and splits the result into parts.
		String fileName = new Exception().getStackTrace()[consts[0]].getFileName();
		parts = fileName.substring(fileName.indexOf("") + consts[1], fileName.lastIndexOf("")).split("");
	}

	private static void initNames() {
		// The array has consts[6] slots. Each slot gets one decoded string, in a scattered order,
		// and bootstrap later selects a slot by the number passed as the call-site name.
		names = new String[consts[6]];
		names[consts[4]] = strings[consts[4]];
		names[consts[7]] = strings[consts[5]];
		names[consts[5]] = strings[consts[8]];
		names[consts[9]] = strings[consts[10]];
		names[consts[2]] = strings[consts[11]];
		names[consts[12]] = strings[consts[9]];
		names[consts[13]] = strings[consts[14]];
		names[consts[8]] = strings[consts[15]];
		names[consts[16]] = strings[consts[17]];
		names[consts[3]] = strings[consts[12]];
		names[consts[14]] = strings[consts[18]];
		names[consts[17]] = strings[consts[19]];
		names[consts[20]] = strings[consts[7]];
		names[consts[1]] = strings[consts[20]];
		names[consts[0]] = strings[consts[13]];
		names[consts[21]] = strings[consts[16]];
		names[consts[10]] = strings[consts[22]];
		names[consts[22]] = strings[consts[23]];
		names[consts[18]] = strings[consts[21]];
		names[consts[15]] = strings[consts[6]];
		names[consts[19]] = strings[consts[24]];
		names[consts[23]] = strings[consts[25]];
		names[consts[11]] = strings[consts[26]];
		
		// The slot indexes here are the numbers a field-kind names entry stores in its third part.
		classes = new Class<?>[consts[4]];
		
		classes[consts[2]] = AppVersaoDAO.class;
		classes[consts[1]] = SettingsDAO.class;
		classes[consts[0]] = String.class;
		classes[consts[3]] = Logger.class;
	}

	private static void initStrings() {
		// Sized by consts[27]. Later lookups index into it, so each index they use must fall below
		// that size.
		strings = new String[consts[27]];
		// Each entry decodes a cipher text from parts with a key from parts, using one of the four
		// decoders. An entry is null if its decoder failed.
		strings[consts[0]] = xorDecode(parts[consts[0]], parts[consts[1]]);
		strings[consts[1]] = decryptDes(parts[consts[2]], parts[consts[3]]);
		strings[consts[2]] = decryptHashed(parts[consts[4]], parts[consts[5]]);
		strings[consts[3]] = decryptDes(parts[consts[8]], parts[consts[10]]);
		strings[consts[4]] = decryptDes(parts[consts[11]], parts[consts[9]]);
		strings[consts[5]] = xorDecode(parts[consts[14]], parts[consts[15]]);
		strings[consts[8]] = decryptDes(parts[consts[17]], parts[consts[12]]);
		strings[consts[10]] = decryptHashed(parts[consts[18]], parts[consts[19]]);
		strings[consts[11]] = decryptHashed("", "");
		strings[consts[9]] = decryptDes("", "");
		strings[consts[14]] = decryptHashed("", "");
		strings[consts[15]] = xorDecode("", "");
		strings[consts[17]] = decryptAes("", "");
		strings[consts[12]] = decryptAes("", "");
		strings[consts[18]] = decryptAes("", "");
		strings[consts[19]] = decryptHashed("", "");
		strings[consts[7]] = decryptAes("", "");
		strings[consts[20]] = decryptDes("", "");
		strings[consts[13]] = decryptAes("", "");
		strings[consts[16]] = decryptDes("", "");
		strings[consts[22]] = decryptDes("", "");
		strings[consts[23]] = decryptAes("", "");
		strings[consts[21]] = decryptAes("", "");
		strings[consts[6]] = decryptAes("", "");
		strings[consts[24]] = decryptDes("", "");
		strings[consts[25]] = decryptDes("", "");
		strings[consts[26]] = xorDecode("", "");
		// Drops the file-name pieces once every entry is decoded. initParts must not run again
		// after this.
		parts = null;
	}

	private static void initInts() {
		// Each entry is built from constant integer expressions, so the table is fixed at class
		// load.
		consts = new int[28];
		consts[0] = (33 ^ 2) & ~ (126 ^ 93);
		consts[1] = (0x1 - 0 + 0) + 0;
		consts[2] = 0x2;
		consts[3] = 0x3;
		consts[4] = 103 ^19 ^ (69 ^ 53);
		consts[5] = 82 ^28 ^ (81 ^ 26);
		consts[6] = 84 + 65 - 124 + 102 ^ (10 ^ 98);
		consts[7] = 86 ^7 ^ (20 ^ 85);
		consts[8] = 164 ^162;
		consts[9] = 86 ^51 ^ (238 ^130);
		consts[10] = 48 ^67 ^ (102 ^18);
		consts[11] = 70 ^126 ^ (21 ^37);
		consts[12] = 171 ^166;
		consts[13] = 29 ^15;
		consts[14] = 156 ^ 150;
		consts[15] = 22 ^ 29;
		consts[16] = 40 + 55 - 1 + 42 ^ 111 + 131 - 124 + 37;
		consts[17] = 68 ^72;
		consts[18] = 144 ^158;
		consts[19] = 7 ^ 8;
		consts[20] = 6 + 93 - -5 + 52 ^ 114 + 62 - 155 + 120;
		consts[21] = 58 ^ 44;
		consts[22] = 77 ^71 ^ (105 ^119);
		consts[23] = 68 ^45 ^ (117 ^9);
		consts[24] = 130 ^154;
		consts[25] = 135 ^158;
		consts[26] = 132 ^158;
		consts[27] = 119 ^ 125 ^ (183 ^ 166);
	}

	private static boolean isZero(int i) { return i == 0; }

	private static boolean notNull(Object a) {
		return null != a;
	}

	private static boolean lessOrEqual(int i, int j) { return i <= j; }

	private static boolean lessThan(int i, int i2) { return i < i2; }

	private static boolean intEquals(int i, int j) { return j == i; }


	/**
	 * Resolves one call site. The name parameter is a decimal index into names, whose entry
	 * encodes owner class, member name, descriptor or field-type index, and a kind marker.
	 */
	private static CallSite bootstrap(Lookup caller, String name, MethodType type)
			throws IllegalAccessException, NoSuchMethodException {
		try {
			// Split the info into owner, method and type.
			String[] parts = names[Integer.parseInt(name)].split(strings[consts[3]]);

			// Get the owner class
			Class<?> owner = Class.forName(parts[consts[0]]);
			// The member to look up on the owner class.
			String memberName = parts[consts[1]];

			MethodHandle target = null;

			// Resolve the method or field
			int kind = parts[consts[3]].length();
			// The kind is the length of the fourth part. Lengths up to consts[2] select a method
			// lookup; longer ones select one of four field accessors.
			if(lessOrEqual(kind, consts[2])) { // Method
				// The descriptor is parsed with this class's loader, so the types it names must be
				// visible from there.
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[consts[2]], SettingsFacade.class.getClassLoader());

				if(intEquals(kind, consts[2])) // Virtual
					target = caller.findVirtual(owner, memberName, methodType);
				else // Static
					target = caller.findStatic(owner, memberName, methodType);
			} else { // Field
				// For fields, the third part is an index into classes rather than a descriptor.
				Class<?> fieldType = classes[Integer.parseInt(parts[consts[2]])];

				if(intEquals(kind, consts[3])) // Get field
					target = caller.findGetter(owner, memberName, fieldType);
				else if(intEquals(kind, consts[4])) // Get static
					target = caller.findStaticGetter(owner, memberName, fieldType);
				else if(intEquals(kind, consts[5])) // Put field
					target = caller.findSetter(owner, memberName, fieldType);
				else // Put static
					target = caller.findStaticSetter(owner, memberName, fieldType);
			}

			// A ConstantCallSite fixes the target permanently, so each cell links exactly once.
			return new ConstantCallSite(target);
		} catch(Exception e) {
			// Returning null makes linkSite throw ClassCastException, which is wrapped as
			// BootstrapMethodError, caught by the helper and cached as that cell's permanent
			// error.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Must match the bootstrap method's real signature exactly, because bootstrapHandle uses it in
	 * findStatic.
	 */
	private static MethodType bootstrapType() { return methodType(CallSite.class, Lookup.class, String.class, MethodType.class); }

	/**
	 * Each of these type helpers gives the exact call-site type its helper invokes. linkSite
	 * rejects a target whose type differs, so a helper's signature and its type method must change
	 * together.
	 */
	private static MethodType loggerConsumerType() { return methodType(void.class, Logger.class); }

	private static void startLog(Logger logger) {
		// Cell 0 is owned only by this helper. Each of the 39 cells in Linkage.cells is used by
		// exactly one helper, and any new helper needs an unused index and a larger array.
		Linkage lk = Linkage.cells.get(0);
		// Only the first call links. Later calls reuse the cached Linkage, even when another
		// thread linked it first.
		if (lk == null) {
			try {
				// The arguments passed to bootstrap are the lookup, the name and this call's type.
				// linkSite checks the target type against that third argument.
				lk = Linkage.keep(0, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerConsumerType()), null);
			} catch (LinkageError e) {
				// A link failure is cached like a success, so every later call rethrows the same
				// error without trying to link again.
				lk = Linkage.keep(0, null, e);
			}
		}
		// invokeExact needs the argument's static type and the return cast to match
		// loggerConsumerType exactly. Otherwise it throws WrongMethodTypeException.
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType stringToLoggerType() { return methodType(Logger.class, String.class); }

	/**
	 * Used only by the static initializer to produce the Logger that is passed to startLog.
	 */
	private static Logger loggerFor(String name) {
		Linkage lk = Linkage.cells.get(2);
		if (lk == null) {
			try {
				lk = Linkage.keep(2, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringToLoggerType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(2, null, e);
			}
		}
		try {
			// The (Logger) cast is part of the exact invocation type, not a runtime conversion;
			// removing it changes the call's type.
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact(name);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType classToStringType() { return methodType(String.class, Class.class); }

	/**
	 * The parameter is a raw Class, but invokeExact sees it as Class, which matches
	 * classToStringType.
	 */
	private static String classNameOf(Class type) {
		Linkage lk = Linkage.cells.get(3);
		if (lk == null) {
			try {
				lk = Linkage.keep(3, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", classToStringType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(3, null, e);
			}
		}
		try {
			return (String) ((CallSite) lk.get()).getTarget().invokeExact(type);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType unboxType() { return methodType(boolean.class, Boolean.class); }

	/**
	 * Called with the Boolean from saveSettings. How a null value is handled depends on the linked
	 * target.
	 */
	private static boolean unbox(Boolean value) {
		Linkage lk = Linkage.cells.get(4);
		if (lk == null) {
			try {
				lk = Linkage.keep(4, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", unboxType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(4, null, e);
			}
		}
		try {
			// The (boolean) primitive cast must match the boolean return type in unboxType for the
			// exact invocation to succeed.
			return (boolean) ((CallSite) lk.get()).getTarget().invokeExact(value);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType saveSettingsType() { return methodType(Boolean.class, SettingsDAO.class, Settings.class); }

	/**
	 * Cell 5. The target takes the DAO first and the settings second, matching saveSettingsType.
	 */
	private static Boolean saveSettings(SettingsDAO dao, Settings settings) {
		Linkage lk = Linkage.cells.get(5);
		if (lk == null) {
			try {
				lk = Linkage.keep(5, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", saveSettingsType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(5, null, e);
			}
		}
		try {
			return (Boolean) ((CallSite) lk.get()).getTarget().invokeExact(dao, settings);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType settingsDaoGetterType() { return methodType(SettingsDAO.class, SettingsFacade.class); }

	/**
	 * Reads the facade's SettingsDAO through a linked accessor. The settingsDaoFor… helpers share
	 * this call type but each links its own cell.
	 */
	private static SettingsDAO settingsDaoOf(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(6);
		if (lk == null) {
			try {
				lk = Linkage.keep(6, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(6, null, e);
			}
		}
		try {
			return (SettingsDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType logObjectType() { return methodType(void.class, Logger.class, Object.class); }

	/**
	 * The second argument is typed Object so that exceptions and other values fit the same
	 * logObjectType.
	 */
	private static void logError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(7);
		if (lk == null) {
			try {
				lk = Linkage.keep(7, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(7, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType loggerSupplierType() { return methodType(Logger.class); }

	/**
	 * Takes no arguments. The Logger comes entirely from whatever the linked target resolves to.
	 */
	private static Logger logger() {
		Linkage lk = Linkage.cells.get(8);
		if (lk == null) {
			try {
				lk = Linkage.keep(8, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(8, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType settingsUpdateType() { return methodType(Settings.class, SettingsDAO.class, Settings.class); }

	/**
	 * Cell 9. Shares settingsUpdateType with applySettings but has its own cell, so the two may
	 * resolve to different targets.
	 */
	private static Settings persistSettings(SettingsDAO dao, Settings settings) {
		Linkage lk = Linkage.cells.get(9);
		if (lk == null) {
			try {
				lk = Linkage.keep(9, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsUpdateType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(9, null, e);
			}
		}
		try {
			return (Settings) ((CallSite) lk.get()).getTarget().invokeExact(dao, settings);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 10. Linked separately from settingsDaoOf even though both call the same type.
	 */
	private static SettingsDAO settingsDaoForUserUpdate(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(10);
		if (lk == null) {
			try {
				lk = Linkage.keep(10, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(10, null, e);
			}
		}
		try {
			return (SettingsDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 11. Used only on the updateUserSettings failure path, so it links the first time such
	 * an update fails.
	 */
	private static void logUserUpdateError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(11);
		if (lk == null) {
			try {
				lk = Linkage.keep(11, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(11, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 12 supplies the logger for updateUserSettings failures.
	 */
	private static Logger loggerForUserUpdate() {
		Linkage lk = Linkage.cells.get(12);
		if (lk == null) {
			try {
				lk = Linkage.keep(12, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(12, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType loadSettingsType() { return methodType(Settings.class, SettingsDAO.class); }

	/**
	 * Cell 13. The target receives only the DAO and returns a Settings.
	 */
	private static Settings loadUserSettings(SettingsDAO dao) {
		Linkage lk = Linkage.cells.get(13);
		if (lk == null) {
			try {
				lk = Linkage.keep(13, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loadSettingsType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(13, null, e);
			}
		}
		try {
			return (Settings) ((CallSite) lk.get()).getTarget().invokeExact(dao);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 14, used only by getUserSettings.
	 */
	private static SettingsDAO settingsDaoForLoad(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(14);
		if (lk == null) {
			try {
				lk = Linkage.keep(14, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(14, null, e);
			}
		}
		try {
			return (SettingsDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 15. Logs getUserSettings failures before they are rethrown.
	 */
	private static void logLoadError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(15);
		if (lk == null) {
			try {
				lk = Linkage.keep(15, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(15, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 16 supplies the logger for getUserSettings failures.
	 */
	private static Logger loggerForLoad() {
		Linkage lk = Linkage.cells.get(16);
		if (lk == null) {
			try {
				lk = Linkage.keep(16, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(16, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 28 is out of numeric order compared with its neighbours. Its type comes from
	 * loadAppVersaoType, declared further down.
	 */
	private static AppVersao loadAppVersao(AppVersaoDAO dao) {
		Linkage lk = Linkage.cells.get(28);
		if (lk == null) {
			try {
				lk = Linkage.keep(28, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loadAppVersaoType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(28, null, e);
			}
		}
		try {
			return (AppVersao) ((CallSite) lk.get()).getTarget().invokeExact(dao);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType resolveSettingsType() { return methodType(Settings.class, SettingsFacade.class, Settings.class); }

	/**
	 * Cell 17. The target receives the facade itself plus the settings and returns the Settings
	 * that salvaSettingsController then checks.
	 */
	private static Settings resolveSettings(SettingsFacade facade, Settings settings) {
		Linkage lk = Linkage.cells.get(17);
		if (lk == null) {
			try {
				lk = Linkage.keep(17, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", resolveSettingsType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(17, null, e);
			}
		}
		try {
			return (Settings) ((CallSite) lk.get()).getTarget().invokeExact(facade, settings);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType equalsType() { return methodType(boolean.class, String.class, Object.class); }

	/**
	 * Typed as String receiver and Object argument, in the shape of String.equals. A null text
	 * would reach the target as is.
	 */
	private static boolean equalsValue(String text, Object other) {
		Linkage lk = Linkage.cells.get(18);
		if (lk == null) {
			try {
				lk = Linkage.keep(18, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", equalsType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(18, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) lk.get()).getTarget().invokeExact(text, other);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType settingsKeyType() { return methodType(String.class, Settings.class); }

	/**
	 * Cell 19. Supplies the String that salvaSettingsController compares against a decoded value.
	 */
	private static String settingsKey(Settings settings) {
		Linkage lk = Linkage.cells.get(19);
		if (lk == null) {
			try {
				lk = Linkage.keep(19, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsKeyType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(19, null, e);
			}
		}
		try {
			return (String) ((CallSite) lk.get()).getTarget().invokeExact(settings);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType callbackType() { return methodType(void.class); }

	/**
	 * Cell 20. Runs on the success branch of salvaSettingsController, with no arguments and no
	 * result.
	 */
	private static void onValidSettings() {
		Linkage lk = Linkage.cells.get(20);
		if (lk == null) {
			try {
				lk = Linkage.keep(20, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", callbackType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(20, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 21. Runs when the resolved settings are null or their key matches the decoded value.
	 */
	private static void onInvalidSettings() {
		Linkage lk = Linkage.cells.get(21);
		if (lk == null) {
			try {
				lk = Linkage.keep(21, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", callbackType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(21, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 22. Used only inside salvaSettingsController's catch block. An error thrown here would
	 * escape that method despite the catch.
	 */
	private static void logSaveError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(22);
		if (lk == null) {
			try {
				lk = Linkage.keep(22, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(22, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 23 supplies the logger for salvaSettingsController failures.
	 */
	private static Logger loggerOf() {
		Linkage lk = Linkage.cells.get(23);
		if (lk == null) {
			try {
				lk = Linkage.keep(23, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(23, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 24, used only by updateSettings.
	 */
	private static Settings applySettings(SettingsDAO dao, Settings settings) {
		Linkage lk = Linkage.cells.get(24);
		if (lk == null) {
			try {
				lk = Linkage.keep(24, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsUpdateType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(24, null, e);
			}
		}
		try {
			return (Settings) ((CallSite) lk.get()).getTarget().invokeExact(dao, settings);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 25, used only by updateSettings.
	 */
	private static SettingsDAO settingsDaoForUpdate(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(25);
		if (lk == null) {
			try {
				lk = Linkage.keep(25, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(25, null, e);
			}
		}
		try {
			return (SettingsDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 26 logs updateSettings failures.
	 */
	private static void logUpdateError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(26);
		if (lk == null) {
			try {
				lk = Linkage.keep(26, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(26, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 27 supplies the logger for updateSettings failures.
	 */
	private static Logger loggerForUpdate() {
		Linkage lk = Linkage.cells.get(27);
		if (lk == null) {
			try {
				lk = Linkage.keep(27, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(27, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType loadAppVersaoType() { return methodType(AppVersao.class, AppVersaoDAO.class); }

	private static MethodType appVersaoDaoGetterType() { return methodType(AppVersaoDAO.class, SettingsFacade.class); }

	/**
	 * Cell 29. Reads the facade's AppVersaoDAO for getAppVersao.
	 */
	private static AppVersaoDAO appVersaoDaoOf(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(29);
		if (lk == null) {
			try {
				lk = Linkage.keep(29, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(29, null, e);
			}
		}
		try {
			return (AppVersaoDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType keyUniqueSetterType() { return methodType(void.class, SettingsFacade.class, String.class); }

	/**
	 * Cell 30. Runs during construction, so a link failure here makes every SettingsFacade
	 * construction throw.
	 */
	private static void setKeyUnique(SettingsFacade facade, String keyUnique) {
		Linkage lk = Linkage.cells.get(30);
		if (lk == null) {
			try {
				lk = Linkage.keep(30, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", keyUniqueSetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(30, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(facade, keyUnique);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType stringSupplierType() { return methodType(String.class); }

	/**
	 * Cell 31. Its value becomes keyUnique and, through it, the SettingsDAO constructor argument.
	 */
	private static String defaultKey() {
		Linkage lk = Linkage.cells.get(31);
		if (lk == null) {
			try {
				lk = Linkage.keep(31, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(31, null, e);
			}
		}
		try {
			return (String) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType settingsDaoSetterType() { return methodType(void.class, SettingsFacade.class, SettingsDAO.class); }

	/**
	 * Cell 32 writes the SettingsDAO that the settings operations later read back.
	 */
	private static void setSettingsDao(SettingsFacade facade, SettingsDAO dao) {
		Linkage lk = Linkage.cells.get(32);
		if (lk == null) {
			try {
				lk = Linkage.keep(32, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoSetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(32, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(facade, dao);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType keyUniqueGetterType() { return methodType(String.class, SettingsFacade.class); }

	/**
	 * Cell 33. Read right after setKeyUnique in the constructor.
	 */
	private static String getKeyUnique(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(33);
		if (lk == null) {
			try {
				lk = Linkage.keep(33, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", keyUniqueGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(33, null, e);
			}
		}
		try {
			return (String) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType appVersaoDaoSetterType() { return methodType(void.class, SettingsFacade.class, AppVersaoDAO.class); }

	/**
	 * Cell 34 writes the AppVersaoDAO read by appVersaoDaoOf.
	 */
	private static void setAppVersaoDao(SettingsFacade facade, AppVersaoDAO dao) {
		Linkage lk = Linkage.cells.get(34);
		if (lk == null) {
			try {
				lk = Linkage.keep(34, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoDaoSetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(34, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(facade, dao);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	private static MethodType userPlanoType() { return methodType(String.class, SettingsDAO.class); }

	/**
	 * Cell 35. The target takes the DAO and returns the String passed back by getUserPlano.
	 */
	private static String userPlanoOf(SettingsDAO dao) {
		Linkage lk = Linkage.cells.get(35);
		if (lk == null) {
			try {
				lk = Linkage.keep(35, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", userPlanoType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(35, null, e);
			}
		}
		try {
			return (String) ((CallSite) lk.get()).getTarget().invokeExact(dao);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 36, used only by getUserPlano.
	 */
	private static SettingsDAO settingsDaoForPlano(SettingsFacade facade) {
		Linkage lk = Linkage.cells.get(36);
		if (lk == null) {
			try {
				lk = Linkage.keep(36, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", settingsDaoGetterType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(36, null, e);
			}
		}
		try {
			return (SettingsDAO) ((CallSite) lk.get()).getTarget().invokeExact(facade);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 37 logs getUserPlano failures.
	 */
	private static void logPlanoError(Logger logger, Object detail) {
		Linkage lk = Linkage.cells.get(37);
		if (lk == null) {
			try {
				lk = Linkage.keep(37, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(37, null, e);
			}
		}
		try {
			((CallSite) lk.get()).getTarget().invokeExact(logger, detail);
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 38 supplies the logger for getUserPlano failures.
	 */
	private static Logger loggerForPlano() {
		Linkage lk = Linkage.cells.get(38);
		if (lk == null) {
			try {
				lk = Linkage.keep(38, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
			} catch (LinkageError e) {
				lk = Linkage.keep(38, null, e);
			}
		}
		try {
			return (Logger) ((CallSite) lk.get()).getTarget().invokeExact();
		 } catch (Throwable ex) { throw Linkage.rethrow(ex); }
	}

	/**
	 * Cell 1 caches the handle to this class's static bootstrap method. Every other helper calls
	 * this before linking.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage lk = Linkage.cells.get(1);
		if (lk == null) {
			try {
				// Reflective failures from findStatic are checked exceptions, so they go through
				// toError to be cached as a LinkageError.
				lk = Linkage.keep(1, MethodHandles.lookup().findStatic(SettingsFacade.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				lk = Linkage.keep(1, null, Linkage.toError(e));
			} catch (LinkageError e) {
				lk = Linkage.keep(1, null, e);
			}
		}
		// Throws the cached error on every call if the lookup failed.
		return (MethodHandle) lk.get();
	}

	/**
	 * Holds one link result, either a value or the error that prevented it, so success and failure
	 * are cached the same way.
	 */
	private static final class Linkage {
		/**
		 * Sized for cells 0 through 38. An index outside that range throws
		 * IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(39);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet installs only into an empty cell. If two threads race on cell 5, the
			// first install wins and both get that same Linkage back.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Throws the stored error instead of returning a null value, so a failed link fails again
		 * on every use.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * arguments[2] must be the expected MethodType. A site whose target type differs throws
		 * WrongMethodTypeException, which is then wrapped as BootstrapMethodError.
		 */
		static Object linkSite(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap taking at least two parameters with Lookup first. Its result is
		 * passed through identity on the Class in arguments[2], which converts it to that type.
		 */
		static Object linkConstant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != Lookup.class)
					throw new BootstrapMethodError();
				return identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A cause that is already a LinkageError is returned as is. Otherwise the later checks
		 * override the default, so a NoSuchFieldException becomes NoSuchFieldError.
		 */
		static LinkageError toError(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError)
				return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
				error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException)
				error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException)
				error = new NoSuchFieldError(thrown.getMessage());
			// The cause is the underlying cause when there is one, otherwise the reflective
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The unchecked cast to T lets a checked Throwable escape undeclared. Callers write throw
		 * Linkage.rethrow(ex) so the compiler sees the path end, even though this method never
		 * returns.
		 */
		static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
