/*
 * Backs two JavaFX click handlers: each builds a URL from a decrypted address and turns it into a
 * URI. Each then passes the URI with a Desktop instance to a linked call, and hands any checked
 * failure to a Logger. The address texts and the specs for every member the wrappers call are
 * stored encrypted. The static initializer decrypts them once, and they are read by index through
 * the constants table. Each wrapper links a method handle on first use by passing a spec index to
 * bootstrap, and Linkage caches the resulting call site or linking error in one cell per wrapper.
 */
package br.com.galvaza.controller;

import br.com.galvaza.util.Logger;

import java.awt.Desktop;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SobreController
{
    /**
     * Injected by FXMLLoader from the element whose fx:id matches the field name.
     */
    @FXML
    private Label termos;
    @FXML
    private Label privacidade;
    @FXML
    private Pane paneSettings;

    /**
     * Assigned only at the end of the static block, after the method specs exist, because
     * loggerFor links through them.
     */
    private static final Logger LOGGER;

    static {
        // The order of these calls is required. Every step indexes through constants, and
        // initStrings consumes what initEncodedStrings split. initMethodSpecs copies from strings,
        // and the last line links through bootstrap, which reads methodSpecs and strings[2].
        initConstants();
        initEncodedStrings();
        initStrings();
        initMethodSpecs();
        // classNameOf links spec "5" to turn this Class into a String, and loggerFor links spec
        // "6" to turn that String into a Logger. A linking failure here is an Error thrown during
        // class initialization, so later uses of the class fail with NoClassDefFoundError.
        LOGGER = loggerFor(classNameOf(SobreController.class));
    }
    
    /**
     * These fields come after the static block but have no initializers, so the values the block
     * assigns are kept. Slots 0 and 1 of strings hold the addresses for the policy and terms
     * handlers, slot 2 the spec separator, and slots 3 to 9 feed methodSpecs.
     */
    private static String strings[];
    /**
     * Pieces split from the source file name; only initStrings reads them, and it sets this to
     * null when done.
     */
    private static String encodedStrings[];
    /**
     * Seven member specs, indexed by the name each wrapper passes to bootstrap, such as "6" for
     * loggerFor.
     */
    private static String methodSpecs[];
    /**
     * Field types for getter and setter specs, picked by the number in a spec's third part; it
     * holds one entry, so that number can only be 0.
     */
    private static Class[] classes;
    private static int constants[];
    
    // Index table used by all lookups; entries 6 and 7 are swapped.
    private static void initConstants() {
        constants = new int[14];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        // Because of the swap, constants[6] yields 7 and constants[7] yields 6, and initStrings
        // and initMethodSpecs depend on this.
        constants[6] = 7;
        constants[7] = 6;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
    }

    // The encoded strings and their keys are read from the source file name.
    private static void initEncodedStrings() {
        // Element 0 of a fresh exception's stack trace is this method's own frame, so getFileName
        // returns the source file name recorded for this class.
        StackTraceElement element = (new Exception()).getStackTrace()[constants[0]];
        String name = element.getFileName();
        // The text between the delimiters is split into the pieces initStrings reads at indexes 0
        // through 13, so the name must yield at least fourteen of them.
        encodedStrings = name.substring(name.indexOf("") + constants[1], name.lastIndexOf("")).split("");
    }
    
    private static void initStrings() {
        // Ten slots, each filled from a data piece and a key piece. The cipher helpers return null
        // on failure, so a bad piece leaves a null slot rather than stopping initialization.
        strings = new String[constants[10]];
        
        strings[constants[0]] = decryptBlowfish(encodedStrings[constants[0]], encodedStrings[constants[1]]);
        strings[constants[1]] = decryptDes(encodedStrings[constants[2]], encodedStrings[constants[3]]);
        strings[constants[2]] = decryptBlowfish(encodedStrings[constants[4]], encodedStrings[constants[5]]);
        // With the swapped constants, this reads piece 7 as the data and piece 6 as the key.
        strings[constants[3]] = decryptDes(encodedStrings[constants[7]], encodedStrings[constants[6]]);
        strings[constants[4]] = decryptXor(encodedStrings[constants[8]], encodedStrings[constants[9]]);
        strings[constants[5]] = decryptAes(encodedStrings[constants[10]], encodedStrings[constants[11]]);
        // constants[7] is 6, so this fills strings[6], and the next line fills strings[7].
        strings[constants[7]] = decryptAes(encodedStrings[constants[12]], encodedStrings[constants[13]]);
        strings[constants[6]] = decryptDes("", "");
        strings[constants[8]] = decryptXor("", "");
        strings[constants[9]] = decryptDes("", "");
        
        // Dropped once decrypted, since only the decrypted texts are needed afterwards.
        encodedStrings = null;
    }

    private static void initMethodSpecs() {
        // constants[6] is 7, giving slots 0 to 6 for the seven spec indexes the wrappers pass.
        methodSpecs = new String[constants[6]];
        
        methodSpecs[constants[1]] = strings[constants[3]];
        methodSpecs[constants[5]] = strings[constants[4]];
        methodSpecs[constants[4]] = strings[constants[5]];
        // constants[7] is 6, so slot 3 takes strings[6]; the next line puts strings[7] in slot 2,
        // and the line after puts strings[8] in slot 6.
        methodSpecs[constants[3]] = strings[constants[7]];
        methodSpecs[constants[2]] = strings[constants[6]];
        methodSpecs[constants[7]] = strings[constants[8]];
        methodSpecs[constants[0]] = strings[constants[9]];
        
        classes = new Class[constants[1]];
        
        // Index 0 is the only field type a getter or setter spec can name.
        classes[constants[0]] = Logger.class;

    }
    
    /**
     * Hashes the key text with SHA-256 and uses all 32 bytes as an AES key; the bare cipher name
     * gets the provider's default mode and padding. The data is Base64 text, and any failure, such
     * as bad Base64 or a wrong key, prints a stack trace and returns null.
     */
    private static String decryptAes(String encoded, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private static String decryptDes(String encoded, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // The digest is cut to constants[8], which is 8 bytes, the key length DES takes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private static String decryptBlowfish(String encoded, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // Unlike decryptDes, the full digest is used as the key, without truncation.
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Not a cipher: Base64-decodes to UTF-8 text and XORs each character with the key's characters
     * in turn. i and j always match, so character i uses k[i % k.length]; with a three-character
     * key, character 4 uses k[1]. Unlike the other helpers, errors are not caught here.
     */
    private static String decryptXor(String encoded, String key) {
        String decrypted = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] k = key.toCharArray();
        for (int i = constants[0], j = constants[0]; i < decrypted.length(); i++, j++) {
            decoded.append((char) (decrypted.charAt(i) ^ k[j % k.length]));
        }
        return String.valueOf(decoded);
    }

    /**
     * Builds a URL from strings[1], converts it to a URI and passes it with a Desktop to the
     * linked call, each step going through its own wrapper. The catch applies because the wrappers
     * declare these exceptions and Linkage.pass rethrows them unwrapped. A malformed address
     * raises MalformedURLException, which is an IOException, so it is logged too.
     */
    @FXML
    void abrirTermos(MouseEvent event) {
        try {
            browseForTerms(desktopForTerms(), toUriForTerms(new URL(strings[constants[1]])));
        } catch (URISyntaxException | IOException e) {
            // Errors and unchecked exceptions from the wrappers are not caught here and leave the
            // handler.
            logForTerms(loggerForTerms(), e);
        }
    }

    /**
     * Same flow as abrirTermos but with strings[0] and its own wrappers, so the two handlers fill
     * separate cells even though they use the same spec indexes.
     */
    @FXML
    void abrirPoliticas(MouseEvent event) {
        try {
            browseForPolicies(desktopForPolicies(), toUriForPolicies(new URL(strings[constants[0]])));
        } catch (URISyntaxException | IOException e) {
            logForPolicies(loggerForPolicies(), e);
        }
    }
    
    // A spec is "owner, name, descriptor or class index, kind" joined by a separator;
    // the length of the kind part selects static (below 2), virtual (2), getter (3),
    // static getter (4), setter (5) or static setter.
    private static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type)
            throws IllegalAccessException, NoSuchMethodException {
        try {
            // The call-site name is the spec index as text, so "6" selects methodSpecs[6], which
            // is split on strings[2].
            String[] parts = methodSpecs[Integer.parseInt(name)].split(strings[constants[2]]);
            Class<?> owner = Class.forName(parts[constants[0]]);
            String memberName = parts[constants[1]];
            MethodHandle handle = null;
            
            // Only the length of the fourth part matters, not its characters.
            int kind = parts[constants[3]].length();
            if (kind <= constants[2]) {
                // Method specs carry a JVM descriptor, such as (Ljava/lang/String;)V, resolved
                // with this class's loader.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[2]], SobreController.class.getClassLoader());
                if (kind == constants[2]) {
                    handle = caller.findVirtual(owner, memberName, methodType);
                } else {
                    handle = caller.findStatic(owner, memberName, methodType);
                }
            } else {
                // Field specs carry an index into classes instead of a descriptor.
                Class<?> fieldType = classes[Integer.parseInt(parts[constants[2]])];
                if (kind == constants[3]) {
                    handle = caller.findGetter(owner, memberName, fieldType);
                } else if (kind == constants[4]) {
                    handle = caller.findStaticGetter(owner, memberName, fieldType);
                } else if (kind == constants[5]) {
                    handle = caller.findSetter(owner, memberName, fieldType);
                } else {
                    handle = caller.findStaticSetter(owner, memberName, fieldType);
                }
            }
            
            // A ConstantCallSite never changes its target, so once cached, the member stays fixed
            // for the life of the class.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure, the stack trace is printed and null returned; Linkage.link then rejects the
        // null as not a CallSite and raises BootstrapMethodError.
        return null;
    }

    /**
     * Each wrapper follows this pattern. It reads its own cell, links on first use with a spec
     * index and the exact MethodType it will invoke, and stores either the CallSite or the
     * LinkageError. It then calls the target with invokeExact. This one uses cell 0 and spec "6".
     * The Logger cast and the String argument must match stringToLoggerType exactly, or
     * invokeExact throws.
     */
    private static Logger loggerFor(String name) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "6", stringToLoggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // get rethrows a cached linking error on every call, so a failed link is never
            // retried.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw without wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the handle to bootstrap itself; a lookup made inside this class may find the
     * private method.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(SobreController.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError so the cell can
                // hold them like any other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches bootstrap's parameters: lookup, call-site name and call-site type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType stringToLoggerType() {
        return MethodType.methodType(Logger.class, String.class);
    }

    /**
     * Cell 2, spec "5"; called from the static initializer.
     */
    private static String classNameOf(Class type) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "5", classToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType classToStringType() {
        return MethodType.methodType(String.class, Class.class);
    }

    /**
     * Cell 3, spec "2", taking a Desktop and a URI and returning nothing. It declares IOException
     * so the caller can catch what pass rethrows.
     */
    private static void browseForTerms(Desktop desktop, URI uri) throws IOException {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "2", desktopUriType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(desktop, uri);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType desktopUriType() {
        return MethodType.methodType(void.class, Desktop.class, URI.class);
    }

    /**
     * Cell 4, spec "0", a call with no arguments that yields a Desktop.
     */
    private static Desktop desktopForTerms() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "0", desktopType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Desktop) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType desktopType() {
        return MethodType.methodType(Desktop.class);
    }

    /**
     * Cell 5, spec "1", turning a URL into a URI; it declares URISyntaxException for the same
     * reason as browseForTerms.
     */
    private static URI toUriForTerms(URL url) throws URISyntaxException {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "1", urlToUriType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (URI) ((CallSite) linked.get()).getTarget().invokeExact(url);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType urlToUriType() {
        return MethodType.methodType(URI.class, URL.class);
    }

    /**
     * Cell 6, spec "4"; the handlers pass the caught exception as the message.
     */
    private static void logForTerms(Logger logger, Object message) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "4", loggerObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType loggerObjectType() {
        return MethodType.methodType(void.class, Logger.class, Object.class);
    }

    /**
     * Cell 7, spec "3", a call with no arguments that yields a Logger.
     */
    private static Logger loggerForTerms() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "3", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType loggerType() {
        return MethodType.methodType(Logger.class);
    }

    /**
     * Same as browseForTerms but cached in cell 8.
     */
    private static void browseForPolicies(Desktop desktop, URI uri) throws IOException {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "2", desktopUriType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(desktop, uri);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same as desktopForTerms but cached in cell 9.
     */
    private static Desktop desktopForPolicies() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "0", desktopType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Desktop) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same as toUriForTerms but cached in cell 10.
     */
    private static URI toUriForPolicies(URL url) throws URISyntaxException {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "1", urlToUriType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (URI) ((CallSite) linked.get()).getTarget().invokeExact(url);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same as logForTerms but cached in cell 11.
     */
    private static void logForPolicies(Logger logger, Object message) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "4", loggerObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same as loggerForTerms but cached in cell 12, the last slot of cells.
     */
    private static Logger loggerForPolicies() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "3", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    // Caches, per cell, the linked value or the error raised while linking it.
    private static final class Linkage {

        /**
         * Each caller of keep sets exactly one of value and error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * One slot per wrapper, 0 through 12. A new wrapper needs its own index and a larger
         * array, since a shared slot would return another wrapper's call site.
         */
        static final AtomicReferenceArray<Linkage> cells
            = new AtomicReferenceArray<>(13);

        /**
         * compareAndSet stores only the first Linkage for a slot. If two threads link at once, the
         * loser's result is discarded and both get the stored one, so linking may repeat but the
         * slot is set once.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * args are the lookup, the name and the expected MethodType, in bootstrap's parameter
         * order.
         */
        static Object link(MethodHandle bsm, Object... args) {
            try {
                Object r = bsm.invokeWithArguments(args);
                if (!(r instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is that expected type, so a spec resolving to a member of another shape
                // is refused here rather than failing later in invokeExact.
                if (!((CallSite) r).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return r;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bsm, Object... args) {
            try {
                MethodType mt = bsm.type();
                if (mt.parameterCount() < 2 || mt.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Prefers a LinkageError already given as the cause. Otherwise it picks the error class
         * matching the exception type, falling back to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error
                = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause if there is one, else the exception
            // itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * The cast to T is erased at runtime, so any throwable, checked or not, is thrown as is.
         * The method never returns, and callers write throw pass(...) only to satisfy the
         * compiler.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e)
            throws T {
            throw (T) e;
        }
    }

}
