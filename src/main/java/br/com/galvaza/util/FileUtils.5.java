package br.com.galvaza.util;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Each private method here routes one call through a call site that is linked on first use and
 * kept in Linkage$.cells. The slots used run from 26 to 61, and each method uses the slot one
 * above its own number.
 */
public class FileUtils {

	// Each site$ method links its call site on first use and caches it in its
	// slot; a linkage failure is cached as well and rethrown on every call.
	private static String site$25(StringBuilder builder) {
		// The same index is passed to both keep calls below. All three must agree so each method
		// reads back its own slot instead of relinking on every call.
		Linkage$ linked = Linkage$.cells.get(26);
		// Nothing here locks, so two threads that both find the slot empty may each link before
		// either stores.
		if (linked == null) {
			try {
				// Only LinkageError is caught. Any other exception from linking propagates before
				// keep runs, so nothing is stored and the next call tries to link again.
				linked = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(26, null, error);
			}
		}
		try {
			// invokeExact checks the argument and cast types against type$8 exactly. Changing the
			// cast, say to Object, compiles but throws WrongMethodTypeException when it runs.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			// Throwing the result of pass ends this path, so the method needs no return after the
			// catch.
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Several methods link the same name "1" with type$9. Each one uses its own slot, so each
	 * links and caches its own call site independently.
	 */
	private static StringBuilder site$26(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$27(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$28(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(29, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$29(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$30(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * With no arguments and a String cast, the exact type checked is ()String, which type$10 has
	 * to match.
	 */
	private static String site$31() {
		Linkage$ linked = Linkage$.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(32, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$32(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(33, null, error);
			}
		}
		// This call is a statement with no cast, so invokeExact checks it against a void return
		// type. type$12 has to return void as well.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The exact type here is ()Logger, so type$13 has to describe that.
	 */
	private static Logger site$33() {
		Linkage$ linked = Linkage$.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(34, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$34(File file) {
		Linkage$ linked = Linkage$.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "20", type$14()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(35, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * This is the exact type (File)String that the invokeExact call in site$34 must match.
	 */
	private static MethodType type$14() {
		// There is one parameter, the File itself, and no receiver is added in front of it.
		Class<?>[] parameters = {File.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static boolean site$35(File file) {
		Linkage$ linked = Linkage$.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(36, null, error);
			}
		}
		try {
			// The cast is to primitive boolean, which is what type$4 must return. Casting to
			// Boolean would change the expected type and fail the exact check.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$36(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(37, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$37() {
		Linkage$ linked = Linkage$.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(38, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$38(File file) {
		Linkage$ linked = Linkage$.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "17", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(39, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$39(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(40, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$40() {
		Linkage$ linked = Linkage$.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(41, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$41(File file) {
		Linkage$ linked = Linkage$.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "18", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(42, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The argument is declared Object, so whatever a caller passes reaches invokeExact as Object
	 * and matches type$15.
	 */
	private static void site$42(Logger logger, String message, Object argument) {
		Linkage$ linked = Linkage$.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(43, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * This is the exact type (Logger, String, Object)void used by site$42. The message stays a
	 * String and the argument stays an Object.
	 */
	private static MethodType type$15() {
		Class<?>[] parameters = {Logger.class, String.class, Object.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static Logger site$43() {
		Linkage$ linked = Linkage$.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(44, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Calendar site$44() {
		Linkage$ linked = Linkage$.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "0", type$16()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(45, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The empty parameter array gives the type ()Calendar, and site$44 invokes its target with no
	 * arguments.
	 */
	private static MethodType type$16() {
		Class<?>[] parameters = {};
		return MethodType.methodType(Calendar.class, parameters);
	}

	private static String site$45(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(46, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$46(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$47(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(48, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$48(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$49(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(50, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$50(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(51, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$51() {
		Linkage$ linked = Linkage$.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "24", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(52, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$52() {
		Linkage$ linked = Linkage$.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(53, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The exact type checked here is (SimpleDateFormat, Date)String, so type$6 has to match it.
	 */
	private static String site$53(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(54, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The exact type checked here is (Calendar)Date, so type$7 has to match it.
	 */
	private static Date site$54(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(55, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$55(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(56, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$56(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(57, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The value stays a primitive int all the way to invokeExact. Boxing it to Integer would no
	 * longer match type$17.
	 */
	private static StringBuilder site$57(StringBuilder builder, int value) {
		Linkage$ linked = Linkage$.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "8", type$17()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(58, null, error);
			}
		}
		try {
			// Both the cast and the argument types must match type$17 exactly, (StringBuilder,
			// int)StringBuilder.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * This is the exact type for site$57. The second parameter is int.class rather than
	 * Integer.class because the call passes a primitive.
	 */
	private static MethodType type$17() {
		Class<?>[] parameters = {StringBuilder.class, int.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder site$58(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(59, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$59(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(60, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$60(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(61, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}
}
