/*
 * Compares a file's digest, written as hex, with an expected string, and counts output lines from
 * a spawned process that contain a given text. Nearly every library call goes through a wrapper
 * that links a method-handle call site on first use, keeps it in Linkage.cells and invokes it with
 * invokeExact. The static block must run in its set order. initInts fills the numeric table that
 * every later step indexes, initNames fills names, initStrings decodes names into strings and then
 * drops names, and initBootstrapTables builds the call-site descriptors from strings before the
 * logger is fetched. A linking failure is stored in its cell, so each later call to that wrapper
 * rethrows the same error instead of linking again.
 */
package br.com.galvaza.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
 /**
  * Decoded text table of ints[50] = 46 slots, filled by initStrings and read by index through ints
  * (for example strings[ints[11]] is the prefix of the first log line in checkHashFile); a slot
  * whose decoder failed holds null.
  */
 private static String[] strings;
 /**
  * Numeric constant table of 51 entries; it must be filled before anything else in the static
  * block because every other initializer and method reads its indices and sizes from here.
  */
 private static int[] ints;
 /**
  * Assigned last in the static block because getLogger0 and classNameOf1 link call sites whose
  * descriptors come from bootstrapNames, which needs both strings and ints already filled.
  */
 private static final Logger LOGGER;
 /**
  * Field types for getter and setter call sites, chosen by parsing the third descriptor part as an
  * integer index; it holds a single entry, so only index 0 resolves.
  */
 private static Class[] bootstrapClasses;
 /**
  * Raw encoded (payload, key) entries read by initStrings; it is set to null at the end of
  * initStrings, so it can only be read during class initialization.
  */
 private static String[] names;
 /**
  * One descriptor per call-site index, ints[19] = 32 slots; bootstrapCallSite splits each by
  * strings[ints[18]] into owner class name, member name, method descriptor or field-type index,
  * and a kind marker whose length picks the handle type.
  */
 private static String[] bootstrapNames;

 static {
    // The order matters: initNames and initStrings index ints, initStrings consumes names, and
    // initBootstrapTables copies from strings, so swapping any two of these calls would read null
    // arrays.
    initInts();
    initNames();
    initStrings();
    initBootstrapTables();
    // The logger is created from the class's own name obtained through a linked call site; if
    // linking fails here the error escapes the static block and class initialization fails.
    LOGGER = getLogger0(classNameOf1(Utils.class));
 }

 private static boolean isEqual(int first, int second) {
    return first == second;
 }

 private static boolean isPositive(int value) {
    return value > 0;
 }

 /**
  * Hashes the file at path through the checksum2 call site, renders the bytes as hex into hex,
  * logs the hex at info level and a comparison summary at warn level, then returns whether the hex
  * string equals expected; any exception is logged and rethrown unchanged.
  */
 public static boolean checkHashFile(String path, String expected) throws IOException, NoSuchAlgorithmException {
    try {
       byte[] checksum = checksum2(path);
       StringBuilder hex = new StringBuilder();
       byte[] bytes = checksum;
       int length = checksum.length;
       // The index starts at ints[0], which evaluates to 0, and the loop runs once per digest
       // byte.
       int index = ints[0];

       // two hex digits per byte
       while (isLess(index, length)) {
          byte value = bytes[index];
          // Each byte is made two-digit hex: value & ints[8] (255) turns a signed byte into
          // 0..255, adding ints[9] (256) forces a three-digit result in radix ints[10] (16), and
          // substring4 from ints[1] (1) drops the leading 1; byte -1 gives 255 + 256 = 511, "1ff",
          // "ff", and byte 10 gives 266, "10a", "0a".
          appendString3(hex, substring4(toString5((value & ints[8]) + ints[9], ints[10]),
                ints[1]));
          "".length();
          ++index;
          "".length();
          if (((0x17 ^ 0x1e) & ~(0xbe ^ 0xb7)) != 0) {
             return ((3 ^ 0x16) & ~(0x15 ^ 0)) != 0;
          }
       }

       // Info line: strings[ints[11]] followed by the computed hex text.
       logInfo6(rootLogger7(), builderToString8(
             appendObject9(appendText10(new StringBuilder(), strings[ints[11]]), hex)));
       // Warn line built from strings[ints[12]], the hex, strings[ints[13]], expected,
       // strings[ints[14]] and the match result, so the equality test is run once for this message
       // and once again for the return value.
       logWarn11(rootLogger12(), builderToString13(appendBoolean14(
             appendText15(
                   appendText16(
                         appendText17(
                               appendObject18(appendText19(new StringBuilder(), strings[ints[12]]),
                                     hex),
                               strings[ints[13]]),
                         expected),
                   strings[ints[14]]),
             matchesObject20(builderToString21(hex), expected))));
       // The result is the outcome of the matchesObject22 call site on the hex string and
       // expected; a digest in upper case or with separators in expected would not match the hex
       // built here.
       return matchesObject22(builderToString23(hex), expected);
    } catch (Exception error) {
       // The exception is logged and then rethrown as the same object, so callers see its original
       // type, including checked exceptions that the linked target raised through Linkage.pass.
       logError24(rootLogger25(), error);
       throw error;
    }
 }

 /**
  * Fills strings from names. Each slot is decoded from a (payload, key) pair with one of four
  * decoders: XOR, digest-keyed DES, digest-keyed AES, or the generic digest-keyed cipher. Slot and
  * source indices are permuted through ints, not sequential, so an added slot must use an ints
  * index not already taken. A decoder that fails yields null for its slot, while decodeXor
  * failures propagate and abort class initialization.
  */
 private static void initStrings() {
    // The table is sized by ints[50] = 46; every slot index used below must stay under that bound.
    strings = new String[ints[50]];
    strings[ints[0]] = decodeXor(names[ints[0]], names[ints[1]]);
    strings[ints[1]] = decodeXor(names[ints[2]], names[ints[3]]);
    strings[ints[2]] = decryptHidden(names[ints[4]], names[ints[5]]);
    strings[ints[3]] = decryptHidden(names[ints[6]], names[ints[7]]);
    strings[ints[4]] = decryptHidden(names[ints[11]], names[ints[12]]);
    strings[ints[5]] = decryptDes(names[ints[13]], names[ints[14]]);
    strings[ints[6]] = decodeXor(names[ints[16]], names[ints[18]]);
    strings[ints[7]] = decryptDes(names[ints[21]], names[ints[22]]);
    strings[ints[11]] = decryptAes(names[ints[10]], names[ints[23]]);
    strings[ints[12]] = decryptAes(names[ints[24]], names[ints[25]]);
    strings[ints[13]] = decryptAes(names[ints[27]], names[ints[28]]);
    strings[ints[14]] = decryptAes(names[ints[29]], names[ints[30]]);
    strings[ints[16]] = decryptDes(names[ints[31]], names[ints[20]]);
    strings[ints[18]] = decryptAes(names[ints[32]], names[ints[33]]);
    strings[ints[21]] = decryptAes("",
          "");
    strings[ints[22]] = decryptAes("",
          "");
    strings[ints[10]] = decryptAes("",
          "");
    strings[ints[23]] = decryptHidden("", "");
    strings[ints[24]] = decryptHidden("",
          "");
    strings[ints[25]] = decodeXor("",
          "");
    strings[ints[27]] = decryptAes("", "");
    strings[ints[28]] = decryptHidden("", "");
    strings[ints[29]] = decryptAes("",
          "");
    strings[ints[30]] = decryptDes("",
          "");
    strings[ints[31]] = decryptDes("",
          "");
    strings[ints[20]] = decryptHidden("",
          "");
    strings[ints[32]] = decryptDes("",
          "");
    strings[ints[33]] = decryptAes("",
          "");
    strings[ints[34]] = decryptHidden("",
          "");
    strings[ints[26]] = decryptDes("",
          "");
    strings[ints[35]] = decryptDes("", "");
    strings[ints[36]] = decryptDes("",
          "");
    strings[ints[19]] = decryptHidden("",
          "");
    strings[ints[37]] = decryptDes("",
          "");
    strings[ints[38]] = decryptAes("", "");
    strings[ints[39]] = decryptHidden("",
          "");
    strings[ints[40]] = decryptHidden("", "");
    strings[ints[41]] = decryptDes("", "");
    strings[ints[42]] = decryptDes("", "");
    strings[ints[43]] = decryptAes("",
          "");
    strings[ints[44]] = decryptAes("",
          "");
    strings[ints[45]] = decryptDes("",
          "");
    strings[ints[46]] = decryptHidden("",
          "");
    strings[ints[47]] = decryptAes("",
          "");
    strings[ints[48]] = decryptDes("",
          "");
    strings[ints[49]] = decryptHidden("", "");
    // names is released once decoded; any later call that reads names, including a second run of
    // this method, would hit a null array.
    names = null;
 }

 private static boolean isLess(int first, int second) {
    return first < second;
 }

 /**
  * Builds the numeric table from constant expressions: ints[1], ints[2] and ints[3] are the
  * lengths of one-, two- and three-space strings (1, 2, 3), ints[8] is 226 + 52 - 97 + 74 = 255,
  * ints[15] is ~0x6003 & 0x6403 = 0x400 = 1024, and ints[17] is -1.
  */
 private static void initInts() {
    // Indices 0 through 50 are assigned below; ints[50] itself, 46, is the size of the strings
    // table, not of this one.
    ints = new int[51];
    // Evaluates to 0: the left side is 226 ^ 196 = 38, the right side is (180 ^ 146) ^ -1 = 38 ^
    // -1 = ~38, and 38 & ~38 is 0.
    ints[0] = (6 + 182 - -18 + 20 ^ 178 + 140 - 139 + 17)
          & (174 + 145 - 193 + 54 ^ 128 + 92 - 122 + 48 ^ -" ".length());
    ints[1] = " ".length();
    ints[2] = "  ".length();
    ints[3] = "   ".length();
    ints[4] = 28 + 132 - 98 + 130 ^ 18 + 151 - 19 + 46;
    ints[5] = 0x10 ^ 0x29 ^ (0xa9 ^ 0x95);
    ints[6] = 0x55 ^ 0x3e ^ (0xc2 ^ 0xaf);
    ints[7] = 0x98 ^ 0x9f;
    // 255, the mask that maps a signed byte to 0..255 in checkHashFile.
    ints[8] = 226 + 52 - 97 + 74;
    // Evaluates to 256: ~0x21c0 & 0x7bee is 0x5a2e, its negation is 0xffffa5d2, ~0x450 & 0x5f7d is
    // 0x5b2d, and 0xffffa5d2 & 0x5b2d is 0x100.
    ints[9] = -(~0x21c0 & 0x7bee) & (~0x450 & 0x5f7d);
    // 0x95 ^ 0x85 = 0x10 = 16, the radix used for the hex digits.
    ints[10] = 0x95 ^ 0x85;
    // 0xd ^ 5 = 8, also the DES key length that decryptDes truncates its digest to.
    ints[11] = 0xd ^ 5;
    ints[12] = 6 ^ 0xf;
    ints[13] = 0x7e ^ 0x74;
    ints[14] = 0x32 ^ 0x39;
    // 1024, the size of the read buffer in createChecksum.
    ints[15] = ~0x6003 & 0x6403;
    ints[16] = 0xc ^ 0;
    // -1, the end-of-stream value that stops the read loop in createChecksum.
    ints[17] = -" ".length();
    ints[18] = 36 + 0 - 11 + 111 ^ 62 + 119 - 88 + 40;
    ints[19] = 4 ^ 0x56 ^ (0x32 ^ 0x40);
    ints[20] = 203 + 130 - 127 + 12 ^ 100 + 8 - 57 + 144;
    ints[21] = 0xb4 ^ 0xba;
    ints[22] = 135 + 32 - 140 + 174 ^ 91 + 99 - 4 + 12;
    ints[23] = 184 + 89 - 243 + 179 ^ 24 + 133 - 68 + 103;
    ints[24] = 0xac ^ 0xbe;
    ints[25] = 0x59 ^ 5 ^ (0x2a ^ 0x65);
    ints[26] = 0x88 ^ 0x95;
    ints[27] = 0xb2 ^ 0xa6;
    ints[28] = 0xd3 ^ 0xc6;
    ints[29] = 0x2e ^ 0x38;
    ints[30] = 0x93 ^ 0x84;
    ints[31] = 0x47 ^ 0x5f;
    ints[32] = 0x43 ^ 0x37 ^ (0x30 ^ 0x5e);
    ints[33] = "   ".length() ^ (0x4b ^ 0x53);
    ints[34] = 0x48 ^ 0x1a ^ (0xe4 ^ 0xaa);
    ints[35] = 0x72 ^ 0x6c;
    ints[36] = 0x24 ^ 0x3b;
    ints[37] = 0x41 ^ 0xd ^ (0xcc ^ 0xa1);
    ints[38] = 0xe0 ^ 0xc2;
    ints[39] = 0x14 ^ 0x37;
    ints[40] = 62 + 12 - -44 + 16 ^ 85 + 133 - 74 + 18;
    ints[41] = 64 + 100 - 163 + 181 ^ 139 + 91 - 211 + 128;
    ints[42] = 0x63 ^ 0x13 ^ (0x1f ^ 0x49);
    ints[43] = 11 + 55 - 61 + 123 ^ 1 + 1 - -47 + 118;
    ints[44] = 85 + 109 - 184 + 122 ^ 31 + 164 - 156 + 133;
    ints[45] = 0x50 ^ 0x79;
    ints[46] = 0xe8 ^ 0xc2;
    ints[47] = 0xdf ^ 0xa9 ^ (0xe0 ^ 0xbd);
    ints[48] = 0x17 ^ 0x60 ^ (0x7c ^ 0x27);
    ints[49] = 0xa7 ^ 0x8a;
    // 0x32 ^ 0x1c = 0x2e = 46, the size of strings.
    ints[50] = 0x32 ^ 0x1c;
 }

 /**
  * Starts a process with the command strings[ints[0]], writes strings[ints[1]] to its input and
  * flushes, then counts output lines that contain strings[ints[2]] and destroys the process. If
  * trimmed strings[ints[3]] contains strings[ints[4]], the result is true when more than 2 lines
  * match; otherwise it is true when more than 1 line matches. Any exception is logged with
  * strings[ints[7]] and the method returns false.
  */
 public static boolean verificaProcesso() {
    // Matching-line counter, starting at ints[0] = 0.
    int count = ints[0];
    try {
       Process process = execProcess26(runtime27(), strings[ints[0]]);
       // The reader on the process output is opened before anything is written and is closed by
       // the hand-written cleanup after the labelled block, whichever threshold path produced the
       // outcome.
       BufferedReader reader = new BufferedReader(new InputStreamReader(processInput28(process)));
       Throwable readerError = null;
       int result;
       // The labelled block lets the first threshold path set result and jump straight to the
       // reader cleanup, skipping the second logging path; falling out normally instead returns
       // from inside the block with found.
       checked: {
          int found;
          try {
             try {
                // The writer follows the try-with-resources pattern by hand: writerError keeps the
                // first failure so that a failure in close is attached to it as suppressed, not
                // thrown in its place.
                OutputStreamWriter writer = new OutputStreamWriter(processOutput29(process));
                Throwable writerError = null;
                try {
                   try {
                      writeString30(writer, strings[ints[1]]);
                      flushWriter31(writer);
                   } catch (Throwable writeFailure) {
                      writerError = writeFailure;
                      throw writeFailure;
                   }
                } catch (Throwable writeFailure) {
                   // On a write or flush failure the writer is still closed; when that close also
                   // fails its error is added to writerError and the original failure is rethrown.
                   if (isNotNull(writer)) {
                      if (isNotNull(writerError)) {
                         try {
                            closeWriter32(writer);
                         } catch (Throwable closeError) {
                            addSuppressed33(writerError, closeError);
                            "".length();
                            if (((0x48 ^ 0x6f) & ~(0xa6 ^ 0x81))
                                  > "   ".length()) {
                               return ((0x1c ^ 0x7c) & ~(1 ^ 0x61) & 1) != 0;
                            }

                            throw writeFailure;
                         }

                         "".length();
                         if (null != null) {
                            return ((0x96 ^ 0x9c) & ~(0x61 ^ 0x6b) & 1) != 0;
                         }
                      } else {
                         closeWriter34(writer);
                      }
                   }

                   throw writeFailure;
                }

                // Normal path: the writer is closed once here after a successful flush, before any
                // output is read.
                closed: {
                   if (isNotNull(writer)) {
                      if (isNotNull(writerError)) {
                         try {
                            closeWriter35(writer);
                         } catch (Throwable closeError) {
                            addSuppressed36(writerError, closeError);
                            "".length();
                            if (" ".length() > "  ".length()) {
                               return ((161 + 50 - 138 + 98 ^ 80 + 99 - 152 + 107)
                                     & (0x73 ^ 0x15 ^ (0x14 ^ 0x5f) ^ -" ".length()) & 1) != 0;
                            }

                            break closed;
                         }

                         "".length();
                         if ("  ".length() == " ".length()) {
                            return ((0x94 ^ 0x9c ^ (0xee ^ 0xc4))
                                  & (55 + 56 - 69 + 116 ^ 53 + 28 - 4 + 111 ^ -" ".length()) & 1) != 0;
                         }
                      } else {
                         closeWriter37(writer);
                         "".length();
                         if ("   ".length() >= (39 + 150 - 26 + 6 ^ 133 + 64 - 170 + 146)) {
                            return ((37 + 134 - 122 + 146 ^ 91 + 56 - 120 + 126)
                                  & (71 + 68 - -24 + 68 ^ 133 + 53 - 181 + 184 ^ -" ".length()) & 1) != 0;
                         }
                      }
                   }
                }

                String line;
                // readLine38 returns null at end of the process output, which ends the loop; each
                // non-null line is checked once.
                while (isNotNull(line = readLine38(reader))) {
                   // The boolean from containsText39 is mapped to 1 or 0 and tested with
                   // isNonZero, so a line that contains the text several times still adds only one
                   // to count.
                   if (isNonZero(containsText39(line, strings[ints[2]]) ? 1 : 0)) {
                      ++count;
                      "".length();
                      if ("   ".length() <= " ".length()) {
                         return ((0x6a ^ 0x79) & ~(0x88 ^ 0x9b) & 1) != 0;
                      }
                   }
                }
                // The process is destroyed only after its whole output has been read.
                process.destroy();

                // Picks the threshold: when trimmed strings[ints[3]] contains strings[ints[4]] the
                // stricter limit below applies, and the count is logged with the strings[ints[5]]
                // prefix.
                if (isNonZero(containsText40(trimString41(strings[ints[3]]), strings[ints[4]])
                      ? 1
                      : 0)) {
                   logInfo42(
                         rootLogger43(),
                         builderToString44(appendInt45(
                               appendText46(new StringBuilder(), strings[ints[5]]), count)));
                   // Needs count > ints[2] (2): three matching lines give result 1, and two give
                   // result 0 on the next step.
                   if (isGreater(count, ints[2])) {
                      result = ints[1];
                      "".length();
                      if ((0x1e ^ 0x74 ^ (0x3b ^ 0x55)) < 0) {
                         return ((112 + 89 - 172 + 132 ^ 109 + 44 - 15 + 29)
                               & (1 ^ 0x71 ^ (0x1a ^ 0x6c) ^ -" ".length()) & 1) != 0;
                      }
                      break checked;
                   }

                   result = ints[0];
                   break checked;
                }

                logInfo47(
                      rootLogger48(),
                      builderToString49(appendInt50(
                            appendText51(new StringBuilder(), strings[ints[6]]), count)));
                // Needs count > ints[1] (1): two matching lines give found 1, one line gives 0;
                // this line count was logged just above with the strings[ints[6]] prefix.
                if (isGreater(count, ints[1])) {
                   found = ints[1];
                   "".length();
                   if (-" ".length() > -" ".length()) {
                      return ((0x9e ^ 0x8f ^ (0xe8 ^ 0xc2))
                            & (110 + 17 - -1 + 33 ^ 138 + 51 - 152 + 117 ^ -" ".length()) & 1) != 0;
                   }
                } else {
                   found = ints[0];
                }
             } catch (Throwable readFailure) {
                // Any failure while writing, reading or logging is recorded as readerError so the
                // close below can attach its own failure to it.
                readerError = readFailure;
                throw readFailure;
             }
          } catch (Throwable readFailure) {
             // On failure the reader is closed; a close error is added as suppressed and the
             // original failure is rethrown to the outer catch, which turns it into a false
             // return.
             if (isNotNull(reader)) {
                if (isNotNull(readerError)) {
                   try {
                      closeReader52(reader);
                   } catch (Throwable closeError) {
                      addSuppressed53(readerError, closeError);
                      "".length();
                      if (-"  ".length() >= 0) {
                         return ((0x63 ^ 0x23) & ~(0xe5 ^ 0xa5) & 1) != 0;
                      }

                      throw readFailure;
                   }

                   "".length();
                   if (((8 ^ 0x3a ^ (0x46 ^ 0x6b))
                         & (0x7a ^ 0x33 ^ (0xeb ^ 0xbd) ^ -" ".length()))
                         < 0) {
                      return ((0x5c ^ 0x31 ^ (0xa7 ^ 0xaa))
                            & (0x59 ^ 0x7c ^ (0x58 ^ 0x1d) ^ -" ".length()) & 1) != 0;
                   }
                } else {
                   closeReader54(reader);
                }
             }

             throw readFailure;
          }

          // found holds 0 or 1; it is copied before the reader is closed so the close cannot alter
          // the value returned.
          int outcome = found;
          if (isNotNull(reader)) {
             if (isNotNull(readerError)) {
                try {
                   closeReader55(reader);
                } catch (Throwable closeError) {
                   addSuppressed56(readerError, closeError);
                   "".length();
                   if (" ".length() > "  ".length()) {
                      return ((0x39 ^ 0x50 ^ (0x6b ^ 0x23))
                            & (4 ^ 0x38 ^ (0x4d ^ 0x50) ^ -" ".length()) & 1) != 0;
                   }

                   return (outcome & 1) != 0;
                }

                "".length();
                if ((0xb8 ^ 0xbc) <= 0) {
                   return ((0x3e ^ 0x35) & ~(0x5c ^ 0x57) & 1) != 0;
                }

                return (outcome & 1) != 0;
             }

             closeReader57(reader);
          }

          // (outcome & 1) != 0 turns the 0/1 flag into the boolean result: 1 gives true, 0 gives
          // false.
          return (outcome & 1) != 0;
       }

       // result carries the outcome of the stricter threshold path after the labelled block is
       // left early.
       int outcome = result;
       if (isNotNull(reader)) {
          if (isNotNull(readerError)) {
             try {
                closeReader58(reader);
             } catch (Throwable closeError) {
                addSuppressed59(readerError, closeError);
                "".length();
                if (null != null) {
                   return ((0x79 ^ 0x5a) & ~(0x12 ^ 0x31) & 1) != 0;
                }

                return (outcome & 1) != 0;
             }

             "".length();
             if (null != null) {
                return ((0xac ^ 0x8c ^ (0x5f ^ 0x70))
                      & (0xe ^ 0x4d ^ (0xfa ^ 0xb6) ^ -" ".length()) & 1) != 0;
             }

             return (outcome & 1) != 0;
          }

          closeReader60(reader);
       }

       return (outcome & 1) != 0;
    } catch (Exception error) {
       // Failures from any step, including starting the process, are logged with the
       // strings[ints[7]] message and give false, since ints[0] is 0.
       logError61(rootLogger62(), strings[ints[7]], error);
       return ints[0] != 0;
    }
 }

 /**
  * Decrypts a Base64 payload with a key made from the digest of the UTF-8 password bytes, with the
  * cipher set to mode ints[2] (2, Cipher.DECRYPT_MODE), and reads the plaintext as UTF-8. Any
  * exception is printed and null is returned, so the caller's strings slot is left null instead of
  * stopping initialization.
  */
 private static String decryptHidden(String encoded, String password) {
    try {
       SecretKeySpec key = new SecretKeySpec(
             MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
       Cipher cipher = Cipher.getInstance("");
       cipher.init(ints[2], key);
       return new String(
             cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
             StandardCharsets.UTF_8);
    } catch (Exception error) {
       error.printStackTrace();
       return null;
    }
 }

 /**
  * Streams the file at path in ints[15] = 1024-byte chunks into a digest obtained through
  * digestFor63 with the algorithm name strings[ints[16]], then returns the finished digest. The
  * input stream is closed on both paths, with close failures attached as suppressed. IOException
  * and NoSuchAlgorithmException are logged and rethrown.
  */
 private static byte[] createChecksum(String path) throws IOException, NoSuchAlgorithmException {
    try {
       // lets the catch below name the checked exception the dynamic call sites can rethrow
       if (false) {
          throw (NoSuchAlgorithmException) null;
       }

       InputStream input = new FileInputStream(path);
       Throwable inputError = null;

       byte[] checksum;
       try {
          try {
             // The buffer is reused for every read; only the first read bytes of each chunk are
             // fed to the digest.
             byte[] buffer = new byte[ints[15]];
             MessageDigest digest = digestFor63(strings[ints[16]]);

             int read;
             do {
                read = readInto64(input, buffer);
                // A read of 0 bytes adds nothing to the digest and the loop keeps going; only -1
                // (ints[17]) ends it, so a short read never stops hashing early.
                if (isPositive(read)) {
                   update65(digest, buffer, ints[0], read);
                }
             } while (!isEqual(read, ints[17]));

             // The digest is finished only once, after end of stream; an empty file still yields
             // the digest of zero bytes.
             checksum = digest66(digest);
          } catch (Throwable readFailure) {
             // The read failure is kept as inputError so that a failure while closing the stream
             // becomes a suppressed exception on it.
             inputError = readFailure;
             throw readFailure;
          }
       } catch (Throwable readFailure) {
          if (isNotNull(input)) {
             if (isNotNull(inputError)) {
                try {
                   closeInput67(input);
                } catch (Throwable closeError) {
                   addSuppressed68(inputError, closeError);
                   "".length();
                   if ("   ".length() == 0) {
                      return null;
                   }

                   throw readFailure;
                }

                "".length();
                if (" ".length() <= -" ".length()) {
                   return null;
                }
             } else {
                closeInput69(input);
             }
          }

          throw readFailure;
       }

       // Normal path: inputError is null here, so the stream is closed directly and the checksum
       // is returned.
       if (isNotNull(input)) {
          if (isNotNull(inputError)) {
             try {
                closeInput70(input);
             } catch (Throwable closeError) {
                addSuppressed71(inputError, closeError);
                "".length();
                if ("   ".length() < " ".length()) {
                   return null;
                }

                return checksum;
             }

             "".length();
             if ("  ".length() <= 0) {
                return null;
             }
          } else {
             closeInput72(input);
          }
       }

       return checksum;
    } catch (IOException | NoSuchAlgorithmException error) {
       logError73(rootLogger74(), error);
       throw error;
    }
 }

 /**
  * Like decryptHidden, but the password digest is cut or zero-padded by Arrays.copyOf to ints[11]
  * = 8 bytes, the DES key length; for a 32-byte digest only its first 8 bytes form the key.
  * Failures are printed and give null.
  */
 private static String decryptDes(String encoded, String password) {
    try {
       SecretKeySpec key = new SecretKeySpec(
             Arrays.copyOf(
                   MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                   ints[11]),
             "DES");
       Cipher cipher = Cipher.getInstance("DES");
       cipher.init(ints[2], key);
       return new String(
             cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
             StandardCharsets.UTF_8);
    } catch (Exception error) {
       error.printStackTrace();
       return null;
    }
 }

 /**
  * Uses the whole password digest as an AES key, so decryption only works when the digest is 16,
  * 24 or 32 bytes long; any failure is printed and yields null.
  */
 private static String decryptAes(String encoded, String password) {
    try {
       SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
             .digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
       Cipher cipher = Cipher.getInstance("AES");
       cipher.init(ints[2], key);
       return new String(
             cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
             StandardCharsets.UTF_8);
    } catch (Exception error) {
       error.printStackTrace();
       return null;
    }
 }

 /**
  * Builds bootstrapNames (ints[19] = 32 slots) by copying decoded strings into call-site slots in
  * a permuted order, and sets up the one-entry field-type table. It must run after initStrings,
  * because any strings slot that is still null here leaves a descriptor that bootstrapCallSite
  * cannot split.
  */
 private static void initBootstrapTables() {
    bootstrapNames = new String[ints[19]];
    bootstrapNames[ints[20]] = strings[ints[21]];
    bootstrapNames[ints[7]] = strings[ints[22]];
    bootstrapNames[ints[22]] = strings[ints[10]];
    bootstrapNames[ints[5]] = strings[ints[23]];
    bootstrapNames[ints[11]] = strings[ints[24]];
    bootstrapNames[ints[1]] = strings[ints[25]];
    bootstrapNames[ints[26]] = strings[ints[27]];
    bootstrapNames[ints[14]] = strings[ints[28]];
    bootstrapNames[ints[21]] = strings[ints[29]];
    bootstrapNames[ints[25]] = strings[ints[30]];
    bootstrapNames[ints[29]] = strings[ints[31]];
    bootstrapNames[ints[2]] = strings[ints[20]];
    bootstrapNames[ints[12]] = strings[ints[32]];
    bootstrapNames[ints[0]] = strings[ints[33]];
    bootstrapNames[ints[3]] = strings[ints[34]];
    bootstrapNames[ints[24]] = strings[ints[26]];
    bootstrapNames[ints[35]] = strings[ints[35]];
    bootstrapNames[ints[16]] = strings[ints[36]];
    bootstrapNames[ints[28]] = strings[ints[19]];
    bootstrapNames[ints[30]] = strings[ints[37]];
    bootstrapNames[ints[33]] = strings[ints[38]];
    bootstrapNames[ints[4]] = strings[ints[39]];
    bootstrapNames[ints[6]] = strings[ints[40]];
    bootstrapNames[ints[34]] = strings[ints[41]];
    bootstrapNames[ints[10]] = strings[ints[42]];
    bootstrapNames[ints[13]] = strings[ints[43]];
    bootstrapNames[ints[18]] = strings[ints[44]];
    bootstrapNames[ints[23]] = strings[ints[45]];
    bootstrapNames[ints[27]] = strings[ints[46]];
    bootstrapNames[ints[31]] = strings[ints[47]];
    bootstrapNames[ints[36]] = strings[ints[48]];
    bootstrapNames[ints[32]] = strings[ints[49]];
    // One field type, at index 0; a field descriptor naming another index would fail when that
    // call site is linked.
    bootstrapClasses = new Class[ints[1]];
    bootstrapClasses[ints[0]] = Logger.class;
 }

 // the encoded string table is carried in the class's source file attribute
 private static void initNames() {
    // Element 0 of a fresh stack trace is this method's own frame in Utils, so the file name read
    // is the one recorded for this class.
    String fileName = (new Exception()).getStackTrace()[ints[0]].getFileName();
    names = fileName.substring(fileName.indexOf("") + ints[1], fileName.lastIndexOf(""))
          .split("");
 }

 private static boolean isAtMost(int first, int second) {
    return first <= second;
 }

 private static boolean isGreater(int first, int second) {
    return first > second;
 }

 /**
  * Base64-decodes encoded, reads it as UTF-8 and XORs each char with the key chars in turn,
  * wrapping around the key; with a 3-char key the fifth char (index 4) uses key[4 % 3] = key[1].
  * It has no catch, so a bad payload throws out of the static initializer.
  */
 private static String decodeXor(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
          StandardCharsets.UTF_8);
    StringBuilder decoded = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = ints[0];
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int index = ints[0];

    while (isLess(index, length)) {
       char current = chars[index];
       // XOR with the same key char restores the original, so the same routine would also encode.
       decoded.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
       "".length();
       ++keyIndex;
       ++index;
       "".length();
       if (" ".length() <= 0) {
          return null;
       }
    }

    return String.valueOf(decoded);
 }

 private static boolean isNotNull(Object value) {
    return value != null;
 }

 private static boolean isNonZero(int value) {
    return value != 0;
 }

 // resolves the method or field handle registered under the call site's index
 private static CallSite bootstrapCallSite(MethodHandles.Lookup lookup, String index, MethodType type) throws NoSuchMethodException, IllegalAccessException {
    try {
       String[] parts = bootstrapNames[Integer.parseInt(index)].split(strings[ints[18]]);
       Class owner = Class.forName(parts[ints[0]]);
       String memberName = parts[ints[1]];
       MethodHandle handle = null;
       int kind = parts[ints[3]].length();
       if (isAtMost(kind, ints[2])) {
          // The descriptor is resolved with the Utils class loader, so every type it names must be
          // visible from that loader.
          MethodType methodType = MethodType.fromMethodDescriptorString(parts[ints[2]],
                Utils.class.getClassLoader());
          if (isEqual(kind, ints[2])) {
             handle = lookup.findVirtual(owner, memberName, methodType);
             "".length();
             if (-" ".length() >= ((0xbd ^ 0x9d) & ~(0xd ^ 0x2d))) {
                return null;
             }
          } else {
             handle = lookup.findStatic(owner, memberName, methodType);
          }

          "".length();
          if (null != null) {
             return null;
          }
       } else {
          // For field handles the third part is parsed as an integer; a non-number throws
          // NumberFormatException, which the catch turns into a null return.
          Class fieldType = bootstrapClasses[Integer.parseInt(parts[ints[2]])];
          if (isEqual(kind, ints[3])) {
             handle = lookup.findGetter(owner, memberName, fieldType);
             "".length();
             if (-" ".length() > -" ".length()) {
                return null;
             }
          } else if (isEqual(kind, ints[4])) {
             handle = lookup.findStaticGetter(owner, memberName, fieldType);
             "".length();
             if ((0x16 ^ 0x31 ^ (0x8e ^ 0xad)) <= 0) {
                return null;
             }
          } else if (isEqual(kind, ints[5])) {
             handle = lookup.findSetter(owner, memberName, fieldType);
             "".length();
             if (null != null) {
                return null;
             }
          } else {
             handle = lookup.findStaticSetter(owner, memberName, fieldType);
          }
       }

       // A ConstantCallSite fixes the target once, so the member lookup happens only on the first
       // link of each cell.
       return new ConstantCallSite(handle);
    } catch (Exception error) {
       error.printStackTrace();
       return null;
    }
 }

 /**
  * Cell 0: on first use it links a call site of type (String)Logger through the bootstrap handle
  * and stores it; a LinkageError is stored instead and rethrown by get on this call and every
  * later one. If two threads link at the same moment, keep makes both use whichever result was
  * stored first.
  */
 private static Logger getLogger0(String name) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
       try {
          linked = Linkage.keep(0,
                Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToLoggerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(0, null, error);
       }
    }

    try {
       // invokeExact needs the symbolic type to equal the site's type exactly; the cast to Logger
       // and the String argument give (String)Logger, which Linkage.site already checked against
       // the target.
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact(name);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 1 holds a MethodHandle, not a CallSite: a static Utils method with the bootstrapType
  * shape. A failed lookup is turned into a LinkageError by Linkage.failure and stored, so every
  * wrapper that needs the handle fails the same way.
  */
 private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
       try {
          linked = Linkage.keep(
                1,
                MethodHandles.lookup().findStatic(Utils.class, "", bootstrapType()),
                null);
       } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(1, null, Linkage.failure(error));
       } catch (LinkageError error) {
          linked = Linkage.keep(1, null, error);
       }
    }

    return (MethodHandle)linked.get();
 }

 /**
  * (Lookup, String, MethodType) -> CallSite, the same parameter list bootstrapCallSite declares.
  */
 private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
 }

 /**
  * Type of cell 0: takes a String, returns a Logger.
  */
 private static MethodType stringToLoggerType() {
    return MethodType.methodType(Logger.class, String.class);
 }

 /**
  * Cell 2: links a (Class)String site; the static block passes Utils.class here and gives the
  * result to getLogger0 as the logger name.
  */
 private static String classNameOf1(Class type) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
       try {
          linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     classToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(2, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(type);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType classToStringType() {
    return MethodType.methodType(String.class, Class.class);
 }

 /**
  * Cell 3: links a (String)byte[] site, the same shape as createChecksum; a checked exception from
  * the target still reaches checkHashFile through Linkage.pass even though this method declares
  * none.
  */
 private static byte[] checksum2(String path) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
       try {
          linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     checksumType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(3, null, error);
       }
    }

    try {
       return (byte[])((CallSite)linked.get()).getTarget().invokeExact(path);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType checksumType() {
    return MethodType.methodType(byte[].class, String.class);
 }

 /**
  * Cell 4: a (StringBuilder, String) -> StringBuilder site; checkHashFile passes hex and the
  * two-digit text of each byte.
  */
 private static StringBuilder appendString3(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
       try {
          linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(4, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared by every String-append wrapper; each wrapper still owns its own cell, so they link
  * separately.
  */
 private static MethodType appendStringType() {
    return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
 }

 /**
  * Cell 5: (String, int) -> String; in checkHashFile it gets the three-digit text and ints[1] as
  * begin.
  */
 private static String substring4(String text, int begin) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
       try {
          linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     substringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(5, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(text, begin);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType substringType() {
    return MethodType.methodType(String.class, String.class, int.class);
 }

 /**
  * Cell 6: (int, int) -> String; checkHashFile passes the offset byte value and ints[10] = 16 as
  * radix.
  */
 private static String toString5(int value, int radix) {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
       try {
          linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     radixStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(6, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(value, radix);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType radixStringType() {
    return MethodType.methodType(String.class, int.class, int.class);
 }

 /**
  * Cell 7: (Logger, Object) -> void; carries the first info message of checkHashFile.
  */
 private static void logInfo6(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
       try {
          linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(7, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType logObjectType() {
    return MethodType.methodType(void.class, Logger.class, Object.class);
 }

 /**
  * Cell 8: a no-argument site returning the Logger for the info message.
  */
 private static Logger rootLogger7() {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
       try {
          linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(8, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared no-argument Logger type used by each logger-supplying wrapper.
  */
 private static MethodType loggerSupplierType() {
    return MethodType.methodType(Logger.class);
 }

 /**
  * Cell 9: (StringBuilder) -> String; turns the info message builder into text before logging.
  */
 private static String builderToString8(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
       try {
          linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(9, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType builderToStringType() {
    return MethodType.methodType(String.class, StringBuilder.class);
 }

 /**
  * Cell 10: (StringBuilder, Object) -> StringBuilder; checkHashFile passes the hex builder itself
  * as the Object argument.
  */
 private static StringBuilder appendObject9(StringBuilder builder, Object value) {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
       try {
          linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(10, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType appendObjectType() {
    return MethodType.methodType(StringBuilder.class, StringBuilder.class, Object.class);
 }

 /**
  * Cell 11: appends the info prefix strings[ints[11]] to a fresh builder.
  */
 private static StringBuilder appendText10(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
       try {
          linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(11, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 12: the (Logger, Object) site for the warn line of checkHashFile.
  */
 private static void logWarn11(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
       try {
          linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(12, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 13: supplies the Logger used by the warn line.
  */
 private static Logger rootLogger12() {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
       try {
          linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(13, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 14: renders the finished warn message.
  */
 private static String builderToString13(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
       try {
          linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(14, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 15: (StringBuilder, boolean) -> StringBuilder; appends the match result at the end of the
  * warn message.
  */
 private static StringBuilder appendBoolean14(StringBuilder builder, boolean value) {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
       try {
          linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendBooleanType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(15, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType appendBooleanType() {
    return MethodType.methodType(StringBuilder.class, StringBuilder.class, boolean.class);
 }

 /**
  * Cell 16: appends strings[ints[14]] just before the match result.
  */
 private static StringBuilder appendText15(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
       try {
          linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(16, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 17: appends the caller's expected value to the warn message.
  */
 private static StringBuilder appendText16(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
       try {
          linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(17, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 18: appends strings[ints[13]] after the hex text.
  */
 private static StringBuilder appendText17(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
       try {
          linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(18, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 19: appends the hex builder as an Object to the warn message.
  */
 private static StringBuilder appendObject18(StringBuilder builder, Object value) {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
       try {
          linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(19, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 20: appends the warn prefix strings[ints[12]] to a fresh builder.
  */
 private static StringBuilder appendText19(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
       try {
          linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(20, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 21: (String, Object) -> boolean; gives the match flag shown in the warn line.
  */
 private static boolean matchesObject20(String text, Object other) {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
       try {
          linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     equalsType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(21, null, error);
       }
    }

    try {
       return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text, other);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * String receiver with an Object argument, the shape used for both comparisons in checkHashFile.
  */
 private static MethodType equalsType() {
    return MethodType.methodType(boolean.class, String.class, Object.class);
 }

 /**
  * Cell 22: renders hex for the comparison that is logged.
  */
 private static String builderToString21(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null) {
       try {
          linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(22, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 23: the comparison whose result checkHashFile returns.
  */
 private static boolean matchesObject22(String text, Object other) {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null) {
       try {
          linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     equalsType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(23, null, error);
       }
    }

    try {
       return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text, other);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 24: renders hex for the returned comparison.
  */
 private static String builderToString23(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null) {
       try {
          linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(24, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 25: logs the caught exception in checkHashFile before it is rethrown.
  */
 private static void logError24(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null) {
       try {
          linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(25, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 26: supplies the Logger for that error entry.
  */
 private static Logger rootLogger25() {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null) {
       try {
          linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(26, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 27: (Runtime, String) -> Process; starts the command strings[ints[0]] in verificaProcesso.
  */
 private static Process execProcess26(Runtime runtime, String command) {
    Linkage linked = Linkage.cells.get(27);
    if (linked == null) {
       try {
          linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     execType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(27, null, error);
       }
    }

    try {
       return (Process)((CallSite)linked.get()).getTarget().invokeExact(runtime, command);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType execType() {
    return MethodType.methodType(Process.class, Runtime.class, String.class);
 }

 /**
  * Cell 28: a no-argument site returning the Runtime that runs the command.
  */
 private static Runtime runtime27() {
    Linkage linked = Linkage.cells.get(28);
    if (linked == null) {
       try {
          linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     runtimeType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(28, null, error);
       }
    }

    try {
       return (Runtime)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType runtimeType() {
    return MethodType.methodType(Runtime.class);
 }

 /**
  * Cell 29: (Process) -> InputStream; the stream wrapped by the line reader in verificaProcesso.
  */
 private static InputStream processInput28(Process process) {
    Linkage linked = Linkage.cells.get(29);
    if (linked == null) {
       try {
          linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     processInputType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(29, null, error);
       }
    }

    try {
       return (InputStream)((CallSite)linked.get()).getTarget().invokeExact(process);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType processInputType() {
    return MethodType.methodType(InputStream.class, Process.class);
 }

 /**
  * Cell 30: (Process) -> OutputStream; the stream wrapped by the writer that sends
  * strings[ints[1]].
  */
 private static OutputStream processOutput29(Process process) {
    Linkage linked = Linkage.cells.get(30);
    if (linked == null) {
       try {
          linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     processOutputType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(30, null, error);
       }
    }

    try {
       return (OutputStream)((CallSite)linked.get()).getTarget().invokeExact(process);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType processOutputType() {
    return MethodType.methodType(OutputStream.class, Process.class);
 }

 /**
  * Cell 31: (OutputStreamWriter, String) -> void; writes the text sent to the process.
  */
 private static void writeString30(OutputStreamWriter writer, String text) {
    Linkage linked = Linkage.cells.get(31);
    if (linked == null) {
       try {
          linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writeStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(31, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType writeStringType() {
    return MethodType.methodType(void.class, OutputStreamWriter.class, String.class);
 }

 /**
  * Cell 32: flushes the writer so the text is passed on before the writer is closed.
  */
 private static void flushWriter31(OutputStreamWriter writer) {
    Linkage linked = Linkage.cells.get(32);
    if (linked == null) {
       try {
          linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(32, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared single-writer void type for the flush and close wrappers.
  */
 private static MethodType writerConsumerType() {
    return MethodType.methodType(void.class, OutputStreamWriter.class);
 }

 /**
  * Cell 33: closes the writer after a write failure when writerError is set.
  */
 private static void closeWriter32(OutputStreamWriter writer) {
    Linkage linked = Linkage.cells.get(33);
    if (linked == null) {
       try {
          linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(33, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 34: (Throwable, Throwable) -> void; attaches a writer close failure to the write failure.
  */
 private static void addSuppressed33(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(34);
    if (linked == null) {
       try {
          linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(34, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared by all addSuppressed wrappers; the first argument is the failure kept, the second the
  * one attached.
  */
 private static MethodType addSuppressedType() {
    return MethodType.methodType(void.class, Throwable.class, Throwable.class);
 }

 /**
  * Cell 35: closes the writer after a write failure when no failure was recorded.
  */
 private static void closeWriter34(OutputStreamWriter writer) {
    Linkage linked = Linkage.cells.get(35);
    if (linked == null) {
       try {
          linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(35, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 36: closes the writer on the normal path when an earlier failure is recorded.
  */
 private static void closeWriter35(OutputStreamWriter writer) {
    Linkage linked = Linkage.cells.get(36);
    if (linked == null) {
       try {
          linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(36, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 37: attaches a close failure on the normal path to the recorded writer failure.
  */
 private static void addSuppressed36(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(37);
    if (linked == null) {
       try {
          linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(37, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 38: the ordinary close of the writer after a successful flush.
  */
 private static void closeWriter37(OutputStreamWriter writer) {
    Linkage linked = Linkage.cells.get(38);
    if (linked == null) {
       try {
          linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     writerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(38, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(writer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 39: (BufferedReader) -> String; the loop stops when this returns null.
  */
 private static String readLine38(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(39);
    if (linked == null) {
       try {
          linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readLineType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(39, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Type of the line-reading site: takes the reader, returns the next line.
  */
 private static MethodType readLineType() {
    return MethodType.methodType(String.class, BufferedReader.class);
 }

 /**
  * Cell 40: (String, CharSequence) -> boolean; tests each output line for strings[ints[2]].
  */
 private static boolean containsText39(String text, CharSequence part) {
    Linkage linked = Linkage.cells.get(40);
    if (linked == null) {
       try {
          linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     containsType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(40, null, error);
       }
    }

    try {
       return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text, part);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared type for both text-containment sites; a String argument fits the CharSequence parameter.
  */
 private static MethodType containsType() {
    return MethodType.methodType(boolean.class, String.class, CharSequence.class);
 }

 /**
  * Cell 41: chooses the threshold in verificaProcesso from trimmed strings[ints[3]] and
  * strings[ints[4]].
  */
 private static boolean containsText40(String text, CharSequence part) {
    Linkage linked = Linkage.cells.get(41);
    if (linked == null) {
       try {
          linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     containsType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(41, null, error);
       }
    }

    try {
       return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text, part);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 42: (String) -> String; its result is what cell 41 searches.
  */
 private static String trimString41(String text) {
    Linkage linked = Linkage.cells.get(42);
    if (linked == null) {
       try {
          linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     trimType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(42, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType trimType() {
    return MethodType.methodType(String.class, String.class);
 }

 /**
  * Cell 43: logs the count on the stricter threshold path.
  */
 private static void logInfo42(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(43);
    if (linked == null) {
       try {
          linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(43, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 44: supplies the Logger for that count message.
  */
 private static Logger rootLogger43() {
    Linkage linked = Linkage.cells.get(44);
    if (linked == null) {
       try {
          linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(44, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 45: renders the stricter-path count message.
  */
 private static String builderToString44(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(45);
    if (linked == null) {
       try {
          linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(45, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 46: (StringBuilder, int) -> StringBuilder; appends count after the strings[ints[5]]
  * prefix.
  */
 private static StringBuilder appendInt45(StringBuilder builder, int value) {
    Linkage linked = Linkage.cells.get(46);
    if (linked == null) {
       try {
          linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendIntType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(46, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared by both count-appending wrappers.
  */
 private static MethodType appendIntType() {
    return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
 }

 /**
  * Cell 47: appends the strings[ints[5]] prefix to a fresh builder.
  */
 private static StringBuilder appendText46(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(47);
    if (linked == null) {
       try {
          linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(47, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 48: logs the count on the looser threshold path.
  */
 private static void logInfo47(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(48);
    if (linked == null) {
       try {
          linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(48, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 49: supplies the Logger for the looser-path message.
  */
 private static Logger rootLogger48() {
    Linkage linked = Linkage.cells.get(49);
    if (linked == null) {
       try {
          linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(49, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 50: renders the looser-path message.
  */
 private static String builderToString49(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(50);
    if (linked == null) {
       try {
          linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     builderToStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(50, null, error);
       }
    }

    try {
       return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 51: appends count after the strings[ints[6]] prefix.
  */
 private static StringBuilder appendInt50(StringBuilder builder, int value) {
    Linkage linked = Linkage.cells.get(51);
    if (linked == null) {
       try {
          linked = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendIntType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(51, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 52: appends the strings[ints[6]] prefix to a fresh builder.
  */
 private static StringBuilder appendText51(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(52);
    if (linked == null) {
       try {
          linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     appendStringType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(52, null, error);
       }
    }

    try {
       return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 53: closes the reader after a failure when readerError is set.
  */
 private static void closeReader52(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(53);
    if (linked == null) {
       try {
          linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(53, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared single-reader void type for the reader-closing wrappers.
  */
 private static MethodType readerConsumerType() {
    return MethodType.methodType(void.class, BufferedReader.class);
 }

 /**
  * Cell 54: attaches a reader close failure to the recorded read failure.
  */
 private static void addSuppressed53(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(54);
    if (linked == null) {
       try {
          linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(54, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 55: closes the reader after a failure when none was recorded.
  */
 private static void closeReader54(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(55);
    if (linked == null) {
       try {
          linked = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(55, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 56: closes the reader on the looser path when a failure is recorded.
  */
 private static void closeReader55(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(56);
    if (linked == null) {
       try {
          linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(56, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 57: attaches a close failure on the looser path to readerError.
  */
 private static void addSuppressed56(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(57);
    if (linked == null) {
       try {
          linked = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(57, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 58: the ordinary close of the reader on the looser path.
  */
 private static void closeReader57(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(58);
    if (linked == null) {
       try {
          linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(58, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 59: closes the reader on the stricter path when a failure is recorded.
  */
 private static void closeReader58(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(59);
    if (linked == null) {
       try {
          linked = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(59, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 60: attaches a close failure on the stricter path to readerError.
  */
 private static void addSuppressed59(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(60);
    if (linked == null) {
       try {
          linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(60, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 61: the ordinary close of the reader on the stricter path.
  */
 private static void closeReader60(BufferedReader reader) {
    Linkage linked = Linkage.cells.get(61);
    if (linked == null) {
       try {
          linked = Linkage.keep(61, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readerConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(61, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(reader);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 62: (Logger, String, Object) -> void; logs the strings[ints[7]] message with the exception
  * as detail.
  */
 private static void logError61(Logger logger, String message, Object detail) {
    Linkage linked = Linkage.cells.get(62);
    if (linked == null) {
       try {
          linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logMessageType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(62, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message, detail);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Three-argument log type: logger, message text and a detail object.
  */
 private static MethodType logMessageType() {
    return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
 }

 /**
  * Cell 63: supplies the Logger for the failure entry in verificaProcesso.
  */
 private static Logger rootLogger62() {
    Linkage linked = Linkage.cells.get(63);
    if (linked == null) {
       try {
          linked = Linkage.keep(63, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(63, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 64: (String) -> MessageDigest; createChecksum passes strings[ints[16]] as the algorithm
  * name.
  */
 private static MessageDigest digestFor63(String algorithm) {
    Linkage linked = Linkage.cells.get(64);
    if (linked == null) {
       try {
          linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     digestType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(64, null, error);
       }
    }

    try {
       return (MessageDigest)((CallSite)linked.get()).getTarget().invokeExact(algorithm);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType digestType() {
    return MethodType.methodType(MessageDigest.class, String.class);
 }

 /**
  * Cell 65: (InputStream, byte[]) -> int; the returned count decides whether to update the digest
  * or stop reading.
  */
 private static int readInto64(InputStream input, byte[] buffer) {
    Linkage linked = Linkage.cells.get(65);
    if (linked == null) {
       try {
          linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     readIntoType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(65, null, error);
       }
    }

    try {
       return (int)((CallSite)linked.get()).getTarget().invokeExact(input, buffer);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodType readIntoType() {
    return MethodType.methodType(int.class, InputStream.class, byte[].class);
 }

 /**
  * Cell 66: feeds buffer bytes from offset for length into the digest; createChecksum passes
  * offset 0 and the byte count just read.
  */
 private static void update65(MessageDigest digest, byte[] buffer, int offset, int length) {
    Linkage linked = Linkage.cells.get(66);
    if (linked == null) {
       try {
          linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     digestUpdateType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(66, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(digest, buffer, offset, length);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Digest-update type with offset and length after the buffer.
  */
 private static MethodType digestUpdateType() {
    return MethodType.methodType(void.class, MessageDigest.class, byte[].class, int.class, int.class);
 }

 /**
  * Cell 67: (MessageDigest) -> byte[]; gives the value createChecksum returns.
  */
 private static byte[] digest66(MessageDigest digest) {
    Linkage linked = Linkage.cells.get(67);
    if (linked == null) {
       try {
          linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     digestBytesType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(67, null, error);
       }
    }

    try {
       return (byte[])((CallSite)linked.get()).getTarget().invokeExact(digest);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Type of the digest-finishing site.
  */
 private static MethodType digestBytesType() {
    return MethodType.methodType(byte[].class, MessageDigest.class);
 }

 /**
  * Cell 68: closes the file stream after a failure when inputError is set.
  */
 private static void closeInput67(InputStream input) {
    Linkage linked = Linkage.cells.get(68);
    if (linked == null) {
       try {
          linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     inputConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(68, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(input);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Shared single-stream void type for the file-closing wrappers.
  */
 private static MethodType inputConsumerType() {
    return MethodType.methodType(void.class, InputStream.class);
 }

 /**
  * Cell 69: attaches a stream close failure to the recorded read failure.
  */
 private static void addSuppressed68(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(69);
    if (linked == null) {
       try {
          linked = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(69, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 70: closes the file stream after a failure when none was recorded.
  */
 private static void closeInput69(InputStream input) {
    Linkage linked = Linkage.cells.get(70);
    if (linked == null) {
       try {
          linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     inputConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(70, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(input);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 71: closes the stream on the normal path when a failure is recorded.
  */
 private static void closeInput70(InputStream input) {
    Linkage linked = Linkage.cells.get(71);
    if (linked == null) {
       try {
          linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     inputConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(71, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(input);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 72: attaches a close failure on the normal path to inputError.
  */
 private static void addSuppressed71(Throwable primary, Throwable suppressed) {
    Linkage linked = Linkage.cells.get(72);
    if (linked == null) {
       try {
          linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     addSuppressedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(72, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(primary, suppressed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 73: the ordinary close of the file stream after hashing.
  */
 private static void closeInput72(InputStream input) {
    Linkage linked = Linkage.cells.get(73);
    if (linked == null) {
       try {
          linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     inputConsumerType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(73, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(input);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 74: logs IOException or NoSuchAlgorithmException in createChecksum before the rethrow.
  */
 private static void logError73(Logger logger, Object message) {
    Linkage linked = Linkage.cells.get(74);
    if (linked == null) {
       try {
          linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     logObjectType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(74, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(logger, message);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Cell 75, the last index that fits in the 76-slot cells array; it supplies the Logger for
  * createChecksum's error entry.
  */
 private static Logger rootLogger74() {
    Linkage linked = Linkage.cells.get(75);
    if (linked == null) {
       try {
          linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                     loggerSupplierType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(75, null, error);
       }
    }

    try {
       return (Logger)((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 // one lazily linked cell per dynamic call site
 private static final class Linkage {
    /**
     * Slots 0 through 75 are each claimed by one wrapper; null means not linked yet, so a new
     * wrapper needs both a fresh index and a larger array.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(76);
    /**
     * A CallSite for most cells, the bootstrap MethodHandle for cell 1, and null when linking
     * failed.
     */
    final Object value;
    /**
     * Set when linking failed; get rethrows it on every access so a broken cell fails the same way
     * each time without linking again.
     */
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
       this.value = value;
       this.error = error;
    }

    /**
     * compareAndSet only stores into an empty slot, and reading the slot back returns whatever was
     * stored first; a thread that loses the race drops its own result and uses the winner's.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
       cells.compareAndSet(cell, null, new Linkage(value, error));
       return cells.get(cell);
    }

    Object get() {
       if (this.error != null) {
          throw this.error;
       } else {
          return this.value;
       }
    }

    /**
     * Calls the bootstrap with (lookup, name, type) and checks what comes back. A non-CallSite,
     * including null, raises ClassCastException, and a target whose type differs from arguments[2]
     * raises WrongMethodTypeException; both are wrapped in BootstrapMethodError. An Error thrown
     * by the bootstrap passes through unwrapped. The type check is what lets the later invokeExact
     * calls match their call-site type.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
       try {
          Object made = bootstrap.invokeWithArguments(arguments);
          if (!(made instanceof CallSite)) {
             throw new ClassCastException();
          } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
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
     * Accepts only a bootstrap with at least two parameters whose first is Lookup, calls it with
     * the arguments and passes the result through an identity handle for the class in
     * arguments[2], so the value is converted to that class. A bootstrap of any other shape is
     * rejected with BootstrapMethodError, and non-Error failures are wrapped in one.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
       try {
          if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
             return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
          } else {
             throw new BootstrapMethodError();
          }
       } catch (Error error) {
          throw error;
       } catch (Throwable thrown) {
          throw new BootstrapMethodError(thrown);
       }
    }

    /**
     * Maps a reflective failure to a LinkageError: its cause is reused when that is already one.
     * Otherwise IncompatibleClassChangeError is the default, replaced by IllegalAccessError,
     * NoSuchMethodError or NoSuchFieldError for the matching exception type, and the new error's
     * cause is the original cause or the exception itself. A NoSuchMethodException with no cause
     * becomes a NoSuchMethodError whose cause is that exception.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
       LinkageError error;
       if (thrown.getCause() instanceof LinkageError) {
          error = (LinkageError)thrown.getCause();
       } else {
          error = new IncompatibleClassChangeError(thrown.getMessage());
          if (thrown instanceof IllegalAccessException) {
             error = new IllegalAccessError(thrown.getMessage());
          }

          if (thrown instanceof NoSuchMethodException) {
             error = new NoSuchMethodError(thrown.getMessage());
          }

          if (thrown instanceof NoSuchFieldException) {
             error = new NoSuchFieldError(thrown.getMessage());
          }

          error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
       }

       return error;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown as is with no
     * wrapping; the RuntimeException return type only lets callers write throw Linkage.pass(...)
     * so the compiler sees the path end.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
       throw (T) thrown;
    }
 }
}
