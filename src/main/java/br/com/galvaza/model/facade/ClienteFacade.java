/*
 * A facade that reads the current client and the stored keys through ClienteDAO and KeysDAO, and
 * that saves a key typed into a JavaFX form and reports the outcome in an alert dialog. Almost
 * every call leaving the class goes through a small static wrapper. The wrapper links a call site
 * once through bootstrap, caches it in a Linkage cell, and then calls its target with invokeExact.
 * The static initializer must run its steps in a fixed order, because each table is sized and
 * indexed from numbers and bootstrap reads memberNames, classes and strings when linking. In
 * atualizaDados the form is checked, a Keys is built and saved, the returned key text picks one of
 * five outcomes, and each outcome shows a dialog. The first outcome also builds a KeyFile and
 * passes the exit flag to alertMessage.
 */
package br.com.galvaza.model.facade;

import br.com.galvaza.model.bo.KeyFile;
import br.com.galvaza.model.dao.ClienteDAO;
import br.com.galvaza.model.dao.KeysDAO;
import br.com.galvaza.model.vo.Cliente;
import br.com.galvaza.model.vo.Keys;
import br.com.galvaza.util.Logger;

import java.io.InputStream;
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
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DialogPane;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance holds only the two DAO references; getInstance builds a new facade on every call,
 * so no instance is shared between callers.
 */
public class ClienteFacade {

    /**
     * Set in the constructor through the setCliDAO wrapper and read in getCliente through
     * getCliDAO; no line of this class touches the field directly.
     */
    private ClienteDAO cliDAO;
    /**
     * Filled and read through the setKeysDAO and getKeysDAO wrappers. atualizaDados does not use
     * it and creates its own KeysDAO for each save.
     */
    private KeysDAO keysDAO;

    /**
     * Assigned last in the static initializer, because newLogger links a call site whose bootstrap
     * needs the strings, memberNames and classes tables already filled.
     */
    private static final Logger LOGGER;

    /**
     * x becomes the title, y the header and z the content; E decides whether exitWith(0) runs
     * after the dialog, and F is the pane that gets hidden. The whole body is packed into one
     * Runnable handed to runOnFx, so the dialog work happens wherever that wrapper's target runs
     * it. The shown code does not say whether that happens before alertMessage returns.
     */
    private void alertMessage(String x, String y, String z, boolean E, Pane F) {
        runOnFx(() -> {
            // Hides F before the dialog is built, so the pane is already out of view when the
            // dialog opens. Every caller passes false.
            displayPane(false, F);
            Alert a;
            // The alert type and the button come from wrappers that take no argument from this
            // method; only the content text z comes from the caller.
            a = new Alert(alertType(), z, buttonType());
            setTitle(a, x);
            setHeaderText(a, y);
            Stage stage;
            // Walks from the dialog pane to its scene and then to that scene's window. The cast to
            // Stage throws ClassCastException if that window is not a Stage, which ends the
            // Runnable before the dialog is shown.
            stage = (Stage) getWindow(getScene(getDialogPane(a)));
            // The icon is read as a stream from the resource path held in strings[numbers[32]],
            // resolved against this object's class, and added to the stage's icon list. The
            // boolean that addItem returns is ignored.
            addItem(getIcons(stage), new Image(openResource(classOf(this), strings[numbers[32]])));
            // The exit step below comes only after this call returns. The Optional result is not
            // read, so the button the user pressed never changes the outcome.
            showAndWait(a);
            // Within atualizaDados only outcome 0 passes true, so only that path reaches
            // exitWith(0).
            if (E) {
                exitWith(0);
            }
        });
    }

    /**
     * Both DAOs are created eagerly, one per facade. A failure while linking cell 17 or 18
     * surfaces here as the cached LinkageError.
     */
    public ClienteFacade() {
        setCliDAO(this, new ClienteDAO());
        setKeysDAO(this, new KeysDAO());
    }

    /**
     * getCliente hands the ClienteDAO and the String from currentUser to findCliente. Any
     * Exception is logged through logError with the logger from defaultLogger, and null is
     * returned, so callers must check for null. Linkage errors are Errors, not Exceptions, so they
     * pass straight through this catch. Checked exceptions thrown by the linked targets reach the
     * catch, because Linkage.pass rethrows them unwrapped.
     */
    public Cliente getCliente() {
        try {
            return findCliente(getCliDAO(this), currentUser());
        } catch (Exception E) {
            logError(defaultLogger(), E);
            return null;
        }
    }

    /**
     * No caching: each call runs the constructor again and so creates two fresh DAOs.
     */
    public static ClienteFacade getInstance() {
        return new ClienteFacade();
    }

    /**
     * Follows the same pattern as getCliente, using cells 24 to 27: findKeys on the facade's
     * KeysDAO. Any Exception is logged through logFailure and turns into a null return. Errors are
     * not caught.
     */
    public Keys getKeys() {
        try {
            return findKeys(getKeysDAO(this));
        } catch (Exception E) {
            logFailure(defaultLogger2(), E);
            return null;
        }
    }

