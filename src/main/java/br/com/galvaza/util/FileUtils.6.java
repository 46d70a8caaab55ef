package br.com.galvaza.util;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Each private static siteN method wraps one call target that is cached in Linkage$.cells under
 * its own index. That index is always the method's number plus one, so site$98 uses 99 and
 * site$133 uses 134. Indexes must stay unique, because two methods reading the same cell would
 * share one cached entry whatever type each expects.
 */
public class FileUtils {

	/**
	 * Appends a String to a StringBuilder through the target cached in cell 99. Linking runs only
	 * while the cell reads null, so once keep has filled it, later calls skip site and lookup
	 * entirely.
	 */
	private static StringBuilder site$98(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$98 = Linkage$.cells.get(99);
		if (callsite$98 == null) {
			try {
				// MethodHandles.lookup() is created inside FileUtils, so the target is resolved
				// with this class's access rights. Building the lookup in another class would
				// change what it is allowed to reach.
				callsite$98 = Linkage$
						.keep(99, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				// A LinkageError is handed to keep with a null site instead of escaping from this
				// block. The failure is recorded in cell 99, and the call below still goes through
				// get() on that entry.
				callsite$98 = Linkage$.keep(99, null, e);
			}
		}
		try {
			// invokeExact requires the call's static type to match the linked type exactly. The
			// (StringBuilder) cast and the (StringBuilder, String) arguments must agree with the
			// type the site was built from. A wider cast such as Object, or a CharSequence
			// argument, fails with WrongMethodTypeException.
			return (StringBuilder) ((CallSite) callsite$98.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			// invokeExact declares Throwable, so the call has to catch it. The result of pass is
			// thrown with throw so the compiler knows the method cannot end without returning a
			// value.
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Same steps as site$98 with cell 100; the matching signature keeps it in step with type$9().
	 */
	private static StringBuilder site$99(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$99 = Linkage$.cells.get(100);
		if (callsite$99 == null) {
			try {
				callsite$99 = Linkage$
						.keep(100, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$99 = Linkage$.keep(100, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$99.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$100(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$100 = Linkage$.cells.get(101);
		if (callsite$100 == null) {
			try {
				callsite$100 = Linkage$
						.keep(101, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$100 = Linkage$.keep(101, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$100.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$101(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$101 = Linkage$.cells.get(102);
		if (callsite$101 == null) {
			try {
				callsite$101 = Linkage$
						.keep(102, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$101 = Linkage$.keep(102, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$101.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$102(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$102 = Linkage$.cells.get(103);
		if (callsite$102 == null) {
			try {
				callsite$102 = Linkage$
						.keep(103, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$102 = Linkage$.keep(103, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$102.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Takes no arguments and returns a String from cell 104. The (String) cast is part of the
	 * exact type and must match type$10().
	 */
	private static java.lang.String site$103() {
		Linkage$ callsite$103 = Linkage$.cells.get(104);
		if (callsite$103 == null) {
			try {
				callsite$103 = Linkage$
						.keep(104, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$103 = Linkage$.keep(104, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$103.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$104() {
		Linkage$ callsite$104 = Linkage$.cells.get(105);
		if (callsite$104 == null) {
			try {
				callsite$104 = Linkage$
						.keep(105, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$104 = Linkage$.keep(105, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$104.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Arguments go in the order formatter, then date. Swapping them changes the call type and
	 * breaks the exact match with type$6().
	 */
	private static java.lang.String site$105(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$105 = Linkage$.cells.get(106);
		if (callsite$105 == null) {
			try {
				callsite$105 = Linkage$
						.keep(106, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$105 = Linkage$.keep(106, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$105.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Takes a Calendar and returns a Date from cell 107. The Calendar parameter and the Date cast
	 * together must match type$7().
	 */
	private static Date site$106(Calendar c) {
		Linkage$ callsite$106 = Linkage$.cells.get(107);
		if (callsite$106 == null) {
			try {
				callsite$106 = Linkage$
						.keep(107, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$106 = Linkage$.keep(107, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$106.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Turns a StringBuilder into a String through cell 108. The single StringBuilder argument must
	 * match type$8().
	 */
	private static java.lang.String site$107(StringBuilder sb) {
		Linkage$ callsite$107 = Linkage$.cells.get(108);
		if (callsite$107 == null) {
			try {
				callsite$107 = Linkage$
						.keep(108, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError e) {
				callsite$107 = Linkage$.keep(108, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$107.get()).getTarget()
					.invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$108(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$108 = Linkage$.cells.get(109);
		if (callsite$108 == null) {
			try {
				callsite$108 = Linkage$
						.keep(109, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$108 = Linkage$.keep(109, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$108.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$109(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$109 = Linkage$.cells.get(110);
		if (callsite$109 == null) {
			try {
				callsite$109 = Linkage$
						.keep(110, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$109 = Linkage$.keep(110, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$109.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$110(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$110 = Linkage$.cells.get(111);
		if (callsite$110 == null) {
			try {
				callsite$110 = Linkage$
						.keep(111, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$110 = Linkage$.keep(111, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$110.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$111(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$111 = Linkage$.cells.get(112);
		if (callsite$111 == null) {
			try {
				callsite$111 = Linkage$
						.keep(112, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$111 = Linkage$.keep(112, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$111.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$112(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$112 = Linkage$.cells.get(113);
		if (callsite$112 == null) {
			try {
				callsite$112 = Linkage$
						.keep(113, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$112 = Linkage$.keep(113, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$112.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$113(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$113 = Linkage$.cells.get(114);
		if (callsite$113 == null) {
			try {
				callsite$113 = Linkage$
						.keep(114, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$113 = Linkage$.keep(114, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$113.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$114(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$114 = Linkage$.cells.get(115);
		if (callsite$114 == null) {
			try {
				callsite$114 = Linkage$
						.keep(115, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$114 = Linkage$.keep(115, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$114.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$115() {
		Linkage$ callsite$115 = Linkage$.cells.get(116);
		if (callsite$115 == null) {
			try {
				callsite$115 = Linkage$
						.keep(116, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$115 = Linkage$.keep(116, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$115.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$116() {
		Linkage$ callsite$116 = Linkage$.cells.get(117);
		if (callsite$116 == null) {
			try {
				callsite$116 = Linkage$
						.keep(117, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$116 = Linkage$.keep(117, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$116.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$117(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$117 = Linkage$.cells.get(118);
		if (callsite$117 == null) {
			try {
				callsite$117 = Linkage$
						.keep(118, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$117 = Linkage$.keep(118, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$117.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$118(Calendar c) {
		Linkage$ callsite$118 = Linkage$.cells.get(119);
		if (callsite$118 == null) {
			try {
				callsite$118 = Linkage$
						.keep(119, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$118 = Linkage$.keep(119, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$118.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The format arguments are forwarded as one Object[] value, not spread out, because the linked
	 * type takes an Object[] in the third position. Passing a null array passes null through as
	 * that single argument.
	 */
	private static PrintWriter site$119(PrintWriter pw,
			java.lang.String fmt, java.lang.Object[] args) {
		Linkage$ callsite$119 = Linkage$.cells.get(120);
		if (callsite$119 == null) {
			try {
				callsite$119 = Linkage$
						.keep(120, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "5", type$23()), null);
			} catch (LinkageError e) {
				callsite$119 = Linkage$.keep(120, null, e);
			}
		}
		try {
			return (PrintWriter) ((CallSite) callsite$119.get()).getTarget()
					.invokeExact(pw, fmt, args);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Describes site$119 exactly: it returns a PrintWriter and takes PrintWriter, String and
	 * Object[]. It has to change together with that method's parameters and cast, or the
	 * invokeExact there fails.
	 */
	private static MethodType type$23() {
		return MethodType.methodType(PrintWriter.class, new Class[] {
				PrintWriter.class, String.class, Object[].class });
	}

	/**
	 * The call has no cast and its result is not used, so its static return type is void, matching
	 * type$24(). Assigning or casting the result would ask for a non-void return and break the
	 * exact match.
	 */
	private static void site$120(FileWriter fw) {
		Linkage$ callsite$120 = Linkage$.cells.get(121);
		if (callsite$120 == null) {
			try {
				callsite$120 = Linkage$
						.keep(121, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "6", type$24()), null);
			} catch (LinkageError e) {
				callsite$120 = Linkage$.keep(121, null, e);
			}
		}
		try {
			((CallSite) callsite$120.get()).getTarget().invokeExact(fw);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Void.TYPE is the class for the primitive void. Void.class would describe a method that
	 * returns a java.lang.Void reference, which does not match site$120's call.
	 */
	private static MethodType type$24() {
		return MethodType.methodType(Void.TYPE, new Class[] { FileWriter.class });
	}

	private static java.lang.String site$121(StringBuilder sb) {
		Linkage$ callsite$121 = Linkage$.cells.get(122);
		if (callsite$121 == null) {
			try {
				callsite$121 = Linkage$
						.keep(122, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError e) {
				callsite$121 = Linkage$.keep(122, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$121.get()).getTarget()
					.invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$122(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$122 = Linkage$.cells.get(123);
		if (callsite$122 == null) {
			try {
				callsite$122 = Linkage$
						.keep(123, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$122 = Linkage$.keep(123, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$122.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Takes a primitive int. invokeExact does no boxing, so type$17() must have int, not Integer,
	 * in that position, and callers must pass an int.
	 */
	private static StringBuilder site$123(StringBuilder sb, int i) {
		Linkage$ callsite$123 = Linkage$.cells.get(124);
		if (callsite$123 == null) {
			try {
				callsite$123 = Linkage$
						.keep(124, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "8", type$17()), null);
			} catch (LinkageError e) {
				callsite$123 = Linkage$.keep(124, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$123.get()).getTarget().invokeExact(sb, i);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$124(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$124 = Linkage$.cells.get(125);
		if (callsite$124 == null) {
			try {
				callsite$124 = Linkage$
						.keep(125, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$124 = Linkage$.keep(125, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$124.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$125(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$125 = Linkage$.cells.get(126);
		if (callsite$125 == null) {
			try {
				callsite$125 = Linkage$
						.keep(126, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$125 = Linkage$.keep(126, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$125.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$126(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$126 = Linkage$.cells.get(127);
		if (callsite$126 == null) {
			try {
				callsite$126 = Linkage$
						.keep(127, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$126 = Linkage$.keep(127, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$126.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$127(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$127 = Linkage$.cells.get(128);
		if (callsite$127 == null) {
			try {
				callsite$127 = Linkage$
						.keep(128, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$127 = Linkage$.keep(128, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$127.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$128(StringBuilder sb,
			java.lang.String s) {
		Linkage$ callsite$128 = Linkage$.cells.get(129);
		if (callsite$128 == null) {
			try {
				callsite$128 = Linkage$
						.keep(129, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$128 = Linkage$.keep(129, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$128.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$129() {
		Linkage$ callsite$129 = Linkage$.cells.get(130);
		if (callsite$129 == null) {
			try {
				callsite$129 = Linkage$
						.keep(130, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$129 = Linkage$.keep(130, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$129.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static java.lang.String site$130() {
		Linkage$ callsite$130 = Linkage$.cells.get(131);
		if (callsite$130 == null) {
			try {
				callsite$130 = Linkage$
						.keep(131, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$130 = Linkage$.keep(131, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$130.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * The (int) cast makes the call's return type the primitive int. Casting to Integer would ask
	 * for a boxed result and fail the exact match with type$18().
	 */
	private static int site$131(java.lang.String s) {
		Linkage$ callsite$131 = Linkage$.cells.get(132);
		if (callsite$131 == null) {
			try {
				callsite$131 = Linkage$
						.keep(132, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "7", type$18()), null);
			} catch (LinkageError e) {
				callsite$131 = Linkage$.keep(132, null, e);
			}
		}
		try {
			return (int) ((CallSite) callsite$131.get()).getTarget().invokeExact(s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Same formatter-then-date order and exact type as site$105, but cached separately in cell
	 * 133.
	 */
	private static java.lang.String site$132(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$132 = Linkage$.cells.get(133);
		if (callsite$132 == null) {
			try {
				callsite$132 = Linkage$
						.keep(133, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$132 = Linkage$.keep(133, null, e);
			}
		}
		try {
			return (java.lang.String) ((CallSite) callsite$132.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Same Calendar-to-Date shape as site$106, with its own cell 134 so that each call place keeps
	 * an independent link.
	 */
	private static Date site$133(Calendar c) {
		Linkage$ callsite$133 = Linkage$.cells.get(134);
		if (callsite$133 == null) {
			try {
				callsite$133 = Linkage$
						.keep(134, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$133 = Linkage$.keep(134, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$133.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}
}
