/*
 * Runnable whose run method gets a Stage from one dynamically linked member and hands it to a
 * second one. The static initializer builds small integer constants, reads encoded parts from the
 * class's recorded source file name, decrypts them with XOR, AES and Blowfish into a separator and
 * two member specifications, and fills the lookup tables. On its first use, obtainStage or
 * useStage resolves its specification through bootstrap into a ConstantCallSite, and Linkage
 * stores it once per cell so that later calls reuse it. The tables must be filled before any
 * bootstrap runs, and the static initializer ensures this.
 */
package br.com.galvaza.controller;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javafx.stage.Stage;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class HomeController$1 implements Runnable {
   final HomeController home;
   private static String[] encodedParts;
   private static String[] decodedNames;
   private static String[] memberNames;
   private static int[] constants;
   private static Class[] classes;

   HomeController$1(HomeController home) {
      this.home = home;
   }

   // Each member entry holds owner class, member name, a kind marker and a descriptor or class index,
   // joined by the separator in decodedNames[0]; the marker's length selects the kind of handle.
   private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
      try {
         // Linkage.site passes the name "0" or "1", which is parsed as the index of the
         // specification. A non-numeric or out-of-range name ends in the catch below.
         String[] spec = memberNames[Integer.parseInt(name)].split(decodedNames[constants[0]]);
         Class<?> owner = Class.forName(spec[constants[0]]);
         String memberName = spec[constants[1]];
         MethodHandle handle = null;
         // Markers of length up to constants[3] (2) select methods: length 2 gives findVirtual and
         // a shorter one gives findStatic. A longer marker selects a field accessor, with length 3
         // (constants[2]) giving an instance getter.
         int kind = spec[constants[2]].length();
         if (lessOrEqual(kind, constants[3])) {
            // The descriptor is resolved with this class's loader so that application types such
            // as Stage can appear in it.
            MethodType methodType = MethodType.fromMethodDescriptorString(spec[constants[3]], HomeController$1.class.getClassLoader());
            if (equal(kind, constants[3])) {
               handle = lookup.findVirtual(owner, memberName, methodType);
            } else {
               handle = lookup.findStatic(owner, memberName, methodType);
            }
         } else {
            // For fields the fourth piece is a decimal index into classes, not a descriptor.
            Class<?> fieldType = classes[Integer.parseInt(spec[constants[3]])];
            if (equal(kind, constants[2])) {
               handle = lookup.findGetter(owner, memberName, fieldType);
            } else if (equal(kind, constants[4])) {
               handle = lookup.findStaticGetter(owner, memberName, fieldType);
            } else if (equal(kind, constants[5])) {
               handle = lookup.findSetter(owner, memberName, fieldType);
            } else {
               handle = lookup.findStaticSetter(owner, memberName, fieldType);
            }
         }

         // The requested type is not checked here; Linkage.site compares the target type against
         // it afterwards.
         return new ConstantCallSite(handle);
      } catch (Exception e) {
         e.printStackTrace();
         // On any failure the stack trace is printed and null is returned. Linkage.site rejects
         // the null as not a CallSite, so the caller sees a BootstrapMethodError.
         return null;
      }
   }

   static {
      // Each later step indexes through constants, decryption reads encodedParts, and the tables
      // copy the decrypted strings, so these calls must stay in this order.
      initIntConstants();
      initEncodedParts();
      initDecryptedNames();
      initClassTables();
   }

   /**
    * Base64-decodes the input and XORs each char with the key char at the same position modulo the
    * key length, so a 3-char key repeats every 3 chars. An empty key makes the modulo throw
    * ArithmeticException.
    */
   private static String decryptXor(String encoded, String key) {
      byte[] raw = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
      String text = new String(raw, StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] textChars = text.toCharArray();
      int length = textChars.length;
      int i = constants[0];

      while(lessThan(i, length)) {
         char c = textChars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   /**
    * Looks up bootstrap once and caches the handle in cell 1. A failed lookup is turned into a
    * LinkageError by failure and cached as well, so later calls rethrow that same error instead of
    * retrying.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(HomeController$1.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   /**
    * The key is the SHA-256 digest of the key string, which gives a 32-byte AES key, and "AES"
    * uses the provider's default mode and padding. On failure null is returned, and bootstrap's
    * split then fails on it.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
         Cipher cipher = Cipher.getInstance("AES");
         // mode 2 is Cipher.DECRYPT_MODE
         cipher.init(constants[3], keySpec);
         byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * Links call site "1" with type (Stage)void into cell 0 on first use, then invokes it.
    * invokeExact needs exactly that type, and site has already checked it.
    */
   private static void useStage(Stage stage) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1", setStageType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(stage);
      } catch (Throwable thrown) {
         // pass rethrows any Throwable unchanged, checked ones included, because the generic cast
         // is erased. The throw keyword only satisfies the compiler.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The key is the 16-byte MD5 digest of the key string. Any failure prints the stack trace and
    * yields null, as in decryptAes.
    */
   private static String decryptBlowfish(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         byte[] digest = MessageDigest.getInstance("MD5").digest(keyBytes);
         SecretKeySpec keySpec = new SecretKeySpec(digest, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[3], keySpec);
         byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   private static boolean equal(int left, int right) {
      return left == right;
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   @Override
   public void run() {
      // The Stage is obtained first, so if member "0" fails to link, member "1" is never linked.
      useStage(obtainStage());
   }

   private static void initIntConstants() {
      // Entries 1, 2 and 3 are the string lengths 1, 3 and 2. The others come from fixed
      // arithmetic and serve only as indices and kind markers.
      constants = new int[6];
      constants[0] = (77 + 35 - 50 + 65 ^ (151 ^ 162)) & (96 ^ 73 ^ (55 ^ 84) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "   ".length();
      constants[3] = "  ".length();
      constants[4] = 162 ^ 150 ^ (79 ^ 127);
      constants[5] = 125 ^ 120;
   }

   // The encoded parts are carried in the source file name between the marker characters.
   private static void initEncodedParts() {
      // If the class has no recorded file name, getFileName returns null and class initialization
      // fails.
      String fileName = (new Exception()).getStackTrace()[constants[0]].getFileName();
      // The parts lie after the first ä and before the last ü and are separated by ö. If ü is
      // missing, end is -1 and substring throws.
      int start = fileName.indexOf("\u00e4") + constants[1];
      int end = fileName.lastIndexOf("\u00fc");
      encodedParts = fileName.substring(start, end).split("\u00f6");
   }

   private static void initDecryptedNames() {
      decodedNames = new String[constants[2]];
      // Each cipher pairs a ciphertext part with a key part: indices constants[0] and [1] for XOR,
      // [3] and [2] for AES, and [4] and [5] for Blowfish.
      decodedNames[constants[0]] = decryptXor(encodedParts[constants[0]], encodedParts[constants[1]]);
      decodedNames[constants[1]] = decryptAes(encodedParts[constants[3]], encodedParts[constants[2]]);
      decodedNames[constants[3]] = decryptBlowfish(encodedParts[constants[4]], encodedParts[constants[5]]);
      // Cleared once decryption is done, so only the decrypted strings stay reachable.
      encodedParts = null;
   }

   private static void initClassTables() {
      // Both tables have two entries, indexed by the number the call-site name carries.
      memberNames = new String[constants[3]];
      memberNames[constants[1]] = decodedNames[constants[1]];
      memberNames[constants[0]] = decodedNames[constants[3]];
      classes = new Class[constants[3]];
      classes[constants[1]] = Stage.class;
      classes[constants[0]] = HomeController.class;
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
   }

   private static MethodType setStageType() {
      return MethodType.methodType(void.class, Stage.class);
   }

   private static MethodType getStageType() {
      return MethodType.methodType(Stage.class);
   }

   private static Stage obtainStage() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", getStageType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (Stage)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * One-shot cache per link. Each cell holds either a resolved value or the LinkageError that
    * resolving produced, and get replays whichever one it holds.
    */
   private static final class Linkage {
      final LinkageError error;
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
      final Object value;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // compareAndSet keeps the first Linkage stored. A racing thread's Linkage is discarded
         // and both threads return the winner, so a cell is never overwritten.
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
       * Runs the bootstrap with lookup, name and type, where arguments[2] is the expected
       * MethodType. Errors pass through unchanged and other throwables are wrapped in
       * BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (made instanceof CallSite) {
               if (((CallSite)made).getTarget().type().equals(arguments[constants[3]])) {
                  return made;
               } else {
                  throw new WrongMethodTypeException();
               }
            } else {
               throw new ClassCastException();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Requires a bootstrap with at least two parameters and a Lookup first, then passes its
       * result through an identity handle typed by the Class in arguments[2].
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < constants[3] || bootstrap.type().parameterType(constants[0]) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class)arguments[constants[3]]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * A cause that is already a LinkageError is returned as is. IllegalAccessException,
       * NoSuchMethodException and NoSuchFieldException map to their Error forms, anything else
       * maps to IncompatibleClassChangeError, and the cause is attached.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         }

         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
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
         return error;
      }

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
