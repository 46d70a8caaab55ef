/*
 * Holds a license key record as a plain bean: numeric id, user, group and status, a date text, a
 * unique key, string fields named for machine identifiers, a message and an acceptance flag. A
 * static initializer fills shared tables before any instance is used: an int table, encoded pieces
 * read from the class's source file name, a decoded strings table, a member-reference names table
 * and a small type table. The two defaulting setters, isValidThisPC and toString all read the
 * decoded strings table, so they rely on that initializer having finished. bootstrap turns one
 * names entry into a constant call site for a method or field handle.
 */
package br.com.galvaza.model.vo;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances share nothing except read-only use of the static tables, so each record can be built
 * and filled independently.
 */
public class Keys {
    /**
     * Index table filled by initInts: most slots hold their own index, but slots 16 to 26 are
     * permuted, for example ints[16] is 30 and ints[17] is 16.
     */
    private static int[] ints;
    /**
     * Decoded text table of 46 entries from initStrings; entry 15 is the separator bootstrap uses
     * to split a names entry.
     */
    private static String[] strings;
    /**
     * Encoded pieces from initParts, read in message and key pairs by initStrings and then set to
     * null.
     */
    private static String[] parts;
    /**
     * Field types picked by a digit in a names entry: 0 is String, 1 is int, 2 is boolean.
     */
    private static Class[] types;
    /**
     * Thirty encoded member references, each selected by bootstrap through the numeric text of its
     * id.
     */
    private static String[] names;
    private int key_id;
    private String key_mac;
    private String key_cpu;
    private String key_serial;
    private String key_motherboard;
    private String key_hdSerial;
    private int key_userId;
    private String key_data;
    private String message;

    private boolean aceite;

    private int key_group;
    private String key_chaveUnica;
    private int key_status;

    public Keys() {
    }

    public int getKey_id() {
        return this.key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }


    public String getKey_mac() {
        return this.key_mac;
    }

    public void setKey_mac(String key_mac) {
        this.key_mac = key_mac;
    }

    public String getKey_cpu() {
        return this.key_cpu;
    }

    public void setKey_cpu(String key_cpu) {
        this.key_cpu = key_cpu;
    }

    public String getKey_serial() {
        return this.key_serial;
    }

    public void setKey_serial(String key_serial) {
        // A null serial is not stored; the decoded fallback in strings[0] is stored instead, so
        // the getter returns that value.
        if (nonNull(key_serial)) {
            this.key_serial = key_serial;
        } else {
            this.key_serial = strings[0];
        }
    }

    public String getKey_motherboard() {
        return this.key_motherboard;
    }

    public void setKey_motherboard(String key_motherboard) {
        this.key_motherboard = key_motherboard;
    }

    public String getKey_hdSerial() {
        return this.key_hdSerial;
    }

    public void setKey_hdSerial(String key_hdSerial) {
        this.key_hdSerial = key_hdSerial;
    }


    public int getKey_userId() {
        return this.key_userId;
    }

    public void setKey_userId(int key_userId) {
        this.key_userId = key_userId;
    }

    public String getKey_data() {
        return this.key_data;
    }

    public void setKey_data(String key_data) {
        this.key_data = key_data;
    }

    public int getKey_group() {
        return this.key_group;
    }

    public void setKey_group(int key_group) {
        this.key_group = key_group;
    }

    public String getKey_chaveUnica() {
        return this.key_chaveUnica;
    }

    public void setKey_chaveUnica(String key_chaveUnica) {
        // As with the serial, a null unique key is replaced by the decoded fallback in strings[1].
        if (nonNull(key_chaveUnica)) {
            this.key_chaveUnica = key_chaveUnica;
        } else {
            this.key_chaveUnica = strings[1];
        }
    }


    public int getKey_status() {
        return this.key_status;
    }

