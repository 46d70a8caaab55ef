/*
 * Declares private fields for a file record and exposes getters, setters and toString, none of
 * which read or write those fields directly; they invoke method handles found at run time. A
 * static initializer fills an index table, takes encoded text from the file name in this class's
 * own stack frame, decrypts it pair by pair into a string table, and copies part of that table
 * into member specs. On first use, each link helper asks Linkage.resolve to run a static bootstrap
 * handle whose type matches createCallSite, then stores the call site in its own slot of a shared
 * AtomicReferenceArray for later calls. Failures are cached in the same slot and rethrown on every
 * later call. The static steps must run in a fixed order because each step reads the table built
 * before it.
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

/**
 * Every public accessor and toString hands off to a private static link helper that invokes a
 * cached CallSite. What each accessor does therefore depends on the static tables built when the
 * class initializes.
 */
public class Arquivos {
	
	/**
	 * No shown method reads or writes these instance fields by name. Accessors reach whatever
	 * their call sites target, and those targets come from the specs in bootstrapSpecs.
	 */
	private int arq_id; 
	
	private String arq_pasta_md5;
		
	private String arq_link;

	private String arq_data_entrada;
	
	private String arq_data_remocao;
	
	private int arq_id_programa; 
	
	private String arq_tamanho;
	
	private int arq_status;
	
	private String arq_arquivo;
	
	private String message;
	
	private String arq_arquivo_nome_original;	
	
	private String arq_arquivo_hash;
	
	
	/**
	 * Field-type lookup for getter and setter specs: index 0 holds int.class and index 1 holds
	 * String.class. createCallSite parses a field spec's third part as this index. The table is
	 * filled at the end of initBootstrapSpecs.
	 */
	private static Class[] primitiveTypes;
	
	/**
	 * Index table read in place of literal numbers throughout the class. It holds each value from
	 * 0 to 40 once, but entries 13 to 27 are shuffled, so constants[i] equals i only outside that
	 * range.
	 */
	private static int[] constants;
	
	/**
	 * Holds 27 member specs, indexed by the number that createCallSite parses from the call-site
	 * name. Each spec splits into owner class, member name, descriptor or type index, and a kind
	 * marker whose length chooses the handle kind.
	 */
	private static String[] bootstrapSpecs;
	
	/**
	 * Encoded text pieces cut from the stack frame file name. initDecoded reads them as ciphertext
	 * and key pairs, then sets the array to null, so it holds data only during class
	 * initialization.
	 */
	private static String[] fileNameParts;
	
	/**
	 * Forty decoded strings: slots 0 to 11 are the toString labels, slot 12 is the pattern that
	 * createCallSite splits specs on, and slots 13 to 39 are copied into bootstrapSpecs. A slot is
	 * null when its cipher helper caught an exception.
	 */
	private static String[] decoded;
	
	static {
		// The order is required: initFileNameParts reads constants, initDecoded reads constants
		// and fileNameParts, and initBootstrapSpecs reads decoded. An exception that escapes here,
		// such as running out of parts, surfaces as ExceptionInInitializerError, and the class
		// cannot be used afterwards.
		initConstants();
		initFileNameParts();
		initDecoded();
		initBootstrapSpecs();
	}

	/**
	 * Returns the String produced by the call site in Linkage cell 0, typed (Arquivos)String. The
	 * first call from any thread resolves that site, and later calls reuse it.
	 */
	public String getArq_link() {
		return linkGetArqLink(this);
	}
	
	/**
	 * Fills 41 slots. For example, constants[13] is 27 and constants[15] is 13, so code that
	 * writes decoded[constants[15]] lands in slot 13, while constants[40] is 40 and gives decoded
	 * its size.
	 */
	private static void initConstants() {
		constants = new int[41];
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
		// From this index up to 27 the values run out of order. From index 28 onward the identity
		// mapping resumes.
		constants[13] = 27;
		constants[14] = 22;
		constants[15] = 13;
		constants[16] = 14;
		constants[17] = 15;
		constants[18] = 16;
		constants[19] = 17;
		constants[20] = 18;
		constants[21] = 19;
		constants[22] = 24;
		constants[23] = 20;
		constants[24] = 21;
		constants[25] = 23;
		constants[26] = 25;
		constants[27] = 26;
		constants[28] = 28;
		constants[29] = 29;
		constants[30] = 30;
		constants[31] = 31;
		constants[32] = 32;
		constants[33] = 33;
		constants[34] = 34;
		constants[35] = 35;
		constants[36] = 36;
		constants[37] = 37;
		constants[38] = 38;
		constants[39] = 39;
		constants[40] = 40;
	}
	
	/**
	 * Delegates to cell 2, whose call site has type (Arquivos)String.
	 */
	public String getArq_tamanho() {
		return linkGetArqTamanho(this);
	}
	
	private static boolean isLess(int left, int right) {
		return (left < right);
	}

