/*
 * Checks the text that GeneratedMessageLite.toString gives for a message. The output is a "#
 * class@hash" header followed by one line per set field, in the order attrs, child, count, data,
 * tags, user_name, with names in snake_case. Nested messages and map entries appear in braces,
 * strings and bytes are quoted with escapes, and unknown fields appear by number. Msg exposes its
 * fields only through getters and list and map accessors, and dynamicMethod returns DEFAULT for
 * any request.
 */
package com.google.android.gms.internal.play_billing;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTextTest {
    static final class Msg extends GeneratedMessageLite {
        static final Msg DEFAULT = new Msg();
        String userName = "";
        int count;
        Msg child;
        List<String> tags = new ArrayList<>();
        Map<String, Integer> attrs = new LinkedHashMap<>();
        ByteString data = ByteString.EMPTY;

        public String getUserName() { return userName; }
        Msg setUserName(String v) { userName = v; return this; }
        public int getCount() { return count; }
        Msg setCount(int v) { count = v; return this; }
        /**
         * An unset child reads as DEFAULT, which prints no fields, as the last assertion shows.
         */
        public Msg getChild() { return child == null ? DEFAULT : child; }
        void setChild(Msg v) { child = v; }
        public ByteString getData() { return data; }
        void setData(ByteString v) { data = v; }
        public List getTagsList() { return tags; }
        public Map getAttrsMap() { return attrs; }

        @Override
        public Object dynamicMethod(int method) {
            return DEFAULT;
        }
    }

    @Test
    public void messagePrintsItsFieldsAsText() {
        Msg m = new Msg().setUserName("a\"b").setCount(3);
        m.setChild(new Msg().setCount(1));
        m.tags.add("x");
        m.tags.add("y");
        m.attrs.put("k", 1);
        // The bytes print as a quoted string with escapes: newline as \n, 1 as octal \001, the
        // quote and backslash escaped, 0xff as octal \377, and the printable 'z' as is.
        m.setData(new LiteralByteString(new byte[] {'\n', 1, '\'', '\\', (byte) 0xff, 'z'}));
        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26), which prints as 3: "u".
        m.unknownFields = new UnknownFieldSetLite(1, new int[] {26, 34}, new Object[] {"u", "v"});
        String body = "\nattrs {\n  key: \"k\"\n  value: 1\n}"
                + "\nchild {\n  count: 1\n}"
                + "\ncount: 3"
                + "\ndata: \"\\n\\001\\'\\\\\\377z\""
                + "\ntags: \"x\"\ntags: \"y\""
                + "\nuser_name: \"a\\\"b\""
                + "\n3: \"u\"";
        assertEquals("# " + Msg.class.getName() + "@" + Integer.toHexString(m.hashCode()) + body, m.toString());
        // The default instance has no set fields, so only the header line prints.
        assertEquals("# " + Msg.class.getName() + "@" + Integer.toHexString(Msg.DEFAULT.hashCode()), Msg.DEFAULT.toString());
    }
}