    public void setKey_status(int key_status) {
        this.key_status = key_status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isAceite() {
        return this.aceite;
    }

    public void setAceite(boolean aceite) {
        this.aceite = aceite;
    }
    public boolean isValidThisPC() {
        // Only the disk serial field is compared; the other machine fields play no part. The null
        // check runs first so equals is never called on null.
        if (nonNull(key_hdSerial) && key_hdSerial.equals(strings[2])) return true;
        return false;
    }

    @Override
    public String toString() {
        // Each decoded label strings[3] to strings[14] precedes one field; a null field prints as
        // "null" through string concatenation.
        return strings[3] + key_id +
                strings[4] + key_data +
                strings[5] + key_group +
                strings[6] + key_mac +
                strings[7] + key_cpu +
                strings[8] + key_serial +
                strings[9] + key_motherboard +
                strings[10] + key_hdSerial +
                strings[11] + key_chaveUnica +
                strings[12] + key_userId +
                strings[13] + key_status +
                strings[14] + message;
    }



    static {
        // The order is required: initParts reads ints, initStrings reads ints and parts and then
        // clears parts, and initNames copies from strings. Swapping any two would read an array
        // that is still null.
        initInts();
        initParts();
        initStrings();
        initNames();
    }


    // Resolves an encoded member reference (class, name, descriptor or field type, kind) into a constant call site.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String id, final MethodType methodType) throws NoSuchMethodException, IllegalAccessException {
        try {
            // id is the decimal index into names. The entry splits on strings[15] into class name,
            // member name, descriptor or type digit, and a kind piece.
            final String[] parts = names[Integer.parseInt(id)].split(strings[15]);
            final Class<?> c = Class.forName(parts[ints[0]]);
            final String n = parts[ints[1]];
            MethodHandle handle = null;
            // The lookup is chosen by the length of the kind piece: 2 finds a virtual method, 0 or
            // 1 a static method, 3 a getter, 4 a static getter, 5 a setter, anything longer a
            // static setter. For example a kind piece of length 4 reaches findStaticGetter.
            final int type = parts[ints[3]].length();
            if (isAtMost(type, ints[2])) {
                // Class names inside the descriptor are resolved with this class's loader.
                final MethodType mt = MethodType.fromMethodDescriptorString(parts[ints[2]], Keys.class.getClassLoader());
                if (isEqual(type, ints[2])) {
                    handle = lookup.findVirtual(c, n, mt);
                } else {
                    handle = lookup.findStatic(c, n, mt);
                }
            } else {
                // For field kinds the third piece is a digit into types, so "1" gives an int
                // field.
                final Class p = types[Integer.parseInt(parts[ints[2]])];
                if (isEqual(type, ints[3])) {
                    handle = lookup.findGetter(c, n, p);
                } else if (isEqual(type, ints[4])) {
                    handle = lookup.findStaticGetter(c, n, p);
                } else if (isEqual(type, ints[5])) {
                    handle = lookup.findSetter(c, n, p);
                } else {
                    handle = lookup.findStaticSetter(c, n, p);
                }
            }
            // The handle is bound permanently, so each call site is resolved once.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            // Any parsing or lookup failure is printed, and the method returns null instead of
            // throwing.
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        // Sized by ints[46], which is 46. Slots are written in the order of the ints indices, so
        // because of the permutation, strings[16] is filled by a later line than strings[17].
        strings = new String[ints[46]];
        // Each filled slot decodes a pair of parts, the message first and the key second, with one
        // of four decoders; a decoder that fails leaves null in the slot.
        strings[ints[0]] = decryptAes(parts[ints[0]], parts[ints[1]]);
        strings[ints[1]] = decryptDes(parts[ints[2]], parts[ints[3]]);
        strings[ints[2]] = decryptAes(parts[ints[4]], parts[ints[5]]);
        strings[ints[3]] = decryptDes(parts[ints[6]], parts[ints[7]]);
        strings[ints[4]] = decryptAes(parts[ints[8]], parts[ints[9]]);
        strings[ints[5]] = decryptAes(parts[ints[10]], parts[ints[11]]);
        strings[ints[6]] = decodeXor(parts[ints[12]], parts[ints[13]]);
        strings[ints[7]] = decodeXor(parts[ints[14]], parts[ints[15]]);
        strings[ints[8]] = decryptCipher(parts[ints[17]], parts[ints[18]]);
        strings[ints[9]] = decryptCipher(parts[ints[19]], parts[ints[20]]);
        strings[ints[10]] = decryptCipher(parts[ints[21]], parts[ints[22]]);
        strings[ints[11]] = decryptDes(parts[ints[23]], parts[ints[25]]);
        strings[ints[12]] = decryptCipher(parts[ints[24]], parts[ints[27]]);
        strings[ints[13]] = decryptDes(parts[ints[28]], parts[ints[29]]);
        strings[ints[14]] = decodeXor(parts[ints[30]], parts[ints[26]]);
        strings[ints[15]] = decodeXor(parts[ints[16]], parts[ints[31]]);
        strings[ints[17]] = decodeXor(parts[ints[32]], parts[ints[33]]);
        strings[ints[18]] = decryptDes("", "");
        strings[ints[19]] = decryptAes("", "");
        strings[ints[20]] = decryptCipher("", "");
        strings[ints[21]] = decryptAes("", "");
        strings[ints[22]] = decryptDes("", "");
        strings[ints[23]] = decryptAes("", "");
        strings[ints[25]] = decryptCipher("", "");
        strings[ints[24]] = decryptAes("", "");
        strings[ints[27]] = decodeXor("", "");
        strings[ints[28]] = decryptAes("", "");
        strings[ints[29]] = decryptDes("", "");
        strings[ints[30]] = decryptDes("", "");
        strings[ints[26]] = decryptAes("", "");
        strings[ints[16]] = decryptCipher("", "");
        strings[ints[31]] = decryptDes("", "");
        strings[ints[32]] = decodeXor("", "");
        strings[ints[33]] = decryptDes("", "");
        strings[ints[34]] = decryptAes("", "");
        strings[ints[35]] = decodeXor("", "");
        strings[ints[36]] = decryptCipher("", "");
        strings[ints[37]] = decodeXor("", "");
        strings[ints[38]] = decodeXor("", "");
        strings[ints[39]] = decryptAes("", "");
        strings[ints[40]] = decryptCipher("", "");
        strings[ints[41]] = decryptAes("", "");
        strings[ints[42]] = decryptCipher("", "");
        strings[ints[43]] = decryptDes("", "");
        strings[ints[44]] = decryptAes("", "");
        strings[ints[45]] = decodeXor("", "");
        // The pieces are dropped once decoded, so initStrings cannot run a second time.
        parts = null;
    }

    /**
     * The AES key bytes are a message digest of the UTF-8 key text; the message is Base64-decoded,
     * decrypted and read back as UTF-8. Any exception is printed and null is returned.
     */
    private static String decryptAes(final String message, final String key) {
        try { final MessageDigest digest = MessageDigest.getInstance("");
            final SecretKeySpec secretKey = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;}
    }

    /**
     * Base64-decodes the message, then XORs each character with the key character at position ki
     * mod key length, with ki starting at ints[0], which is 0.
     */
    private static String decodeXor(String message, final String key) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] cs = key.toCharArray();
        int ki = ints[0];
        for (final char c : message.toCharArray()) {
            // With a three-character key, the fifth message character (ki 4) is XORed with cs[1],
            // because 4 mod 3 is 1.
            sb.append((char) (c ^ cs[ki % cs.length]));
            "".length();
            ++ki;
        }
        return String.valueOf(sb);
    }

    /**
     * Follows the same digest, Base64 and decrypt steps as decryptAes, using the algorithm names
     * given to the JCA calls here, and returns null on any exception.
     */
    private static String decryptCipher(final String message, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;}
    }

    private static String decryptDes(final String message, final String key) {
        try {

            // The digest is cut to ints[8], eight bytes, the key length DES takes.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;}
    }

    // The encoded string parts are carried in the class's source file name.
    private static void initParts() {
        // Element 0 of the stack trace is the frame of initParts, so its file name is this class's
        // source file name. The text after the first marker (one character skipped) up to the last
        // marker is split into the encoded pieces.
        final String property = new Exception().getStackTrace()[ints[0]].getFileName();
        parts = property.substring(property.indexOf("") + ints[1], property.lastIndexOf("")).split("");
    }

    private static boolean nonNull(final Object o) {
        return o != null;
    }

    private static void initNames() {
        // ints[16] is 30, so names has 30 slots. Each slot gets one decoded string through the
        // permuted indices, for example names[15] receives strings[16] because ints[17] is 16.
        names = new String[ints[16]];
        names[ints[15]] = strings[ints[17]];
        names[ints[11]] = strings[ints[18]];
        names[ints[19]] = strings[ints[19]];
        names[ints[12]] = strings[ints[20]];
        names[ints[9]] = strings[ints[21]];
        names[ints[17]] = strings[ints[22]];
        names[ints[5]] = strings[ints[23]];
        names[ints[24]] = strings[ints[25]];
        names[ints[4]] = strings[ints[24]];
        names[ints[26]] = strings[ints[27]];
        names[ints[25]] = strings[ints[28]];
        names[ints[13]] = strings[ints[29]];
        names[ints[14]] = strings[ints[30]];
        names[ints[6]] = strings[ints[26]];
        names[ints[8]] = strings[ints[16]];
        names[ints[1]] = strings[ints[31]];
        names[ints[10]] = strings[ints[32]];
        names[ints[29]] = strings[ints[33]];
        names[ints[0]] = strings[ints[34]];
        names[ints[22]] = strings[ints[35]];
        names[ints[21]] = strings[ints[36]];
        names[ints[2]] = strings[ints[37]];
        names[ints[23]] = strings[ints[38]];
        names[ints[27]] = strings[ints[39]];
        names[ints[7]] = strings[ints[40]];
        names[ints[3]] = strings[ints[41]];
        names[ints[20]] = strings[ints[42]];
        names[ints[18]] = strings[ints[43]];
        names[ints[28]] = strings[ints[44]];
        names[ints[30]] = strings[ints[45]];
        // Three slots, ints[3], holding the field types that bootstrap indexes.
        types = new Class[ints[3]];
        types[ints[0]] = String.class;
        types[ints[2]] = Boolean.TYPE;
        types[ints[1]] = Integer.TYPE;
    }

    /**
     * Used by bootstrap to send kind lengths up to 2 down the method branch.
     */
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Used by bootstrap to tell the kinds apart by exact kind length.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static void initInts() {
        // Forty-seven entries. ints[0] works out to 0: 0x7F ^ 0x72 is 0x0D, 0x49 ^ 0x34 is 0x7D,
        // and 0x0D & ~0x7D clears every set bit of 0x0D.
        ints = new int[47];
        ints[0] = ((0x7F ^ 0x72) & ~(0x49 ^ 0x34));
        // Slots 1 to 3 take the lengths of one, two and three spaces.
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
        ints[9] = 9;
        ints[10] = 10;
        ints[11] = 11;
        ints[12] = 12;
        ints[13] = 13;
        ints[14] = 14;
        ints[15] = 15;
        // ints[16] holds 30 rather than 16, and slots 17 to 26 hold shifted or swapped values, so
        // code reading ints[k] must not assume the value k.
        ints[16] = 30;
        ints[17] = 16;
        ints[18] = 17;
        ints[19] = 18;
        ints[20] = 19;
        ints[21] = 20;
        ints[22] = 21;
        ints[23] = 22;
        ints[24] = 24;
        ints[25] = 23;
        ints[26] = 29;
        ints[27] = 25;
        ints[28] = 26;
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
    }

}