    /**
     * TXT is the entered text, PNL the pane hidden while a dialog is up, and CKB a checkbox that
     * must be selected before anything is saved. The method can pass checked exceptions from
     * linked targets, because Linkage.pass rethrows them without wrapping, which is why it
     * declares throws Exception. When the saved key text matches none of the five candidate
     * strings, caso stays -1 and neither switch shows a dialog or logs anything.
     */
    public void atualizaDados(String TXT, Pane PNL, CheckBox CKB) throws Exception {
        // An unselected checkbox skips straight to the alert built from strings 29 to 31, and
        // nothing is saved.
        if (isSelected(CKB)) {
            // The text is rejected only when textLength(TXT) differs from numbers[0] and
            // textLength2(TXT) also differs from numbers[1]. Matching either one lets the save go
            // ahead. numbers[0] evaluates to 16 and numbers[1] to 19.
            if (notEquals(textLength(TXT), numbers[0]) && !equal(textLength2(TXT), numbers[1])) {
                // Hides the pane here, and alertMessage hides it again inside its own Runnable.
                displayPane(false, PNL);
                // The header is built by nested appends. The innermost call runs first, so
                // strings[numbers[26]] goes in first, then TXT, then strings[numbers[27]]. No
                // dialog exit follows (E is false).
                alertMessage(strings[numbers[25]], finishText(appendText(appendText2(appendText3(new StringBuilder(), strings[numbers[26]]), TXT), strings[numbers[27]])), strings[numbers[28]], false, PNL);
            } else {
                // A new Keys carries the entered text and the checkbox state to the save call.
                Keys k = new Keys();
                setKeyValue(k, TXT);
                // The checkbox is read again here through a separate wrapper (cell 37), not
                // through the isSelected result above.
                setFlag(k, isChecked(CKB));
                KeysDAO dao = new KeysDAO();
                // k is replaced by whatever saveKeys returns. From here on, the text, path and
                // owner are all read from that returned object, not from the one built above.
                k = saveKeys(dao, k);
                final String strVal = getKeyText(k);
                // -1 means no match; the cases below only handle 0 to 4.
                int caso = -1;
                // The int from hashOf picks at most one candidate, and that candidate's matching
                // call must also return true before caso is set. Two different texts with the same
                // hash therefore cannot select the wrong case.
                switch (hashOf(strVal)) {
                    case -1638429450:
                        if (textMatches(strVal, strings[numbers[7]])) {
                            caso = 4;
                        }
                        break;
                    case -717552488:
                        if (textMatchesAlt(strVal, strings[numbers[5]])) {
                            caso = 2;
                        }
                        break;
                    case -212178156:
                        if (textMatchesOther(strVal, strings[numbers[3]])) {
                            caso = 0;
                        }
                        break;
                    case 1178368585:
                        if (textMatchesMore(strVal, strings[numbers[4]])) {
                            caso = 1;
                        }
                        break;
                    case 1325361543:
                        if (textMatchesLast(strVal, strings[numbers[6]])) {
                            caso = 3;
                        }
                        break;
                    default:
                }
                // Each outcome shows its own dialog, with TXT appended after a fixed prefix in the
                // header. Cases 1 to 4 also log that prefix plus TXT through separate logger and
                // log wrappers.
                switch (caso) {
                    case 0:
                        // The KeyFile is built from the saved key's path and owner and then
                        // discarded; only its construction matters here. If it throws, the dialog
                        // below is never shown.
                        new KeyFile(getKeyPath(k), getKeyOwner(k));
                        // Passes E as true, so after the user closes this dialog exitWith(0) is
                        // called.
                        alertMessage(strings[numbers[8]], finishText2(appendText4(appendText5(new StringBuilder(), strings[numbers[9]]), TXT)), strings[numbers[10]], true, PNL);
                        break;
                    case 1:
                        // Each case builds its dialog header and its log line from different
                        // strings slots, so changing one text leaves the other as it was.
                        alertMessage(strings[numbers[11]], finishText3(appendText6(appendText7(new StringBuilder(), strings[numbers[12]]), TXT)), strings[numbers[13]], false, PNL);
                        logMessage(defaultLogger3(), finishText4(appendText8(appendText9(new StringBuilder(), strings[numbers[14]]), TXT)));
                        break;
                    case 2:
                        alertMessage(strings[numbers[15]], finishText5(appendText10(appendText11(new StringBuilder(), strings[numbers[16]]), TXT)), strings[numbers[17]], false, PNL);
                        logMessage2(defaultLogger4(), finishText6(appendText12(appendText13(new StringBuilder(), strings[numbers[18]]), TXT)));
                        break;
                    case 3:
                        // Case 3 takes its title from strings[numbers[0]] and its log prefix from
                        // strings[numbers[1]], the same slots whose numbers also act as the length
                        // values in the check above.
                        alertMessage(strings[numbers[0]], finishText7(appendText14(appendText15(new StringBuilder(), strings[numbers[19]]), TXT)), strings[numbers[20]], false, PNL);
                        logMessage3(defaultLogger5(), finishText8(appendText16(appendText17(new StringBuilder(), strings[numbers[1]]), TXT)));
                        break;
                    case 4:
                        alertMessage(strings[numbers[21]], finishText9(appendText18(appendText19(new StringBuilder(), strings[numbers[22]]), TXT)), strings[numbers[23]], false, PNL);
                        logMessage4(defaultLogger6(), finishText10(appendText20(appendText21(new StringBuilder(), strings[numbers[24]]), TXT)));
                        break;
                }
            }
        } else {
            // Shown when the checkbox is not selected; no exit, no save.
            alertMessage(strings[numbers[29]], strings[numbers[30]], strings[numbers[31]], false, PNL);
        }
    }

    /**
     * Queues setPaneVisible(p, b) through runOnFx2, a separate cell from the one alertMessage
     * uses. Every call in this class passes false.
     */
    private void displayPane(boolean b, Pane p) {
        runOnFx2(() -> setPaneVisible(p, b));
    }

    /**
     * Plain int comparisons. lessOrEqual is used only by bootstrap; notEquals and equal are used
     * by atualizaDados, and equal is also used by bootstrap.
     */
    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    /**
     * 73 ints, filled before anything else, because every other table's size and most of the
     * indices in this class are read from it. Entries 3 to 16 count up from 0, for example
     * numbers[7] = 166 ^ 162 = 4.
     */
    private static int[] numbers;

    /**
     * 71 slots (numbers[72] = 16 ^ 87 = 71), holding the dialog texts, log prefixes, the icon
     * path, the separator bootstrap splits on and the member entries copied into memberNames.
     */
    private static String[] strings;

    /**
     * Holds the raw pieces that initStrings decodes. It is nulled at the end of initStrings, so
     * any later read throws NullPointerException.
     */
    private static String[] encodedParts;

    /**
     * Five field types (numbers[8] = 5) that bootstrap looks up by number when it links a field
     * getter or setter.
     */
    private static Class[] classes;

    /**
     * 38 entries (numbers[34] = 38). Each one splits on strings[numbers[33]] into an owner class
     * name, a member name, a descriptor or classes index, and a kind part whose length picks the
     * lookup.
     */
    private static String[] memberNames;

    static {
        // The order is fixed: numbers sizes everything; encodedParts must exist before initStrings
        // reads it; strings must exist before initMemberNames copies from it; and LOGGER links a
        // call site last, after bootstrap's tables are ready.
        initNumbers();
        initEncodedParts();
        initStrings();
        initMemberNames();
        LOGGER = newLogger(classNameOf(ClienteFacade.class));
    }

