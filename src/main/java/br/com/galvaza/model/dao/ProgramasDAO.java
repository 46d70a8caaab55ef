package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.Programas;
import br.com.galvaza.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ProgramasDAO {


    private JsonSend jsonSend;


    private Gson gson;


    public ProgramasDAO() {
        setJsonSend(this, new JsonSend());
        setGson(this, buildGson(new GsonBuilder()));
    }


    public List<Programas> getProgramas() {
        try {
            // Retries every 3 seconds until a response arrives or the thread is interrupted.
            while (true) {
                String resp = request(jsonSendOf(this), ProgramasDAO.strings[ProgramasDAO.constants[0]], toText(append(append2(new StringBuilder(), ProgramasDAO.strings[ProgramasDAO.constants[1]]), defaultText())), null);
                if (!isNull(resp)) {
                    return (List<Programas>) fromJson(gsonOf(this), resp, typeOf(new ProgramasDAO$1(this)));
                }
                try {
                    pause(3000);
                } catch (InterruptedException warnParam) {
                    logWarn(ProgramasDAO.warnLogger(), ProgramasDAO.strings[ProgramasDAO.constants[2]], warnParam);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        } catch (Exception errorParam) {
            logError(ProgramasDAO.errorLogger(), ProgramasDAO.strings[ProgramasDAO.constants[3]], errorParam);
        }
        return new ArrayList<>();
    }

    public static final Logger LOGGER;

    private static Class[] bootstrapClasses;

    private static String[] bootstrapSpecs;

    private static int[] constants;

    private static String[] parts;

    private static String[] strings;

    static {
        initIntConstants();
        initParts();
        initStrings();
        initClasses();
        LOGGER = ProgramasDAO.loggerFor(ProgramasDAO.classNameOf(ProgramasDAO.class));
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void pause(final long n) throws InterruptedException {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pauseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(n);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }

    private static String desDecrypt(String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ProgramasDAO.constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ProgramasDAO.constants[2], key);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void logWarn(final Logger logger, final String s, final Object o) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logMessageType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, s, o);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static void initParts() {
        final String fileName = new Exception().getStackTrace()[ProgramasDAO.constants[0]].getFileName();
        ProgramasDAO.parts = fileName.substring(fileName.indexOf("") + ProgramasDAO.constants[1], fileName.lastIndexOf("")).split("");
    }

    private static String aesDecrypt(String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher instance = Cipher.getInstance("AES");
            instance.init(ProgramasDAO.constants[2], key);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }

    private static boolean intLess(final int n, final int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        (ProgramasDAO.constants = new int[22])[0] = (0x35 ^ 0x7D ^ (0x59 ^ 0x45)) & (0xED ^ 0x80 ^ (0x78 ^ 0x41) ^ -" ".length());
        ProgramasDAO.constants[1] = " ".length();
        ProgramasDAO.constants[2] = "  ".length();
        ProgramasDAO.constants[3] = "   ".length();
        ProgramasDAO.constants[4] = (0x48 ^ 0x4C);
        ProgramasDAO.constants[5] = (0x47 ^ 0x42);
        ProgramasDAO.constants[6] = (5 + 36 - 21 + 161 ^ 97 + 147 - 202 + 123);
        ProgramasDAO.constants[7] = (0xB8 ^ 0xBE);
        ProgramasDAO.constants[8] = (0x1D ^ 0x11);
        ProgramasDAO.constants[9] = (0x3B ^ 0x30);
        ProgramasDAO.constants[10] = (0xAE ^ 0xA9);
        ProgramasDAO.constants[11] = (0x65 ^ 0x6D);
        ProgramasDAO.constants[12] = (150 + 148 - 246 + 117 ^ 68 + 88 - 103 + 114);
        ProgramasDAO.constants[13] = (0x10 ^ 0x19);
        ProgramasDAO.constants[14] = (0xB8 ^ 0xB5);
        ProgramasDAO.constants[15] = (60 + 70 - 100 + 102 ^ 46 + 51 - -23 + 22);
        ProgramasDAO.constants[16] = (14 + 75 - -40 + 73 ^ 159 + 158 - 204 + 84);
        ProgramasDAO.constants[17] = (0x47 ^ 0x7 ^ (0xCE ^ 0x9F));
        ProgramasDAO.constants[18] = (0x4C ^ 0x5E);
        ProgramasDAO.constants[19] = (0x60 ^ 0x73);
        ProgramasDAO.constants[20] = (59 + 85 - 99 + 168 ^ 18 + 16 - -106 + 53);
        ProgramasDAO.constants[21] = (0x8B ^ 0x9E);
    }

    private static boolean intLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static void initStrings() {
        ProgramasDAO.strings = new String[ProgramasDAO.constants[21]];
        ProgramasDAO.strings[ProgramasDAO.constants[0]] = decryptDefault(ProgramasDAO.parts[ProgramasDAO.constants[0]], ProgramasDAO.parts[ProgramasDAO.constants[1]]);
        ProgramasDAO.strings[ProgramasDAO.constants[1]] = desDecrypt(ProgramasDAO.parts[ProgramasDAO.constants[2]], ProgramasDAO.parts[ProgramasDAO.constants[3]]);
        ProgramasDAO.strings[ProgramasDAO.constants[2]] = desDecrypt(ProgramasDAO.parts[ProgramasDAO.constants[4]], ProgramasDAO.parts[ProgramasDAO.constants[5]]);
        ProgramasDAO.strings[ProgramasDAO.constants[3]] = decryptDefault(ProgramasDAO.parts[ProgramasDAO.constants[7]], ProgramasDAO.parts[ProgramasDAO.constants[10]]);
        ProgramasDAO.strings[ProgramasDAO.constants[4]] = desDecrypt(ProgramasDAO.parts[ProgramasDAO.constants[11]], ProgramasDAO.parts[ProgramasDAO.constants[13]]);
        ProgramasDAO.strings[ProgramasDAO.constants[5]] = desDecrypt(ProgramasDAO.parts[ProgramasDAO.constants[15]], ProgramasDAO.parts[ProgramasDAO.constants[9]]);
        ProgramasDAO.strings[ProgramasDAO.constants[7]] = aesDecrypt(ProgramasDAO.parts[ProgramasDAO.constants[8]], ProgramasDAO.parts[ProgramasDAO.constants[14]]);
        ProgramasDAO.strings[ProgramasDAO.constants[10]] = decryptDefault(ProgramasDAO.parts[ProgramasDAO.constants[12]], ProgramasDAO.parts[ProgramasDAO.constants[16]]);
        ProgramasDAO.strings[ProgramasDAO.constants[11]] = decryptDefault("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[13]] = xorDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[15]] = decryptDefault("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[9]] = aesDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[8]] = decryptDefault("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[14]] = desDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[12]] = desDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[16]] = decryptDefault("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[6]] = xorDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[17]] = xorDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[18]] = decryptDefault("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[19]] = aesDecrypt("", "");
        ProgramasDAO.strings[ProgramasDAO.constants[20]] = desDecrypt("", "");
        ProgramasDAO.parts = null;
    }

    private static void initClasses() {
        (ProgramasDAO.bootstrapSpecs = new String[ProgramasDAO.constants[6]])[ProgramasDAO.constants[7]] = ProgramasDAO.strings[ProgramasDAO.constants[5]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[8]] = ProgramasDAO.strings[ProgramasDAO.constants[7]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[9]] = ProgramasDAO.strings[ProgramasDAO.constants[10]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[2]] = ProgramasDAO.strings[ProgramasDAO.constants[11]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[12]] = ProgramasDAO.strings[ProgramasDAO.constants[13]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[14]] = ProgramasDAO.strings[ProgramasDAO.constants[15]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[16]] = ProgramasDAO.strings[ProgramasDAO.constants[9]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[1]] = ProgramasDAO.strings[ProgramasDAO.constants[8]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[4]] = ProgramasDAO.strings[ProgramasDAO.constants[14]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[13]] = ProgramasDAO.strings[ProgramasDAO.constants[12]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[15]] = ProgramasDAO.strings[ProgramasDAO.constants[16]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[10]] = ProgramasDAO.strings[ProgramasDAO.constants[6]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[0]] = ProgramasDAO.strings[ProgramasDAO.constants[17]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[5]] = ProgramasDAO.strings[ProgramasDAO.constants[18]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[11]] = ProgramasDAO.strings[ProgramasDAO.constants[19]];
        ProgramasDAO.bootstrapSpecs[ProgramasDAO.constants[3]] = ProgramasDAO.strings[ProgramasDAO.constants[20]];
        (ProgramasDAO.bootstrapClasses = new Class[ProgramasDAO.constants[3]])[ProgramasDAO.constants[2]] = Logger.class;
        ProgramasDAO.bootstrapClasses[ProgramasDAO.constants[1]] = Gson.class;
        ProgramasDAO.bootstrapClasses[ProgramasDAO.constants[0]] = JsonSend.class;
    }

    // Resolves an encoded member spec (owner, name, descriptor or field type, kind) to a constant call site.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String s, final MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            final String[] split = ProgramasDAO.bootstrapSpecs[Integer.parseInt(s)].split(ProgramasDAO.strings[ProgramasDAO.constants[4]]);
            final Class<?> forName = Class.forName(split[ProgramasDAO.constants[0]]);
            final String s2 = split[ProgramasDAO.constants[1]];
            Object o = null;
            final int length = split[ProgramasDAO.constants[3]].length();
            if (intLessOrEqual(length, ProgramasDAO.constants[2])) {
                final MethodType fromMethodDescriptorString = MethodType.fromMethodDescriptorString(split[ProgramasDAO.constants[2]], ProgramasDAO.class.getClassLoader());
                if (intEquals(length, ProgramasDAO.constants[2])) {
                    o = lookup.findVirtual(forName, s2, fromMethodDescriptorString);
                } else {
                    o = lookup.findStatic(forName, s2, fromMethodDescriptorString);
                }
            } else {
                final Class clazz = ProgramasDAO.bootstrapClasses[Integer.parseInt(split[ProgramasDAO.constants[2]])];
                if (intEquals(length, ProgramasDAO.constants[3])) {
                    o = lookup.findGetter(forName, s2, clazz);
                } else if (intEquals(length, ProgramasDAO.constants[4])) {
                    o = lookup.findStaticGetter(forName, s2, clazz);
                } else if (intEquals(length, ProgramasDAO.constants[5])) {
                    o = lookup.findSetter(forName, s2, clazz);
                } else {
                    o = lookup.findStaticSetter(forName, s2, clazz);
                }
            }
            return new ConstantCallSite((MethodHandle) o);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDefault(String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ProgramasDAO.constants[2], key);
            s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            s = null;
        }
        return s;
    }

    private static String xorDecrypt(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = ProgramasDAO.constants[0];
        final char[] chars = s.toCharArray();
        for (int length = chars.length, j = ProgramasDAO.constants[0]; intLess(j, length); ++j) {
            sb.append((char) (chars[j] ^ charArray[i % charArray.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    private static Logger loggerFor(final String s) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerFromNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ProgramasDAO.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error2) {
                linked = Linkage.keep(1, null, error2);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] {MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType loggerFromNameType() {
        return MethodType.methodType(Logger.class, new Class[] {String.class});
    }

    private static String classNameOf(final Class clazz) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(clazz);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType classNameType() {
        return MethodType.methodType(String.class, new Class[] {Class.class});
    }

    private static void setJsonSend(final ProgramasDAO programasDAO, final JsonSend jsonSend) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setJsonSendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(programasDAO, jsonSend);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType setJsonSendType() {
        return MethodType.methodType(Void.TYPE, new Class[] {ProgramasDAO.class, JsonSend.class});
    }

    private static void setGson(final ProgramasDAO programasDAO, final Gson gson) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(programasDAO, gson);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType setGsonType() {
        return MethodType.methodType(Void.TYPE, new Class[] {ProgramasDAO.class, Gson.class});
    }

    private static Gson buildGson(final GsonBuilder gsonBuilder) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", buildGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(gsonBuilder);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType buildGsonType() {
        return MethodType.methodType(Gson.class, new Class[] {GsonBuilder.class});
    }

    private static String request(final JsonSend jsonSend, final String s, final String s2, final String s3) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", requestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(jsonSend, s, s2, s3);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType requestType() {
        return MethodType.methodType(String.class, new Class[] {JsonSend.class, String.class, String.class, String.class});
    }

    private static JsonSend jsonSendOf(final ProgramasDAO programasDAO) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", jsonSendOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(programasDAO);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType jsonSendOfType() {
        return MethodType.methodType(JsonSend.class, new Class[] {ProgramasDAO.class});
    }

    private static String toText(final StringBuilder sb) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType toTextType() {
        return MethodType.methodType(String.class, new Class[] {StringBuilder.class});
    }

    private static StringBuilder append(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class[] {StringBuilder.class, String.class});
    }

    private static StringBuilder append2(final StringBuilder sb, final String s) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, s);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static String defaultText() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", defaultTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType defaultTextType() {
        return MethodType.methodType(String.class, new Class[0]);
    }

    private static MethodType pauseType() {
        return MethodType.methodType(Void.TYPE, new Class[] {Long.TYPE});
    }

    private static MethodType logMessageType() {
        return MethodType.methodType(Void.TYPE, new Class[] {Logger.class, String.class, Object.class});
    }

    private static Logger warnLogger() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType loggerType() {
        return MethodType.methodType(Logger.class, new Class[0]);
    }

    private static Object fromJson(final Gson gson, final String s, final Type type) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fromJsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(gson, s, type);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType fromJsonType() {
        return MethodType.methodType(Object.class, new Class[] {Gson.class, String.class, Type.class});
    }

    private static Gson gsonOf(final ProgramasDAO programasDAO) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gsonOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(programasDAO);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType gsonOfType() {
        return MethodType.methodType(Gson.class, new Class[] {ProgramasDAO.class});
    }

    private static Type typeOf(final ProgramasDAO$1 typeToken) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Type) ((CallSite) linked.get()).getTarget().invokeExact(typeToken);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType typeOfType() {
        return MethodType.methodType(Type.class, new Class[] {ProgramasDAO$1.class});
    }

    private static void logError(final Logger logger, final String s, final Object o) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logMessageType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, s, o);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static Logger errorLogger() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    // Lazily linked call site or handle, cached once per cell together with any linkage failure.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells;

        final Object value;

        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
            return Linkage.cells.get(n);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle methodHandle, final Object... invokeWithArguments) {
            try {
                final Object invokeWithArguments2 = methodHandle.invokeWithArguments((Object[]) invokeWithArguments);
                if (!(invokeWithArguments2 instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (((CallSite) invokeWithArguments2).getTarget().type().equals(invokeWithArguments[2])) {
                    return invokeWithArguments2;
                } else {
                    throw new WrongMethodTypeException();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable ex) {throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(final MethodHandle methodHandle, final Object... invokeWithArguments) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) invokeWithArguments[2]).invoke(methodHandle.invokeWithArguments((Object[]) invokeWithArguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable ex) {throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex) {
            LinkageError error;
            if (ex.getCause() instanceof LinkageError) {
                error = (LinkageError) ex.getCause();
            } else {
                error = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    error = new IllegalAccessError(ex.getMessage());
                }
                if (ex instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(ex.getMessage());
                }
                if (ex instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(ex.getMessage());
                }
                error.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }

        static {
            cells = new AtomicReferenceArray<>(20);
        }
    }
}
