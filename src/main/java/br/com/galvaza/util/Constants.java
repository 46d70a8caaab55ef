package br.com.galvaza.util;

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

public class Constants {
	
	private static String[] sourceParts;
	private static String[] values;
	private static int[] ints;
	private static Class[] classes;
	private static String[] descriptors;
	
	private static String PROGRAM_DATA;
	
	//DEBUG
	public static final boolean LOCAL_DEBUGGER;
	
	//MAIN
	public static final String OS_INFO;
	public static final String APP_TITLE;
	public static final String CURRENT_VERSION;
	
	//PATHS
	public static final String PATH_FILES;
	public static final String PATH_DATA;
	public static final String PATH_LOGS;
	public static final String PATH_UPDATE;
	public static final String PATH_KEYFILE;
	public static final String PATH_KEYUNIQUE;
	public static final String PATH_PROGRAM;
	public static final String PATH_ICON;
	
	//SYNC
	public static final int TIME_SYNC_UP_INTERVAL;
	public static final int TIME_SYNC_INTERVAL;
	
	//URLS
	public static final String URL_BASE;
	public static final String URL_LOG;
	public static final String URL_CLIENTS;
	public static final String URL_KEYS;
	public static final String URL_FILES;
	public static final String URL_APP_VERSION;
	public static final String URL_SETTINGS;
	public static final String URL_GET_PLANO;
	
	//UPDATE
	public static final String EXE_UPDATE;
	
	//HTTP REQUEST METHODS
	public static final String HTTP_GET;
	public static final String HTTP_POST;
	public static final String HTTP_PUT;
	public static final String HTTP_DELETE;
	public static final String HTTP_HEAD;
	public static final String HTTP_OPTIONS;
	
	//TOKEN
	public static final String TOKEN;
	
	//LOG
	public static final boolean ERROR_SEND;
	
