/*
 * Runs as a JavaFX Task whose call() takes a ClienteFacade, the String from a TextField, a Pane
 * and a CheckBox from the enclosing SerialInput and passes all four to one void call. Each of
 * those member accesses, and the boxing of the result, goes through a call site. Each site is
 * linked by bootstrap on first use and then cached in its own Linkage cell. bootstrap picks the
 * member from a text record in records, and those records are decrypted when the class loads, from
 * pieces of the source file name. The static initializer must fill constants, then fileParts, then
 * strings, then records, because each step reads the arrays filled before it.
 */
package br.com.galvaza.controller;

import br.com.galvaza.model.facade.ClienteFacade;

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

import javafx.concurrent.Task;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Task bound to one SerialInput; its Integer result is whatever the call site in cell 11 returns
 * for the value 1.
 */
class SerialInput$1 extends Task<Integer> {
   /**
    * Field types for getter and setter records, indexed by the number in a record's part 2; only
    * slot 0 exists, holding SerialInput.
    */
   private static Class[] classes;
   /**
    * Decrypted texts: entry 0 is the separator bootstrap splits records on, and entries 1 to 9 are
    * copied into records.
    */
   private static String[] strings;
   /**
    * Index table read in place of int literals by every other initializer and helper, so it is
    * filled first; for example constants[3] is 2 and constants[9] is 8.
    */
   private static int[] constants;
   // Looked up by name through the call-site records.
   final SerialInput this$0;
   /**
    * Call-site descriptions indexed by the decimal call-site name; its nine slots are copied from
    * strings 1 to 9 in a permuted order.
    */
   private static String[] records;
   /**
    * Encrypted pieces and their keys for the first three strings; set by initFileParts and cleared
    * at the end of initStrings.
    */
   private static String[] fileParts;

   static {
      // The order matters: each initializer reads arrays that the ones before it filled.
      initConstants();
      initFileParts();
      initStrings();
      initRecords();
   }