	/**
	 * Each line decrypts one pair of parts with the named helper. After mapping through constants,
	 * the left-hand indices cover slots 0 to 39 exactly once. Parts 0 to 28 are read outside any
	 * try, so the part array needs at least 29 entries or an ArrayIndexOutOfBoundsException
	 * escapes the static initializer.
	 */
	private static void initDecoded() {
		decoded = new String[constants[40]];
		// constants[0] is 0 and constants[1] is 1, so slot 0 gets part 0 decrypted with part 1 as
		// the key text.
		decoded[constants[0]] = decryptAes(fileNameParts[constants[0]], fileNameParts[constants[1]]);
		decoded[constants[1]] = decryptXor(fileNameParts[constants[2]], fileNameParts[constants[3]]);
		decoded[constants[2]] = decryptAes(fileNameParts[constants[4]], fileNameParts[constants[5]]);
		decoded[constants[3]] = decryptAes(fileNameParts[constants[6]], fileNameParts[constants[7]]);
		decoded[constants[4]] = decryptAes(fileNameParts[constants[8]], fileNameParts[constants[9]]);
		decoded[constants[5]] = decryptXor(fileNameParts[constants[10]], fileNameParts[constants[11]]);
		// The key index jumps here: constants[12] is 12 but constants[15] is 13, so slot 6 pairs
		// part 12 with part 13.
		decoded[constants[6]] = decryptXor(fileNameParts[constants[12]], fileNameParts[constants[15]]);
		decoded[constants[7]] = decryptXor(fileNameParts[constants[16]], fileNameParts[constants[17]]);
		decoded[constants[8]] = decryptXor(fileNameParts[constants[18]], fileNameParts[constants[19]]);
		decoded[constants[9]] = decryptAes(fileNameParts[constants[20]], fileNameParts[constants[21]]);
		decoded[constants[10]] = decryptAes(fileNameParts[constants[23]], fileNameParts[constants[24]]);
		decoded[constants[11]] = decryptDes(fileNameParts[constants[14]], fileNameParts[constants[25]]);
		decoded[constants[12]] = decryptDes(fileNameParts[constants[22]], fileNameParts[constants[26]]);
		// constants[15] is 13, constants[27] is 26 and constants[13] is 27, so slot 13 decodes
		// part 26 with part 27 as the key text.
		decoded[constants[15]] = decryptAes(fileNameParts[constants[27]], fileNameParts[constants[13]]);
		// This line and those after it fill slots 14 to 39. Together with slot 13, these are the
		// entries that initBootstrapSpecs copies into the spec table.
		decoded[constants[16]] = decryptAes(fileNameParts[constants[28]], "");
		decoded[constants[17]] = decryptWithDigest("", "");
		decoded[constants[18]] = decryptXor("", "");
		decoded[constants[19]] = decryptXor("", "");
		decoded[constants[20]] = decryptAes("", "");
		decoded[constants[21]] = decryptAes("", "");
		decoded[constants[23]] = decryptDes("", "");
		decoded[constants[24]] = decryptDes("", "");
		decoded[constants[14]] = decryptWithDigest("", "");
		decoded[constants[25]] = decryptWithDigest("", "");
		decoded[constants[22]] = decryptXor("", "");
		decoded[constants[26]] = decryptAes("", "");
		decoded[constants[27]] = decryptWithDigest("", "");
		decoded[constants[13]] = decryptDes("", "");
		decoded[constants[28]] = decryptWithDigest("", "");
		decoded[constants[29]] = decryptXor("", "");
		decoded[constants[30]] = decryptDes("", "");
		decoded[constants[31]] = decryptWithDigest("", "");
		decoded[constants[32]] = decryptXor("", "");
		decoded[constants[33]] = decryptDes("", "");
		decoded[constants[34]] = decryptXor("", "");
		decoded[constants[35]] = decryptWithDigest("", "");
		decoded[constants[36]] = decryptDes("", "");
		decoded[constants[37]] = decryptDes("", "");
		decoded[constants[38]] = decryptAes("", "");
		decoded[constants[39]] = decryptWithDigest("", "");
        // Once the array is cleared, the parts are gone. Anything that needs the raw parts must
        // read them before this line.
        fileNameParts = null;
    }

	/**
	 * Delegates to cell 3, whose call site has type (Arquivos,int)void.
	 */
	public void setArq_id_programa(int arq_id_programa) {
		linkSetArqIdPrograma(this, arq_id_programa);
	}

	/**
	 * Delegates to cell 4, whose call site has type (Arquivos)int.
	 */
	public int getArq_id_programa() {
		return linkGetArqIdPrograma(this);
	}

	/**
	 * Delegates to cell 5, whose call site has type (Arquivos)String.
	 */
	public String getArq_data_remocao() {
		return linkGetArqDataRemocao(this);
	}
	
	/**
	 * Delegates to cell 6, whose call site has type (Arquivos,int)void.
	 */
	public void setArq_status(int arq_status) {
		linkSetArqStatus(this, arq_status);
	}
	
