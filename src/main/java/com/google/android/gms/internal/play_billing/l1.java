package com.google.android.gms.internal.play_billing;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/** Prints a message's fields as indented text, found by reflection on its accessors. */
public abstract class l1 {
    /**
     * Shared run of 80 spaces; b copies indentation from it in slices of at most 80 characters.
     */
    public static final char[] a;
    static {
        char[] nuChar = new char[80];
        a = nuChar;
        Arrays.fill(nuChar, ' ');
    }
    /**
     * Appends one field as a new line at the given indent. Lists and maps become one line or block
     * per element, all under the same field name. Nested m0_2 messages and map entries print as
     * brace blocks indented two more spaces.
     */
    public static void a(StringBuilder sb, int indentNum, final String fieldName, final Object defaultValue) {
        // Each element repeats the field name, so a three-item list prints three lines and an
        // empty list prints nothing.
        if (defaultValue instanceof List) {
            Iterator<?> it = ((List) defaultValue).iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                a(sb, indentNum, fieldName, obj);
            }
            return;
        }
        if (defaultValue instanceof Map) {
            Iterator<?> it2 = ((Map) defaultValue).entrySet().iterator();
            while (it2.hasNext()) {
                Object entry = it2.next();
                l1.a(sb, indentNum, fieldName, entry);
            }
            return;
        }
        // The newline comes before the field, not after, so the whole output starts with a line
        // break.
        sb.append('\n');
        b(indentNum, sb);
        String fpn = fieldName;
        // Camel case becomes snake case. The first letter is lowercased with no underscore, so
        // "FooBar" gives "foo_bar" and "URL" gives "u_r_l". An empty name is printed as is.
        if (!fpn.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(fpn.charAt(0)));
            for (int nii = 1; nii < fpn.length(); ++nii) {
                final char c = fpn.charAt(nii);
                if (Character.isUpperCase(c)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(c));
            }
            fpn = sb2.toString();
        }
        sb.append(fpn);
        if (defaultValue instanceof String) {
            sb.append(": \"");
            // The string is turned into bytes with t0_2.a and wrapped in b0_2, so it is escaped by
            // j0_2.p the same way as a0_2 values.
            sb.append(j0_2.p(new b0_2(((String) defaultValue).getBytes(t0_2.a))));
            sb.append('"');
        } else {
            if (defaultValue instanceof a0_2) {
                sb.append(": \"");
                sb.append(j0_2.p((a0_2) defaultValue));
                sb.append('"');
            } else {
                if (defaultValue instanceof m0_2) {
                    sb.append(" {");
                    // The body is indented two spaces deeper; the closing brace goes back to the
                    // field's own indent.
                    l1.c((m0_2) defaultValue, sb, indentNum + 2);
                    sb.append("\n");
                    b(indentNum, sb);
                    sb.append("}");
                } else {
                    // A map entry prints as a block with "key" and "value" lines, each of which
                    // may itself expand.
                    if (defaultValue instanceof Entry) {
                        int indentNum2 = indentNum + 2;
                        sb.append(" {");
                        final Entry nuEntry = (Entry) defaultValue;
                        a(sb, indentNum2, "key", nuEntry.getKey());
                        a(sb, indentNum2, "value", nuEntry.getValue());
                        sb.append("\n");
                        b(indentNum, sb);
                        sb.append("}");
                    } else {
                        // Everything else uses its string form; a null value prints "null".
                        sb.append(": ");
                        sb.append(defaultValue);
                    }
                }
            }
        }
    }
    /**
     * Appends i spaces, at most 80 per copy, so 170 is written as 80 + 80 + 10. Zero or a negative
     * count appends nothing.
     */
    public static void b(int i, StringBuilder strBui) {
        while (i > 0) {
            final int charsToPrint = Math.min(i, 80);
            strBui.append(l1.a, 0, charsToPrint);
            i -= charsToPrint;
        }
    }
    /**
     * Setter names of any visibility are collected. Only public, no-argument "has" and "get"
     * methods are kept. The TreeMap prints fields in alphabetical order of getter name, not in
     * declaration order.
     */
    public static void c(final k1 message, StringBuilder sb, final int indentNum) {
        int i;
        int tag;
        HashSet<Object> setters;
        HashMap<Object, Object> hazzers;
        TreeMap<Object, Object> getters;
        setters = new HashSet();
        hazzers = new HashMap();
        getters = new TreeMap();
        for (final Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                // Names shorter than the three-letter prefix cannot match any prefix.
                if (method.getName().length() < 3) {
                    continue;
                }
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers())) {
                    if (method.getParameterTypes().length != 0) {
                        continue;
                    }
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (final Entry e : getters.entrySet()) {
            String getterName = null;
            Object getterValue = null;
            String strSubstr = ((String) e.getKey()).substring(3);
            // "getFooList" returning List prints each element as "foo". OrBuilder list views and a
            // bare "getList" are excluded, so they fall through to the scalar rules below.
            if (strSubstr.endsWith("List") && !strSubstr.endsWith("OrBuilderList") && !strSubstr.equals("List")
                    && e.getValue() != null && ((Method) e.getValue()).getReturnType().equals(List.class)) {
                getterName = strSubstr.substring(0, strSubstr.length() - 4);
                getterValue = m0_2.f((Method) e.getValue(), message);
            } else if (strSubstr.endsWith("Map") && !strSubstr.equals("Map") && e.getValue() != null
                    && ((Method) e.getValue()).getReturnType().equals(Map.class) && !((Method) e.getValue())
                    .isAnnotationPresent(Deprecated.class) && Modifier.isPublic(((Method) e.getValue()).getModifiers())) {
                // Public, non-deprecated "getFooMap" returning Map prints each entry as a "foo"
                // block; "Map" is 3 characters, so "FooMap" becomes "Foo".
                getterName = strSubstr.substring(0, strSubstr.length() - 3);
                getterValue = m0_2.f((Method) e.getValue(), message);
            } else {
                // A getter counts as a field only if a matching setter exists.
                if (!setters.contains("set" + strSubstr)) {
                    continue;
                }
                // "getFooBytes" is skipped when "getFoo" exists, so a string field is printed once
                // and not again in byte form.
                if (strSubstr.endsWith("Bytes")
                        && getters.containsKey("get" + strSubstr.substring(0, strSubstr.length() - "Bytes".length()))) {
                    continue;
                }
                final Method getter = (Method) e.getValue();
                final Method hazzer = (Method) hazzers.get("has" + strSubstr);
                if (getter == null) {
                    continue;
                }
                final Object value = m0_2.f(getter, message);
                // When there is a has-method, presence alone decides, so a set field holding a
                // default value still prints.
                if (hazzer != null) {
                    if (!((Boolean) m0_2.f(hazzer, message)).booleanValue()) {
                        continue;
                    }
                } else {
                    // Without a has-method, default values are left out: false, 0, +0.0 by raw
                    // bits (so -0.0 and NaN still print), "", a0_2.b, and enum ordinal 0.
                    if (value instanceof Boolean) {
                        if (!((boolean) value))
                            continue;
                    } else {
                        if (value instanceof Integer) {
                            if (((int) value) == 0)
                                continue;
                        } else {
                            if (value instanceof Float) {
                                if (Float.floatToRawIntBits((float) value) == 0)
                                    continue;
                            } else {
                                if (value instanceof Double) {
                                    if (Double.doubleToRawLongBits((double) value) == 0)
                                        continue;
                                } else {
                                    if (value instanceof String) {
                                        if (((String) value).equals(""))
                                            continue;
                                    } else {
                                        if (value instanceof a0_2) {
                                            if (((a0_2) value).equals(a0_2.b))
                                                continue;
                                        } else if (value instanceof k1) {
                                            // This is an identity comparison: the message is
                                            // skipped only when it is the very object l(6)
                                            // returns.
                                            if (value == (m0_2) ((m0_2) (k1) value).l(6))
                                                continue;
                                        } else if (value instanceof Enum) {
                                            if (((Enum) value).ordinal() == 0)
                                                continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The name is the getter suffix, such as "FooBar"; a converts it to "foo_bar".
                a(sb, indentNum, strSubstr, value);
                continue;
            }
            a(sb, indentNum, getterName, getterValue);
        }
        // zzc entries print after all known fields, named by tag >>> 3, which drops the three
        // wire-type bits: tag 26 prints as "3". Only the first a entries of b and c are read.
        x1 unknownFields = ((m0_2) message).zzc;
        if (unknownFields != null) {
            i = 0;
            while (i < unknownFields.a) {
                tag = unknownFields.b[i];
                l1.a(sb, indentNum, String.valueOf(tag >>> 3), unknownFields.c[i]);
                ++i;
            }
        }
    }
}