    /**
     * Each entry is a constant int expression. In Java, + and - bind tighter than &, which binds
     * tighter than ^, and the entries rely on that order.
     */
    private static void initNumbers() {
        numbers = new int[73];
        // Evaluates as (138 + 122 - 109 + 31) ^ (145 + 71 - 119 + 69) = 182 ^ 166 = 16, the number
        // between numbers[18] = 15 and numbers[19] = 17.
        numbers[0] = 138 + 122 - 109 + 31 ^ 145 + 71 - 119 + 69;
        // (8 + 42 - 35 + 117) ^ (18 + 88 - 44 + 89) = 132 ^ 151 = 19.
        numbers[1] = 8 + 42 - 35 + 117 ^ 18 + 88 - 44 + 89;
        numbers[2] = -1;
        // The left side works out to 28, and the right side to 28 ^ -1, that is ~28. So the mask
        // clears every bit: 28 & ~28 = 0.
        numbers[3] = (147 ^ 181 ^ (109 ^ 87)) & (17 + 7 - -8 + 124 ^ 8 + 28 - -52 + 40 ^ -1);
        numbers[4] = 1;
        numbers[5] = 2;
        numbers[6] = 3;
        // 166 ^ 162 = 4. Entries 7 to 16 carry the values 4 to 13 in order.
        numbers[7] = 166 ^ 162;
        numbers[8] = 51 ^ 54;
        numbers[9] = 78 ^ 28 ^ (42 ^ 126);
        numbers[10] = 135 ^ 128;
        numbers[11] = 99 ^ 107;
        numbers[12] = 23 ^ 30;
        numbers[13] = 189 ^ 183;
        // Two pairs xored together: (187 ^ 190) ^ (165 ^ 171) = 5 ^ 14 = 11.
        numbers[14] = 187 ^ 190 ^ (165 ^ 171);
        numbers[15] = 204 ^ 192;
        numbers[16] = 45 ^ 0 ^ (112 ^ 80);
        numbers[17] = 50 ^ 73 ^ (216 ^ 173);
        numbers[18] = 10 ^ 16 ^ (168 ^ 189);
        numbers[19] = 4 ^ 73 ^ (195 ^ 159);
        numbers[20] = 60 ^ 46;
        // & binds before ^, so this is ((111 ^ 60) & ~(6 ^ 85)) ^ (86 ^ 66) = (83 & ~83) ^ 20 = 0
        // ^ 20 = 20.
        numbers[21] = (111 ^ 60) & ~(6 ^ 85) ^ (86 ^ 66);
        numbers[22] = 62 ^ 43;
        numbers[23] = 152 ^ 193 ^ (212 ^ 155);
        numbers[24] = 93 + 13 - 42 + 105 ^ 143 + 135 - 146 + 58;
        numbers[25] = 92 ^ 68;
        numbers[26] = 119 ^ 110;
        numbers[27] = 159 ^ 196 ^ (245 ^ 180);
        numbers[28] = 53 ^ 46;
        numbers[29] = 154 ^ 134;
        numbers[30] = 42 ^ 55;
        numbers[31] = 2 ^ 23 ^ (131 ^ 136);
        numbers[32] = 73 ^ 86;
        numbers[33] = 109 ^ 89 ^ (148 ^ 128);
        // 189 ^ 155 = 38, the size of memberNames.
        numbers[34] = 40 + 14 - -93 + 42 ^ 151 + 126 - 201 + 79;
        numbers[35] = 3 ^ (137 ^ 175);
        numbers[36] = 30 ^ 63;
        numbers[37] = 140 + 32 - 103 + 81 ^ 6 + 68 - 3 + 109;
        numbers[38] = 125 ^ 94;
        numbers[39] = 117 ^ 20 ^ (193 ^ 132);
        numbers[40] = 205 ^ 169 ^ (57 ^ 122);
        numbers[41] = 124 ^ 84;
        numbers[42] = 38 + 103 - 30 + 47 ^ 125 + 113 - 65 + 10;
        numbers[43] = 21 ^ 63;
        numbers[44] = 36 ^ 15;
        numbers[45] = 131 ^ 175;
        numbers[46] = 5 ^ 17 ^ (169 ^ 144);
        numbers[47] = 129 ^ 175;
        numbers[48] = 122 ^ 85;
        numbers[49] = 18 ^ 34;
        numbers[50] = 58 ^ 100 ^ (210 ^ 189);
        numbers[51] = 18 ^ 32;
        numbers[52] = 144 + 16 - 73 + 71 ^ 92 + 95 - 136 + 122;
        numbers[53] = 7 ^ 51;
        numbers[54] = 196 ^ 175 ^ (219 ^ 133);
        numbers[55] = 69 + 7 - 6 + 81 ^ 94 + 153 - 141 + 55;
        numbers[56] = 50 ^ 5;
        numbers[57] = 46 ^ 93 ^ (33 ^ 106);
        numbers[58] = 2 ^ 36 ^ (168 ^ 183);
        numbers[59] = 57 + 22 - 71 + 121 ^ 67 + 55 - -34 + 31;
        numbers[60] = 12 ^ 4 ^ (68 ^ 119);
        numbers[61] = 33 ^ 57 ^ (146 ^ 182);
        numbers[62] = 142 + 49 - 164 + 128 ^ 31 + 29 - 30 + 136;
        numbers[63] = 47 ^ 50 ^ (49 ^ 18);
        numbers[64] = 116 + 35 - 121 + 132 ^ 137 + 147 - 263 + 136;
        numbers[65] = 118 + 214 - 182 + 68 ^ 102 + 147 - 138 + 43;
        numbers[66] = 167 ^ 148 ^ (248 ^ 138);
        numbers[67] = 108 ^ 46;
        numbers[68] = 107 ^ 37 ^ (151 ^ 154);
        numbers[69] = 6 + 126 - 32 + 132 ^ 35 + 74 - -12 + 51;
        numbers[70] = 203 ^ 166 ^ (44 ^ 4);
        numbers[71] = 191 ^ 158 ^ (251 ^ 156);
        // 16 ^ 87 = 71, the size of strings.
        numbers[72] = 78 ^ 94 ^ (101 ^ 50);
    }

