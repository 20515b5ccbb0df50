/*
 * Reads every static int field of R's nested classes by reflection and checks that no code
 * repeats, each has 0x7f as its top byte, and all codes in one nested class share one type byte
 * that no other class uses.
 */
package au.com.lorvoto.schoolapp.rivermount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    /** Every code is unique, lies in the app's package (0x7f) and carries its kind's own type byte. */
    @Test
    public void codesAreUniqueAndGroupedByKind() throws IllegalAccessException {
        // Maps each code to its "Kind.field" name, so a repeat can name both owners.
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> kindOfType = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                // getInt(null) works only for static int fields.
                int code = field.getInt(null);
                assertNull(name + " repeats " + owners.get(code), owners.put(code, name));
                assertEquals(name + " package", 0x7f, code >>> 24);
                // Bits 16 to 23, so 0x7f030005 gives 0x03.
                int codeType = (code >>> 16) & 0xff;
                if (type == null) {
                    type = codeType;
                    // put returns the earlier class if another one already claimed this type byte.
                    assertNull(name + " type byte", kindOfType.put(type, kind.getSimpleName()));
                }
                assertEquals(name + " type byte", (int) type, codeType);
            }
        }
        // Keeps the test from passing when no fields were found.
        assertFalse("R has no codes", owners.isEmpty());
    }
}
