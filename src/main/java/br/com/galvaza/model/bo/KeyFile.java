/*
 * Encrypts a plaintext value under a key built from a password, then writes the Base64 ciphertext
 * and the password to two files. It can later read the first line of a file and decrypt it with a
 * key built from a given value. The static initializer fills four tables in a fixed order: an
 * index table, the pieces of this source file's name, 48 decoded strings and 30 call-target
 * descriptors. Algorithm names, log texts and separators are all looked up in these tables. Most
 * library calls go through private methods that resolve a method handle through the bootstrap
 * method on first use and cache it, or its linkage error, in a numbered slot of the nested Linkage
 * class.
 */
package br.com.galvaza.model.bo;

import br.com.galvaza.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Responsável por Criar e descriptografar o arquivo de chave
 */
public class KeyFile {

    /**
     * Logger created last in the static initializer, from the String that className returns for
     * this class, after every table it depends on has been filled.
     */
    static private final Logger LOGGER;

    /**
     * Pieces of this class's source file name, split in initFileParts; initStrings reads indices 0
     * through 35 as (value, key) pairs and then sets the field to null.
     */
    private static String[] fileParts;

    /**
     * Set once from strings slot 16, because ints[2] holds 16.
     */
    private static final String CHAVE_CONST;

    /**
     * The 48 decoded texts used as algorithm names, concatenation suffixes, log messages, the
     * descriptor separator and the descriptors themselves; filled by initStrings.
     */
    private static String[] strings;

    /**
     * Field types used by bootstrap for getter and setter targets, indexed by the number in a
     * descriptor's third field: 0 is String and 1 is Logger.
     */
    private static Class[] classes;

    /**
     * Constant table of 49 ints; most code indexes arrays through it instead of using literal
     * numbers, so it must be filled before anything else.
     */
    private static int[] ints;

    /**
     * 30 call-target descriptors, one per index; bootstrap parses a call site's name as an integer
     * and picks the descriptor at that index.
     */
    private static String[] callTargets;

    static {
        // Runs first because every other initializer and the descriptor parsing index through
        // ints.
        initInts();
        // Must come before initStrings, which consumes fileParts and then clears it.
        initFileParts();
        initStrings();
        // Needs strings slots 18 through 47, so it has to run after initStrings.
        initCallTargets();
        CHAVE_CONST = strings[ints[2]];
        // className is evaluated first, so slot 2 and the bootstrap handle in slot 1 are linked
        // before getLogger links slot 0; linking either one needs callTargets and the separator in
        // strings slot 17.
        LOGGER = getLogger(className(KeyFile.class));
    }