    /**
     * Fills strings by index with one of four decoding routines, each called with a pair of
     * strings. The first ten slots take consecutive pairs from encodedParts. Three of the routines
     * print their failure and return null, so a slot can end up null. decodeXor has no catch, so
     * its failure aborts class initialization.
     */
    private static void initStrings() {
        strings = new String[numbers[72]];
        strings[numbers[3]] = decryptDes(encodedParts[numbers[3]], encodedParts[numbers[4]]);
        strings[numbers[4]] = decryptAes(encodedParts[numbers[5]], encodedParts[numbers[6]]);
        strings[numbers[5]] = decryptBlock(encodedParts[numbers[7]], encodedParts[numbers[8]]);
        strings[numbers[6]] = decryptDes(encodedParts[numbers[9]], encodedParts[numbers[10]]);
        strings[numbers[7]] = decodeXor(encodedParts[numbers[11]], encodedParts[numbers[12]]);
        strings[numbers[8]] = decryptAes(encodedParts[numbers[13]], encodedParts[numbers[14]]);
        strings[numbers[9]] = decryptBlock(encodedParts[numbers[15]], encodedParts[numbers[16]]);
        strings[numbers[10]] = decryptDes(encodedParts[numbers[17]], encodedParts[numbers[18]]);
        strings[numbers[11]] = decryptAes(encodedParts[numbers[0]], encodedParts[numbers[19]]);
        strings[numbers[12]] = decryptAes(encodedParts[numbers[20]], encodedParts[numbers[1]]);
        strings[numbers[13]] = decryptAes("", "");
        strings[numbers[14]] = decryptAes("", "");
        strings[numbers[15]] = decryptDes("", "");
        strings[numbers[16]] = decryptDes("", "");
        strings[numbers[17]] = decryptAes("", "");
        strings[numbers[18]] = decryptDes("", "");
        strings[numbers[0]] = decodeXor("", "");
        strings[numbers[19]] = decryptBlock("", "");
        strings[numbers[20]] = decryptDes("", "");
        strings[numbers[1]] = decryptAes("", "");
        strings[numbers[21]] = decryptAes("", "");
        strings[numbers[22]] = decryptAes("", "");
        strings[numbers[23]] = decryptAes("", "");
        strings[numbers[24]] = decryptAes("", "");
        strings[numbers[25]] = decodeXor("", "");
        strings[numbers[26]] = decryptAes("", "");
        strings[numbers[27]] = decryptBlock("", "");
        strings[numbers[28]] = decryptDes("", "");
        strings[numbers[29]] = decodeXor("", "");
        strings[numbers[30]] = decryptAes("", "");
        strings[numbers[31]] = decodeXor("", "");
        strings[numbers[32]] = decryptDes("", "");
        strings[numbers[33]] = decryptAes("", "");
        strings[numbers[36]] = decryptBlock("", "");
        strings[numbers[37]] = decryptBlock("", "");
        strings[numbers[38]] = decodeXor("", "");
        strings[numbers[39]] = decodeXor("", "");
        strings[numbers[35]] = decryptAes("", "");
        strings[numbers[34]] = decryptDes("", "");
        strings[numbers[40]] = decryptDes("", "");
        strings[numbers[41]] = decryptBlock("", "");
        strings[numbers[42]] = decryptDes("", "");
        strings[numbers[43]] = decodeXor("", "");
        strings[numbers[44]] = decryptAes("", "");
        strings[numbers[45]] = decryptBlock("", "");
        strings[numbers[46]] = decryptAes("", "");
        strings[numbers[47]] = decryptAes("", "");
        strings[numbers[48]] = decryptBlock("", "");
        strings[numbers[49]] = decryptAes("", "");
        strings[numbers[50]] = decryptBlock("", "");
        strings[numbers[51]] = decryptDes("", "");
        strings[numbers[52]] = decryptBlock("", "");
        strings[numbers[53]] = decryptDes("", "");
        strings[numbers[54]] = decryptBlock("", "");
        strings[numbers[55]] = decryptAes("", "");
        strings[numbers[56]] = decryptAes("", "");
        strings[numbers[57]] = decodeXor("", "");
        strings[numbers[58]] = decryptAes("", "");
        strings[numbers[59]] = decryptDes("", "");
        strings[numbers[60]] = decryptAes("", "");
        strings[numbers[61]] = decryptBlock("", "");
        strings[numbers[62]] = decryptAes("", "");
        strings[numbers[63]] = decodeXor("", "");
        strings[numbers[64]] = decryptAes("", "");
        strings[numbers[65]] = decodeXor("", "");
        strings[numbers[66]] = decryptAes("", "");
        strings[numbers[67]] = decryptBlock("", "");
        strings[numbers[68]] = decryptDes("", "");
        strings[numbers[69]] = decryptAes("", "");
        strings[numbers[70]] = decodeXor("", "");
        strings[numbers[71]] = decryptDes("", "");
        // After this point nothing can decode again; initEncodedParts must already have run.
        encodedParts = null;
    }

    /**
     * Takes the source file name recorded for the top stack frame, index numbers[3] = 0, which is
     * this method, then cuts a substring out of it and splits it into pieces. If the class carries
     * no file name, getFileName returns null and the substring call throws during class
     * initialization.
     */
    private static void initEncodedParts() {
        final String fileName = new Exception().getStackTrace()[numbers[3]].getFileName();
        encodedParts = fileName.substring(fileName.indexOf("") + numbers[4], fileName.lastIndexOf("")).split("");
    }

