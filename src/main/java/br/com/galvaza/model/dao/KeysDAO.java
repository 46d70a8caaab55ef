package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.Keys;
import br.com.galvaza.util.Logger;

import com.google.gson.Gson;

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

/**
 * <p>
 * Classe DAO responsável por obter e registrar chaves.
 * </p>
 */
public class KeysDAO {
	// ------------------ CONSTRUTORES UTILIZADOS NA CLASSE -------------------//
	public KeysDAO() {
		setJsonSend(this, new JsonSend());
		setGson(this, new Gson());
	}

	// ----------------------- MÉTODOS UTILIZADOS NA CLASSE
	// ----------------------//
	/**
	 * <p>
	 * Método para obter uma chave a partir de uma instância nova.
	 * </p>
	 * 
	 * @return Instância da chave obtida da resposta.
	 * 
	 * @throws Exception
	 */
	public Keys getKey() throws Exception {
		try {
			// Cria instância de chave
			Keys keys = new Keys();

			// Popula as chaves
			populateKeys(keys);

			// Transforma o objeto em json
			String jsonKeys = toJson(gsonOf(this), keys);

			// Envia o json e recebe a resposta
			String jsonKeysResponse = sendJson(jsonSenderOf(this), decodedStrings[1], decodedStrings[2], jsonKeys);

			return (Keys) fromJson(gsonOf4(this), jsonKeysResponse, Keys.class);
		}

		catch (Exception exception) {
			logError(loggerOf(), toStringOf(appendTo(appendTo6(new StringBuilder(), decodedStrings[3]), messageOf(exception))));
			throw exception;
		}
	}

	/**
	 * <p>
	 * Método para registrar o serial.
	 * </p>
	 * 
	 * @param keys
	 * 
	 * @return Instância da chave obtida da resposta.
	 * 
	 * @throws Exception
	 */
	public Keys registerSerial(Keys keys) throws Exception {
		try {
			// Popula as chaves
			populateKeys(keys);

			// Transforma o objeto em json
			String jsonKeys = toJson2(gsonOf2(this), keys);

			// Envia o json e recebe a resposta
			String jsonKeysResponse = sendJson2(jsonSenderOf2(this), decodedStrings[4], decodedStrings[5], jsonKeys);

			return (Keys) fromJson2(gsonOf3(this), jsonKeysResponse, Keys.class);
		}

		catch (Exception exception) {
			logError2(loggerOf2(), toStringOf2(appendTo2(appendTo3(new StringBuilder(), decodedStrings[6]), messageOf2(exception))));
			throw exception;
		}
	}

	/**
	 * <p>
	 * Método para popular as chaves antes do envio.
	 * </p>
	 * 
	 * @param keys
	 * 
	 * @return Instância atualizada.
	 * 
	 * @throws Exception
	 */
	private Keys populateKeys(Keys keys) throws Exception {
		try {
			if (keys != null && getKeyOne(keys) == null)
				setKeyOne(keys, createKeyOne());

			if (keys != null && getKeyTwo(keys) == null)
				setKeyTwo(keys, createKeyTwo());

			setKeyThree(keys, createKeyThree());
			setKeyFour(keys, createKeyFour());
			setKeyFive(keys, createKeyFive());
			setKeySix(keys, createKeySix());

			return keys;
		} catch (Exception exception) {
			logError3(loggerOf3(), toStringOf3(appendTo4(appendTo5(new StringBuilder(), decodedStrings[0]), messageOf3(exception))));
			throw exception;
		}
	}