    /**
     * Decodes valor from Base64, decrypts it with a key made from the digest of chave's UTF-8
     * bytes, and returns UTF-8 text; any exception is printed and null is returned, so that
     * strings slot stays null.
     */
    private static String decryptCipher(String valor, String chave) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(chave.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(valor.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a key from valor plus a suffix, reads one Base64 line from a file, decrypts it and
     * returns the text; returns null on any handled failure and logs one of three end messages
     * depending on how it ended.
     */
    public static String decript(String valor) {
        // ints[9] is 8, so the start message is strings slot 8.
        logDecryptStart(decryptLogger(), strings[ints[9]]);
        String result = null;
        boolean invalidInput = false;
        try {
            try {
                // Appends valor and then strings slot 9 (ints[10]) to a new builder, turns it into
                // a String through slot 7 and decodes it through slot 5 with the decoder from slot
                // 6. The bytes go through slot 10 with length argument 16 (ints[2]), and strings
                // slot 10 names the key algorithm.
                SecretKey key = new SecretKeySpec(truncateBytes(decodeBase64(decoder(), builderToString(appendSuffix(appendInput(new StringBuilder(), valor), strings[ints[10]]))), ints[2]), strings[ints[11]]);

                // The transformation name comes from strings slot 11, because ints[12] is 11.
                Cipher c = getCipher(strings[ints[12]]);

                // The file path is whatever String the call site in slot 12 returns; a missing
                // file raises an IOException, which the first catch handles.
                FileReader fr = new FileReader(readerPath());
                BufferedReader br = new BufferedReader(fr);

                // Only the first line is read; the rest of the file is ignored. The line is
                // decoded through slot 14 with the decoder from slot 15.
                String item = readLine(br);
                byte[] encCipher = decodeLine(lineDecoder(), item);

                // Decrypt mode again comes from ints[3] = 2.
                initDecryptCipher(c, ints[3], key);
                byte[] res = decryptBytes(c, encCipher);

                // The BufferedReader is closed before the FileReader it wraps.
                closeReader(br);
                closeFileReader(fr);

                // Built with the platform default charset, unlike the private helpers, which use
                // UTF-8 explicitly.
                result = new String(res);

            } catch (InvalidKeyException | NoSuchAlgorithmException |
                     NoSuchPaddingException | IllegalBlockSizeException |
                     BadPaddingException | IllegalArgumentException | IOException e) {
                // Key, cipher, padding, Base64 and I/O failures set invalidInput, so the end
                // message is strings slot 13 instead of slot 14.
                logDecryptError(decryptErrorLogger(), exceptionMessage(e));
                invalidInput = true;
            } catch (Exception t) {
                // Any other Exception is logged through slots 24 and 25 but leaves invalidInput
                // false, so the failure message in strings slot 14 is used.
                logDecryptException(decryptExceptionLogger(), failureMessage(t));
            }
        } catch (Throwable t) {
            // Every Exception from the body is handled by the inner catches, so only an Error or
            // something thrown while logging reaches this point; it is logged with strings slot 15
            // and rethrown unchanged.
            logDecryptFatal(decryptFatalLogger(), strings[ints[16]]);
            throw t;
        }
        // each exit path logs through its own call site and string slot
        if (result != null) {
            // Slot 12 of strings (ints[13]); new String never returns null, so any completed
            // decryption takes this branch.
            logDecryptDone(decryptDoneLogger(), strings[ints[13]]);
        } else if (invalidInput) {
            logDecryptEnd(decryptEndLogger(), strings[ints[14]]);
        } else {
            logDecryptFailure(decryptFailureLogger(), strings[ints[15]]);
        }
        return result;
    }

    /**
     * Fills callTargets from strings slots 18 through 47, using each slot once. The 30 destination
     * indices, traced through ints, are 0 through 29 with none repeated, so every descriptor index
     * that bootstrap can parse is set.
     */
    private static void initCallTargets() {
        // ints[18] is 30, matching the 30 assignments below.
        callTargets = new String[ints[18]];
        callTargets[ints[4]] = strings[ints[19]];
        callTargets[ints[14]] = strings[ints[20]];
        callTargets[ints[21]] = strings[ints[22]];
        callTargets[ints[23]] = strings[ints[24]];
        callTargets[ints[10]] = strings[ints[25]];
        callTargets[ints[26]] = strings[ints[27]];
        callTargets[ints[1]] = strings[ints[28]];
        callTargets[ints[8]] = strings[ints[21]];
        callTargets[ints[9]] = strings[ints[26]];
        callTargets[ints[25]] = strings[ints[29]];
        callTargets[ints[12]] = strings[ints[30]];
        callTargets[ints[24]] = strings[ints[23]];
        callTargets[ints[0]] = strings[ints[18]];
        callTargets[ints[7]] = strings[ints[31]];
        callTargets[ints[19]] = strings[ints[32]];
        callTargets[ints[30]] = strings[ints[33]];
        callTargets[ints[11]] = strings[ints[34]];
        callTargets[ints[15]] = strings[ints[35]];
        callTargets[ints[22]] = strings[ints[36]];
        callTargets[ints[2]] = strings[ints[37]];
        callTargets[ints[28]] = strings[ints[38]];
        callTargets[ints[3]] = strings[ints[39]];
        callTargets[ints[29]] = strings[ints[40]];
        callTargets[ints[13]] = strings[ints[41]];
        callTargets[ints[17]] = strings[ints[42]];
        callTargets[ints[27]] = strings[ints[43]];
        callTargets[ints[16]] = strings[ints[44]];
        callTargets[ints[20]] = strings[ints[45]];
        callTargets[ints[5]] = strings[ints[46]];
        callTargets[ints[6]] = strings[ints[47]];

        // ints[3] is 2, so there are exactly two field types; a descriptor naming any other index
        // makes bootstrap fail.
        classes = new Class[ints[3]];

        classes[ints[0]] = String.class;
        classes[ints[1]] = Logger.class;
    }

    /**
     * Encrypts valorPlano under a key built from senhaArquivo, writes the encoded ciphertext to
     * one file and the password to another, and returns true only when both writes complete.
     */
    public static boolean cript(String senhaArquivo, String valorPlano) {
        // The start message is strings slot 0.
        logCryptStart(cryptStartLogger(), strings[ints[0]]);
        // 0 == 1, so the result starts false and stays false on every failure path.
        boolean res = ints[0] == ints[1];
        try {
            try {
                // Same key shape as decript: the password, then strings slot 1, turned into a
                // String, decoded, passed through slot 41 with length 16, with strings slot 2
                // (ints[3]) as the algorithm.
                SecretKey key = new SecretKeySpec(truncateKey(decodeText(textDecoder(), cryptBuilderToString(appendCryptSuffix(appendKeyText(new StringBuilder(), senhaArquivo), strings[ints[1]]))), ints[2]), strings[ints[3]]);
                // The transformation name comes from strings slot 3 (ints[4]).
                Cipher cipher = getCryptCipher(strings[ints[4]]);

                // ints[1] is 1, the value of Cipher.ENCRYPT_MODE.
                initEncryptCipher(cipher, ints[1], key);
                // The plaintext is converted to bytes by slot 45, with strings slot 4 (ints[5]) as
                // the second argument.
                byte[] cipherText = encryptBytes(cipher, textBytes(valorPlano, strings[ints[5]]));
                // The first file gets the Base64 form of the ciphertext; its PrintWriter is closed
                // before the underlying FileWriter.
                FileWriter fwr = new FileWriter(encodedWriterPath());
                PrintWriter pwr = new PrintWriter(fwr);
                printfEncoded(pwr, encodeBase64(base64Encoder(), cipherText));
                closeEncodedWriter(pwr);
                closeFileWriter(fwr);
                // The second file is opened only after the first is closed, and receives
                // senhaArquivo itself.
                fwr = new FileWriter(keyWriterPath());
                pwr = new PrintWriter(fwr);
                printfKey(pwr, senhaArquivo);
                closeKeyWriter(pwr);
                closeKeyFileWriter(fwr);


                // 1 == 1; reached only after both files have been written and closed.
                res = ints[1] == ints[1];
            } catch (Exception e) {
                // The exception object itself, not its message, is passed to the log call, and res
                // stays false.
                logCryptError(cryptErrorLogger(), e);
            }
        } catch (Throwable t) {
            // Only Errors or failures from the log call above reach here; logged with strings slot
            // 7 (ints[8]) and rethrown.
            logCryptFatal(cryptFatalLogger(), strings[ints[8]]);
            throw t;
        }
        if (res) {
            // Success message is strings slot 5 (ints[6]); failure uses slot 6 (ints[7]).
            logCryptDone(cryptDoneLogger(), strings[ints[6]]);
        } else {
            logCryptEnd(cryptEndLogger(), strings[ints[7]]);
        }
        return res;
    }

    /**
     * Used by bootstrap to choose between method and field targets.
     */
    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Frame 0 of a fresh stack trace is this method, so the file name is that of the source file
     * compiled into this class. The slice is split into fileParts; initStrings reads indices 0 to
     * 35, so fewer than 36 pieces fail the static initializer. getFileName returns null when no
     * source information was kept.
     */
    private static void initFileParts() {
        String fileName = new Exception().getStackTrace()[ints[0]].getFileName();
        fileParts = fileName
                .substring(fileName.indexOf("") + ints[1], fileName.lastIndexOf(""))
                .split("");
    }

    /**
     * Decodes input from Base64 to UTF-8 text, then XORs each char with the key chars in a
     * repeating cycle.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyPos = ints[0];
        for (char charValue : input.toCharArray()) {
            // With a 3-char key, input positions 0, 1, 2 and 3 use key chars 0, 1, 2 and 0. A
            // non-empty input with an empty key throws ArithmeticException on the modulo.
            builder.append((char) (charValue ^ keyChars[keyPos++ % keyChars.length]));
        }
        return String.valueOf(builder);
    }

    /**
     * Used by bootstrap to compare the descriptor's kind length.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
        }

    /**
     * Compares with ints[0], which is 0.
     */
    private static boolean isZero(int a) {
        return a == ints[0];
        }

    /**
     * Creates a directory when the file at filePath is absent, then calls ensureKeys with both
     * arguments.
     */
    public KeyFile(String senhaArquivo, String valorComum) {
        File file = new File(filePath());
        // Existence is mapped to 1 or 0 and tested for zero, so this is true only when the file
        // does not exist.
        if (isZero(fileExists(file) ? ints[1] : ints[0])) {
            File keyDir = new File(dirPath());
            // The boolean returned by slot 66 is not checked.
            makeDirs(keyDir);
        }
        // Runs whether or not the directory was created, and its boolean result is discarded.
        ensureKeys(senhaArquivo, valorComum);
    }

    /**
     * Fills all 48 strings slots, 0 through 47, each once. The first 18 are decoded from
     * consecutive fileParts pairs (value, then key), and the rest from literals, each slot by one
     * of four decoders. The three cipher decoders leave null in a slot on failure, while xorDecode
     * throws.
     */
    private static void initStrings() {
        strings = new String[ints[48]];
        strings[ints[0]] = decryptDes(fileParts[ints[0]], fileParts[ints[1]]);
        strings[ints[1]] = decryptDes(fileParts[ints[3]], fileParts[ints[4]]);
        strings[ints[3]] = decryptAes(fileParts[ints[5]], fileParts[ints[6]]);
        strings[ints[4]] = decryptAes(fileParts[ints[7]], fileParts[ints[8]]);
        strings[ints[5]] = decryptCipher(fileParts[ints[9]], fileParts[ints[10]]);
        strings[ints[6]] = xorDecode(fileParts[ints[11]], fileParts[ints[12]]);
        strings[ints[7]] = decryptAes(fileParts[ints[13]], fileParts[ints[14]]);
        strings[ints[8]] = xorDecode(fileParts[ints[15]], fileParts[ints[16]]);
        strings[ints[9]] = decryptCipher(fileParts[ints[2]], fileParts[ints[17]]);
        strings[ints[10]] = decryptDes(fileParts[ints[19]], fileParts[ints[20]]);
        strings[ints[11]] = decryptDes(fileParts[ints[22]], fileParts[ints[24]]);
        strings[ints[12]] = xorDecode(fileParts[ints[25]], fileParts[ints[27]]);
        strings[ints[13]] = decryptCipher(fileParts[ints[28]], fileParts[ints[21]]);
        strings[ints[14]] = xorDecode(fileParts[ints[26]], fileParts[ints[29]]);
        strings[ints[15]] = decryptAes(fileParts[ints[30]], fileParts[ints[23]]);
        strings[ints[16]] = decryptDes(fileParts[ints[18]], fileParts[ints[31]]);
        strings[ints[2]] = decryptCipher(fileParts[ints[32]], fileParts[ints[33]]);
        strings[ints[17]] = decryptDes(fileParts[ints[34]], fileParts[ints[35]]);
        strings[ints[19]] = xorDecode("",
                "");
        strings[ints[20]] = decryptCipher("",
                "");
        strings[ints[22]] = decryptDes("", "");
        strings[ints[24]] = xorDecode("", "");
        strings[ints[25]] = decryptCipher("", "");
        strings[ints[27]] = xorDecode("",
                "");
        strings[ints[28]] = decryptDes("",
                "");
        strings[ints[21]] = xorDecode("",
                "");
        strings[ints[26]] = decryptAes("",
                "");
        strings[ints[29]] = decryptAes("",
                "");
        strings[ints[30]] = xorDecode("",
                "");
        strings[ints[23]] = decryptDes("",
                "");
        strings[ints[18]] = decryptAes("",
                "");
        strings[ints[31]] = xorDecode("",
                "");
        strings[ints[32]] = decryptCipher("",
                "");
        strings[ints[33]] = decryptDes("",
                "");
        strings[ints[34]] = decryptCipher("",
                "");
        strings[ints[35]] = decryptAes("", "");
        strings[ints[36]] = decryptCipher("",
                "");
        strings[ints[37]] = decryptDes("",
                "");
        strings[ints[38]] = decryptDes("",
                "");
        strings[ints[39]] = decryptAes("", "");
        strings[ints[40]] = xorDecode("",
                "");
        strings[ints[41]] = decryptDes("",
                "");
        strings[ints[42]] = decryptDes("",
                "");
        strings[ints[43]] = decryptAes("",
                "");
        strings[ints[44]] = xorDecode("",
                "");
        strings[ints[45]] = decryptCipher("",
                "");
        strings[ints[46]] = xorDecode("",
                "");
        strings[ints[47]] = decryptCipher("",
                "");
        // Cleared after use, so calling this method a second time would throw
        // NullPointerException.
        fileParts = null;
    }

    /**
     * Uses the digest of chave's UTF-8 bytes directly as an AES key, decrypts in mode 2 and
     * returns UTF-8 text, or prints the exception and returns null.
     */
    private static String decryptAes(String valor, String chave) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(chave.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(ints[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(valor.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Resolves a call site from the encoded target table: class, member name and kind/descriptor
    private static CallSite bootstrap(
        MethodHandles.Lookup lookup, String info, MethodType type
    ) throws IllegalAccessException, NoSuchMethodException {
        // Fields are split on strings slot 17: field 0 is the class name, field 1 the member name,
        // field 2 a descriptor or a classes index, and field 3 selects the kind by its length
        // alone.
        try {
            String[] callTargetInfo = callTargets[Integer.parseInt(info)]
                .split(strings[ints[17]]);

            // Loaded through Class.forName, so the named class is initialized if needed.
            Class<?> declaringClass = Class.forName(callTargetInfo[ints[0]]);

            String methodName = callTargetInfo[ints[1]];

            MethodHandle methodHandle = null;

            // ints[4] is 3, so this is the length of the fourth field; its characters are never
            // read.
            int methodInfo = callTargetInfo[ints[4]].length();

            // ints[3] is 2: a length of 0, 1 or 2 means a method, and field 2 is then parsed as a
            // JVM method descriptor.
            if (lessOrEqual(methodInfo, ints[3])) {
                MethodType methodType = MethodType.fromMethodDescriptorString(
                    callTargetInfo[ints[3]],
                    KeyFile.class.getClassLoader()
                );

                // Length exactly 2 selects a virtual method, whose handle takes the receiver as
                // its first argument; lengths 0 and 1 select a static method.
                if (isEqual(methodInfo, ints[3])) {
                    methodHandle = lookup.findVirtual(
                        declaringClass, methodName, methodType
                    );
                } else {
                    methodHandle = lookup.findStatic(
                        declaringClass, methodName, methodType
                    );
                }
            } else {
                // Lengths above 2 mean a field, whose type is looked up in classes by the number
                // in field 2.
                Class<?> variableType = classes[
                    Integer.parseInt(callTargetInfo[ints[3]])
                ];

                // Lengths 3, 4 and 5 (ints[4], ints[5], ints[6]) give instance getter, static
                // getter and instance setter; any longer value gives a static setter.
                if (isEqual(methodInfo, ints[4])) {
                    methodHandle = lookup.findGetter(
                        declaringClass, methodName, variableType
                    );
                } else if (isEqual(methodInfo, ints[5])) {
                    methodHandle = lookup.findStaticGetter(
                        declaringClass, methodName, variableType
                    );
                } else if (isEqual(methodInfo, ints[6])) {
                    methodHandle = lookup.findSetter(
                        declaringClass, methodName, variableType
                    );
                } else {
                    methodHandle = lookup.findStaticSetter(
                        declaringClass, methodName, variableType
                    );
                }
            }

            // A ConstantCallSite never changes its target, so a slot's resolution is permanent
            // once cached.
            return new ConstantCallSite(methodHandle);
        } catch (Exception e) {
            // Failures return null, which Linkage.site turns into a BootstrapMethodError that is
            // then cached for that slot.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 49 entries whose values are each number from 0 to 48 once, mostly equal to their index. The
     * exceptions matter: ints[2] = 16 gives the key length, ints[3] = 2 the decrypt mode, and
     * ints[9] = 8 the DES key length. Changing one entry moves every lookup that goes through it.
     */
    private static void initInts() {
        ints = new int[49];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 16;
        ints[3] = 2;
        ints[4] = 3;
        ints[5] = 4;
        ints[6] = 5;
        ints[7] = 6;
        ints[8] = 7;
        ints[9] = 8;
        ints[10] = 9;
        ints[11] = 10;
        ints[12] = 11;
        ints[13] = 12;
        ints[14] = 13;
        ints[15] = 14;
        ints[16] = 15;
        ints[17] = 17;
        ints[18] = 30;
        ints[19] = 18;
        ints[20] = 19;
        ints[21] = 25;
        ints[22] = 20;
        ints[23] = 29;
        ints[24] = 21;
        ints[25] = 22;
        ints[26] = 26;
        ints[27] = 23;
        ints[28] = 24;
        ints[29] = 27;
        ints[30] = 28;
        ints[31] = 31;
        ints[32] = 32;
        ints[33] = 33;
        ints[34] = 34;
        ints[35] = 35;
        ints[36] = 36;
        ints[37] = 37;
        ints[38] = 38;
        ints[39] = 39;
        ints[40] = 40;
        ints[41] = 41;
        ints[42] = 42;
        ints[43] = 43;
        ints[44] = 44;
        ints[45] = 45;
        ints[46] = 46;
        ints[47] = 47;
        ints[48] = 48;
    }

    /**
     * Strict less-than counterpart of lessOrEqual.
     */
    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Takes the first 8 bytes (ints[9]) of the digest of chave as the DES key, decrypts in mode 2
     * and returns UTF-8 text, or null after printing the exception.
     */
    private static String decryptDes(String valor, String chave) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(chave.getBytes(StandardCharsets.UTF_8)), ints[9]),
                "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(valor.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds one resolved value or linkage error per call-site slot, so resolution runs at most
     * once per slot, apart from races, and later calls reuse the result.
     */
    private static final class Linkage {
        /**
         * 69 slots, 0 through 68, one for each resolving method in this class.
         */
        static final AtomicReferenceArray<Linkage> cells                   =
            new AtomicReferenceArray<>(69);
        final Object                               value;
        final LinkageError                         error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps only the first stored entry. When two threads link the same slot at
         * once, both return the winner's entry, so every caller sees the same value or error.
         */
        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        /**
         * A cached error is rethrown on every call, so a failed link never retries the bootstrap.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap handle with lookup, name and expected type, and accepts the result
         * only if it is a CallSite whose target type equals the expected type in args[2].
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            Object called;
            try {
                called = bootstrap.invokeWithArguments(args);
                // null also fails instanceof, so a bootstrap that returns null ends here.
                if (!(called instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) called).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return called;
        }

        /**
         * Requires a bootstrap taking at least two parameters, with a Lookup first, then passes
         * its result through an identity handle of type args[2], which fails if the value does not
         * fit that type.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                    bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError; an existing
         * LinkageError cause is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError) {
                return (LinkageError) source.getCause();
            }
            LinkageError failure =
                new IncompatibleClassChangeError(source.getMessage());
            // Checked in order with later matches winning, so a NoSuchMethodException becomes
            // NoSuchMethodError and unmatched types stay IncompatibleClassChangeError.
            if (source instanceof IllegalAccessException) {
                failure = new IllegalAccessError(source.getMessage());
            }
            if (source instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(source.getMessage());
            }
            if (source instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(source.getMessage());
            }
            // Keeps the underlying cause, or the reflective exception itself when it has none, for
            // diagnosis.
            failure.initCause(source.getCause() == null ? source : source.getCause());
            return failure;
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, is rethrown without being
         * declared. Callers write throw pass(t) only so the compiler sees the method end there.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Resolves slot 0 on first use with the type (String) to Logger, then calls its target with
     * the name.
     */
    private static Logger getLogger(String arg0) {
        // The pattern below is shared by every resolving method: read the slot, link and store on
        // a miss, cache a LinkageError instead of rethrowing it, then invoke the cached call site.
        Linkage link = Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(
                    0,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", loggerFromNameType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the cast and the argument to match loggerFromNameType exactly;
            // changing either one throws WrongMethodTypeException.
            return (Logger) ((CallSite) link.get()).getTarget()
                .invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Resolves slot 1, a static method of this class with bootstrapType's signature; every other
     * slot calls this on its first link.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage link = Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(
                        KeyFile.class, "", bootstrapType()
                    ),
                    null
                );
            } catch (ReflectiveOperationException e) {
                // Reflective failures are converted by Linkage.failure, so slot 1 always ends up
                // holding a handle or a LinkageError.
                link = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError error) {
                link = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) link.get();
    }

    /**
     * (Lookup, String, MethodType) to CallSite, the same signature as the bootstrap method and the
     * argument order Linkage.site passes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * (String) to Logger, used only by slot 0.
     */
    private static MethodType loggerFromNameType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;
        return MethodType.methodType(Logger.class, parameters);
    }

    /**
     * Slot 2, typed (Class) to String; called from the static initializer before getLogger.
     */
    private static String className(Class arg0) {
        Linkage link = Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(
                    2,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", classNameType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Class) to String, used only by slot 2.
     */
    private static MethodType classNameType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Class.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 3, typed (Logger, String) to void; called at the start of decript.
     */
    private static void logDecryptStart(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(
                    3,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(3, null, error);
            }
        }
        // The call is a statement with no cast, so its symbolic type is (Logger, String) void,
        // which must equal logStringType.
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Logger, String) to void, shared by the log slots 3, 26, 28, 30, 32, 34, 58, 60 and 62.
     */
    private static MethodType logStringType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Logger.class;
        parameters[1] = String.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 4, a no-argument call returning Logger; supplies the logger for decript's start
     * message.
     */
    private static Logger decryptLogger() {
        Linkage link = Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(
                    4,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * No parameters, returning Logger; shared by slots 4, 21, 24, 27, 29, 31, 33, 35, 57, 59, 61
     * and 63.
     */
    private static MethodType noArgLoggerType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Logger.class, parameters);
    }

    /**
     * Slot 5, typed (Base64.Decoder, String) to byte[]; turns decript's concatenated key text into
     * key bytes.
     */
    private static byte[] decodeBase64(Base64.Decoder arg0, String arg1) {
        Linkage link = Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(
                    5,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decodeBase64Type()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(5, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 5, 14 and 36, which each resolve their own call site even though the type is
     * the same.
     */
    private static MethodType decodeBase64Type() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Base64.Decoder.class;
        parameters[1] = String.class;
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Slot 6, a no-argument call returning a Base64.Decoder, fed into slot 5.
     */
    private static Base64.Decoder decoder() {
        Linkage link = Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(
                    6,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decoderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Base64.Decoder) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * No parameters, returning Base64.Decoder; shared by slots 6, 15 and 37.
     */
    private static MethodType decoderType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Base64.Decoder.class, parameters);
    }

    /**
     * Slot 7, typed (StringBuilder) to String; finishes decript's key text after both appends.
     */
    private static String builderToString(StringBuilder arg0) {
        Linkage link = Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(
                    7,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", builderToStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 7 and 38.
     */
    private static MethodType builderToStringType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 8, typed (StringBuilder, String) to StringBuilder; decript calls it second, so the
     * suffix follows the input.
     */
    private static StringBuilder appendSuffix(StringBuilder arg0, String arg1) {
        Linkage link = Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(
                    8,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by the four append slots 8, 9, 39 and 40.
     */
    private static MethodType appendType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 9, applied first to decript's new builder, with valor as the argument.
     */
    private static StringBuilder appendInput(StringBuilder arg0, String arg1) {
        Linkage link = Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Linkage.keep(
                    9,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 10, typed (byte[], int) to byte[]; decript passes 16 as the int.
     */
    private static byte[] truncateBytes(byte[] arg0, int arg1) {
        Linkage link = Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Linkage.keep(
                    10,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", truncateType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(10, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 10 and 41.
     */
    private static MethodType truncateType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = byte[].class;
        parameters[1] = int.class;
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Slot 11, typed (String) to Cipher; the declared checked exceptions let decript's multi-catch
     * name them, which pass can throw.
     */
    private static Cipher getCipher(String arg0) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Linkage link = Linkage.cells.get(11);
        if (link == null) {
            try {
                link = Linkage.keep(
                    11,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", cipherType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 11 and 42.
     */
    private static MethodType cipherType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;
        return MethodType.methodType(Cipher.class, parameters);
    }

    /**
     * Slot 12, a no-argument call whose String becomes the FileReader path in decript.
     */
    private static String readerPath() {
        Linkage link = Linkage.cells.get(12);
        if (link == null) {
            try {
                link = Linkage.keep(
                    12,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * No parameters, returning String; shared by the path slots 12, 46, 52, 64 and 67.
     */
    private static MethodType noArgStringType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 13, typed (BufferedReader) to String; decript calls it once, so only one line is read.
     */
    private static String readLine(BufferedReader arg0) {
        Linkage link = Linkage.cells.get(13);
        if (link == null) {
            try {
                link = Linkage.keep(
                    13,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", readLineType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 13.
     */
    private static MethodType readLineType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = BufferedReader.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 14, the same type as slot 5; decodes the line read from the file into ciphertext bytes.
     */
    private static byte[] decodeLine(Base64.Decoder arg0, String arg1) {
        Linkage link = Linkage.cells.get(14);
        if (link == null) {
            try {
                link = Linkage.keep(
                    14,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decodeBase64Type()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(14, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 15, the decoder passed to slot 14; it resolves separately from slot 6.
     */
    private static Base64.Decoder lineDecoder() {
        Linkage link = Linkage.cells.get(15);
        if (link == null) {
            try {
                link = Linkage.keep(
                    15,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decoderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Base64.Decoder) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 16, typed (Cipher, int, Key) to void; decript passes mode 2.
     */
    private static void initDecryptCipher(Cipher arg0, int arg1, Key arg2) throws InvalidKeyException {
        Linkage link = Linkage.cells.get(16);
        if (link == null) {
            try {
                link = Linkage.keep(
                    16,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", initCipherType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 16 and 43.
     */
    private static MethodType initCipherType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Cipher.class;
        parameters[1] = int.class;
        parameters[2] = Key.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 17, typed (Cipher, byte[]) to byte[]; produces decript's plaintext bytes.
     */
    private static byte[] decryptBytes(Cipher arg0, byte[] arg1) throws IllegalBlockSizeException, BadPaddingException {
        Linkage link = Linkage.cells.get(17);
        if (link == null) {
            try {
                link = Linkage.keep(
                    17,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", cipherBytesType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(17, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 17 and 44.
     */
    private static MethodType cipherBytesType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Cipher.class;
        parameters[1] = byte[].class;
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Slot 18, typed (BufferedReader) to void; decript calls it before slot 19.
     */
    private static void closeReader(BufferedReader arg0) {
        Linkage link = Linkage.cells.get(18);
        if (link == null) {
            try {
                link = Linkage.keep(
                    18,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closeReaderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 18.
     */
    private static MethodType closeReaderType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = BufferedReader.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 19, typed (FileReader) to void; closes the reader that slot 18's BufferedReader wraps.
     */
    private static void closeFileReader(FileReader arg0) {
        Linkage link = Linkage.cells.get(19);
        if (link == null) {
            try {
                link = Linkage.keep(
                    19,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closeFileReaderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 19.
     */
    private static MethodType closeFileReaderType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = FileReader.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 20, typed (Logger, Object) to void; logs the message of an expected decript failure.
     */
    private static void logDecryptError(Logger arg0, Object arg1) {
        Linkage link = Linkage.cells.get(20);
        if (link == null) {
            try {
                link = Linkage.keep(
                    20,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logObjectType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(20, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Logger, Object) to void; shared by slots 20, 23 and 56.
     */
    private static MethodType logObjectType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Logger.class;
        parameters[1] = Object.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 21; supplies the logger for slot 20.
     */
    private static Logger decryptErrorLogger() {
        Linkage link = Linkage.cells.get(21);
        if (link == null) {
            try {
                link = Linkage.keep(
                    21,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 22, typed (Exception) to String; derives the text that slot 20 logs.
     */
    private static String exceptionMessage(Exception arg0) {
        Linkage link = Linkage.cells.get(22);
        if (link == null) {
            try {
                link = Linkage.keep(
                    22,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", exceptionMessageType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 22 and 25.
     */
    private static MethodType exceptionMessageType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Exception.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 23; logs unexpected Exceptions in decript, with text from slot 25.
     */
    private static void logDecryptException(Logger arg0, Object arg1) {
        Linkage link = Linkage.cells.get(23);
        if (link == null) {
            try {
                link = Linkage.keep(
                    23,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logObjectType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 24; supplies the logger for slot 23.
     */
    private static Logger decryptExceptionLogger() {
        Linkage link = Linkage.cells.get(24);
        if (link == null) {
            try {
                link = Linkage.keep(
                    24,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 25; same type as slot 22, but resolved for the general Exception branch.
     */
    private static String failureMessage(Exception arg0) {
        Linkage link = Linkage.cells.get(25);
        if (link == null) {
            try {
                link = Linkage.keep(
                    25,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", exceptionMessageType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 26; logs strings slot 15 when an Error leaves decript.
     */
    private static void logDecryptFatal(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(26);
        if (link == null) {
            try {
                link = Linkage.keep(
                    26,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 27; supplies the logger for slot 26.
     */
    private static Logger decryptFatalLogger() {
        Linkage link = Linkage.cells.get(27);
        if (link == null) {
            try {
                link = Linkage.keep(
                    27,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(27, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 28; logs strings slot 12 after a successful decryption.
     */
    private static void logDecryptDone(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(28);
        if (link == null) {
            try {
                link = Linkage.keep(
                    28,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 29; supplies the logger for slot 28.
     */
    private static Logger decryptDoneLogger() {
        Linkage link = Linkage.cells.get(29);
        if (link == null) {
            try {
                link = Linkage.keep(
                    29,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(29, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 30; logs strings slot 14 when decript ends with a null result but invalidInput is
     * false.
     */
    private static void logDecryptFailure(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(30);
        if (link == null) {
            try {
                link = Linkage.keep(
                    30,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 31; supplies the logger for slot 30.
     */
    private static Logger decryptFailureLogger() {
        Linkage link = Linkage.cells.get(31);
        if (link == null) {
            try {
                link = Linkage.keep(
                    31,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(31, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 32; logs strings slot 13 after one of the expected failures listed in decript's
     * multi-catch.
     */
    private static void logDecryptEnd(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(32);
        if (link == null) {
            try {
                link = Linkage.keep(
                    32,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(32, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 33; supplies the logger for slot 32.
     */
    private static Logger decryptEndLogger() {
        Linkage link = Linkage.cells.get(33);
        if (link == null) {
            try {
                link = Linkage.keep(
                    33,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(33, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 34; logs strings slot 0 when cript starts.
     */
    private static void logCryptStart(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(34);
        if (link == null) {
            try {
                link = Linkage.keep(
                    34,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(34, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 35; supplies the logger for slot 34.
     */
    private static Logger cryptStartLogger() {
        Linkage link = Linkage.cells.get(35);
        if (link == null) {
            try {
                link = Linkage.keep(
                    35,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(35, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 36; turns cript's concatenated password text into key bytes, using the decoder from
     * slot 37.
     */
    private static byte[] decodeText(Base64.Decoder arg0, String arg1) {
        Linkage link = Linkage.cells.get(36);
        if (link == null) {
            try {
                link = Linkage.keep(
                    36,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decodeBase64Type()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(36, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 37; the decoder passed to slot 36.
     */
    private static Base64.Decoder textDecoder() {
        Linkage link = Linkage.cells.get(37);
        if (link == null) {
            try {
                link = Linkage.keep(
                    37,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", decoderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(37, null, error);
            }
        }
        try {
            return (Base64.Decoder) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 38; finishes cript's key text after slots 40 and 39.
     */
    private static String cryptBuilderToString(StringBuilder arg0) {
        Linkage link = Linkage.cells.get(38);
        if (link == null) {
            try {
                link = Linkage.keep(
                    38,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", builderToStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 39; appends strings slot 1 after the password.
     */
    private static StringBuilder appendCryptSuffix(StringBuilder arg0, String arg1) {
        Linkage link = Linkage.cells.get(39);
        if (link == null) {
            try {
                link = Linkage.keep(
                    39,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 40; applied first, with senhaArquivo as the argument.
     */
    private static StringBuilder appendKeyText(StringBuilder arg0, String arg1) {
        Linkage link = Linkage.cells.get(40);
        if (link == null) {
            try {
                link = Linkage.keep(
                    40,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 41; cript passes 16 as the int.
     */
    private static byte[] truncateKey(byte[] arg0, int arg1) {
        Linkage link = Linkage.cells.get(41);
        if (link == null) {
            try {
                link = Linkage.keep(
                    41,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", truncateType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(41, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 42; declares no checked exceptions, yet pass can still throw them, and cript's catch of
     * Exception handles them.
     */
    private static Cipher getCryptCipher(String arg0) {
        Linkage link = Linkage.cells.get(42);
        if (link == null) {
            try {
                link = Linkage.keep(
                    42,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", cipherType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(42, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 43; cript passes mode 1.
     */
    private static void initEncryptCipher(Cipher arg0, int arg1, Key arg2) {
        Linkage link = Linkage.cells.get(43);
        if (link == null) {
            try {
                link = Linkage.keep(
                    43,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", initCipherType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(43, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 44; produces the ciphertext that slot 48 encodes.
     */
    private static byte[] encryptBytes(Cipher arg0, byte[] arg1) {
        Linkage link = Linkage.cells.get(44);
        if (link == null) {
            try {
                link = Linkage.keep(
                    44,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", cipherBytesType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(44, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 45, typed (String, String) to byte[]; converts the plaintext with strings slot 4 as the
     * second argument.
     */
    private static byte[] textBytes(String arg0, String arg1) {
        Linkage link = Linkage.cells.get(45);
        if (link == null) {
            try {
                link = Linkage.keep(
                    45,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", textBytesType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(45, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 45.
     */
    private static MethodType textBytesType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = String.class;
        parameters[1] = String.class;
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Slot 46; its String is the path of the file that receives the ciphertext.
     */
    private static String encodedWriterPath() {
        Linkage link = Linkage.cells.get(46);
        if (link == null) {
            try {
                link = Linkage.keep(
                    46,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(46, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 47, typed (PrintWriter, String, Object[]) to PrintWriter; its result is ignored by
     * cript.
     */
    private static PrintWriter printfEncoded(PrintWriter arg0, String arg1) {
        Linkage link = Linkage.cells.get(47);
        if (link == null) {
            try {
                link = Linkage.keep(
                    47,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", printfType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(47, null, error);
            }
        }
        try {
            // invokeExact does not collect varargs, so an empty Object[] is passed explicitly to
            // match the third parameter.
            return (PrintWriter) ((CallSite) link.get()).getTarget()
                .invokeExact(arg0, arg1, new Object[]{});
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 47 and 53.
     */
    private static MethodType printfType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = PrintWriter.class;
        parameters[1] = String.class;
        parameters[2] = Object[].class;
        return MethodType.methodType(PrintWriter.class, parameters);
    }

    /**
     * Slot 48, typed (Base64.Encoder, byte[]) to String; its result is what slot 47 writes.
     */
    private static String encodeBase64(Base64.Encoder arg0, byte[] arg1) {
        Linkage link = Linkage.cells.get(48);
        if (link == null) {
            try {
                link = Linkage.keep(
                    48,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", encodeBase64Type()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 48.
     */
    private static MethodType encodeBase64Type() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Base64.Encoder.class;
        parameters[1] = byte[].class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 49; the encoder passed to slot 48.
     */
    private static Base64.Encoder base64Encoder() {
        Linkage link = Linkage.cells.get(49);
        if (link == null) {
            try {
                link = Linkage.keep(
                    49,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", encoderType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(49, null, error);
            }
        }
        try {
            return (Base64.Encoder) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Used only by slot 49.
     */
    private static MethodType encoderType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Base64.Encoder.class, parameters);
    }

    /**
     * Slot 50; closes the ciphertext file's PrintWriter before slot 51 closes its FileWriter.
     */
    private static void closeEncodedWriter(PrintWriter arg0) {
        Linkage link = Linkage.cells.get(50);
        if (link == null) {
            try {
                link = Linkage.keep(
                    50,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closePrintWriterType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(50, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 50 and 54.
     */
    private static MethodType closePrintWriterType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = PrintWriter.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 51; closes the first FileWriter before cript opens the second file.
     */
    private static void closeFileWriter(FileWriter arg0) {
        Linkage link = Linkage.cells.get(51);
        if (link == null) {
            try {
                link = Linkage.keep(
                    51,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closeFileWriterType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(51, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 51 and 55.
     */
    private static MethodType closeFileWriterType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = FileWriter.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 52; its String is the path of the file that receives senhaArquivo.
     */
    private static String keyWriterPath() {
        Linkage link = Linkage.cells.get(52);
        if (link == null) {
            try {
                link = Linkage.keep(
                    52,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 53; same type as slot 47, with the password as the String argument.
     */
    private static PrintWriter printfKey(PrintWriter arg0, String arg1) {
        Linkage link = Linkage.cells.get(53);
        if (link == null) {
            try {
                link = Linkage.keep(
                    53,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", printfType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(53, null, error);
            }
        }
        try {
            return (PrintWriter) ((CallSite) link.get()).getTarget()
                .invokeExact(arg0, arg1, new Object[]{});
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 54; closes the second PrintWriter.
     */
    private static void closeKeyWriter(PrintWriter arg0) {
        Linkage link = Linkage.cells.get(54);
        if (link == null) {
            try {
                link = Linkage.keep(
                    54,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closePrintWriterType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(54, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 55; closes the second FileWriter, the last step before cript sets its result to true.
     */
    private static void closeKeyFileWriter(FileWriter arg0) {
        Linkage link = Linkage.cells.get(55);
        if (link == null) {
            try {
                link = Linkage.keep(
                    55,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", closeFileWriterType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(55, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 56; receives the exception object itself as the Object argument.
     */
    private static void logCryptError(Logger arg0, Object arg1) {
        Linkage link = Linkage.cells.get(56);
        if (link == null) {
            try {
                link = Linkage.keep(
                    56,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logObjectType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(56, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 57; supplies the logger for slot 56.
     */
    private static Logger cryptErrorLogger() {
        Linkage link = Linkage.cells.get(57);
        if (link == null) {
            try {
                link = Linkage.keep(
                    57,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(57, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 58; logs strings slot 7 when an Error leaves cript.
     */
    private static void logCryptFatal(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(58);
        if (link == null) {
            try {
                link = Linkage.keep(
                    58,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(58, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 59; supplies the logger for slot 58.
     */
    private static Logger cryptFatalLogger() {
        Linkage link = Linkage.cells.get(59);
        if (link == null) {
            try {
                link = Linkage.keep(
                    59,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(59, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 60; logs strings slot 5 when cript returns true.
     */
    private static void logCryptDone(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(60);
        if (link == null) {
            try {
                link = Linkage.keep(
                    60,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(60, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 61; supplies the logger for slot 60.
     */
    private static Logger cryptDoneLogger() {
        Linkage link = Linkage.cells.get(61);
        if (link == null) {
            try {
                link = Linkage.keep(
                    61,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(61, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 62; logs strings slot 6 when cript returns false.
     */
    private static void logCryptEnd(Logger arg0, String arg1) {
        Linkage link = Linkage.cells.get(62);
        if (link == null) {
            try {
                link = Linkage.keep(
                    62,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", logStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(62, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 63; supplies the logger for slot 62.
     */
    private static Logger cryptEndLogger() {
        Linkage link = Linkage.cells.get(63);
        if (link == null) {
            try {
                link = Linkage.keep(
                    63,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgLoggerType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(63, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 64; the constructor builds the File it checks from this path.
     */
    private static String filePath() {
        Linkage link = Linkage.cells.get(64);
        if (link == null) {
            try {
                link = Linkage.keep(
                    64,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 65, typed (File) to boolean; its result decides whether the constructor creates a
     * directory.
     */
    private static boolean fileExists(File arg0) {
        Linkage link = Linkage.cells.get(65);
        if (link == null) {
            try {
                link = Linkage.keep(
                    65,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", fileExistsType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(65, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by slots 65 and 66.
     */
    private static MethodType fileExistsType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = File.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 66; reuses the (File) to boolean type, and the constructor ignores its result.
     */
    private static boolean makeDirs(File arg0) {
        Linkage link = Linkage.cells.get(66);
        if (link == null) {
            try {
                link = Linkage.keep(
                    66,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", fileExistsType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(66, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 67; path of the directory the constructor creates when the file is missing.
     */
    private static String dirPath() {
        Linkage link = Linkage.cells.get(67);
        if (link == null) {
            try {
                link = Linkage.keep(
                    67,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", noArgStringType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(67, null, error);
            }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 68, the highest index in the 69-slot cells array; called from the constructor with both
     * constructor arguments.
     */
    private static boolean ensureKeys(String arg0, String arg1) {
        Linkage link = Linkage.cells.get(68);
        if (link == null) {
            try {
                link = Linkage.keep(
                    68,
                    Linkage.site(
                        bootstrapHandle(), MethodHandles.lookup(),
                        "", ensureKeysType()
                    ),
                    null
                );
            } catch (LinkageError error) {
                link = Linkage.keep(68, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (String, String) to boolean, used only by slot 68.
     */
    private static MethodType ensureKeysType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = String.class;
        parameters[1] = String.class;
        return MethodType.methodType(boolean.class, parameters);
    }
}