    /**
     * t is digested, and the first numbers[11] = 8 bytes of the digest form the DES key, matching
     * DES's 8-byte key. s is Base64-decoded, decrypted, and read back as UTF-8. Any failure, such
     * as bad Base64, a bad key or bad padding, is printed, and null is returned.
     */
    private static String decryptDes(String s, String t) {
        try {
            final SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(t.getBytes(StandardCharsets.UTF_8)), numbers[11]), "DES");
            final Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has the same shape as decryptDes, but uses the whole digest as the key, so the digest length
     * must suit the cipher or init throws. Failures are printed and null is returned.
     */
    private static String decryptBlock(String s, String t) {
        try {
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(t.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The whole digest of t becomes the AES key, and AES accepts only 16-, 24- or 32-byte keys, so
     * any other digest length makes init throw. The plaintext is read as UTF-8; on failure the
     * method prints the exception and returns null.
     */
    private static String decryptAes(String s, String t) {
        try {
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(t.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes s into text, then xors each char with t's chars in turn, cycling through t.
     * For example, with t = "x", a decoded 'a' (97) becomes 97 ^ 120 = 25. Bad Base64 throws
     * IllegalArgumentException, and nothing here catches it.
     */
    private static String decodeXor(String s, String t) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder o = new StringBuilder();
        char[] tc = t.toCharArray();
        int j = 0;
        final char[] sc = s.toCharArray();
        for (char c : sc) {
            o.append((char) (c ^ tc[j % tc.length]));
            j++;
        }
        return String.valueOf(o);
    }

    // Resolves an encoded "owner, name, descriptor, kind" entry into a constant call site.
    private static CallSite bootstrap(MethodHandles.Lookup l, String n, MethodType t) throws IllegalAccessException, NoSuchMethodException {
        // The name parameter must parse as an int, which selects the memberNames entry.
        // Class.forName loads, and initializes, the owner class named in parts[0].
        try {
            final String[] parts = memberNames[Integer.parseInt(n)].split(strings[numbers[33]]);
            Class<?> c = Class.forName(parts[numbers[3]]);
            String m = parts[numbers[4]];
            MethodHandle w = null;
            // The length of the kind part chooses the lookup: 0 to 2 means a method, 3 to 5 or
            // more means a field. For example, a kind part of length 4 makes a static getter.
            int e = parts[numbers[6]].length();
            if (lessOrEqual(e, numbers[5])) {
                // The descriptor is resolved with this class's loader, so the types it names must
                // be visible from it.
                MethodType mt = MethodType.fromMethodDescriptorString(parts[numbers[5]], ClienteFacade.class.getClassLoader());
                // Length exactly 2 makes a virtual method handle; length 0 or 1 makes a static
                // one.
                if (equal(e, numbers[5])) {
                    w = l.findVirtual(c, m, mt);
                } else {
                    w = l.findStatic(c, m, mt);
                }
            } else {
                // For fields, parts[2] holds a number, not a descriptor, that indexes the
                // five-slot classes table; a value of 5 or more throws
                // ArrayIndexOutOfBoundsException.
                Class fr = classes[Integer.parseInt(parts[numbers[5]])];
                if (equal(e, numbers[6])) {
                    w = l.findGetter(c, m, fr);
                } else if (equal(e, numbers[7])) {
                    w = l.findStaticGetter(c, m, fr);
                } else if (equal(e, numbers[8])) {
                    w = l.findSetter(c, m, fr);
                } else {
                    // Any length of 6 or more falls through to a static setter.
                    w = l.findStaticSetter(c, m, fr);
                }
            }
            // A ConstantCallSite fixes the target for good; together with the Linkage cache, each
            // wrapper resolves its member only once.
            return new ConstantCallSite(w);
        } catch (Exception caught) {
            // The failure is printed and null is returned. Linkage.site then rejects null as not a
            // CallSite and raises a BootstrapMethodError, which the calling wrapper caches.
            caught.printStackTrace();
        }
        return null;
    }

    /**
     * Copies 38 strings slots into memberNames in a scrambled order, so an entry's position in
     * memberNames differs from its position in strings. It then fills the field-type table that
     * bootstrap indexes for getters and setters.
     */
    private static void initMemberNames() {
        memberNames = new String[numbers[34]];
        memberNames[numbers[35]] = strings[numbers[36]];
        memberNames[numbers[18]] = strings[numbers[37]];
        memberNames[numbers[20]] = strings[numbers[38]];
        memberNames[numbers[15]] = strings[numbers[39]];
        memberNames[numbers[16]] = strings[numbers[35]];
        memberNames[numbers[13]] = strings[numbers[34]];
        memberNames[numbers[14]] = strings[numbers[40]];
        memberNames[numbers[39]] = strings[numbers[41]];
        memberNames[numbers[24]] = strings[numbers[42]];
        memberNames[numbers[30]] = strings[numbers[43]];
        memberNames[numbers[10]] = strings[numbers[44]];
        memberNames[numbers[23]] = strings[numbers[45]];
        memberNames[numbers[0]] = strings[numbers[46]];
        memberNames[numbers[29]] = strings[numbers[47]];
        memberNames[numbers[37]] = strings[numbers[48]];
        memberNames[numbers[4]] = strings[numbers[49]];
        memberNames[numbers[26]] = strings[numbers[50]];
        memberNames[numbers[36]] = strings[numbers[51]];
        memberNames[numbers[9]] = strings[numbers[52]];
        memberNames[numbers[19]] = strings[numbers[53]];
        memberNames[numbers[11]] = strings[numbers[54]];
        memberNames[numbers[28]] = strings[numbers[55]];
        memberNames[numbers[33]] = strings[numbers[56]];
        memberNames[numbers[7]] = strings[numbers[57]];
        memberNames[numbers[22]] = strings[numbers[58]];
        memberNames[numbers[6]] = strings[numbers[59]];
        memberNames[numbers[21]] = strings[numbers[60]];
        memberNames[numbers[5]] = strings[numbers[61]];
        memberNames[numbers[12]] = strings[numbers[62]];
        memberNames[numbers[32]] = strings[numbers[63]];
        memberNames[numbers[1]] = strings[numbers[64]];
        memberNames[numbers[25]] = strings[numbers[65]];
        memberNames[numbers[17]] = strings[numbers[66]];
        memberNames[numbers[3]] = strings[numbers[67]];
        memberNames[numbers[38]] = strings[numbers[68]];
        memberNames[numbers[31]] = strings[numbers[69]];
        memberNames[numbers[8]] = strings[numbers[70]];
        memberNames[numbers[27]] = strings[numbers[71]];
        // Five slots, indices numbers[3] to numbers[7], that is 0 to 4, each filled exactly once
        // below.
        classes = new Class[numbers[8]];
        classes[numbers[3]] = ClienteDAO.class;
        classes[numbers[5]] = Logger.class;
        classes[numbers[6]] = Alert.AlertType.class;
        classes[numbers[4]] = KeysDAO.class;
        classes[numbers[7]] = ButtonType.class;
    }

    /**
     * Follows the pattern every wrapper below shares. If cell 0 is empty, it links a call site
     * through the bootstrap handle with a fresh lookup and the type from newLoggerType. A
     * LinkageError is stored in the cell instead of a site, so later calls rethrow that same error
     * without trying to link again. The call then goes out through invokeExact, so the argument
     * and the cast must match (String)Logger exactly, or WrongMethodTypeException is thrown.
     */
    private static Logger newLogger(String p) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site raises BootstrapMethodError, a LinkageError, when the result is not
                // a CallSite or has the wrong type, so that failure is caught here and cached too.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newLoggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Throwables from the target, checked ones included, leave unwrapped through
            // Linkage.pass.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(p);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 1 caches the handle to this class's bootstrap method, and every first link in every
     * other wrapper goes through it. A reflective failure is turned by Linkage.failure into the
     * matching LinkageError and cached, so every later link throws that error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ClienteFacade.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must exactly equal bootstrap's signature, (Lookup, String, MethodType)CallSite, or
     * findStatic fails.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    }

    /**
     * Linkage.site checks the linked target's type against this (String)Logger type before
     * accepting the site.
     */
    private static MethodType newLoggerType() {
        return MethodType.methodType(Logger.class, new Class<?>[] { String.class });
    }

    /**
     * Cell 2, typed (Class)String; called once, in the static initializer, to build the argument
     * passed to newLogger.
     */
    private static String classNameOf(Class x) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType classNameType() {
        return MethodType.methodType(String.class, new Class<?>[] { Class.class });
    }

    /**
     * Cell 3, typed (Runnable)void; alertMessage hands its entire dialog body to it. The shown
     * code does not decide whether the Runnable runs before this returns.
     */
    private static void runOnFx(Runnable r) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runnableType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(r);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Shared by cells 3 and 83; each cell still links its own call site.
     */
    private static MethodType runnableType() {
        return MethodType.methodType(void.class, new Class<?>[] { Runnable.class });
    }

    /**
     * Cell 4, typed ()AlertType, taking no argument, so alertMessage has no way to choose the
     * dialog type per call.
     */
    private static Alert.AlertType alertType() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", alertTypeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Alert.AlertType) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType alertTypeType() {
        return MethodType.methodType(Alert.AlertType.class, new Class<?>[] {});
    }

    /**
     * Cell 5, typed ()ButtonType; its result becomes the only button passed to the Alert
     * constructor.
     */
    private static ButtonType buttonType() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", buttonTypeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (ButtonType) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType buttonTypeType() {
        return MethodType.methodType(ButtonType.class, new Class<?>[] {});
    }

    /**
     * Cell 6, typed (Alert, String)void. It shares alertStringType with cell 7 but has its own
     * cell, so the two can link different members.
     */
    private static void setTitle(Alert x, String t) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", alertStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, t);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType alertStringType() {
        return MethodType.methodType(void.class, new Class<?>[] { Alert.class, String.class });
    }

    /**
     * Cell 7, typed (Alert, String)void; receives the header text y from alertMessage.
     */
    private static void setHeaderText(Alert x, String h) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", alertStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, h);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 8, typed (Scene)Window; alertMessage casts the result to Stage.
     */
    private static Window getWindow(Scene x) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sceneWindowType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Window) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType sceneWindowType() {
        return MethodType.methodType(Window.class, new Class<?>[] { Scene.class });
    }