	// ----------------------- MÉTODOS PROPRIETÁRIOS DA CLASSE
	// ---------------//
	// Decodifica Base64 e aplica XOR com a chave informada
	private static String decodeXor(String in, String k) {
		in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] key = k.toCharArray();
		int i = intConstants[0];
		for (char inChar : in.toCharArray()) {
			result.append((char) (inChar ^ key[i++ % key.length]));
		}
		return String.valueOf(result);
	}

	private static void initIntConstants() {
		intConstants = new int[36];
		intConstants[0] = ((0xAF ^ 0xA0) & ~(0x43 ^ 0x4C));
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = (0x96 ^ 0x92);
		intConstants[5] = (0x17 ^ 0x12);
		intConstants[6] = (0xA4 ^ 0xA2);
		intConstants[7] = (0x13 ^ 0x14);
		intConstants[8] = (0x4E ^ 0x55);
		intConstants[9] = (0x0 ^ 0x26 ^ (0x8F ^ 0xA1));
		intConstants[10] = (0x94 ^ 0x9E);
		intConstants[11] = (0xAB ^ 0x83 ^ (0xBE ^ 0x9F));
		intConstants[12] = (0xA1 ^ 0xB4 ^ (0x24 ^ 0x3D));
		intConstants[13] = (0x43 ^ 0x48);
		intConstants[14] = (0x62 ^ 0x70);
		intConstants[15] = (0x2 ^ 0x23 ^ (0x8 ^ 0x3E));
		intConstants[16] = (0x50 ^ 0x5D);
		intConstants[17] = (0xCF ^ 0x90 ^ (0xD5 ^ 0x84));
		intConstants[18] = (0x9B ^ 0x8F);
		intConstants[19] = ("  ".length() ^ (0xA3 ^ 0xAE));
		intConstants[20] = ("   ".length() ^ (0x9D ^ 0x88));
		intConstants[21] = (0x3 ^ 0x13);
		intConstants[22] = (0x3E ^ 0x4E ^ (0xE8 ^ 0x89));
		intConstants[23] = (0xF2 ^ 0x8A ^ (0xFE ^ 0x93));
		intConstants[24] = (0x2A ^ 0x3 ^ (0x4C ^ 0x76));
		intConstants[25] = (20 + 52 - 14 + 116 ^ 71 + 64 - 98 + 143);
		intConstants[26] = (0x12 ^ 0xA);
		intConstants[27] = (0xDA ^ 0x9C ^ (0x1C ^ 0x43));
		intConstants[28] = (0x77 ^ 0x6B);
		intConstants[29] = (0x68 ^ 0x75);
		intConstants[30] = (0x2A ^ 0x34);
		intConstants[31] = (0x6A ^ 0x52 ^ (0x4B ^ 0x6C));
		intConstants[32] = (0x3F ^ 0x1F);
		intConstants[33] = (0x77 ^ 0x56);
		intConstants[34] = (24 + 93 - 96 + 164 ^ 25 + 118 - 52 + 64);
		intConstants[35] = (0xB9 ^ 0x9A);
	}

	// Extrai as partes cifradas do nome do arquivo fonte da classe
	private static void initEncryptedParts() {
		StackTraceElement[] stackTrace = new Exception().getStackTrace();
		String fileName = stackTrace[intConstants[0]]
				.getFileName();
		String packed = fileName
				.substring(
						fileName.indexOf("") + intConstants[1],
						fileName.lastIndexOf(""));
		encryptedParts = packed.split("");
	}

	private static void initDecodedStrings() {
		decodedStrings = new String[intConstants[35]];
		decodedStrings[intConstants[0]] = decryptGeneric(encryptedParts[intConstants[0]], encryptedParts[intConstants[1]]);
		decodedStrings[intConstants[1]] = decryptAes(encryptedParts[intConstants[2]], encryptedParts[intConstants[3]]);
		decodedStrings[intConstants[2]] = decodeXor(encryptedParts[intConstants[4]], encryptedParts[intConstants[5]]);
		decodedStrings[intConstants[3]] = decryptGeneric(encryptedParts[intConstants[6]],
				encryptedParts[intConstants[7]]);
		decodedStrings[intConstants[4]] = decodeXor(encryptedParts[intConstants[9]],
				encryptedParts[intConstants[11]]);
		decodedStrings[intConstants[5]] = decryptGeneric(encryptedParts[intConstants[10]],
				encryptedParts[intConstants[13]]);
		decodedStrings[intConstants[6]] = decryptGeneric(encryptedParts[intConstants[12]],
				encryptedParts[intConstants[16]]);
		decodedStrings[intConstants[7]] = decryptAes(encryptedParts[intConstants[17]],
				encryptedParts[intConstants[19]]);
		decodedStrings[intConstants[9]] = decryptGeneric(encryptedParts[intConstants[21]],
				encryptedParts[intConstants[22]]);
		decodedStrings[intConstants[11]] = decodeXor(encryptedParts[intConstants[14]],
				encryptedParts[intConstants[24]]);
		decodedStrings[intConstants[10]] = decodeXor("", "");
		decodedStrings[intConstants[13]] = decryptDes("", "");
		decodedStrings[intConstants[12]] = decodeXor("", "");
		decodedStrings[intConstants[16]] = decodeXor("", "");
		decodedStrings[intConstants[17]] = decryptDes("", "");
		decodedStrings[intConstants[19]] = decryptGeneric("", "");
		decodedStrings[intConstants[21]] = decodeXor("", "");
		decodedStrings[intConstants[22]] = decryptDes("", "");
		decodedStrings[intConstants[14]] = decryptAes("", "");
		decodedStrings[intConstants[24]] = decodeXor("", "");
		decodedStrings[intConstants[18]] = decryptDes("", "");
		decodedStrings[intConstants[23]] = decryptDes("", "");
		decodedStrings[intConstants[20]] = decryptAes("", "");
		decodedStrings[intConstants[15]] = decryptDes("", "");
		decodedStrings[intConstants[26]] = decodeXor("", "");
		decodedStrings[intConstants[27]] = decryptAes("", "");
		decodedStrings[intConstants[25]] = decryptGeneric("", "");
		decodedStrings[intConstants[8]] = decryptDes("", "");
		decodedStrings[intConstants[28]] = decryptGeneric("", "");
		decodedStrings[intConstants[29]] = decryptDes("", "");
		decodedStrings[intConstants[30]] = decryptGeneric("", "");
		decodedStrings[intConstants[31]] = decryptDes("", "");
		decodedStrings[intConstants[32]] = decryptAes("", "");
		decodedStrings[intConstants[33]] = decryptAes("", "");
		decodedStrings[intConstants[34]] = decryptDes("", "");
		encryptedParts = null;
	}

	private static String decryptGeneric(String cipherText, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	// Resolve a chamada dinâmica a partir da especificação indexada pelo nome
	private static CallSite bootstrap(MethodHandles.Lookup lookup,
			String name, MethodType type
	) throws NoSuchMethodException, IllegalAccessException {
		try {
			String[] spec = bootstrapSpecs[Integer
					.parseInt(name)]
							.split(decodedStrings[7]);
			Class<?> owner = Class
					.forName(
							spec[intConstants[0]]);
			String memberName = spec[intConstants[1]];
			MethodHandle handle = null;
			int kind = spec[intConstants[3]]
					.length();
			if (kind <= intConstants[2]) {
				MethodType methodType = MethodType
						.fromMethodDescriptorString(
								spec[intConstants[2]],
								KeysDAO.class.getClassLoader());
				if (kind == intConstants[2]) {
					handle = lookup
							.findVirtual(owner,
									memberName,
									methodType);
				} else {
					handle = lookup
							.findStatic(owner,
									memberName,
									methodType);
				}
			} else {
				Class<?> fieldType = classTable[Integer
						.parseInt(spec[intConstants[2]])];
				if (kind == intConstants[3]) {
					handle = lookup
							.findGetter(owner,
									memberName,
									fieldType);
				} else if (kind == intConstants[4]) {
					handle = lookup
							.findStaticGetter(owner,
									memberName,
									fieldType);
				} else if (kind == intConstants[5]) {
					handle = lookup
							.findSetter(owner,
									memberName,
									fieldType);
				} else {
					handle = lookup
							.findStaticSetter(owner,
									memberName,
									fieldType);
				}
			}
			return new ConstantCallSite(handle);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String cipherText, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], keySpec);
			return new String(
					cipher
							.doFinal(
									Base64.getDecoder()
											.decode(cipherText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static void initBootstrapSpecs() {
		bootstrapSpecs = new String[intConstants[8]];
		bootstrapSpecs[intConstants[4]] = decodedStrings[intConstants[9]];
		bootstrapSpecs[intConstants[10]] = decodedStrings[intConstants[11]];
		bootstrapSpecs[intConstants[9]] = decodedStrings[intConstants[10]];
		bootstrapSpecs[intConstants[12]] = decodedStrings[intConstants[13]];
		bootstrapSpecs[intConstants[14]] = decodedStrings[intConstants[12]];
		bootstrapSpecs[intConstants[15]] = decodedStrings[intConstants[16]];
		bootstrapSpecs[intConstants[7]] = decodedStrings[intConstants[17]];
		bootstrapSpecs[intConstants[18]] = decodedStrings[intConstants[19]];
		bootstrapSpecs[intConstants[20]] = decodedStrings[intConstants[21]];
		bootstrapSpecs[intConstants[19]] = decodedStrings[intConstants[22]];
		bootstrapSpecs[intConstants[23]] = decodedStrings[intConstants[14]];
		bootstrapSpecs[intConstants[24]] = decodedStrings[intConstants[24]];
		bootstrapSpecs[intConstants[25]] = decodedStrings[intConstants[18]];
		bootstrapSpecs[intConstants[11]] = decodedStrings[intConstants[23]];
		bootstrapSpecs[intConstants[3]] = decodedStrings[intConstants[20]];
		bootstrapSpecs[intConstants[17]] = decodedStrings[intConstants[15]];
		bootstrapSpecs[intConstants[16]] = decodedStrings[intConstants[26]];
		bootstrapSpecs[intConstants[6]] = decodedStrings[intConstants[27]];
		bootstrapSpecs[intConstants[1]] = decodedStrings[intConstants[25]];
		bootstrapSpecs[intConstants[22]] = decodedStrings[intConstants[8]];
		bootstrapSpecs[intConstants[2]] = decodedStrings[intConstants[28]];
		bootstrapSpecs[intConstants[21]] = decodedStrings[intConstants[29]];
		bootstrapSpecs[intConstants[26]] = decodedStrings[intConstants[30]];
		bootstrapSpecs[intConstants[13]] = decodedStrings[intConstants[31]];
		bootstrapSpecs[intConstants[27]] = decodedStrings[intConstants[32]];
		bootstrapSpecs[intConstants[0]] = decodedStrings[intConstants[33]];
		bootstrapSpecs[intConstants[5]] = decodedStrings[intConstants[34]];
		classTable = new Class[intConstants[3]];
		classTable[intConstants[0]] = JsonSend.class;
		classTable[intConstants[2]] = Logger.class;
		classTable[intConstants[1]] = Gson.class;
	}

	private static String decryptAes(String ciphertext, String key) {
		try {
			byte[] raw = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),"AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(intConstants[2], skeySpec);
			byte[] decrypted = cipher.doFinal(raw);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Logger loggerFor(String p0) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String classNameOf(Class p0) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeysDAO.class, "",
						siteType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		return (MethodHandle) linked.get();
	}

	private static String toJson(Gson p0, Object p1) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Gson gsonOf(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		try {
			return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String sendJson(JsonSend p0, String p1, String p2, String p3) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static JsonSend jsonSenderOf(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		try {
			return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object fromJson(Gson p0, String p1, Class p2) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Gson gsonOf4(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		try {
			return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void logError(Logger p0, Object p1) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Logger loggerOf() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toStringOf(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo6(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String messageOf(Exception p0) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toJson2(Gson p0, Object p1) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null)
			try {
				linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Gson gsonOf2(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null)
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		try {
			return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String sendJson2(JsonSend p0, String p1, String p2, String p3) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null)
			try {
				linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static JsonSend jsonSenderOf2(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null)
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		try {
			return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object fromJson2(Gson p0, String p1, Class p2) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null)
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Gson gsonOf3(KeysDAO p0) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null)
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		try {
			return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void logError2(Logger p0, Object p1) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null)
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Logger loggerOf2() {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null)
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toStringOf2(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null)
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo2(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo3(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null)
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String messageOf2(Exception p0) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null)
			try {
				linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setJsonSend(KeysDAO p0, JsonSend p1) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null)
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType13()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setGson(KeysDAO p0, Gson p1) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null)
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType14()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String getKeyOne(Keys p0) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null)
			try {
				linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType15()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeyOne(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null)
			try {
				linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeyOne() {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null)
			try {
				linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String getKeyTwo(Keys p0) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null)
			try {
				linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType15()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeyTwo(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null)
			try {
				linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeyTwo() {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null)
			try {
				linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeyThree(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null)
			try {
				linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeyThree() {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null)
			try {
				linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeyFour(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null)
			try {
				linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeyFour() {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null)
			try {
				linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeyFive(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null)
			try {
				linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeyFive() {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null)
			try {
				linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setKeySix(Keys p0, String p1) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null)
			try {
				linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType16()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String createKeySix() {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null)
			try {
				linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType17()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void logError3(Logger p0, Object p1) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null)
			try {
				linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Logger loggerOf3() {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null)
			try {
				linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toStringOf3(StringBuilder p0) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null)
			try {
				linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType10()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo4(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null)
			try {
				linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendTo5(StringBuilder p0, String p1) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null)
			try {
				linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType11()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String messageOf3(Exception p0) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null)
			try {
				linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
						siteType12()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType siteType0() {
		Class<?>[] sig = new Class[3];
		sig[0] = MethodHandles.Lookup.class;
		sig[1] = String.class;
		sig[2] = MethodType.class;
		return MethodType.methodType(CallSite.class, sig);
	}

	private static MethodType siteType1() {
		Class<?>[] sig = new Class[1];
		sig[0] = String.class;
		return MethodType.methodType(Logger.class, sig);
	}

	private static MethodType siteType2() {
		Class<?>[] sig = new Class[1];
		sig[0] = Class.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType3() {
		Class<?>[] sig = new Class[2];
		sig[0] = Gson.class;
		sig[1] = Object.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType4() {
		Class<?>[] sig = new Class[1];
		sig[0] = KeysDAO.class;
		return MethodType.methodType(Gson.class, sig);
	}

	private static MethodType siteType5() {
		Class<?>[] sig = new Class[4];
		sig[0] = JsonSend.class;
		sig[1] = String.class;
		sig[2] = String.class;
		sig[3] = String.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType6() {
		Class<?>[] sig = new Class[1];
		sig[0] = KeysDAO.class;
		return MethodType.methodType(JsonSend.class, sig);
	}

	private static MethodType siteType7() {
		Class<?>[] sig = new Class[3];
		sig[0] = Gson.class;
		sig[1] = String.class;
		sig[2] = Class.class;
		return MethodType.methodType(Object.class, sig);
	}

	private static MethodType siteType8() {
		Class<?>[] sig = new Class[2];
		sig[0] = Logger.class;
		sig[1] = Object.class;
		return MethodType.methodType(Void.TYPE, sig);
	}

	private static MethodType siteType9() {
		Class<?>[] sig = new Class[0];
		return MethodType.methodType(Logger.class, sig);
	}

	private static MethodType siteType10() {
		Class<?>[] sig = new Class[1];
		sig[0] = StringBuilder.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType11() {
		Class<?>[] sig = new Class[2];
		sig[0] = StringBuilder.class;
		sig[1] = String.class;
		return MethodType.methodType(StringBuilder.class, sig);
	}

	private static MethodType siteType12() {
		Class<?>[] sig = new Class[1];
		sig[0] = Exception.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType13() {
		Class<?>[] sig = new Class[2];
		sig[0] = KeysDAO.class;
		sig[1] = JsonSend.class;
		return MethodType.methodType(Void.TYPE, sig);
	}

	private static MethodType siteType14() {
		Class<?>[] sig = new Class[2];
		sig[0] = KeysDAO.class;
		sig[1] = Gson.class;
		return MethodType.methodType(Void.TYPE, sig);
	}

	private static MethodType siteType15() {
		Class<?>[] sig = new Class[1];
		sig[0] = Keys.class;
		return MethodType.methodType(String.class, sig);
	}

	private static MethodType siteType16() {
		Class<?>[] sig = new Class[2];
		sig[0] = Keys.class;
		sig[1] = String.class;
		return MethodType.methodType(Void.TYPE, sig);
	}

	private static MethodType siteType17() {
		Class<?>[] sig = new Class[0];
		return MethodType.methodType(String.class, sig);
	}

	private static String[] bootstrapSpecs;

	private static String[] encryptedParts;

	private static String[] decodedStrings;

	private static Class[] classTable;

	private Gson gson;

	private static final Logger LOGGER;

	private static int[] intConstants;

	private JsonSend jsonSend;

	static {
		initIntConstants();
		initEncryptedParts();
		initDecodedStrings();
		initBootstrapSpecs();
		LOGGER = loggerFor(classNameOf(KeysDAO.class));
	}

	// Guarda, por posição, o resultado da ligação de cada chamada dinâmica
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(49);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