	/**
	 * Delegates to cell 7, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_arquivo_hash(String arq_arquivo_hash) {
		linkSetArqArquivoHash(this, arq_arquivo_hash);
	}

	/**
	 * Delegates to cell 8, whose call site has type (Arquivos)String.
	 */
	public String getArq_pasta_md5() {
		return linkGetArqPastaMd5(this);
	}

	/**
	 * Delegates to cell 9, whose call site has type (Arquivos)int.
	 */
	public int getArq_id() {
		return linkGetArqId(this);
	}

	/**
	 * Delegates to cell 10, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_pasta_md5(String arq_pasta_md5) {
		linkSetArqPastaMd5(this, arq_pasta_md5);
	}
	
	/**
	 * createCallSite uses this to match the kind marker's length against 2, 3, 4 and 5.
	 */
	private static boolean isEqual(int left, int right) {
		return (left == right);
	}
	

	/**
	 * Delegates to cell 11, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_link(String arq_link) {
		linkSetArqLink(this, arq_link);
	}

	/**
	 * Copies decoded slots 13 to 39 into the 27 spec slots in shuffled order, writing each spec
	 * index from 0 to 26 once. It also builds primitiveTypes, so both tables are ready only after
	 * this method returns.
	 */
	private static void initBootstrapSpecs() {
		bootstrapSpecs = new String[constants[13]];
        // constants[14] is 22 and constants[15] is 13, so spec 22 receives decoded slot 13. A
        // call-site name of 22 therefore resolves through that text.
        bootstrapSpecs[constants[14]] = decoded[constants[15]];
        bootstrapSpecs[constants[16]] = decoded[constants[16]];
        bootstrapSpecs[constants[8]] = decoded[constants[17]];
        bootstrapSpecs[constants[17]] = decoded[constants[18]];
        // constants[0] is 0 and constants[19] is 17, so spec 0 receives decoded slot 17.
        bootstrapSpecs[constants[0]] = decoded[constants[19]];
        bootstrapSpecs[constants[3]] = decoded[constants[20]];
        bootstrapSpecs[constants[19]] = decoded[constants[21]];
        bootstrapSpecs[constants[22]] = decoded[constants[23]];
        bootstrapSpecs[constants[4]] = decoded[constants[24]];
        bootstrapSpecs[constants[12]] = decoded[constants[14]];
        bootstrapSpecs[constants[2]] = decoded[constants[25]];
        bootstrapSpecs[constants[9]] = decoded[constants[22]];
        bootstrapSpecs[constants[15]] = decoded[constants[26]];
        bootstrapSpecs[constants[24]] = decoded[constants[27]];
        bootstrapSpecs[constants[25]] = decoded[constants[13]];
        bootstrapSpecs[constants[23]] = decoded[constants[28]];
        bootstrapSpecs[constants[1]] = decoded[constants[29]];
        bootstrapSpecs[constants[6]] = decoded[constants[30]];
        bootstrapSpecs[constants[7]] = decoded[constants[31]];
        bootstrapSpecs[constants[27]] = decoded[constants[32]];
        bootstrapSpecs[constants[26]] = decoded[constants[33]];
        bootstrapSpecs[constants[20]] = decoded[constants[34]];
        bootstrapSpecs[constants[10]] = decoded[constants[35]];
        bootstrapSpecs[constants[18]] = decoded[constants[36]];
        bootstrapSpecs[constants[5]] = decoded[constants[37]];
        bootstrapSpecs[constants[21]] = decoded[constants[38]];
        bootstrapSpecs[constants[11]] = decoded[constants[39]];
        // constants[2] is 2, which gives a two-entry table. Field specs store these positions, so
        // swapping the entries would swap int and String lookups.
        primitiveTypes = new Class[constants[2]];
        primitiveTypes[constants[0]] = int.class;
        primitiveTypes[constants[1]] = String.class;
    }

	
	/**
	 * Delegates to cell 12, whose call site has type (Arquivos)int.
	 */
	public int getArq_status() {
		return linkGetArqStatus(this);
	}
	
	/**
	 * Delegates to cell 13, whose call site has type (Arquivos)String.
	 */
	public String getMessage() {
		return linkGetMessage(this);
	}

	/**
	 * createCallSite uses this to send markers of length 2 or less to the method branch.
	 */
	private static boolean isAtMost(int left, int right) {
		return (left <= right);
	}