    /**
     * Cell 9, typed (DialogPane)Scene; the middle step of alertMessage's walk from the dialog pane
     * to its window.
     */
    private static Scene getScene(DialogPane x) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dialogSceneType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Scene) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType dialogSceneType() {
        return MethodType.methodType(Scene.class, new Class<?>[] { DialogPane.class });
    }

    /**
     * Cell 10, typed (Alert)DialogPane; the first step of that walk.
     */
    private static DialogPane getDialogPane(Alert x) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", alertDialogType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (DialogPane) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType alertDialogType() {
        return MethodType.methodType(DialogPane.class, new Class<?>[] { Alert.class });
    }

    /**
     * Cell 11, typed (ObservableList, Object)boolean; takes the raw ObservableList, so the element
     * type is not checked at compile time.
     */
    private static boolean addItem(ObservableList x, Object img) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, img);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType listAddType() {
        return MethodType.methodType(boolean.class, new Class<?>[] { ObservableList.class, Object.class });
    }

    /**
     * Cell 12, typed (Stage)ObservableList; returns the list that alertMessage adds its icon Image
     * to.
     */
    private static ObservableList getIcons(Stage x) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageIconsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (ObservableList) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType stageIconsType() {
        return MethodType.methodType(ObservableList.class, new Class<?>[] { Stage.class });
    }

    /**
     * Cell 13, typed (Class, String)InputStream; alertMessage passes the class from classOf and
     * the path in strings[numbers[32]].
     */
    private static InputStream openResource(Class x, String path) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", resourceType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(x, path);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType resourceType() {
        return MethodType.methodType(InputStream.class, new Class<?>[] { Class.class, String.class });
    }

    /**
     * Cell 14, typed (Object)Class; alertMessage calls it with this.
     */
    private static Class classOf(Object x) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectClassType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType objectClassType() {
        return MethodType.methodType(Class.class, new Class<?>[] { Object.class });
    }

    /**
     * Cell 15, typed (Alert)Optional; alertMessage ignores the result and only waits for the call
     * to return.
     */
    private static Optional showAndWait(Alert x) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", showType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Optional) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType showType() {
        return MethodType.methodType(Optional.class, new Class<?>[] { Alert.class });
    }

    /**
     * Cell 16, typed (int)void; alertMessage calls it with 0, and only when its flag E is true.
     */
    private static void exitWith(int code) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(code);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType intVoidType() {
        return MethodType.methodType(void.class, new Class<?>[] { int.class });
    }

    /**
     * Cell 17, typed (ClienteFacade, ClienteDAO)void; the constructor's only path for storing the
     * client DAO.
     */
    private static void setCliDAO(ClienteFacade f, ClienteDAO v) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setCliType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(f, v);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType setCliType() {
        return MethodType.methodType(void.class, new Class<?>[] { ClienteFacade.class, ClienteDAO.class });
    }

    /**
     * Cell 18, typed (ClienteFacade, KeysDAO)void; the keys counterpart of cell 17.
     */
    private static void setKeysDAO(ClienteFacade f, KeysDAO v) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setKeysType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(f, v);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType setKeysType() {
        return MethodType.methodType(void.class, new Class<?>[] { ClienteFacade.class, KeysDAO.class });
    }

    /**
     * Cell 19, typed (ClienteDAO, String)Cliente; getCliente passes the facade's DAO and the
     * String from currentUser.
     */
    private static Cliente findCliente(ClienteDAO d, String user) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findClienteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Cliente) ((CallSite) linked.get()).getTarget().invokeExact(d, user);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType findClienteType() {
        return MethodType.methodType(Cliente.class, new Class<?>[] { ClienteDAO.class, String.class });
    }

    /**
     * Cell 20, typed (ClienteFacade)ClienteDAO; getCliente reads the DAO through it.
     */
    private static ClienteDAO getCliDAO(ClienteFacade f) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getCliType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (ClienteDAO) ((CallSite) linked.get()).getTarget().invokeExact(f);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType getCliType() {
        return MethodType.methodType(ClienteDAO.class, new Class<?>[] { ClienteFacade.class });
    }

    /**
     * Cell 21, typed ()String; takes no argument, so the user value never comes from this facade's
     * state.
     */
    private static String currentUser() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", currentUserType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType currentUserType() {
        return MethodType.methodType(String.class, new Class<?>[] {});
    }

    /**
     * Cell 22. logType is shared with cells 26, 54, 62, 70 and 78; the message goes as an Object,
     * so getCliente can pass the exception itself.
     */
    private static void logError(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * (Logger, Object)void, used by every log wrapper here.
     */
    private static MethodType logType() {
        return MethodType.methodType(void.class, new Class<?>[] { Logger.class, Object.class });
    }

    /**
     * Cell 23, typed ()Logger. Cells 27, 55, 63, 71 and 79 have the same type but each links
     * separately, so the loggers are not required to be the same object.
     */
    private static Logger defaultLogger() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType loggerGetType() {
        return MethodType.methodType(Logger.class, new Class<?>[] {});
    }

    /**
     * Cell 24, typed (KeysDAO)Keys; getKeys wraps any Exception from it into a null return.
     */
    private static Keys findKeys(KeysDAO d) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findKeysType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Keys) ((CallSite) linked.get()).getTarget().invokeExact(d);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType findKeysType() {
        return MethodType.methodType(Keys.class, new Class<?>[] { KeysDAO.class });
    }

    /**
     * Cell 25, typed (ClienteFacade)KeysDAO; read only by getKeys.
     */
    private static KeysDAO getKeysDAO(ClienteFacade f) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getKeysType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (KeysDAO) ((CallSite) linked.get()).getTarget().invokeExact(f);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType getKeysType() {
        return MethodType.methodType(KeysDAO.class, new Class<?>[] { ClienteFacade.class });
    }

    /**
     * Cell 26, typed (Logger, Object)void; getKeys's log call on failure.
     */
    private static void logFailure(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 27, typed ()Logger; supplies the logger for getKeys's failure branch.
     */
    private static Logger defaultLogger2() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 28, typed (CheckBox)boolean; the gate at the top of atualizaDados. Cell 37 has the same
     * type and reads the value saved into Keys.
     */
    private static boolean isSelected(CheckBox x) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType checkType() {
        return MethodType.methodType(boolean.class, new Class<?>[] { CheckBox.class });
    }

    /**
     * Cell 29, typed (String)int; compared with numbers[0] in atualizaDados's check. Cells 30 and
     * 40 share this type.
     */
    private static int textLength(String x) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType stringIntType() {
        return MethodType.methodType(int.class, new Class<?>[] { String.class });
    }

    /**
     * Cell 30, typed (String)int; compared with numbers[1] in the same check.
     */
    private static int textLength2(String x) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 31, typed (StringBuilder)String; closes the header chain in atualizaDados's
     * invalid-text branch. Cells 48, 51, 56, 59, 64, 67, 72, 75 and 80 do the same for the other
     * messages.
     */
    private static String finishText(StringBuilder x) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType builderStringType() {
        return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
    }

    /**
     * Cell 32, the outermost append of the invalid-text header, so it runs last and receives
     * strings[numbers[27]].
     */
    private static StringBuilder appendText(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    private static MethodType builderAppendType() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
    }

    /**
     * Cell 33, the middle append of the invalid-text header; it receives TXT.
     */
    private static StringBuilder appendText2(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 34, the innermost append, so it runs first, on the fresh StringBuilder, with
     * strings[numbers[26]].
     */
    private static StringBuilder appendText3(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 35, typed (Keys, String)void; carries the entered text into the Keys before the save.
     */
    private static void setKeyValue(Keys k, String tKCH) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(k, tKCH);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType keyStringType() {
        return MethodType.methodType(void.class, new Class<?>[] { Keys.class, String.class });
    }

    /**
     * Cell 36, typed (Keys, boolean)void; carries the second checkbox read into the Keys.
     */
    private static void setFlag(Keys k, boolean selected) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(k, selected);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType keyBooleanType() {
        return MethodType.methodType(void.class, new Class<?>[] { Keys.class, boolean.class });
    }

    /**
     * Cell 37, typed (CheckBox)boolean; read only after the cell 28 gate has passed.
     */
    private static boolean isChecked(CheckBox x) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 38, typed (KeysDAO, Keys)Keys; its result replaces the Keys object atualizaDados built,
     * and all later reads use that returned object.
     */
    private static Keys saveKeys(KeysDAO d, Keys k) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", saveKeysType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (Keys) ((CallSite) linked.get()).getTarget().invokeExact(d, k);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType saveKeysType() {
        return MethodType.methodType(Keys.class, new Class<?>[] { KeysDAO.class, Keys.class });
    }

    /**
     * Cell 39, typed (Keys)String; its result feeds both the hash switch and the matching calls.
     */
    private static String getKeyText(Keys k) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(k);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Shared by cells 39, 46 and 47, each reading a different String from a Keys.
     */
    private static MethodType keyToStringType() {
        return MethodType.methodType(String.class, new Class<?>[] { Keys.class });
    }

    /**
     * Cell 40, typed (String)int; its result is compared with the five case constants in
     * atualizaDados.
     */
    private static int hashOf(String x) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 41, used for case 4. Cells 41 to 45 each serve one case of the first switch, and each
     * confirms the hash match against its own strings slot.
     */
    private static boolean textMatches(String x, Object y) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, y);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * (String, Object)boolean; the candidate goes in as Object, so any value is accepted at the
     * call.
     */
    private static MethodType textEqualsType() {
        return MethodType.methodType(boolean.class, new Class<?>[] { String.class, Object.class });
    }

    /**
     * Cell 42; confirms the candidate for caso 2.
     */
    private static boolean textMatchesAlt(String x, Object y) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, y);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 43; confirms the candidate for caso 0, the only outcome that builds a KeyFile and
     * exits.
     */
    private static boolean textMatchesOther(String x, Object y) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, y);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 44; confirms the candidate for caso 1.
     */
    private static boolean textMatchesMore(String x, Object y) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, y);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 45; confirms the candidate for caso 3.
     */
    private static boolean textMatchesLast(String x, Object y) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(x, y);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 46, typed (Keys)String; its result is the first KeyFile constructor argument in case 0.
     */
    private static String getKeyPath(Keys k) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(k);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 47, typed (Keys)String; its result is the second KeyFile argument in case 0.
     */
    private static String getKeyOwner(Keys k) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(k);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 48; finishes the case 0 dialog header.
     */
    private static String finishText2(StringBuilder x) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 49, the outer append of the case 0 header; receives TXT.
     */
    private static StringBuilder appendText4(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 50, the inner append of the case 0 header; runs first with strings[numbers[9]].
     */
    private static StringBuilder appendText5(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 51; finishes the case 1 dialog header.
     */
    private static String finishText3(StringBuilder x) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 52; appends TXT to the case 1 header.
     */
    private static StringBuilder appendText6(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 53; starts the case 1 header with strings[numbers[12]].
     */
    private static StringBuilder appendText7(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 54; writes case 1's log line.
     */
    private static void logMessage(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 55; supplies case 1's logger.
     */
    private static Logger defaultLogger3() {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 56; finishes case 1's log line.
     */
    private static String finishText4(StringBuilder x) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 57; appends TXT to case 1's log line.
     */
    private static StringBuilder appendText8(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 58; starts case 1's log line with strings[numbers[14]].
     */
    private static StringBuilder appendText9(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 59; finishes the case 2 dialog header.
     */
    private static String finishText5(StringBuilder x) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 60; appends TXT to the case 2 header.
     */
    private static StringBuilder appendText10(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 61; starts the case 2 header with strings[numbers[16]].
     */
    private static StringBuilder appendText11(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 62; writes case 2's log line.
     */
    private static void logMessage2(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 63; supplies case 2's logger.
     */
    private static Logger defaultLogger4() {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 64; finishes case 2's log line.
     */
    private static String finishText6(StringBuilder x) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 65; appends TXT to case 2's log line.
     */
    private static StringBuilder appendText12(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 66; starts case 2's log line with strings[numbers[18]].
     */
    private static StringBuilder appendText13(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 67; finishes the case 3 dialog header.
     */
    private static String finishText7(StringBuilder x) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 68; appends TXT to the case 3 header.
     */
    private static StringBuilder appendText14(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 69; starts the case 3 header with strings[numbers[19]].
     */
    private static StringBuilder appendText15(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 70; writes case 3's log line.
     */
    private static void logMessage3(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 71; supplies case 3's logger.
     */
    private static Logger defaultLogger5() {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 72; finishes case 3's log line.
     */
    private static String finishText8(StringBuilder x) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 73; appends TXT to case 3's log line.
     */
    private static StringBuilder appendText16(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 74; starts case 3's log line with strings[numbers[1]].
     */
    private static StringBuilder appendText17(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 75; finishes the case 4 dialog header.
     */
    private static String finishText9(StringBuilder x) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 76; appends TXT to the case 4 header.
     */
    private static StringBuilder appendText18(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 77; starts the case 4 header with strings[numbers[22]].
     */
    private static StringBuilder appendText19(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 78; writes case 4's log line.
     */
    private static void logMessage4(Logger l, Object m) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(l, m);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 79; supplies case 4's logger.
     */
    private static Logger defaultLogger6() {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 80; finishes case 4's log line.
     */
    private static String finishText10(StringBuilder x) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 81; appends TXT to case 4's log line.
     */
    private static StringBuilder appendText20(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 82; starts case 4's log line with strings[numbers[24]].
     */
    private static StringBuilder appendText21(StringBuilder x, String s) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(x, s);
        } catch (Throwable x2) {
            throw Linkage.pass(x2);
        }
    }

    /**
     * Cell 83, typed (Runnable)void; used only by displayPane, apart from the cell 3 site that
     * alertMessage uses.
     */
    private static void runOnFx2(Runnable r) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runnableType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(r);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    /**
     * Cell 84, the last one, typed (Pane, boolean)void; runs inside the Runnable that displayPane
     * queues.
     */
    private static void setPaneVisible(Pane p, boolean b) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", paneVisibleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p, b);
        } catch (Throwable x) {
            throw Linkage.pass(x);
        }
    }

    private static MethodType paneVisibleType() {
        return MethodType.methodType(void.class, new Class<?>[] { Pane.class, boolean.class });
    }

    // Links each call site once and caches the result, or the linkage error, per cell.
    private static final class Linkage {
        /**
         * 85 slots, one for each wrapper's index from 0 to 84; a null slot means that site has not
         * been linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(85);

        /**
         * A CallSite for the linking wrappers, or the bootstrap MethodHandle for cell 1; null when
         * error is set.
         */
        final Object value;

        /**
         * Non-null marks a failed link, and get rethrows it.
         */
        final LinkageError error;

        Linkage(Object v, LinkageError e) {
            value = v;
            error = e;
        }

        /**
         * compareAndSet stores only into an empty slot, and the method then returns whatever the
         * slot holds. When two threads race, both end up with the first stored outcome, and that
         * outcome, a failure included, stays for the life of the class.
         */
        static Linkage keep(int i, Object v, LinkageError e) {
            cells.compareAndSet(i, null, new Linkage(v, e));
            return cells.get(i);
        }

        /**
         * Throws the same error object on every call, so one failed link makes every later use of
         * that wrapper fail the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * a must be (lookup, name, MethodType). The bootstrap handle's result must be a CallSite
         * whose target type equals a[2], so that the wrapper's later invokeExact matches. Errors
         * pass through unchanged, and any other Throwable becomes a BootstrapMethodError, which
         * the wrappers catch as a LinkageError and cache.
         */
        static Object site(MethodHandle b, Object... a) {
            try {
                Object s = b.invokeWithArguments(a);
                if (!(s instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) s).getTarget().type().equals(a[2])) {
                    throw new WrongMethodTypeException();
                }
                return s;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle b, Object... a) {
            try {
                if (b.type().parameterCount() >= 2 && b.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) a[2]).invoke(b.invokeWithArguments(a));
                }
                throw new BootstrapMethodError();
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A LinkageError cause is returned as it is. Otherwise the exception type picks the error,
         * with IncompatibleClassChangeError as the fallback. For example, a NoSuchMethodException
         * with no cause becomes a NoSuchMethodError whose cause is that same exception.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError t = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                t = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                t = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                t = new NoSuchFieldError(e.getMessage());
            }
            t.initCause(e.getCause() == null ? e : e.getCause());
            return t;
        }

        /**
         * T is erased at runtime, so the cast does nothing and any Throwable, checked or not, is
         * thrown unwrapped. The method never returns; its RuntimeException return type lets
         * callers write throw Linkage.pass(x) so the compiler sees that branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable th) throws T {
            throw (T) th;
        }
    }
}
