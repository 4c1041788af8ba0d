/*
 * Turns a lite protocol buffer message into indented text by reflection. reflectivePrintWithIndent
 * sorts the message class's declared methods into setters, has-methods and getters. For each
 * getter it decides whether the field is a list, a map or a singular value and whether it is set,
 * then hands it to printField. printField writes one line or brace block per value and calls back
 * into reflectivePrintWithIndent for nested messages with two more spaces of indent. Unknown
 * fields print last, and indent pads every line from one shared buffer of spaces.
 */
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
public abstract class MessageLiteToString {
    /**
     * Shared run of 80 spaces; indent copies indentation from it in slices of at most 80 characters.
     */
    public static final char[] INDENT_BUFFER = new char[80];
    static {
        // Filled once at class initialization, after which indent only reads from it.
        Arrays.fill(INDENT_BUFFER, ' ');
    }
    /**
     * Appends one field as a new line at the given indent. Lists and maps become one line or block
     * per element, all under the same field name. Nested messages and map entries print as
     * brace blocks indented two more spaces.
     */
    public static void printField(StringBuilder sb, int indentNum, final String fieldName, final Object value) {
        // Each element reuses this method with the same name, so an empty list or map prints
        // nothing. Map entries land in the Entry branch below.
        if (value instanceof List) {
            Iterator<?> it = ((List) value).iterator();
            while (it.hasNext()) {
                printField(sb, indentNum, fieldName, it.next());
            }
            return;
        }
        if (value instanceof Map) {
            Iterator<?> it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                printField(sb, indentNum, fieldName, it.next());
            }
            return;
        }
        sb.append('\n');
        indent(indentNum, sb);
        String name = fieldName;
        // The first character is only lowercased, and every later capital gets its own underscore,
        // so "URLValue" becomes "u_r_l_value" and "Id" becomes "id". An empty name is printed as
        // it is.
        if (!name.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); ++i) {
                final char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(c));
            }
            name = sb2.toString();
        }
        sb.append(name);
        if (value instanceof String) {
            sb.append(": \"");
            // The string is turned into UTF-8 bytes and wrapped in a LiteralByteString, so it is
            // escaped by j0_2.escapeBytes the same way as ByteString values.
            sb.append(j0_2.escapeBytes(new LiteralByteString(((String) value).getBytes(Internal.UTF_8))));
            sb.append('"');
        } else {
            if (value instanceof ByteString) {
                sb.append(": \"");
                sb.append(j0_2.escapeBytes((ByteString) value));
                sb.append('"');
            } else {
                if (value instanceof GeneratedMessageLite) {
                    sb.append(" {");
                    reflectivePrintWithIndent((GeneratedMessageLite) value, sb, indentNum + 2);
                    sb.append("\n");
                    indent(indentNum, sb);
                    sb.append("}");
                } else {
                    if (value instanceof Entry) {
                        sb.append(" {");
                        final Entry entry = (Entry) value;
                        printField(sb, indentNum + 2, "key", entry.getKey());
                        printField(sb, indentNum + 2, "value", entry.getValue());
                        sb.append("\n");
                        indent(indentNum, sb);
                        sb.append("}");
                    } else {
                        sb.append(": ");
                        // Any other value prints through its string form, so an Integer 5 gives
                        // "name: 5" and a null value gives "name: null".
                        sb.append(value);
                    }
                }
            }
        }
    }
    /**
     * Pads in slices no longer than the buffer: 170 spaces are written as 80, 80 and 10, and a
     * count of zero or less writes nothing.
     */
    public static void indent(int i, StringBuilder sb) {
        while (i > 0) {
            final int charsToPrint = Math.min(i, 80);
            sb.append(INDENT_BUFFER, 0, charsToPrint);
            i -= charsToPrint;
        }
    }
    public static void reflectivePrintWithIndent(final MessageLite message, StringBuilder sb, final int indentNum) {
        HashSet<Object> setters = new HashSet();
        HashMap<Object, Object> hazzers = new HashMap();
        // The TreeMap orders getters by method name, so fields print alphabetically by name, not
        // by field number.
        TreeMap<Object, Object> getters = new TreeMap();
        for (final Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                // Names shorter than three characters cannot carry a set, has or get prefix.
                if (method.getName().length() < 3) {
                    continue;
                }
                // Setters are recorded by name whatever their visibility or parameters, while has-
                // and get-methods count only when they are public and take no arguments.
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
            String suffix = ((String) e.getKey()).substring(3);
            // A list field needs no setter: "getTagsList" returning List prints each element as
            // "tags". Getters ending in "OrBuilderList" and one named exactly "getList" go to the
            // singular path instead.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")
                    && e.getValue() != null && ((Method) e.getValue()).getReturnType().equals(List.class)) {
                getterName = suffix.substring(0, suffix.length() - 4);
                getterValue = GeneratedMessageLite.invokeOrDie((Method) e.getValue(), message);
            } else if (suffix.endsWith("Map") && !suffix.equals("Map") && e.getValue() != null
                    && ((Method) e.getValue()).getReturnType().equals(Map.class) && !((Method) e.getValue())
                    .isAnnotationPresent(Deprecated.class) && Modifier.isPublic(((Method) e.getValue()).getModifiers())) {
                // Map getters must also be public and not deprecated, and "getLabelsMap" prints
                // its entries as "labels" key and value blocks.
                getterName = suffix.substring(0, suffix.length() - 3);
                getterValue = GeneratedMessageLite.invokeOrDie((Method) e.getValue(), message);
            } else {
                // A singular field prints only when a matching set-method exists; getName, for
                // example, needs setName.
                if (!setters.contains("set" + suffix)) {
                    continue;
                }
                // Skips "getFooBytes" when "getFoo" exists, so a string field is not printed a
                // second time as bytes.
                if (suffix.endsWith("Bytes")
                        && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                    continue;
                }
                final Method getter = (Method) e.getValue();
                final Method hazzer = (Method) hazzers.get("has" + suffix);
                if (getter == null) {
                    continue;
                }
                // The getter runs before the has-method check, so it is invoked even for fields
                // that end up skipped.
                final Object value = GeneratedMessageLite.invokeOrDie(getter, message);
                // When a has-method exists, it alone decides presence: a set field prints even
                // when it holds a default value.
                if (hazzer != null) {
                    if (!((Boolean) GeneratedMessageLite.invokeOrDie(hazzer, message)).booleanValue()) {
                        continue;
                    }
                } else {
                    // Without a has-method, default values are left out: false, 0, +0.0 by raw
                    // bits (so -0.0 and NaN still print), "", ByteString.EMPTY, and enum ordinal 0.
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
                                        if (value instanceof ByteString) {
                                            if (((ByteString) value).equals(ByteString.EMPTY))
                                                continue;
                                        } else if (value instanceof MessageLite) {
                                            // This is an identity comparison: the message is
                                            // skipped only when it is the very object
                                            // dynamicMethod(6) returns.
                                            if (value == ((GeneratedMessageLite) value).dynamicMethod(6))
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
                // The name is the getter suffix, such as "FooBar"; printField converts it to
                // "foo_bar".
                printField(sb, indentNum, suffix, value);
                continue;
            }
            // List and map fields arrive here with the List or Map suffix stripped from the name
            // and the whole collection as the value.
            printField(sb, indentNum, getterName, getterValue);
        }
        // Unknown fields print after all known fields, named by tag >>> 3, which drops the three
        // wire-type bits: tag 26 prints as "3". Only the first count entries of tags and objects
        // are read.
        UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
        // A message that is not a GeneratedMessageLite fails the cast above with
        // ClassCastException, and a null unknown-field set prints nothing.
        if (unknownFields != null) {
            int i = 0;
            while (i < unknownFields.count) {
                int tag = unknownFields.tags[i];
                printField(sb, indentNum, String.valueOf(tag >>> 3), unknownFields.objects[i]);
                ++i;
            }
        }
    }
}