	/**
	 * Delegates to cell 14, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_data_remocao(String arq_data_remocao) {
		linkSetArqDataRemocao(this, arq_data_remocao);
	}
	
	/**
	 * Delegates to cell 15, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_arquivo(String arq_arquivo) {
		linkSetArqArquivo(this, arq_arquivo);
	}

	// Bootstrap method: builds a constant call site from an encoded member spec (owner, name, descriptor, kind).
	private static CallSite createCallSite(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        // The call-site name is parsed as a decimal index into bootstrapSpecs, so it must lie
        // between 0 and 26. A non-numeric name or an out-of-range index throws inside this try and
        // ends in the null return below.
        try {
            // String.split treats decoded slot 12 as a regular expression and drops trailing empty
            // strings. The spec therefore needs a non-empty fourth part for parts[3] to exist;
            // without it, ArrayIndexOutOfBoundsException lands in the catch.
            String[] parts = bootstrapSpecs[Integer.parseInt(name)].split(decoded[constants[12]]);
            // Class.forName loads the owner through this class's loader and initializes it. A name
            // it cannot find throws ClassNotFoundException, which is caught below.
            Class<?> owner = Class.forName(parts[constants[0]]);
            String memberName = parts[constants[1]];
            MethodHandle target = null;
            // Only the length of the fourth part matters, not its content. Length 0 or 1 means
            // static method, 2 virtual method, 3 instance getter, 4 static getter, 5 instance
            // setter, and anything longer static setter. For example, a three-character marker
            // leads to findGetter.
            int kind = parts[constants[3]].length();
            if (isAtMost(kind, constants[2])) {
				// For methods, the third part is a JVM method descriptor resolved against this
				// class's loader; for example, (I)V yields a MethodType of void taking int.
				MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[2]], Arquivos.class.getClassLoader());
				if (isEqual(kind, constants[2])) {
					// findVirtual prepends the receiver, so the handle type becomes (owner,
					// parameters)return. Linkage.resolve later requires this type to equal the
					// type the link helper requested.
					target = lookup.findVirtual(owner, memberName, methodType);
				} else {
					target = lookup.findStatic(owner, memberName, methodType);
				}
            } else {
                // For field kinds, the third part is a decimal index into primitiveTypes: 0 gives
                // int and 1 gives String. Any other number throws and ends in the null return.
                Class fieldType = primitiveTypes[Integer.parseInt(parts[constants[2]])];
				if (isEqual(kind, constants[3])) {
					target = lookup.findGetter(owner, memberName, fieldType);
				} else if (isEqual(kind, constants[4])) {
					target = lookup.findStaticGetter(owner, memberName, fieldType);
				} else if (isEqual(kind, constants[5])) {
					target = lookup.findSetter(owner, memberName, fieldType);
				} else {
					target = lookup.findStaticSetter(owner, memberName, fieldType);
				}
            }
            // A ConstantCallSite never changes its target. Because the link helpers also cache the
            // site, a resolved member stays fixed for the life of the class.
            return new ConstantCallSite(target);
        } catch (Exception e) {
            // Any failure is printed and turned into a null return. Linkage.resolve then sees a
            // non-CallSite and raises BootstrapMethodError, which the calling link helper caches
            // as a permanent failure for its cell.
            e.printStackTrace();
            return null;
        }
        
    }
	
	/**
	 * Base64-decodes the input, builds a key from a digest of the UTF-8 key text, decrypts, and
	 * reads the result as UTF-8. Any exception, including bad Base64 or bad padding, is printed
	 * and null is returned, so a decoded slot can be null.
	 */
	private static String decryptWithDigest(String in, String key) {
        String out = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is initialized
            // for decryption.
            cipher.init(constants[2], secretKeySpec);
            out = new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return out;
    }
	
	// The encoded parts are taken from the file name recorded in this class's stack trace.
	private static void initFileNameParts() {
		// The top frame of a fresh exception's stack trace (index constants[0], which is 0) is
		// this method in Arquivos, so getFileName reports the source file name recorded for this
		// class. If no name was recorded, the call returns null and the substring call below
		// throws during class initialization.
		StackTraceElement[] stack = new Exception().getStackTrace();
		String stackTracOutput = stack[constants[0]].getFileName();
		// The kept text starts one character after the first marker match (constants[1] is 1) and
		// stops before the last match. The split result is the part array that initDecoded reads
		// by index.
		String substring = stackTracOutput.substring(stackTracOutput.indexOf("") + constants[1], stackTracOutput.lastIndexOf("")); 
		fileNameParts = substring.split("");
	}

	/**
	 * Delegates to cell 16, whose call site has type (Arquivos)String.
	 */
	public String getArq_arquivo_hash() {
		return linkGetArqArquivoHash(this);
	}

	/**
	 * Delegates to cell 17, whose call site has type (Arquivos)String.
	 */
	public String getArq_arquivo() {
		return linkGetArqArquivo(this);
	}
	
	/**
	 * Follows the same steps as decryptWithDigest but builds an AES key from the full digest. The
	 * digest length must be a valid AES key size of 16, 24 or 32 bytes, or init throws and null is
	 * returned.
	 */
	private static String decryptAes(String in, String key) {
        String out = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(constants[2], secretKeySpec);
            out = new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return out;
    }

	/**
	 * Delegates to cell 18, whose call site has type (Arquivos,String)void.
	 */
	public void setMessage(String message) {
		linkSetMessage(this, message);
	}
	
