/*
 * Holds two ints and a string behind getters and setters that never touch the fields directly:
 * each accessor goes through a cached method-handle call site. At class load the static
 * initializer builds a table of small integers. It then reads fourteen segments from the
 * source-file name in a stack trace and decrypts them in pairs with XOR, Blowfish, DES or AES into
 * descriptor strings, which it indexes by call-site name. On an accessor's first call, its helper
 * asks bootstrap for a call site resolved from the matching descriptor, checks the site's type,
 * and stores it, or the link error, in one of seven atomic cells that later calls reuse. The
 * initializer steps must run in their fixed order, since each reads what the one before it wrote.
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

public class Programas {
	
	private int id;
	private String nome;
	private int idBloco;

	
	
	// ============== ID ============== //
	public void setId(int id) {
	    // assignId links the call site named "3", whose target takes a Programas and an int and
	    // returns void.
	    assignId(this, id);
	  
	}
	
	public int getId() {
	    // readId links call site "2", a (Programas)int target.
	    return readId(this);
	}
	// ============================================ //	
	
	
	
	// ============== Nome ============== //
	public void setNome(String nome) {
	    // assignNome links call site "5", a (Programas,String)void target.
	    assignNome(this, nome);
	  
	}
	
	public String getNome() {
	    // readNome links call site "4", a (Programas)String target.
	    return readNome(this);
	}
	// ============================================ //	
	
	
	
	// ============== ID Bloco ============== //
	public void setIdBloco(int idBloco) {
	    // assignIdBloco links call site "1", sharing the (Programas,int)void type with assignId.
	    assignIdBloco(this, idBloco);
	  
	}
	
	public int getIdBloco() {
	    // readIdBloco links call site "0", a (Programas)int target.
	    return readIdBloco(this);
	}
	// ============================================ //	
	
	
	//*********Variáveis do bootstrap Lookup**********
	private static String[] names;
	/**
	 * Slot 0 is the separator bootstrap splits descriptors on; slots 1 to 6 feed names.
	 */
	private static String[] decoded;
	/**
	 * Field types picked by the number in a field descriptor: 0 for int, 1 for String.
	 */
	private static Class<?>[] classes;
	
	//Constantes usadas no código (guardadas dentro de um array)
	private static int[] constants;
	/**
	 * These index values have two roles: positions in constants, and, used raw, cell numbers in
	 * Linkage.cells and that array's size.
	 */
	private static int ZERO_IDX = 0;
	private static int ONE_IDX = 1;
	private static int TWO_IDX = 2;
	private static int THREE_IDX = 3;
	private static int FOUR_IDX = 4;
	private static int FIVE_IDX = 5;
	private static int SIX_IDX = 6;
	private static int SEVEN_IDX = 7;
	private static int EIGHT_IDX = 8;
	private static int NINE_IDX = 9;
	private static int TEN_IDX = 10;
	private static int ELEVEN_IDX = 11;
	private static int TWELVE_IDX = 12;
	private static int THIRTEEN_IDX = 13;
	
	
	//Strings codificadas, lidas do nome do arquivo-fonte (entre 'ä' e 'ü', separadas por 'ö')
	private static String[] encoded;
			
	//Código usado para decodificar as strings (string -> método de desencriptação)
	static {
		
		// Lista de constantes usadas no código - para ofuscação
		initConstants();
		// Lista de Strings codificadas - para ofuscação
		initEncoded();
		// Desencriptação das strings
		initDecoded();
		// Seleção das variáveis do programa através do invokedynamic
		initEntries();
	}
	private static void initEntries() {
		// Six entries, one per call-site name "0" to "5": names[0]=decoded[4],
		// names[1..3]=decoded[1..3], names[4]=decoded[5], names[5]=decoded[6].
		names = new String[constants[SIX_IDX]];
		names[constants[ONE_IDX]] = decoded[constants[ONE_IDX]];
		names[constants[THREE_IDX]] = decoded[constants[THREE_IDX]];
		names[constants[TWO_IDX]] = decoded[constants[TWO_IDX]];
		names[constants[ZERO_IDX]] = decoded[constants[FOUR_IDX]];
		names[constants[FOUR_IDX]] = decoded[constants[FIVE_IDX]];
		names[constants[FIVE_IDX]] = decoded[constants[SIX_IDX]];

		
		// constants[THREE_IDX] is 2, so only type indexes 0 and 1 exist; any other index in a
		// field descriptor fails inside bootstrap.
		classes = new Class<?>[constants[THREE_IDX]];
		classes[constants[ZERO_IDX]] = int.class;
		classes[constants[ONE_IDX]] = String.class;
	}
	
	/**
	 * Metodo para decodificar as strings codificadas - Método de Desencriptação
	 * Lista de métodos de desencriptação usados: XOR, Blowfish, DES, AES
	 */
	private static void initDecoded() {
		// Each cipher segment is decrypted with the key segment right after it. For example,
		// decoded[2] comes from DES on encoded[4] with key encoded[5], because
		// constants[THREE_IDX] is 2.
		decoded = new String[constants[SEVEN_IDX]];
		
		decoded[constants[ZERO_IDX]] = decodeXor(encoded[constants[ZERO_IDX]], encoded[constants[ONE_IDX]]);
		decoded[constants[ONE_IDX]] = decryptBlowfish(encoded[constants[THREE_IDX]], encoded[constants[TWO_IDX]]);
		decoded[constants[THREE_IDX]] = decryptDes(encoded[constants[FOUR_IDX]], encoded[constants[FIVE_IDX]]);
		decoded[constants[TWO_IDX]] = decryptAes(encoded[constants[SIX_IDX]], encoded[constants[SEVEN_IDX]]);
		decoded[constants[FOUR_IDX]] = decryptDes(encoded[constants[EIGHT_IDX]], encoded[constants[NINE_IDX]]);
		decoded[constants[FIVE_IDX]] = decryptAes(encoded[constants[TEN_IDX]], encoded[constants[ELEVEN_IDX]]);
		decoded[constants[SIX_IDX]] = decryptAes(encoded[constants[TWELVE_IDX]], encoded[constants[THIRTEEN_IDX]]);
		
		// With the segments dropped, a second run of initDecoded would throw NullPointerException.
		encoded = null;
	}
	/**
	 * Metodo para ler as strings codificadas a partir do nome do arquivo-fonte
	 */
	private static void initEncoded() {
		// Element 0 of a fresh exception's stack trace is this method's own frame, so the name is
		// the file the JVM reports for this class; a null name would throw on indexOf.
		String fileName = new Exception()
				.getStackTrace()[constants[ZERO_IDX]]
						.getFileName();
		// Without 'ä', indexOf gives -1 and the +1 makes the start 0; without 'ü', lastIndexOf
		// gives -1 and substring throws.
		encoded = fileName
						.substring(
								fileName.indexOf("\u00e4") + constants[ONE_IDX], 
								fileName.lastIndexOf("\u00fc"))
						.split("\u00f6");
	}
	
	//Método usado para simplificar os números (comparação de igualdade)
	private static boolean equal(int i, int j) {
		return i == j;
	}
	//Método usado para simplificar os números (comparação "menor que")
	private static boolean lessThan(int i, int j) {
		return i < j;
	}	
	//Método usado para simplificar os números (comparação "menor ou igual a")
	private static boolean lessOrEqual(int i, int j) {
		return i <= j;
	}
	
	//Método para inicialização das constantes
	private static void initConstants() {
		
		//Array que recebe as constantes
		constants = new int[14];
		constants[ZERO_IDX] = " ".length() ^ " ".length(); // 0
		constants[ONE_IDX] = " ".length(); // 1
		// Slots 2 and 3 are crossed, so every constants[TWO_IDX] read yields 3 and every
		// constants[THREE_IDX] read yields 2.
		constants[TWO_IDX] = "   ".length(); // 3
		constants[THREE_IDX] = "  ".length(); // 2
		constants[FOUR_IDX] = "  ".length() + "  ".length(); // 4
		constants[FIVE_IDX] = "  ".length() + "   ".length(); // 5
		constants[SIX_IDX] = "   ".length() + "   ".length(); // 6
		// Values 7 to 13 come from XOR pairs, e.g. 0b1111 ^ 0b1000 = 0b0111 = 7.
		constants[SEVEN_IDX] = 0x0f ^ 0x08; // 7
		constants[EIGHT_IDX] = 0x1c ^ 0x14; // 8
		constants[NINE_IDX] = 0x2a ^ 0x23; // 9
		constants[TEN_IDX] = 0x41 ^ 0x4b; // 10
		constants[ELEVEN_IDX] = 0x70 ^ 0x7b; // 11
		constants[TWELVE_IDX] = 0x33 ^ 0x3f; // 12
		constants[THIRTEEN_IDX] = 0x5d ^ 0x50; // 13
		
	}
	
	

	// Método de desencriptação XOR
	private static String decodeXor(String string, String key) {
		int idx = 0;
		// The Base64 text is decoded and read back as UTF-8, so the XOR below works on chars, not
		// bytes.
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder builder = new StringBuilder();
		char[] chars = key.toCharArray();
		
		char[] arrayOfChar;
		int j = (arrayOfChar = string.toCharArray()).length;
		for (int i = 0; lessThan(i,j); i++) {
			char c = arrayOfChar[i];
			// idx cycles through the key: with a 3-char key, the char at i = 4 is XORed with
			// chars[4 % 3] = chars[1].
			builder.append((char)(c ^ chars[(idx++ % chars.length)]));
		}
		return String.valueOf(builder);
	}
	
	/**
	 * Algoritmo Blowfish de desencriptação
	 */
	private static String decryptBlowfish(String strToDecrypt, String secret) {
		try {
			// The key is the 16-byte MD5 digest of the secret, so a secret of any length gives a
			// usable key.
			SecretKeySpec secretKeyObj = new SecretKeySpec(
				MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			
			Cipher cipher = Cipher.getInstance("Blowfish");
			
			// constants[THREE_IDX] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[THREE_IDX], secretKeyObj);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// On failure, null is returned and stored in decoded; the problem surfaces only when
			// bootstrap splits or uses that entry.
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Algoritmo de desencriptação DES
	 */
	private static String decryptDes(String strToDecrypt, String secret) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// DES needs an 8-byte key, so the MD5 digest is cut to its first constants[EIGHT_IDX]
			// = 8 bytes.
			SecretKeySpec secretKeyObj = new SecretKeySpec(Arrays.copyOf(md.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[EIGHT_IDX]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[THREE_IDX], secretKeyObj);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Algoritmo de desencriptação AES
	 */
	private static String decryptAes(String strToDecrypt, String secret) {
		try {
			// SHA-256 gives 32 bytes, so this is a 256-bit AES key.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			
			cipher.init(constants[THREE_IDX], secretKey);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}	
	
	/**
	 * Método de bootstrap usado pela API Lookup para acessar os membros de maneira reflectiva
	 */
	private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
		MethodHandle handle = null;
		try {
			// name is a decimal index into names; for example, "5" selects names[5], which holds
			// decoded[6]. The descriptor is split on decoded[0] into owner class, member name, a
			// type part and a kind marker.
			String[] parts = names[Integer.parseInt(name)].split(decoded[constants[ZERO_IDX]]);
			Class<?> owner = Class.forName(parts[constants[ZERO_IDX]]);
			String memberName = parts[constants[ONE_IDX]];
			// Only the marker's length counts. It is read from parts[3] because constants[TWO_IDX]
			// is 3, and the type part sits in parts[2].
			int kind = parts[constants[TWO_IDX]].length();
			// A length of 2 or less means a method: 2 selects findVirtual, 0 or 1 selects
			// findStatic, and parts[2] is a method descriptor.
			if (lessOrEqual(kind, constants[THREE_IDX])) {
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[THREE_IDX]], Programas.class.getClassLoader());
				
				if (equal(kind, constants[THREE_IDX])) {
					handle = lookup.findVirtual(owner, memberName, methodType);
				} else {
					handle = lookup.findStatic(owner, memberName, methodType);
				}
			} else {
				// Longer markers mean a field, with parts[2] an index into classes. Length 3 gives
				// an instance getter, 4 a static getter, 5 an instance setter, and anything longer
				// a static setter.
				Class<?> fieldType = classes[Integer.parseInt(parts[constants[THREE_IDX]])];
				if (equal(kind, constants[TWO_IDX])) {
					handle = lookup.findGetter(owner, memberName, fieldType);
				} else if (equal(kind, constants[FOUR_IDX])) {
					handle = lookup.findStaticGetter(owner, memberName, fieldType);
				} else if (equal(kind, constants[FIVE_IDX])) {
					handle = lookup.findSetter(owner, memberName, fieldType);
				} else {
					handle = lookup.findStaticSetter(owner, memberName, fieldType);
				}
			}
			// ConstantCallSite fixes the target, so each cached site always calls the same handle.
			return new ConstantCallSite(handle);
		} catch (Exception e) {
			// When bootstrap returns null here, Linkage.site turns it into a ClassCastException
			// wrapped in BootstrapMethodError.
			e.printStackTrace();
		}
		return null;
	}
	
	
     // ----------------------*Invoke Dynamic ---------------------------------//
	 
	private static void assignNome(Programas programas, String nome) { 
	  	
	  	// Cell 6 (SIX_IDX used raw, not through constants) caches this setter's site; the first
	  	// caller builds it.
	  	Linkage linkage = Linkage.cells.get(SIX_IDX);
	  	
		if (linkage == null) {
	  		try {
	  			// site passes the lookup, the name "5" and the expected type to bootstrap; the
	  			// type must match exactly, or invokeExact below would fail.
	  			linkage = Linkage.keep(SIX_IDX, Linkage.site(bootstrapHandle(),MethodHandles.lookup(), "5", nomeSetterType()), null);
	  		} catch (LinkageError e) {
	  			// A failed link is cached as its error, so each later call rethrows that
	  			// LinkageError instead of retrying.
	  			linkage = Linkage.keep(SIX_IDX, null, e);
	  		}
	  	}
	  	try {
	  		((CallSite)linkage.get()).getTarget().invokeExact(programas, nome);
	  	} catch (Throwable e) {
	  		// pass rethrows the target's throwable unchanged, whether checked or not.
	  		throw Linkage.pass(e);
	  	}
	}
	 
	private static MethodType nomeSetterType() {
		return MethodType.methodType(void.class, Programas.class, String.class);
	} 
	
	// Handle do método de bootstrap, guardado na célula 1
	private static MethodHandle bootstrapHandle() {
		// Cell 1 holds the handle to bootstrap itself, shared by every accessor helper.
		Linkage linkage = Linkage.cells.get(ONE_IDX);
		
		if (linkage == null) {
			try {
				linkage = Linkage.keep(ONE_IDX, MethodHandles.lookup().findStatic(Programas.class, "bootstrap", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// The reflective exception is turned into the matching LinkageError so the cell
				// can store it like any other link failure.
				linkage = Linkage.keep(ONE_IDX, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linkage = Linkage.keep(ONE_IDX, null, e);
			}
		}
		return (MethodHandle) linkage.get();
	}
	
	private static MethodType bootstrapType() {
		// This type must match bootstrap's parameter list exactly, or findStatic throws
		// NoSuchMethodException.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}
	 
	private static int readIdBloco(Programas programas) {
	  	Linkage linkage = Linkage.cells.get(THREE_IDX); 	
	  	
		if (linkage == null) {
	  		try {
	  			linkage = Linkage.keep(THREE_IDX, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", intGetterType()), null);
	  		} catch (LinkageError e) {
	  			linkage = Linkage.keep(THREE_IDX, null, e);
	  		}
	  	}
	  	try {
	  		// The int cast is part of the invokeExact call type; without it the call would not
	  		// match the (Programas)int target.
	  		return (int)((CallSite)linkage.get()).getTarget().invokeExact(programas);
	  	} catch (Throwable e) {
	  		throw Linkage.pass(e);
	  	}
	} 
 
	private static void assignId(Programas programas, int id) {
	
		Linkage linkage = Linkage.cells.get(ZERO_IDX);
	  	
		if (linkage == null) {
	  		try {
	  			linkage = Linkage.keep(ZERO_IDX, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "3", idSetterType()), null);
	  		} catch (LinkageError e) {
	  			linkage = Linkage.keep(ZERO_IDX, null, e);
	  		}
	  	}
	  	try {
	  		((CallSite)linkage.get()).getTarget().invokeExact(programas, id);
	  	} catch (Throwable e) {
	  		throw Linkage.pass(e);
	  	}
	}
 
	private static MethodType idSetterType() {
	  	return MethodType.methodType(void.class, Programas.class, int.class);
	} 
	 
	private static int readId(Programas programas) {
	  	Linkage linkage = Linkage.cells.get(FIVE_IDX);
	  	
		if (linkage == null) {
	  		try {
	  			linkage = Linkage.keep(FIVE_IDX, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "2", intGetterType()), null);
	  		} catch (LinkageError e) {
	  			linkage = Linkage.keep(FIVE_IDX, null, e);
	  		}
	  	}
	  	try {
	  		return (int)((CallSite)linkage.get()).getTarget().invokeExact(programas);
	  	} catch (Throwable e) {
	  		throw Linkage.pass(e);
	  	}
	} 
 
	private static String readNome(Programas programas) {
	  	Linkage linkage = Linkage.cells.get(TWO_IDX); 
	  	
		if (linkage == null) {
	  		try {
	  			linkage = Linkage.keep(TWO_IDX, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "4", nomeGetterType()), null);
	  		} catch (LinkageError e) {
	  			linkage = Linkage.keep(TWO_IDX, null, e);
	  		}
	  	}
	  	try {
	  		return (String)((CallSite)linkage.get()).getTarget().invokeExact(programas);
	  	} catch (Throwable e) {
	  		throw Linkage.pass(e);
	  	}
		
	} 
 
	private static MethodType intGetterType() {
	  	return MethodType.methodType(int.class, Programas.class);
	} 
	 
	private static MethodType nomeGetterType() {
	  	return MethodType.methodType(String.class, Programas.class);
	} 
	  
	
	
	private static void assignIdBloco(Programas programas, int idBloco) {
	  	Linkage linkage = Linkage.cells.get(FOUR_IDX); 
	  		
		if (linkage == null) {
	  		try {
	  			linkage = Linkage.keep(FOUR_IDX, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1", idSetterType()), null);
	  		} catch (LinkageError e) {
	  			linkage = Linkage.keep(FOUR_IDX, null, e);
	  		}
	  	}
	  	try {
	  		((CallSite)linkage.get()).getTarget().invokeExact(programas, idBloco);
	  	} catch (Throwable e) {
	  		throw Linkage.pass(e);
	  	}
	} 
	
	private static final class Linkage {
		/**
		 * One slot per cell, 0 to 6; a null slot means not yet linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(SEVEN_IDX);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int idx, Object value, LinkageError error) {
			// compareAndSet keeps whichever Linkage landed first, and cells.get returns that
			// winner, so racing threads all share one result.
			cells.compareAndSet(idx, null, new Linkage(value, error));
			return cells.get(idx);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bsm, Object... ops) {
			try {
				Object o = bsm.invokeWithArguments(ops);
				// A null returned by bootstrap also fails this test.
				if (!(o instanceof CallSite)) throw new ClassCastException();
				CallSite cs = (CallSite) o;
				MethodType t = cs.getTarget().type();
				// ops[2] is the MethodType the caller expects; checking it here keeps a later
				// invokeExact from failing on a mismatched type.
				if (!t.equals(ops[2])) throw new WrongMethodTypeException();
				return o;
			} catch (Error e) {
				throw e;
			} catch (Throwable o) {
				throw new BootstrapMethodError(o);
			}
		}

		static Object constant(MethodHandle bsm, Object... ops) {
			try {
				MethodType t = bsm.type();
				if (t.parameterCount() < 2 || t.parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				Class<?> cl = (Class<?>) ops[2];
				MethodHandle id = MethodHandles.identity(cl);
				Object o = bsm.invokeWithArguments(ops);
				return id.invoke(o);
			} catch (Error e) {
				throw e;
			} catch (Throwable o) {
				throw new BootstrapMethodError(o);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			// A cause that is already a LinkageError is returned as is.
			if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
			// IncompatibleClassChangeError is the default, and each later check replaces it with
			// the error that matches the exception type; the cause is the exception's own cause
			// when it has one.
			LinkageError out = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) out = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) out = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) out = new NoSuchFieldError(e.getMessage());
			out.initCause(e.getCause() == null ? e : e.getCause());
			return out;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// The cast to T is erased, so the throwable is thrown as is even when checked. The
			// RuntimeException return type only lets callers write throw pass(e); the method never
			// returns.
			throw (T) t;
		}
	}
	
}