   /**
    * Hashes the UTF-8 key text to get the key bytes, Base64-decodes the data, and runs the cipher
    * in mode constants[3], which is 2, Cipher.DECRYPT_MODE; any failure prints the trace and
    * returns null, so a bad input shows up later as a null entry.
    */
   private static String decryptWithDigest(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   SerialInput$1(SerialInput serialInput) {
      this.this$0 = serialInput;
   }

   private static void initRecords() {
      // Worked mapping: records[6] takes strings[1], records[3] takes strings[2] and records[1]
      // takes strings[3], and so on for all nine slots.
      records = new String[constants[6]];
      records[constants[7]] = strings[constants[0]];
      records[constants[2]] = strings[constants[3]];
      records[constants[0]] = strings[constants[2]];
      records[constants[3]] = strings[constants[4]];
      records[constants[8]] = strings[constants[5]];
      records[constants[9]] = strings[constants[7]];
      records[constants[5]] = strings[constants[8]];
      records[constants[4]] = strings[constants[9]];
      records[constants[1]] = strings[constants[6]];
      classes = new Class[constants[0]];
      classes[constants[1]] = SerialInput.class;
   }

   // Splits the source file name of the current stack frame into the key material for the string table.
   private static void initFileParts() {
      // Frame 0 is this method itself, so the name is the source file this class was compiled
      // from; if no file name is recorded, getFileName gives null and the substring call fails the
      // static initializer.
      String fileName = (new Exception()).getStackTrace()[constants[1]].getFileName();
      String separator = "";
      // Keeps the text from one character past the first separator up to the last separator and
      // splits it on the separator; the +1 assumes a one-character separator.
      fileParts = fileName.substring(fileName.indexOf(separator) + constants[0], fileName.lastIndexOf(separator)).split(separator);
   }

   /**
    * Plain comparison helper used by the XOR loop and by bootstrap.
    */
   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static void initStrings() {
      strings = new String[constants[10]];
      // Piece 0 is decrypted with key piece 1 by digest cipher, piece 2 with key 3 by DES, and
      // piece 4 with key 5 by digest cipher; strings[0] must exist before any site is linked,
      // since bootstrap splits on it.
      strings[constants[1]] = decryptWithDigest(fileParts[constants[1]], fileParts[constants[0]]);
      strings[constants[0]] = decryptDes(fileParts[constants[3]], fileParts[constants[2]]);
      strings[constants[3]] = decryptWithDigest(fileParts[constants[4]], fileParts[constants[5]]);
      strings[constants[2]] = decryptAes("", "");
      strings[constants[4]] = decryptAes("", "");
      strings[constants[5]] = decryptDes("", "");
      strings[constants[7]] = decryptAes("", "");
      strings[constants[8]] = decryptAes("", "");
      strings[constants[9]] = decryptWithDigest("", "");
      strings[constants[6]] = decryptXor("", "");
      // Drops the pieces once they are used; any later read of fileParts throws
      // NullPointerException.
      fileParts = null;
   }

   @Override
   protected Integer call() throws Exception {
      // Java evaluates the arguments left to right, so the facade is fetched first, then the text,
      // pane and check box, each from this task's outer SerialInput through separate call sites.
      execute(getFacade(outerForFacade(this)), textOf(getTextField(outerForText(this))), getPane(outerForPane(this)), getCheckBox(outerForCheckBox(this)));
      // The result is boxed through call site 11, not by autoboxing.
      return toInteger(constants[0]);
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   /**
    * Eleven slots holding the values 0 to 10 in a fixed permuted order.
    */
   private static void initConstants() {
      constants = new int[11];
      constants[0] = 1;
      constants[1] = 0;
      constants[2] = 3;
      constants[3] = 2;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 9;
      constants[7] = 6;
      constants[8] = 7;
      constants[9] = 8;
      constants[10] = 10;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   /**
    * Base64-decodes the data and XORs each character with the key character at the same position
    * modulo the key length: a 3-character key maps characters 0 to 4 to key characters 0, 1, 2, 0,
    * 1; an empty key with non-empty data throws ArithmeticException, which nothing here catches.
    */
   private static String decryptXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = data.toCharArray();
      int length = chars.length;

      for(int i = constants[1]; isLess(i, length); ++i) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   private static String decryptAes(String data, String key) {
      try {
         String digestAlgorithm = "";
         // AES accepts only 16, 24 or 32 byte keys, so the digest must have one of those lengths,
         // or init throws and null is returned.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(digestAlgorithm).digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String data, String key) {
      try {
         String digestAlgorithm = "";
         // DES needs an 8-byte key, so the digest is cut to constants[9], 8 bytes; Arrays.copyOf
         // would zero-pad a shorter digest.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(digestAlgorithm).digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Resolves a call site from its record: owner class, member name, kind, and descriptor or field type index.
   // The kind's length selects the member: up to 2 a method (2 virtual, else static), 3 getter,
   // 4 static getter, 5 setter, otherwise static setter.
   private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
      try {
         // Part positions: 0 owner class name, 1 member name, 2 method descriptor or classes
         // index, 3 kind text whose length is used; the call-site name must parse as a decimal
         // index into records.
         String[] parts = records[Integer.parseInt(name)].split(strings[constants[1]]);
         Class<?> owner = Class.forName(parts[constants[1]]);
         String memberName = parts[constants[0]];
         MethodHandle handle = null;
         int kind = parts[constants[2]].length();
         if (isAtMost(kind, constants[3])) {
            // Classes named in the descriptor are resolved through this class's loader.
            MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[3]], SerialInput$1.class.getClassLoader());
            if (isEqual(kind, constants[3])) {
               handle = lookup.findVirtual(owner, memberName, methodType);
            } else {
               handle = lookup.findStatic(owner, memberName, methodType);
            }
         } else {
            // Field records take their type from classes, so the index must be 0.
            Class fieldType = classes[Integer.parseInt(parts[constants[3]])];
            if (isEqual(kind, constants[2])) {
               handle = lookup.findGetter(owner, memberName, fieldType);
            } else if (isEqual(kind, constants[4])) {
               handle = lookup.findStaticGetter(owner, memberName, fieldType);
            } else if (isEqual(kind, constants[5])) {
               handle = lookup.findSetter(owner, memberName, fieldType);
            } else {
               handle = lookup.findStaticSetter(owner, memberName, fieldType);
            }
         }

         // A ConstantCallSite keeps the handle for good; on any exception the trace is printed and
         // null is returned, which Linkage.site then rejects with a BootstrapMethodError.
         return new ConstantCallSite(handle);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void execute(ClienteFacade facade, String text, Pane pane, CheckBox checkBox) {
      // Cell 0 holds the site typed (ClienteFacade, String, Pane, CheckBox) void; a LinkageError
      // from linking is stored, so later calls rethrow it instead of linking again.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", executeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      // invokeExact needs the exact static types from executeType, which the declared parameters
      // match; anything the target throws leaves unchanged through pass.
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(facade, text, pane, checkBox);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Handle to this class's static bootstrap method, cached in cell 1; a reflective failure is
    * turned into the matching LinkageError and stored.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(SerialInput$1.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Bootstrap signature: (Lookup, String, MethodType) returning CallSite, as Linkage.site calls
    * it.
    */
   private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType executeType() {
      Class<?>[] parameters = {ClienteFacade.class, String.class, Pane.class, CheckBox.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 2 site, typed (SerialInput) ClienteFacade; same link-once-then-invoke pattern as
    * execute.
    */
   private static ClienteFacade getFacade(SerialInput serialInput) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", facadeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (ClienteFacade)((CallSite)linked.get()).getTarget().invokeExact(serialInput);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType facadeType() {
      Class<?>[] parameters = {SerialInput.class};
      return MethodType.methodType(ClienteFacade.class, parameters);
   }

   /**
    * Cells 3, 6, 8 and 10 are separate sites with this same type, each linked once on its own.
    */
   private static SerialInput outerForFacade(SerialInput$1 task) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (SerialInput)((CallSite)linked.get()).getTarget().invokeExact(task);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType outerType() {
      Class<?>[] parameters = {SerialInput$1.class};
      return MethodType.methodType(SerialInput.class, parameters);
   }

   /**
    * Cell 4 site, typed (TextField) String.
    */
   private static String textOf(TextField textField) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(textField);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType textType() {
      Class<?>[] parameters = {TextField.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Cell 5 site, typed (SerialInput) TextField.
    */
   private static TextField getTextField(SerialInput serialInput) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textFieldType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         return (TextField)((CallSite)linked.get()).getTarget().invokeExact(serialInput);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType textFieldType() {
      Class<?>[] parameters = {SerialInput.class};
      return MethodType.methodType(TextField.class, parameters);
   }

   private static SerialInput outerForText(SerialInput$1 task) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return (SerialInput)((CallSite)linked.get()).getTarget().invokeExact(task);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 7 site, typed (SerialInput) Pane.
    */
   private static Pane getPane(SerialInput serialInput) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", paneType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      try {
         return (Pane)((CallSite)linked.get()).getTarget().invokeExact(serialInput);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType paneType() {
      Class<?>[] parameters = {SerialInput.class};
      return MethodType.methodType(Pane.class, parameters);
   }

   private static SerialInput outerForPane(SerialInput$1 task) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      try {
         return (SerialInput)((CallSite)linked.get()).getTarget().invokeExact(task);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 9 site, typed (SerialInput) CheckBox.
    */
   private static CheckBox getCheckBox(SerialInput serialInput) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", checkBoxType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      try {
         return (CheckBox)((CallSite)linked.get()).getTarget().invokeExact(serialInput);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType checkBoxType() {
      Class<?>[] parameters = {SerialInput.class};
      return MethodType.methodType(CheckBox.class, parameters);
   }

   private static SerialInput outerForCheckBox(SerialInput$1 task) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      try {
         return (SerialInput)((CallSite)linked.get()).getTarget().invokeExact(task);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 11 site, typed (int) Integer.
    */
   private static Integer toInteger(int value) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", integerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType integerType() {
      Class<?>[] parameters = {int.class};
      return MethodType.methodType(Integer.class, parameters);
   }

   // Lazily linked call sites, one cell per site; a failed link is remembered and rethrown.
   private static final class Linkage {
      /**
       * Thirteen slots; the methods here use indices 0 to 11.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet from null lets only the first stored result stand, and rereading the cell
       * returns that winner, so racing threads share one site or one error.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * A stored error is rethrown on every call, so a failed link never retries.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Arguments are the lookup, the name and the requested type; the result must be a CallSite
       * whose target type equals arguments[2], Errors pass through, and anything else is wrapped
       * in BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Requires a bootstrap taking at least two parameters with Lookup first, then passes its
       * result through the identity for the Class in arguments[2], which casts it to that type.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * A LinkageError already held as the cause is returned as is; otherwise the exception type
       * picks the error: IllegalAccessError, NoSuchMethodError or NoSuchFieldError, else
       * IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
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
         // The new error's cause is the inner cause when there is one, else the reflective
         // exception itself.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // Rethrows any throwable unchecked.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The unchecked cast lets checked throwables escape without a throws clause; the
         // RuntimeException return type lets callers write throw pass(t) so the compiler treats
         // the branch as ending.
         throw (T) thrown;
      }
   }
}