	/**
	 * Delegates to cell 19, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_arquivo_nome_original(String arq_arquivo_nome_original) {
		linkSetArqArquivoNomeOriginal(this, arq_arquivo_nome_original);
	}

	/**
	 * Delegates to cell 20, whose call site has type (Arquivos)String.
	 */
	public String getArq_arquivo_nome_original() {
		return linkGetArqArquivoNomeOriginal(this);
	}
	
	/**
	 * Delegates to cell 21, whose call site has type (Arquivos,int)void.
	 */
	public void setArq_id(int arq_id) {
		linkSetArqId(this, arq_id);
	}

	/**
	 * Delegates to cell 22, whose call site has type (Arquivos)String.
	 */
	public String getArq_data_entrada() {
		return linkGetArqDataEntrada(this);
	}
	
	/**
	 * Arrays.copyOf cuts the digest to constants[8], which is 8 bytes, the length a DES key spec
	 * needs. A longer digest is truncated and a shorter one is padded with zero bytes. Failures
	 * print and return null, as in the other cipher helpers.
	 */
	private static String decryptDes(String in, String string) {
        String out = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            out = new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return out;
    }

	/**
	 * Delegates to cell 23, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_tamanho(String arq_tamanho) {
		linkSetArqTamanho(this, arq_tamanho);
	}

	/**
	 * Delegates to cell 24, whose call site has type (Arquivos,String)void.
	 */
	public void setArq_data_entrada(String arq_data_entrada) {
		linkSetArqDataEntrada(this, arq_data_entrada);
	}

	/**
	 * Builds the text from twelve label and value pairs. The labels are decoded slots 0 to 11 in
	 * order, and each value comes from a read helper with its own cell, numbered 50 to 61.
	 */
	@Override
	public String toString() {
		// The builder is reassigned after every call because each append call site returns a
		// StringBuilder. Pairs 1, 2 and 4 use the (StringBuilder,int) form because their read
		// helpers return int, and all other pairs use the String form.
		StringBuilder sb = new StringBuilder();
		sb = linkAppendLabel1(sb, decoded[constants[0]]);
		sb = linkAppendValue1(sb, linkReadValue1(this));
		sb = linkAppendLabel2(sb, decoded[constants[1]]);
		sb = linkAppendValue2(sb, linkReadValue2(this));
		sb = linkAppendLabel3(sb, decoded[constants[2]]);
		sb = linkAppendValue3(sb, linkReadValue3(this));
		sb = linkAppendLabel4(sb, decoded[constants[3]]);
		sb = linkAppendValue4(sb, linkReadValue4(this));
		sb = linkAppendLabel5(sb, decoded[constants[4]]);
		sb = linkAppendValue5(sb, linkReadValue5(this));
		sb = linkAppendLabel6(sb, decoded[constants[5]]);
		sb = linkAppendValue6(sb, linkReadValue6(this));
		sb = linkAppendLabel7(sb, decoded[constants[6]]);
		sb = linkAppendValue7(sb, linkReadValue7(this));
		sb = linkAppendLabel8(sb, decoded[constants[7]]);
		sb = linkAppendValue8(sb, linkReadValue8(this));
		sb = linkAppendLabel9(sb, decoded[constants[8]]);
		sb = linkAppendValue9(sb, linkReadValue9(this));
		sb = linkAppendLabel10(sb, decoded[constants[9]]);
		sb = linkAppendValue10(sb, linkReadValue10(this));
		sb = linkAppendLabel11(sb, decoded[constants[10]]);
		sb = linkAppendValue11(sb, linkReadValue11(this));
		sb = linkAppendLabel12(sb, decoded[constants[11]]);
		sb = linkAppendValue12(sb, linkReadValue12(this));
		// The final String comes from cell 25, whose call site has type (StringBuilder)String.
		return linkToString(sb);
	}

	/**
	 * Base64-decodes x into UTF-8 text, then XORs each char with the key char at the same position
	 * modulo the key length. With a three-char key, char 0 uses key[0], char 3 uses key[0] again,
	 * and char 4 uses key[1]. Empty input gives empty output. A zero-length key with non-empty
	 * input makes the modulo throw ArithmeticException. This method has no try, so that error and
	 * any Base64 error propagate.
	 */
	private static String decryptXor(String x, String g) {
		x = new String(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder d = new StringBuilder();
        char[] c = g.toCharArray();
        // The position counter starts at constants[0], which is zero.
        int gl = constants[0];
        char[] x2 = x.toCharArray();
        for (char x3: x2) {
            // XOR of two chars fits in 16 bits, so the cast back to char loses nothing.
            d.append((char)(x3 ^ c[gl % c.length]));
            gl++;
        }
        return String.valueOf(d);
    }

	// Each link method resolves its call site once through the bootstrap method and caches it in its own cell.
	private static String linkGetArqLink(Arquivos value) {
		// Reads cell 0 without locking; null means no thread has stored a result yet.
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// If two threads race, both may run the bootstrap, but keep stores only the first
				// result and both continue with that stored entry.
				linkage = Linkage.keep(0, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				// A LinkageError, including the BootstrapMethodError from resolve, is cached too.
				// Every later call through this cell then rethrows the same error instead of
				// retrying.
				linkage = Linkage.keep(0, null, failure);
			}
		}
		try {
			// invokeExact needs an exact type match. The (String) cast and single Arquivos
			// argument form (Arquivos)String, the type that resolve checked, so changing either
			// would raise WrongMethodTypeException.
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			// pass rethrows the throwable unchanged, whether it is a checked exception from the
			// target or the cached error thrown by get.
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cached in cell 1 under the same keep rules, so the bootstrap handle is looked up once. Its
	 * type, (Lookup,String,MethodType)CallSite, is createCallSite's signature.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(Arquivos.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				// Reflection failures are mapped to a matching LinkageError, such as
				// NoSuchMethodError, before caching. Callers therefore get an error rather than a
				// checked exception.
				linkage = Linkage.keep(1, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linkage = Linkage.keep(1, null, failure);
			}
		}
		// If an error was cached, get throws it on every call.
		return (MethodHandle) linkage.get();
	}