	static {
		initInts();
		initSourceParts();
		initValues();
		initDescriptors();
		
		//DEBUG
		LOCAL_DEBUGGER=Constants.ints[0] != 0;
		
		//SYNC
		TIME_SYNC_INTERVAL = Constants.ints[7];
		TIME_SYNC_UP_INTERVAL = Constants.ints[4];
		
		//TOKEN
		TOKEN = Constants.values[Constants.ints[5]];
		
		//URL
		URL_KEYS = Constants.values[Constants.ints[0]];
		URL_LOG = Constants.values[Constants.ints[7]];
		URL_BASE = Constants.values[Constants.ints[9]];
		URL_FILES = Constants.values[Constants.ints[16]];
		URL_CLIENTS = Constants.values[Constants.ints[8]];
		URL_APP_VERSION = Constants.values[Constants.ints[12]];
		URL_SETTINGS = Constants.values[Constants.ints[15]];
		URL_GET_PLANO = Constants.values[Constants.ints[11]];
		
		//LOG
		ERROR_SEND = Constants.ints[1] != 0;
		
		//HTTP REQUEST METHODS
		HTTP_GET = Constants.values[Constants.ints[3]];
		HTTP_HEAD = Constants.values[Constants.ints[18]];
		HTTP_POST = Constants.values[Constants.ints[6]];
		HTTP_PUT = Constants.values[Constants.ints[10]];
		HTTP_DELETE = Constants.values[Constants.ints[13]];
		HTTP_OPTIONS = Constants.values[Constants.ints[19]];
		
		//MAIN
		CURRENT_VERSION = Constants.values[Constants.ints[1]];
		APP_TITLE = Constants.values[Constants.ints[17]];
		linkPart0(linkPart1(linkPart2(linkPart3(linkPart4(new StringBuilder(), Constants.values[Constants.ints[20]]), linkPart5()), Constants.values[Constants.ints[21]])));
		
		//PATHS
		PATH_FILES = Constants.values[Constants.ints[2]];
		PATH_ICON = Constants.values[Constants.ints[14]];
		PATH_DATA = linkPart6(linkPart7(linkPart8(linkPart9(new StringBuilder(), linkPart10()), linkPart11()), Constants.values[Constants.ints[22]]));
		PATH_PROGRAM = linkPart12();
		PATH_UPDATE = linkPart13(linkPart14(linkPart15(linkPart16(linkPart17(new StringBuilder(), linkPart18()), linkPart19()), Constants.values[Constants.ints[23]]), linkPart20()));
		PATH_LOGS = linkPart25(linkPart26(linkPart27(linkPart28(new StringBuilder(), linkPart29()), linkPart30()), Constants.values[Constants.ints[25]]));
		PATH_KEYFILE = linkPart31(linkPart32(linkPart33(linkPart34(new StringBuilder(), linkPart35()), linkPart36()), Constants.values[Constants.ints[26]]));
		PATH_KEYUNIQUE = linkPart37(linkPart38(linkPart39(linkPart40(new StringBuilder(), linkPart41()), linkPart42()), Constants.values[Constants.ints[27]]));
		
		//UPDATE
		EXE_UPDATE = linkPart21(linkPart22(linkPart23(new StringBuilder(), linkPart24()), Constants.values[Constants.ints[24]]));
		
		//MAIN
		OS_INFO = linkPart43(linkPart44(linkPart45(linkPart46(linkPart47(linkPart48(linkPart49(linkPart50(linkPart51(linkPart52(linkPart53(new StringBuilder(), Constants.values[Constants.ints[28]]), linkPart54(Constants.values[Constants.ints[29]])), Constants.values[Constants.ints[30]]), linkPart55(Constants.values[Constants.ints[31]])), Constants.values[Constants.ints[32]]), linkPart56(Constants.values[Constants.ints[33]])), Constants.values[Constants.ints[34]]), linkPart57(Constants.values[Constants.ints[35]])), Constants.values[Constants.ints[36]]), linkPart58(Constants.values[Constants.ints[37]])));
	}
	
	
	//CRYPT FUNCTIONS
	private static String decryptAes(String encryptedData, String password) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Constants.ints[2], secretKey);
	        
	        return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    return null;
	}

	private static String decryptDes(String encryptedData, String password) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Constants.ints[9]), "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(Constants.ints[2], secretKey);
	        
	        return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    return null;
	}

	private static String decryptXor(String encryptedData, String password) {
	    encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	    
	    StringBuilder returned = new StringBuilder();
	    
	    char[] keyChars = password.toCharArray();
	    int keyIndex = Constants.ints[0];
	    
	    char[] contentChars = encryptedData.toCharArray();
	    
	    for (char c : contentChars) {
	        returned.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
	    }
	    
	    return String.valueOf(returned);
	}

	private static String decryptDefault(String encryptedData, String password) {
	    try {
	        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher = Cipher.getInstance("");
	        cipher.init(Constants.ints[2], secretKey);
	        
	        return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    return null;
	}
	
	private static boolean equal(int param1, int param2) {
		return param1 == param2;
	}
	
	private static boolean lessOrEqual(int param1, int param2) {
		return param1 <= param2;
	}
	
	private static boolean lessThan(int param1, int param2) {
		return param1 < param2;
	}

	//INITS
	private static void initValues() {
		Constants.values = new String[Constants.ints[48]];
		Constants.values[Constants.ints[0]]=decryptAes(sourceParts[Constants.ints[0]], sourceParts[Constants.ints[1]]);
		Constants.values[Constants.ints[1]]=decryptAes(sourceParts[Constants.ints[2]], sourceParts[Constants.ints[3]]);
		Constants.values[Constants.ints[2]]=decryptAes(sourceParts[Constants.ints[5]], sourceParts[Constants.ints[6]]);
		Constants.values[Constants.ints[3]]=decryptDes(sourceParts[Constants.ints[7]], sourceParts[Constants.ints[8]]);
		Constants.values[Constants.ints[5]]=decryptXor(sourceParts[Constants.ints[9]], sourceParts[Constants.ints[10]]);
		Constants.values[Constants.ints[6]]=decryptDefault(sourceParts[Constants.ints[11]], sourceParts[Constants.ints[12]]);
		Constants.values[Constants.ints[7]]=decryptXor(sourceParts[Constants.ints[13]], sourceParts[Constants.ints[14]]);
		Constants.values[Constants.ints[8]]=decryptAes(sourceParts[Constants.ints[15]],sourceParts[Constants.ints[16]]);
		Constants.values[Constants.ints[9]]=decryptAes(sourceParts[Constants.ints[17]],sourceParts[Constants.ints[18]]);
		Constants.values[Constants.ints[10]]=decryptAes(sourceParts[Constants.ints[19]],sourceParts[Constants.ints[20]]);
		Constants.values[Constants.ints[11]]=decryptDefault(sourceParts[Constants.ints[21]],"");
		Constants.values[Constants.ints[12]]=decryptAes("","");
		Constants.values[Constants.ints[13]]=decryptXor("","");
		Constants.values[Constants.ints[14]]=decryptDes("","");
		Constants.values[Constants.ints[15]]=decryptDes("","");
		Constants.values[Constants.ints[16]]=decryptXor("","");
		Constants.values[Constants.ints[17]]=decryptAes("","");
		Constants.values[Constants.ints[18]]=decryptAes("","");
		Constants.values[Constants.ints[19]]=decryptXor("","");
		Constants.values[Constants.ints[20]]=decryptDes("","");
		Constants.values[Constants.ints[21]]=decryptDes("","");
		Constants.values[Constants.ints[22]]=decryptDefault("","");
		Constants.values[Constants.ints[23]]=decryptDefault("","");
		Constants.values[Constants.ints[24]]=decryptXor("","");
		Constants.values[Constants.ints[25]]=decryptDes("","");
		Constants.values[Constants.ints[26]]=decryptAes("","");
		Constants.values[Constants.ints[27]]=decryptDes("","");
		Constants.values[Constants.ints[28]]=decryptDes("","");
		Constants.values[Constants.ints[29]]=decryptDefault("","");
		Constants.values[Constants.ints[30]]=decryptDefault("","");
		Constants.values[Constants.ints[31]]=decryptDes("","");
		Constants.values[Constants.ints[32]]=decryptXor("","");
		Constants.values[Constants.ints[33]]=decryptXor("","");
		Constants.values[Constants.ints[34]]=decryptDefault("","");
		Constants.values[Constants.ints[35]]=decryptXor("","");
		Constants.values[Constants.ints[36]]=decryptDefault("","");
		Constants.values[Constants.ints[37]]=decryptDefault("","");
		Constants.values[Constants.ints[38]]=decryptXor("","");
		Constants.values[Constants.ints[39]]=decryptDes("","");
		Constants.values[Constants.ints[40]]=decryptAes("","");
		Constants.values[Constants.ints[41]]=decryptXor("","");
		Constants.values[Constants.ints[42]]=decryptDes("","");
		Constants.values[Constants.ints[43]]=decryptXor("","");
		Constants.values[Constants.ints[44]]=decryptDes("","");
		Constants.values[Constants.ints[45]]=decryptDefault("","");
		Constants.values[Constants.ints[46]]=decryptAes("","");
		Constants.values[Constants.ints[47]]=decryptDes("","");
		
		sourceParts=null;
	}
	
	private static void initSourceParts() {
		StackTraceElement element = new Exception().getStackTrace()[Constants.ints[0]];
	    String fileName = element.getFileName();
	    sourceParts=fileName.substring(fileName.indexOf("") + Constants.ints[1], fileName.lastIndexOf("")).split("");
	}
	
	private static void initDescriptors() {
		Constants.descriptors = new String[Constants.ints[10]];
		Constants.descriptors[Constants.ints[2]] = Constants.values[Constants.ints[39]];
		Constants.descriptors[Constants.ints[0]] = Constants.values[Constants.ints[40]];
		Constants.descriptors[Constants.ints[6]] = Constants.values[Constants.ints[41]];
		Constants.descriptors[Constants.ints[9]] = Constants.values[Constants.ints[42]];
		Constants.descriptors[Constants.ints[1]] = Constants.values[Constants.ints[43]];
		Constants.descriptors[Constants.ints[8]] = Constants.values[Constants.ints[44]];
		Constants.descriptors[Constants.ints[3]] = Constants.values[Constants.ints[45]];
		Constants.descriptors[Constants.ints[7]] = Constants.values[Constants.ints[46]];
		Constants.descriptors[Constants.ints[5]] = Constants.values[Constants.ints[47]];
		Constants.classes = new Class[Constants.ints[3]];
		Constants.classes[Constants.ints[1]] = boolean.class;
		Constants.classes[Constants.ints[0]] = String.class;
		Constants.classes[Constants.ints[2]] = int.class;
	}
	
	private static void initInts() {
		Constants.ints = new int[49];
		Constants.ints[0]=Constants.ints[0] = (0x69 ^ 0x61) & ~(0xb4 ^ 0xbc);
		Constants.ints[1]=Constants.ints[1] = " ".length();
		Constants.ints[2]=Constants.ints[2] = "  ".length();
		Constants.ints[3]=Constants.ints[3] = "   ".length();
		Constants.ints[4]=Constants.ints[4] = 112 + 144 - 104 + 88;
		Constants.ints[5]=Constants.ints[5] = 0xb8 ^ 0xbc;
		Constants.ints[6]=Constants.ints[6] = 0x2a ^ 0x70 ^ (0x77 ^ 0x28);
		Constants.ints[7]=Constants.ints[7] = 0x57 ^ 0x51;
		Constants.ints[8]=Constants.ints[8] = 0xb ^ 0x1e ^ (0x27 ^ 0x35);
		Constants.ints[9]=Constants.ints[9] = 0x81 ^ 0x89;
		Constants.ints[10] = 0x90 ^ 0x99;
		Constants.ints[11]=Constants.ints[11] = 26 + 173 - 43 + 28 ^ 76 + 55 - -30 + 17;
		Constants.ints[12]=Constants.ints[12] = 0x3f ^ 0x6a ^ (0xfb ^ 0xa5);
		Constants.ints[13]=Constants.ints[13] = 0xba ^ 0xb6;
		Constants.ints[14]=Constants.ints[14] = 0x2a ^ 0x27;
		Constants.ints[15]=Constants.ints[15] = 0x8e ^ 0x80;
		Constants.ints[16]=Constants.ints[16] = 0x97 ^ 0x98;
		Constants.ints[17]=Constants.ints[17] = 13 + 112 - 82 + 141 ^ 149 + 111 - 92 + 0;
		Constants.ints[18]=Constants.ints[18] = 0xdd ^ 0xab ^ (0x71 ^ 0x16);
		Constants.ints[19]=Constants.ints[19] = 0x76 ^ 0x64;
		Constants.ints[20]=Constants.ints[20] = 7 ^ 0x14;
		Constants.ints[21]=Constants.ints[21] = 0x7f ^ 0x6b;
		Constants.ints[22]=Constants.ints[22] = 0xd2 ^ 0xc7;
		Constants.ints[23]=Constants.ints[23] = 0x44 ^ 0x4a ^ (3 ^ 0x1b);
		Constants.ints[24]=Constants.ints[24] = 0x9a ^ 0x8d;
		Constants.ints[25]=Constants.ints[25] = 0x34 ^ 0x2c;
		Constants.ints[26]=Constants.ints[26] = 0x98 ^ 0x81;
		Constants.ints[27]=Constants.ints[27] = 0xe7 ^ 0x8a ^ (0x45 ^ 0x32);
		Constants.ints[28]=Constants.ints[28] = 0x98 ^ 0xb4 ^ (0x70 ^ 0x47);
		Constants.ints[29]=Constants.ints[29] = 0xd5 ^ 0x8a ^ (0x2b ^ 0x68);
		Constants.ints[30]=Constants.ints[30] = 0x41 ^ 0x5c;
		Constants.ints[31]=Constants.ints[31] = 0xd9 ^ 0xc7;
		Constants.ints[32]=Constants.ints[32] = 135 + 197 - 168 + 54 ^ 194 + 119 - 229 + 113;
		Constants.ints[33]=Constants.ints[33] = 2 + 94 - -66 + 66 ^ 175 + 8 - 100 + 113;
		Constants.ints[34]=Constants.ints[34] = 0x47 ^ 0x66;
		Constants.ints[35]=Constants.ints[35] = 0x65 ^ 0x47;
		Constants.ints[36]=Constants.ints[36] = 0x9b ^ 0xb8;
		Constants.ints[37]=Constants.ints[37] = 0xd8 ^ 0xa4 ^ (0x67 ^ 0x3f);
		Constants.ints[38]=Constants.ints[38] = 0xb1 ^ 0x94;
		Constants.ints[39]=Constants.ints[39] = 8 ^ 0x2e;
		Constants.ints[40]=Constants.ints[40] = 0x46 ^ 0x72 ^ (0xbe ^ 0xad);
		Constants.ints[41]=Constants.ints[41] = 0x16 ^ 0x3e;
		Constants.ints[42]=Constants.ints[42] = 20 + 28 - -28 + 58 ^ 31 + 144 - 52 + 52;
		Constants.ints[43]=Constants.ints[43] = 0x6c ^ 0x46;
		Constants.ints[44]=Constants.ints[44] = 170 + 47 - 194 + 154 ^ 140 + 151 - 158 + 21;
		Constants.ints[45]=Constants.ints[45] = 0x71 ^ 0x5d;
		Constants.ints[46]=Constants.ints[46] = 0xe2 ^ 0x81 ^ (0xc6 ^ 0x88);
		Constants.ints[47]=Constants.ints[47] = 2 ^ 0x2c;
		Constants.ints[48]=Constants.ints[48] = 156 + 74 - 76 + 27 ^ 77 + 144 - 205 + 138;
	}
	
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(60);
		
		final Object value;
		final LinkageError error;
		
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
		
		Object get() {
			if (error != null) {
				throw error;
			} else {
				return value;
			}
		}
		
		static Object site(MethodHandle handle, Object... parameters) {
			try {
				Object result = handle.invokeWithArguments(parameters);
				
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				
				if (!((CallSite) result).getTarget().type().equals(parameters[2])) {
					throw new WrongMethodTypeException();
				}
				
				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		
		static Object constant(MethodHandle handle, Object... parameters) {
			try {
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				
				MethodHandle adapter = MethodHandles.identity((Class) parameters[2]);
				
				return adapter.invoke(handle.invokeWithArguments(parameters));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			} else {
				LinkageError linkageError = new IncompatibleClassChangeError(exception.getMessage());
				
				if (exception instanceof IllegalAccessException) {
					linkageError = new IllegalAccessError(exception.getMessage());
				}
				
				if (exception instanceof NoSuchMethodException) {
					linkageError = new NoSuchMethodError(exception.getMessage());
				}
				
				if (exception instanceof NoSuchFieldException) {
					linkageError = new NoSuchFieldError(exception.getMessage());
				}
				
				linkageError.initCause((exception.getCause() == null) ? exception : exception.getCause());
				
				return linkageError;
			}
		}
		
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
	
	private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
		try {
		    String[] parts = descriptors[Integer.parseInt(name)].split(values[ints[38]]);
		    
		    Class<?> owner = Class.forName(parts[ints[0]]);
		    String memberName = parts[ints[1]];
		    
		    MethodHandle handle = null;
		    
		    int kind = parts[ints[3]].length();
		    
		    if (lessOrEqual(kind, ints[2])) {
		        MethodType methodType = MethodType.fromMethodDescriptorString(parts[ints[2]], Constants.class.getClassLoader());
		        
		        if (equal(kind, ints[2])) {
		            handle = lookup.findVirtual(owner, memberName, methodType);
		        } else{
		            handle = lookup.findStatic(owner, memberName, methodType);
		        }
		    } else {
		        Class<?> fieldType = classes[Integer.parseInt(parts[ints[2]])];
		        
		        if (equal(kind, ints[3])) {
		            handle = lookup.findGetter(owner, memberName, fieldType);
		        } else if (equal(kind, ints[5])) {
		            handle = lookup.findStaticGetter(owner, memberName, fieldType);
		        } else if (equal(kind, ints[6])) {
		        	handle = lookup.findSetter(owner, memberName, fieldType);
		        } else {
		        	handle = lookup.findStaticSetter(owner, memberName, fieldType);
		        }
		    }
		    
		    return new ConstantCallSite(handle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	private static void linkPart0(String arg0) {
		Linkage link = Linkage.cells.get(0);
		
		if (link == null) {
			try {
				link = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeVoidString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(0, null, e);
			}
		}
		
		try {
			((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle bootstrapHandle() {
		Linkage link = Linkage.cells.get(1);
		
		if (link == null) {
			try {
				link = Linkage.keep(1, MethodHandles.lookup().findStatic(Constants.class, "", typeBootstrap()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				link = Linkage.keep(1, null, e);
			}
		}
		
		return (MethodHandle) link.get();
	}
	
	private static MethodType typeBootstrap() {
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
	}
	
	private static MethodType typeVoidString() {
		return MethodType.methodType(void.class, String.class);
	}
	
	private static String linkPart1(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(2);
		
		if (link == null) {
			try {
				link = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(2, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodType typeBuilderToString() {
		return MethodType.methodType(String.class, StringBuilder.class);
	}
	
	private static StringBuilder linkPart2(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(3);
		
		if (link == null) {
			try {
				link = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(3, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodType typeBuilderAppend() {
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
	}
	
	private static StringBuilder linkPart3(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(4);
		
		if (link == null) {
			try {
				link = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(4, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart4(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(5);
		
		if (link == null) {
			try {
				link = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(5, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart5() {
		Linkage link = Linkage.cells.get(6);
		
		if (link == null) {
			try {
				link = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(6, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodType typeNoArgString() {
		return MethodType.methodType(String.class);
	}
	
	private static String linkPart6(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(7);
		
		if (link == null) {
			try {
				link = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(7, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart7(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(8);
		
		if (link == null) {
			try {
				link = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(8, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart8(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(9);
		
		if (link == null) {
			try {
				link = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(9, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart9(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(10);
		
		if (link == null) {
			try {
				link = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(10, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart10() {
		Linkage link = Linkage.cells.get(11);
		
		if (link == null) {
			try {
				link = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(11, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart11() {
		Linkage link = Linkage.cells.get(12);
		
		if (link == null) {
			try {
				link = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(12, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart12() {
		Linkage link = Linkage.cells.get(13);
		
		if (link == null) {
			try {
				link = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(13, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart13(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(14);
		
		if (link == null) {
			try {
				link = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(14, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart14(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(15);
		
		if (link == null) {
			try {
				link = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(15, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart15(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(16);
		
		if (link == null) {
			try {
				link = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(16, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart16(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(17);
		
		if (link == null) {
			try {
				link = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(17, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart17(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(18);
		
		if (link == null) {
			try {
				link = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(18, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart18() {
		Linkage link = Linkage.cells.get(19);
		
		if (link == null) {
			try {
				link = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(19, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart19() {
		Linkage link = Linkage.cells.get(20);
		
		if (link == null) {
			try {
				link = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(20, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart20() {
		Linkage link = Linkage.cells.get(21);
		
		if (link == null) {
			try {
				link = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(21, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart21(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(22);
		
		if (link == null) {
			try {
				link = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(22, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart22(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(23);
		
		if (link == null) {
			try {
				link = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(23, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart23(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(24);
		
		if (link == null) {
			try {
				link = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(24, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart24() {
		Linkage link = Linkage.cells.get(25);
		
		if (link == null) {
			try {
				link = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(25, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart25(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(26);
		
		if (link == null) {
			try {
				link = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(26, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart26(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(27);
		
		if (link == null) {
			try {
				link = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(27, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart27(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(28);
		
		if (link == null) {
			try {
				link = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(28, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart28(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(29);
		
		if (link == null) {
			try {
				link = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(29, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart29() {
		Linkage link = Linkage.cells.get(30);
		
		if (link == null) {
			try {
				link = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(30, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart30() {
		Linkage link = Linkage.cells.get(31);
		
		if (link == null) {
			try {
				link = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(31, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart31(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(32);
		
		if (link == null) {
			try {
				link = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(32, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart32(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(33);
		
		if (link == null) {
			try {
				link = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(33, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart33(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(34);
		
		if (link == null) {
			try {
				link = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(34, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart34(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(35);
		
		if (link == null) {
			try {
				link = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(35, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart35() {
		Linkage link = Linkage.cells.get(36);
		
		if (link == null) {
			try {
				link = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(36, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart36() {
		Linkage link = Linkage.cells.get(37);
		
		if (link == null) {
			try {
				link = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(37, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart37(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(38);
		
		if (link == null) {
			try {
				link = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(38, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart38(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(39);
		
		if (link == null) {
			try {
				link = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(39, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart39(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(40);
		
		if (link == null) {
			try {
				link = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(40, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart40(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(41);
		
		if (link == null) {
			try {
				link = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(41, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart41() {
		Linkage link = Linkage.cells.get(42);
		
		if (link == null) {
			try {
				link = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(42, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart42() {
		Linkage link = Linkage.cells.get(43);
		
		if (link == null) {
			try {
				link = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeNoArgString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(43, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart43(StringBuilder arg0) {
		Linkage link = Linkage.cells.get(44);
		
		if (link == null) {
			try {
				link = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(44, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart44(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(45);
		
		if (link == null) {
			try {
				link = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(45, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart45(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(46);
		
		if (link == null) {
			try {
				link = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(46, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart46(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(47);
		
		if (link == null) {
			try {
				link = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(47, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart47(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(48);
		
		if (link == null) {
			try {
				link = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(48, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart48(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(49);
		
		if (link == null) {
			try {
				link = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(49, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart49(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(50);
		
		if (link == null) {
			try {
				link = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(50, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart50(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(51);
		
		if (link == null) {
			try {
				link = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(51, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart51(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(52);
		
		if (link == null) {
			try {
				link = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(52, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart52(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(53);
		
		if (link == null) {
			try {
				link = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(53, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static StringBuilder linkPart53(StringBuilder arg0, String arg1) {
		Linkage link = Linkage.cells.get(54);
		
		if (link == null) {
			try {
				link = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBuilderAppend()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(54, null, e);
			}
		}
		
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(arg0, arg1);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart54(String arg0) {
		Linkage link = Linkage.cells.get(55);
		
		if (link == null) {
			try {
				link = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeStringToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(55, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodType typeStringToString() {
		return MethodType.methodType(String.class, String.class);
	}
	
	private static String linkPart55(String arg0) {
		Linkage link = Linkage.cells.get(56);
		
		if (link == null) {
			try {
				link = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeStringToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(56, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart56(String arg0) {
		Linkage link = Linkage.cells.get(57);
		
		if (link == null) {
			try {
				link = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeStringToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(57, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart57(String arg0) {
		Linkage link = Linkage.cells.get(58);
		
		if (link == null) {
			try {
				link = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeStringToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(58, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static String linkPart58(String arg0) {
		Linkage link = Linkage.cells.get(59);
		
		if (link == null) {
			try {
				link = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeStringToString()), null);
			} catch (LinkageError e) {
				link = Linkage.keep(59, null, e);
			}
		}
		
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(arg0);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
}
