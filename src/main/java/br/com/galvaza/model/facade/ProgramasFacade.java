/*
 * Supplies the list of Programas records by asking a ProgramasDAO, reaching the DAO, the logger
 * and the class name only through method handles resolved at run time. The static initializers run
 * in textual order and each reads what the one before built: an index table, then encoded parts
 * cut from the source file name, then decrypted strings, then link specs and field types, and
 * finally the logger. Each link method resolves its spec once through bootstrap and caches either
 * the call site or the error in its own slot of Linkage.cells. It then invokes the site's target
 * exactly. A failed link stays cached, so every later call through that method rethrows the same
 * error.
 */
package br.com.galvaza.model.facade;

import br.com.galvaza.model.dao.ProgramasDAO;
import br.com.galvaza.model.vo.Programas;
import br.com.galvaza.util.Logger;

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
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ProgramasFacade {

    // Looked up by name through the linked call sites; assigned once the link tables are ready.
    private static final Logger LOGGER;
    private ProgramasDAO programasDao;

    /**
     * Each call builds a new facade, so each instance gets its own new DAO.
     */
    public static ProgramasFacade getInstance() {
        return new ProgramasFacade ();
    }

    public ProgramasFacade() {
        // Passes this facade and a fresh DAO to the target linked from spec "0" (slot 7); the
        // first construction performs that linking.
        linkInit ( this, new ProgramasDAO () );
    }

    public List<Programas> getProgramas() {

        try {
            // Spec "1" maps this facade to a ProgramasDAO, and spec "2" maps that DAO to the list
            // returned here.
            return linkList ( linkDao ( this ) );
        } catch (Exception e) {
            // The logger comes from spec "3", not from LOGGER, and the same exception is rethrown
            // afterwards, so callers still see the original failure.
            linkLog ( linkGetLogger (), e );
            throw e;
        }

    }

    /**
     * Index table read by nearly every other static member; most entries equal their index, but 2
     * and 3 are swapped and so are 6 and 7.
     */
    private static int[] constants;

    static {
        // Must stay the first static initializer, since every later initializer indexes through
        // this table.
        initConstants ();
    }

    private static void initConstants() {
        constants = new int[12];
        // Example: constants[2] reads 3 and constants[3] reads 2, so each constants[k] must be
        // traced through these assignments.
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 3;
        constants[3] = 2;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 7;
        constants[7] = 6;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
    }

    private static String[] rawParts;

    static {
        initRawParts ();
    }

    // The encoded parts are carried in the source file name, between the marker characters.
    @SuppressWarnings("all")
    private static void initRawParts() {
        // Element 0 of a stack trace created here is the frame of initRawParts itself, so
        // getFileName returns this class's source file name, as recorded in the class's debug
        // data.
        String name = new Exception ().getStackTrace ()[constants[0]].getFileName ();
        // Keeps the text after the first char code 228 and before the last char code 252, then
        // splits it on U+00F6. initDecoded reads indices 0 to 11, so at least twelve parts are
        // needed.
        rawParts = name.substring ( name.indexOf ( 228 ) + constants[1], name.lastIndexOf ( 252 ) ).split ( "\u00f6" );
    }

    private static String[] decoded;

    static {
        initDecoded ();
    }

    private static void initDecoded() {
        // Eight slots, filled below at indices that only appear after tracing through constants.
        decoded = new String[constants[8]];
        // decoded[0] becomes the separator that bootstrap uses to split each spec.
        decoded[constants[0]] = decryptBlowfish ( rawParts[constants[0]], rawParts[constants[1]] );
        decoded[constants[1]] = decryptBlowfish ( rawParts[constants[3]], rawParts[constants[2]] );
        decoded[constants[3]] = decryptBlowfish ( rawParts[constants[4]], rawParts[constants[5]] );
        // After the swaps this reads rawParts[6] as the value and rawParts[7] as the key, and
        // stores the result at decoded[3].
        decoded[constants[2]] = decodeXor ( rawParts[constants[7]], rawParts[constants[6]] );
        decoded[constants[4]] = decodeXor ( rawParts[constants[8]], rawParts[constants[9]] );
        decoded[constants[5]] = decryptDes ( rawParts[constants[10]], rawParts[constants[11]] );
        // Stored at decoded[6], because constants[7] is 6.
        decoded[constants[7]] = decodeXor ( "CzpLCgMEZg4PAQAsDAhCHDwMBUIlJwIOCRtyABseBjpfQSADKRMIQwUpCw5DJioPDA8dc0w/Vklo", "iHeil" );
        // Stored at decoded[7], because constants[6] is 7.
        decoded[constants[6]] = decryptAes ( "xFX5vAYsPLlJO+4bjMqVFcS2XS34qnLaw3PZqJ2TtxLIEZgjwDWJJlWRwpifyX6YLRqHvI4lGFtO7n0/Nqm89Y6jWQF5zWumztcvwB/jkbDGNMWVULNiOnvrJHxaDvPy", "tnZoc" );
        // The raw parts are dropped once decoded; all later lookups go through decoded.
        rawParts = null;
    }

    @SuppressWarnings("all")
    private static String decodeXor(String value, String key) {
        // The Base64 bytes are turned into a UTF-8 string first, so the XOR below works per char,
        // not per byte.
        String result = new String ( Base64.getDecoder ().decode ( value.getBytes ( StandardCharsets.UTF_8 ) ),
                StandardCharsets.UTF_8 );
        StringBuilder builder = new StringBuilder ();
        char[] keyChars = key.toCharArray ();
        int index = constants[0];
        for (int i = constants[0], length = result.length (); lessThan ( i, length ); i++) {
            // The key repeats: with a 5-char key such as "iHeil", char 7 is XORed with key char 7
            // % 5 = 2.
            builder.append ( (char) (result.charAt ( i ) ^ keyChars[index % keyChars.length]) );
            index++;
        }
        return String.valueOf ( builder );
    }

    private static String decryptBlowfish(String value, String key) {
        try {
            // The Blowfish key is the 16-byte MD5 digest of the key string, and constants[3] is 2,
            // which is Cipher.DECRYPT_MODE.
            SecretKeySpec spec = new SecretKeySpec ( MessageDigest.getInstance ( "MD5" )
                    .digest ( key.getBytes ( StandardCharsets.UTF_8 ) ), "Blowfish" );
            Cipher cipher = Cipher.getInstance ( "Blowfish" );
            cipher.init ( constants[3], spec );
            return new String ( cipher.doFinal ( Base64.getDecoder ().decode ( value.getBytes ( StandardCharsets.UTF_8 ) ) ),
                    StandardCharsets.UTF_8 );
        } catch (Exception e) {
            // On any failure the caller gets null, not an exception.
            e.printStackTrace ();
            return null;
        }
    }

    private static String decryptDes(String value, String key) {
        try {
            // DES needs an 8-byte key, so the MD5 digest is cut to its first constants[8] = 8
            // bytes.
            SecretKeySpec spec = new SecretKeySpec ( Arrays.copyOf ( MessageDigest.getInstance ( "MD5" )
                    .digest ( key.getBytes ( StandardCharsets.UTF_8 ) ), constants[8] ), "DES" );
            Cipher cipher = Cipher.getInstance ( "DES" );
            cipher.init ( constants[3], spec );
            return new String ( cipher.doFinal ( Base64.getDecoder ().decode ( value.getBytes ( StandardCharsets.UTF_8 ) ) ),
                    StandardCharsets.UTF_8 );
        } catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    private static String decryptAes(String value, String key) {
        try {
            // SHA-256 gives 32 bytes, so the key is a 256-bit AES key.
            SecretKeySpec spec = new SecretKeySpec ( MessageDigest.getInstance ( "SHA-256" )
                    .digest ( key.getBytes ( StandardCharsets.UTF_8 ) ), "AES" );
            Cipher cipher = Cipher.getInstance ( "AES" );
            cipher.init ( constants[3], spec );
            return new String ( cipher.doFinal ( Base64.getDecoder ().decode ( value.getBytes ( StandardCharsets.UTF_8 ) ) ),
                    StandardCharsets.UTF_8 );
        } catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    private static String[] linkSpecs;

    static {
        initLinkSpecs ();
    }

    private static void initLinkSpecs() {
        // Seven specs, one for each name "0" to "6" that the link methods pass to bootstrap.
        // Traced: spec 0 gets decoded[5], 1 gets decoded[3], 2 gets decoded[4], 3 gets decoded[2],
        // 4 gets decoded[6], 5 gets decoded[1] and 6 gets decoded[7].
        linkSpecs = new String[constants[6]];
        linkSpecs[constants[5]] = decoded[constants[1]];
        linkSpecs[constants[2]] = decoded[constants[3]];
        linkSpecs[constants[1]] = decoded[constants[2]];
        linkSpecs[constants[3]] = decoded[constants[4]];
        linkSpecs[constants[0]] = decoded[constants[5]];
        linkSpecs[constants[4]] = decoded[constants[7]];
        linkSpecs[constants[7]] = decoded[constants[6]];
    }

    private static Class[] linkClasses;

    static {
        // Field types for field specs, chosen by number: 0 is ProgramasDAO and 1 is Logger.
        linkClasses = new Class[constants[3]];
        linkClasses[constants[0]] = ProgramasDAO.class;
        linkClasses[constants[1]] = Logger.class;
    }

    static {
        // Runs last because linking needs every table above; spec "5" maps the class to a String,
        // and spec "6" maps that String to the Logger.
        LOGGER = linkLogger ( linkClassName ( ProgramasFacade.class ) );
    }

    // Resolves a call site from its spec: owner class, member name, kind marker and descriptor or field type index.
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type)
            throws NoSuchMethodException, IllegalAccessException {
        try {
            // The name is the spec number. Splitting on decoded[0] gives the owner class name,
            // member name, kind marker, and either a method descriptor or a field type index.
            String[] parts = linkSpecs[Integer.parseInt ( name )].split ( decoded[constants[0]] );
            Class owner = Class.forName ( parts[constants[0]] );
            String memberName = parts[constants[1]];
            MethodHandle handle = null;
            // Only the marker's length counts: 0 or 1 means static method, 2 virtual method, 3
            // getter, 4 static getter, 5 setter and anything longer static setter.
            int kind = parts[constants[2]].length ();
            if (lessOrEqual ( kind, constants[3] )) {
                // The descriptor's types are resolved with this class's loader.
                MethodType methodType = MethodType.fromMethodDescriptorString ( parts[constants[3]], ProgramasFacade.class.getClassLoader () );
                if (equalsInt ( kind, constants[3] )) {
                    handle = lookup.findVirtual ( owner, memberName, methodType );
                } else {
                    handle = lookup.findStatic ( owner, memberName, methodType );
                }
            } else {
                // For field kinds the fourth part is an index into linkClasses.
                Class fieldType = linkClasses[Integer.parseInt ( parts[constants[3]] )];
                if (equalsInt ( kind, constants[2] )) {
                    handle = lookup.findGetter ( owner, memberName, fieldType );
                } else if (equalsInt ( kind, constants[4] )) {
                    handle = lookup.findStaticGetter ( owner, memberName, fieldType );
                } else if (equalsInt ( kind, constants[5] )) {
                    handle = lookup.findSetter ( owner, memberName, fieldType );
                } else {
                    handle = lookup.findStaticSetter ( owner, memberName, fieldType );
                }
            }
            // A ConstantCallSite, so the resolved target never changes.
            return new ConstantCallSite ( handle );
        } catch (Exception exception) {
            // Returning null makes Linkage.site throw a ClassCastException, which it wraps in a
            // BootstrapMethodError.
            exception.printStackTrace ();
            return null;
        }
    }

    private static boolean lessThan(int value, int bound) {
        return value < bound;
    }

    private static boolean lessOrEqual(int value, int bound) {
        return value <= bound;
    }

    private static boolean equalsInt(int value, int expected) {
        return value == expected;
    }

    private static final class Linkage {
        /**
         * One slot per cached link: 0 logger, 1 bootstrap handle, 2 class name, 3 list, 4 DAO
         * getter, 5 log, 6 logger getter, 7 init.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<> ( 8 );
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            // Stores only into an empty slot, so when threads race the first stored Linkage wins
            // and every caller gets that one back.
            cells.compareAndSet ( slot, null, new Linkage ( value, error ) );
            return cells.get ( slot );
        }

        Object get() {
            // A cached failure is rethrown on every call; the link is never retried.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are the lookup, the spec name and the expected MethodType, in the
                // order bootstrap takes them.
                Object callSite = bootstrap.invokeWithArguments ( arguments );
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException ();
                }
                // arguments[2] is the expected type; it must match exactly because the callers use
                // invokeExact.
                if (!((CallSite) callSite).getTarget ().type ().equals ( arguments[2] )) {
                    throw new WrongMethodTypeException ();
                }
                return callSite;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError ( throwable );
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type ().parameterCount () < 2 || bootstrap.type ().parameterType ( 0 ) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError ();
                }
                return MethodHandles.identity ( (Class<?>) arguments[2] ).invoke ( bootstrap.invokeWithArguments ( arguments ) );
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError ( throwable );
            }
        }

        @SuppressWarnings("all")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            // A cause that is already a LinkageError is reused as it is.
            if (exception.getCause () instanceof LinkageError) {
                return (LinkageError) exception.getCause ();
            }
            // Defaults to IncompatibleClassChangeError. The checks below test disjoint exception
            // types, so at most one of them replaces it.
            LinkageError failure = new IncompatibleClassChangeError ( exception.getMessage () );
            if (exception instanceof IllegalAccessException) {
                failure = new IllegalAccessError ( exception.getMessage () );
            }
            if (exception instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError ( exception.getMessage () );
            }
            if (exception instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError ( exception.getMessage () );
            }
            // The underlying cause is preferred over the wrapper when one exists.
            failure.initCause ( exception.getCause () == null ? exception : exception.getCause () );
            return failure;
        }
    }

    private static Logger linkLogger(String value) {
        // Checks the cache first, so the spec is resolved only while the slot is empty.
        Linkage linkage = Linkage.cells.get ( 0 );
        if (linkage == null) {
            try {
                // Spec "6" with type (String)Logger; a LinkageError from linking is cached instead
                // of thrown here.
                linkage = Linkage.keep ( 0, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "6", linkLoggerType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 0, null, error );
            }
        }
        try {
            // invokeExact needs the call's static types to match the target type exactly, hence
            // the cast to Logger and the String argument.
            return (Logger) ((CallSite) linkage.get ()).getTarget ().invokeExact ( value );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get ( 1 );
        if (linkage == null) {
            try {
                // The bootstrap handle is cached in slot 1; reflective failures become
                // LinkageErrors through failure.
                linkage = Linkage.keep ( 1, MethodHandles.lookup ().findStatic ( ProgramasFacade.class, "bootstrap", bootstrapType () ), null );
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep ( 1, null, Linkage.failure ( exception ) );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 1, null, error );
            }
        }
        return (MethodHandle) linkage.get ();
    }

    private static MethodType bootstrapType() {
        // Must match bootstrap's parameter and return types, or findStatic fails.
        return MethodType.methodType ( CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class );
    }

    private static MethodType linkLoggerType() {
        return MethodType.methodType ( Logger.class, String.class );
    }

    private static String linkClassName(Class value) {
        Linkage linkage = Linkage.cells.get ( 2 );
        if (linkage == null) {
            try {
                // Spec "5" with type (Class)String, cached in slot 2.
                linkage = Linkage.keep ( 2, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "5", classNameType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 2, null, error );
            }
        }
        try {
            return (String) ((CallSite) linkage.get ()).getTarget ().invokeExact ( value );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType classNameType() {
        return MethodType.methodType ( String.class, Class.class );
    }

    private static List linkList(ProgramasDAO value) {
        Linkage linkage = Linkage.cells.get ( 3 );
        if (linkage == null) {
            try {
                // Spec "2" with type (ProgramasDAO)List, cached in slot 3.
                linkage = Linkage.keep ( 3, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "2", listType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 3, null, error );
            }
        }
        try {
            return (List) ((CallSite) linkage.get ()).getTarget ().invokeExact ( value );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType listType() {
        return MethodType.methodType ( List.class, ProgramasDAO.class );
    }

    private static ProgramasDAO linkDao(ProgramasFacade value) {
        Linkage linkage = Linkage.cells.get ( 4 );
        if (linkage == null) {
            try {
                // Spec "1" with type (ProgramasFacade)ProgramasDAO, cached in slot 4.
                linkage = Linkage.keep ( 4, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "1", daoType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 4, null, error );
            }
        }
        try {
            return (ProgramasDAO) ((CallSite) linkage.get ()).getTarget ().invokeExact ( value );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType daoType() {
        return MethodType.methodType ( ProgramasDAO.class, ProgramasFacade.class );
    }

    private static void linkLog(Logger value, Object value2) {
        Linkage linkage = Linkage.cells.get ( 5 );
        if (linkage == null) {
            try {
                // Spec "4" with type (Logger, Object)void, cached in slot 5.
                linkage = Linkage.keep ( 5, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "4", logType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 5, null, error );
            }
        }
        // Returns nothing, so the target is invoked as a statement.
        try {
            ((CallSite) linkage.get ()).getTarget ().invokeExact ( value, value2 );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType logType() {
        return MethodType.methodType ( void.class, Logger.class, Object.class );
    }

    private static Logger linkGetLogger() {
        Linkage linkage = Linkage.cells.get ( 6 );
        if (linkage == null) {
            try {
                // Spec "3" with no arguments and a Logger result, cached in slot 6.
                linkage = Linkage.keep ( 6, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "3", getLoggerType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 6, null, error );
            }
        }
        try {
            return (Logger) ((CallSite) linkage.get ()).getTarget ().invokeExact ();
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType getLoggerType() {
        return MethodType.methodType ( Logger.class );
    }

    private static void linkInit(ProgramasFacade value, ProgramasDAO value2) {
        Linkage linkage = Linkage.cells.get ( 7 );
        if (linkage == null) {
            try {
                // Spec "0" with type (ProgramasFacade, ProgramasDAO)void, cached in slot 7.
                linkage = Linkage.keep ( 7, Linkage.site ( bootstrapHandle (), MethodHandles.lookup (), "0", initType () ), null );
            } catch (LinkageError error) {
                linkage = Linkage.keep ( 7, null, error );
            }
        }
        try {
            ((CallSite) linkage.get ()).getTarget ().invokeExact ( value, value2 );
        } catch (Throwable throwable) {
            throw Linkage.pass ( throwable );
        }
    }

    private static MethodType initType() {
        return MethodType.methodType ( void.class, ProgramasFacade.class, ProgramasDAO.class );
    }
}