	/**
	 * The parameter order Lookup, String, MethodType must match the order of the arguments passed
	 * to resolve, which reads the MethodType from position 2.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}

	/**
	 * This receiver-only type fits either a no-argument virtual method returning String or a
	 * String instance getter.
	 */
	private static MethodType stringGetterType() {
		return MethodType.methodType(String.class, Arquivos.class);
	}

	/**
	 * Cell 2. Same lazy resolution as cell 0, also typed (Arquivos)String.
	 */
	private static String linkGetArqTamanho(Arquivos value) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(2, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(2, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 3, typed (Arquivos,int)void.
	 */
	private static void linkSetArqIdPrograma(Arquivos value, int arg) {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(3, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(3, null, failure);
			}
		}
		// The invocation is a plain statement, so invokeExact's symbolic return type is void,
		// which matches intSetterType.
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Setter shape: the receiver and an int argument, with no result.
	 */
	private static MethodType intSetterType() {
		return MethodType.methodType(void.class, Arquivos.class, int.class);
	}

	/**
	 * Cell 4. The (int) cast gives (Arquivos)int, matching intGetterType.
	 */
	private static int linkGetArqIdPrograma(Arquivos value) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(4, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Getter shape: the receiver only, returning int.
	 */
	private static MethodType intGetterType() {
		return MethodType.methodType(int.class, Arquivos.class);
	}

	/**
	 * Cell 5, typed (Arquivos)String.
	 */
	private static String linkGetArqDataRemocao(Arquivos value) {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(5, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(5, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 6, typed (Arquivos,int)void.
	 */
	private static void linkSetArqStatus(Arquivos value, int arg) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(6, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 7, typed (Arquivos,String)void.
	 */
	private static void linkSetArqArquivoHash(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(7, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(7, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Setter shape: the receiver and a String argument, with no result.
	 */
	private static MethodType stringSetterType() {
		return MethodType.methodType(void.class, Arquivos.class, String.class);
	}

	/**
	 * Cell 8, typed (Arquivos)String.
	 */
	private static String linkGetArqPastaMd5(Arquivos value) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(8, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(8, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 9, typed (Arquivos)int.
	 */
	private static int linkGetArqId(Arquivos value) {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(9, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(9, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 10, typed (Arquivos,String)void.
	 */
	private static void linkSetArqPastaMd5(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(10, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(10, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 11, typed (Arquivos,String)void.
	 */
	private static void linkSetArqLink(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(11, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(11, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 12, typed (Arquivos)int.
	 */
	private static int linkGetArqStatus(Arquivos value) {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(12, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(12, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 13, typed (Arquivos)String.
	 */
	private static String linkGetMessage(Arquivos value) {
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(13, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(13, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 14, typed (Arquivos,String)void.
	 */
	private static void linkSetArqDataRemocao(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(14, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(14, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 15, typed (Arquivos,String)void.
	 */
	private static void linkSetArqArquivo(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(15, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(15, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 16, typed (Arquivos)String.
	 */
	private static String linkGetArqArquivoHash(Arquivos value) {
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(16, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(16, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 17, typed (Arquivos)String.
	 */
	private static String linkGetArqArquivo(Arquivos value) {
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(17, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(17, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 18, typed (Arquivos,String)void.
	 */
	private static void linkSetMessage(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(18, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(18, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 19, typed (Arquivos,String)void.
	 */
	private static void linkSetArqArquivoNomeOriginal(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(19, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(19, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 20, typed (Arquivos)String.
	 */
	private static String linkGetArqArquivoNomeOriginal(Arquivos value) {
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(20, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(20, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 21, typed (Arquivos,int)void.
	 */
	private static void linkSetArqId(Arquivos value, int arg) {
		Linkage linkage = Linkage.cells.get(21);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(21, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(21, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 22, typed (Arquivos)String.
	 */
	private static String linkGetArqDataEntrada(Arquivos value) {
		Linkage linkage = Linkage.cells.get(22);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(22, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(22, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 23, typed (Arquivos,String)void.
	 */
	private static void linkSetArqTamanho(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(23);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(23, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(23, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 24, typed (Arquivos,String)void.
	 */
	private static void linkSetArqDataEntrada(Arquivos value, String arg) {
		Linkage linkage = Linkage.cells.get(24);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(24, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(24, null, failure);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(value, arg);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 25 turns the finished builder into the result string, typed (StringBuilder)String.
	 */
	private static String linkToString(StringBuilder builder) {
		Linkage linkage = Linkage.cells.get(25);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(25, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(25, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Unlike the other shapes, this one takes the builder itself as the only argument.
	 */
	private static MethodType builderToStringType() {
		return MethodType.methodType(String.class, StringBuilder.class);
	}

	/**
	 * Cell 26 appends the twelfth value; each append helper returns the builder its call site
	 * produces.
	 */
	private static StringBuilder linkAppendValue12(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(26);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(26, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(26, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Append shape for String values and labels; it returns the builder so that calls can be
	 * chained through reassignment.
	 */
	private static MethodType builderAppendStringType() {
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
	}

	/**
	 * Cell 27 appends the twelfth label, decoded slot 11.
	 */
	private static StringBuilder linkAppendLabel12(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(27);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(27, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(27, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 28 appends the eleventh value.
	 */
	private static StringBuilder linkAppendValue11(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(28);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(28, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(28, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 29 appends the eleventh label, decoded slot 10.
	 */
	private static StringBuilder linkAppendLabel11(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(29);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(29, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(29, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 30 appends the tenth value.
	 */
	private static StringBuilder linkAppendValue10(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(30);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(30, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(30, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 31 appends the tenth label, decoded slot 9.
	 */
	private static StringBuilder linkAppendLabel10(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(31);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(31, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(31, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 32 appends the ninth value.
	 */
	private static StringBuilder linkAppendValue9(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(32);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(32, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(32, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 33 appends the ninth label, decoded slot 8.
	 */
	private static StringBuilder linkAppendLabel9(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(33);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(33, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(33, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 34 appends the eighth value.
	 */
	private static StringBuilder linkAppendValue8(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(34);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(34, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(34, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 35 appends the eighth label, decoded slot 7.
	 */
	private static StringBuilder linkAppendLabel8(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(35);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(35, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(35, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 36 appends the seventh value.
	 */
	private static StringBuilder linkAppendValue7(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(36);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(36, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(36, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 37 appends the seventh label, decoded slot 6.
	 */
	private static StringBuilder linkAppendLabel7(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(37);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(37, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(37, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 38 appends the sixth value.
	 */
	private static StringBuilder linkAppendValue6(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(38);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(38, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(38, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 39 appends the sixth label, decoded slot 5.
	 */
	private static StringBuilder linkAppendLabel6(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(39);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(39, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(39, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 40 appends the fifth value.
	 */
	private static StringBuilder linkAppendValue5(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(40);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(40, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(40, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 41 appends the fifth label, decoded slot 4.
	 */
	private static StringBuilder linkAppendLabel5(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(41);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(41, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(41, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 42 appends an int value using the (StringBuilder,int) shape; toString passes the result
	 * of linkReadValue4 here.
	 */
	private static StringBuilder linkAppendValue4(StringBuilder builder, int number) {
		Linkage linkage = Linkage.cells.get(42);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(42, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(42, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, number);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Append shape for int values, used by the first, second and fourth pairs.
	 */
	private static MethodType builderAppendIntType() {
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
	}

	/**
	 * Cell 43 appends the fourth label, decoded slot 3.
	 */
	private static StringBuilder linkAppendLabel4(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(43);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(43, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(43, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 44 appends the third value, a String.
	 */
	private static StringBuilder linkAppendValue3(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(44);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(44, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(44, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 45 appends the third label, decoded slot 2.
	 */
	private static StringBuilder linkAppendLabel3(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(45);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(45, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(45, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 46 appends the int from linkReadValue2.
	 */
	private static StringBuilder linkAppendValue2(StringBuilder builder, int number) {
		Linkage linkage = Linkage.cells.get(46);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(46, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(46, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, number);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 47 appends the second label, decoded slot 1.
	 */
	private static StringBuilder linkAppendLabel2(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(47);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(47, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(47, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 48 appends the int from linkReadValue1.
	 */
	private static StringBuilder linkAppendValue1(StringBuilder builder, int number) {
		Linkage linkage = Linkage.cells.get(48);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(48, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendIntType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(48, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, number);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 49 appends the first label, decoded slot 0.
	 */
	private static StringBuilder linkAppendLabel1(StringBuilder builder, String text) {
		Linkage linkage = Linkage.cells.get(49);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(49, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendStringType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(49, null, failure);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 50 reads the first toString value and is typed (Arquivos)int. Cells 51 and 53 are also
	 * int, and the others up to 61 are String.
	 */
	private static int linkReadValue1(Arquivos value) {
		Linkage linkage = Linkage.cells.get(50);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(50, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(50, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 51, typed (Arquivos)int.
	 */
	private static int linkReadValue2(Arquivos value) {
		Linkage linkage = Linkage.cells.get(51);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(51, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(51, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 52, typed (Arquivos)String.
	 */
	private static String linkReadValue3(Arquivos value) {
		Linkage linkage = Linkage.cells.get(52);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(52, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(52, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 53, typed (Arquivos)int.
	 */
	private static int linkReadValue4(Arquivos value) {
		Linkage linkage = Linkage.cells.get(53);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(53, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(53, null, failure);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 54, typed (Arquivos)String.
	 */
	private static String linkReadValue5(Arquivos value) {
		Linkage linkage = Linkage.cells.get(54);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(54, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(54, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 55, typed (Arquivos)String.
	 */
	private static String linkReadValue6(Arquivos value) {
		Linkage linkage = Linkage.cells.get(55);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(55, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(55, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 56, typed (Arquivos)String.
	 */
	private static String linkReadValue7(Arquivos value) {
		Linkage linkage = Linkage.cells.get(56);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(56, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(56, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 57, typed (Arquivos)String.
	 */
	private static String linkReadValue8(Arquivos value) {
		Linkage linkage = Linkage.cells.get(57);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(57, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(57, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 58, typed (Arquivos)String.
	 */
	private static String linkReadValue9(Arquivos value) {
		Linkage linkage = Linkage.cells.get(58);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(58, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(58, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 59, typed (Arquivos)String.
	 */
	private static String linkReadValue10(Arquivos value) {
		Linkage linkage = Linkage.cells.get(59);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(59, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(59, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 60, typed (Arquivos)String.
	 */
	private static String linkReadValue11(Arquivos value) {
		Linkage linkage = Linkage.cells.get(60);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(60, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(60, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * Cell 61 is the highest index and must stay below the array length of 62.
	 */
	private static String linkReadValue12(Arquivos value) {
		Linkage linkage = Linkage.cells.get(61);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(61, Linkage.resolve(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError failure) {
				linkage = Linkage.keep(61, null, failure);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
		} catch (Throwable failure) {
			throw Linkage.pass(failure);
		}
	}

	/**
	 * A per-slot cache holding either a resolved object or the LinkageError from trying to resolve
	 * it. It also provides helpers to run bootstrap handles and to rethrow failures unchanged.
	 */
	private static final class Linkage {
		/**
		 * Holds 62 slots for ids 0 to 61. Each id belongs to a single helper, and reusing an id
		 * would make two helpers share one cached target.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(62);
		/**
		 * In every shown call to keep, exactly one of value and error is non-null.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet from null lets the first stored entry win. Reading the cell back means a
		 * thread that lost the race gets the winner's entry, not the one it built.
		 */
		static Linkage keep(int id, Object value, LinkageError error) {
			cells.compareAndSet(id, null, new Linkage(value, error));
			return cells.get(id);
		}

		/**
		 * A cached error is rethrown on each call, so a failed slot never resolves again.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * The arguments must be a Lookup, a name and a MethodType, in that order.
		 * invokeWithArguments spreads them into the bootstrap handle's parameters.
		 */
		static Object resolve(MethodHandle bootstrap, Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				// A null result also fails this check, which is how a null from createCallSite
				// becomes an error.
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				// Compares the target's type with the requested MethodType at arguments[2]. This
				// check ensures the helpers' invokeExact calls cannot fail on a type mismatch.
				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error error) {
				throw error;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters and Lookup first. It then passes the
		 * bootstrap's result through an identity handle for the Class at arguments[2], and invoke
		 * converts or casts the value to that class. A mismatch ends as a BootstrapMethodError.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable failure) {
				throw new BootstrapMethodError(failure);
			}
		}

		/**
		 * A LinkageError cause is returned as it is. Otherwise IncompatibleClassChangeError is the
		 * default, replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError when the
		 * exception's type matches. For example, a NoSuchMethodException with no cause becomes a
		 * NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException failure) {
			if (failure.getCause() instanceof LinkageError) {
				return (LinkageError) failure.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(failure.getMessage());
			if (failure instanceof IllegalAccessException) {
				error = new IllegalAccessError(failure.getMessage());
			}
			if (failure instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(failure.getMessage());
			}
			if (failure instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(failure.getMessage());
			}
			// The new error's cause is the original cause when one exists, and otherwise the
			// exception itself.
			error.initCause(failure.getCause() == null ? failure : failure.getCause());
			return error;
		}

		/**
		 * The unchecked cast to T is erased, so the throwable leaves the method unchanged even
		 * when it is a checked exception that is not declared. The RuntimeException return type
		 * lets callers write throw before the call so the compiler treats the path as ending.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
			throw (T) failure;
		}
	}
}
