/*
 * Renders a protobuf-style message as indented text using reflection. appendMessageFields finds
 * the getters, has-methods and setters, decides which fields are set, and passes each one to
 * appendField. appendField expands lists and maps, converts names to snake_case, and formats each
 * value. For a nested message it recurses back into appendMessageFields with two more spaces of
 * indent. Unknown fields print last, named by field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * A fixed run of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * A List prints one line per element and a Map prints one block per entry, all under the same
     * name.
     */
    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object o : (List) value) {
                appendField(sb, indent, name, o);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                appendField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(indent, sb);
        // Lowercases the first character and puts an underscore before each uppercase letter, so
        // fooBarId becomes foo_bar_id; an empty name is left as it is.
        if (!name.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(c));
            }
            name = sb2.toString();
        }
        sb.append(name);
        // Strings go through the same byte escaper as bytes fields, encoded as UTF-8; an empty
        // string uses ProtoBytes.EMPTY.
        if (value instanceof String) {
            sb.append(": \"");
            String str = (String) value;
            LiteralProtoBytes emptyBytes = ProtoBytes.EMPTY;
            sb.append(TextEscaper.escapeBytes(
                    str.isEmpty() ? ProtoBytes.EMPTY : new LiteralProtoBytes(str.getBytes(ProtoInternal.UTF_8))));
            sb.append('\"');
        } else if (value instanceof ProtoBytes) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ProtoBytes) value));
            sb.append('\"');
        } else if (value instanceof ProtoMessage) {
            sb.append(" {");
            appendMessageFields((ProtoMessage) value, sb, indent + 2);
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else if (value instanceof Map.Entry) {
            int i2 = indent + 2;
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) value;
            appendField(sb, i2, "key", entry2.getKey());
            appendField(sb, i2, "value", entry2.getValue());
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else {
            sb.append(": ");
            sb.append(value);
        }
    }

    /**
     * Appends indent spaces at most 80 at a time, so 170 appends 80, 80 and then 10. Zero or a
     * negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder sb) {
        while (indent > 0) {
            int length = 80;
            if (indent <= 80) {
                length = indent;
            }
            sb.append(SPACES, 0, length);
            indent -= length;
        }
    }

    /**
     * Indexes the non-static methods whose names have three or more characters. Setter names go
     * into a set, public no-arg has-methods into a map, and public no-arg getters into a TreeMap,
     * so fields print in getter-name order.
     */
    public static void appendMessageFields(ProtoMessage message, StringBuilder sb, int indent) {
        TreeMap treeMap = new TreeMap();
        HashMap hashMap = new HashMap();
        HashSet hashSet = new HashSet();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            boolean z = true;
            // A getXxxList returning List prints as the repeated field Xxx; names ending in
            // OrBuilderList and the bare getList skip this path.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method value2 = (Method) entry.getValue();
                if (value2 != null && value2.getReturnType().equals(List.class)) {
                    appendField(sb, indent, substring.substring(0, substring.length() - 4), ProtoMessage.readField(value2, message));
                    continue;
                }
            }
            // A public, non-deprecated getXxxMap returning Map prints as the map field Xxx.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method value3 = (Method) entry.getValue();
                if (value3 != null && value3.getReturnType().equals(Map.class) && !value3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(value3.getModifiers())) {
                    appendField(sb, indent, substring.substring(0, substring.length() - 3), ProtoMessage.readField(value3, message));
                    continue;
                }
            }
            // Other getters count as fields only when setXxx exists. getXxxBytes is skipped when
            // getXxx also exists.
            if (hashSet.contains("set".concat(String.valueOf(substring)))) {
                if (!(substring.endsWith("Bytes") && treeMap.containsKey("get".concat(String.valueOf(substring.substring(0, substring.length() - 5)))))) {
                    Method value4 = (Method) entry.getValue();
                    Method method2 = (Method) hashMap.get("has".concat(String.valueOf(substring)));
                    if (value4 != null) {
                        Object readField = ProtoMessage.readField(value4, message);
                        // A hasXxx method decides presence when there is one. Otherwise the value
                        // prints only if it differs from false, 0, raw-bit zero floats (so -0.0
                        // still prints), an empty string or empty bytes, its own dynamicMethod(6)
                        // result, or an enum's first constant. Values of other types print.
                        if (method2 != null) {
                            z = ((Boolean) ProtoMessage.readField(method2, message)).booleanValue();
                        } else if (readField instanceof Boolean) {
                            z = ((Boolean) readField).booleanValue();
                        } else if (readField instanceof Integer) {
                            z = ((Integer) readField).intValue() != 0;
                        } else if (readField instanceof Float) {
                            z = Float.floatToRawIntBits(((Float) readField).floatValue()) != 0;
                        } else if (readField instanceof Double) {
                            z = Double.doubleToRawLongBits(((Double) readField).doubleValue()) != 0;
                        } else if (readField instanceof String) {
                            z = !readField.equals("");
                        } else if (readField instanceof ProtoBytes) {
                            z = !readField.equals(ProtoBytes.EMPTY);
                        } else if (readField instanceof MessageLike) {
                            z = readField != ((ProtoMessage) readField).dynamicMethod(6);
                        } else if (readField instanceof Enum) {
                            z = ((Enum) readField).ordinal() != 0;
                        }
                        if (z) {
                            appendField(sb, indent, substring, readField);
                        }
                    }
                }
            }
        }
        // The tag shifted right by 3 drops the wire type, so tag 90 prints as field 11.
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                appendField(sb, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
